/*
 * Defers a query report to RoomLambdas. Opcode 0 passes the query as a SupportSQLiteQuery with a
 * QueryInterceptorProgram, and any other opcode passes a SQL String with a List of arguments.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.List;

public final class QueryInterceptorQueryRunnable implements Runnable
{
    public final int opcode;
    public final QueryInterceptorDatabase database;
    /**
     * query and arguments are stored as Object so one class serves both report signatures; their
     * real types depend on opcode and are checked only by the casts in run().
     */
    public final Object query;
    public final Object arguments;
    
    public QueryInterceptorQueryRunnable(final QueryInterceptorDatabase database, final Object query, final Object arguments, final int opcode) {
        this.opcode = opcode;
        this.database = database;
        this.query = query;
        this.arguments = arguments;
    }
    
    @Override
    public final void run() {
        switch (this.opcode) {
            default: {
                RoomLambdas.report(this.database, (String)this.query, (List)this.arguments);
                return;
            }
            case 0: {
                RoomLambdas.report(this.database, (SupportSQLiteQuery)this.query, (QueryInterceptorProgram)this.arguments);
                return;
            }
        }
    }
}
