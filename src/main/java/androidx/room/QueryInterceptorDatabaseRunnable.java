package androidx.room;

/**
 * Opcode 0 calls QueryInterceptorDatabase.d on the held database, and any other opcode calls t.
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
                QueryInterceptorDatabase.t(this.database);
                return;
            }
            case 0: {
                QueryInterceptorDatabase.d(this.database);
                return;
            }
        }
    }
}
