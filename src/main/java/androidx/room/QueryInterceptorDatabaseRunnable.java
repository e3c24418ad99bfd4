package androidx.room;

/**
 * Opcode 0 reports the start of an exclusive transaction on the held database, and any other opcode
 * reports a successful transaction (through RoomLambdas).
 */
public final class QueryInterceptorDatabaseRunnable implements Runnable
{
    public final int opcode;
    public final QueryInterceptorDatabase database;
    
    public QueryInterceptorDatabaseRunnable(final QueryInterceptorDatabase database, final int opcode) {
        this.opcode = opcode;
        this.database = database;
    }
    
    @Override
    public final void run() {
        switch (this.opcode) {
            default: {
                RoomLambdas.reportTransactionSuccessful(this.database);
                return;
            }
            case 0: {
                RoomLambdas.reportBeginExclusive(this.database);
                return;
            }
        }
    }
}
