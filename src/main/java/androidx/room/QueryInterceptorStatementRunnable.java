package androidx.room;

/**
 * Opcodes 0 and 1 need a QueryInterceptorDatabase target and report the start of an exclusive or a
 * deferred transaction. Other opcodes need a
 * QueryInterceptorStatement, and a mismatch fails only in run().
 */
public final class QueryInterceptorStatementRunnable implements Runnable
{
    public final int opcode;
    public final Object target;
    
    public QueryInterceptorStatementRunnable(final Object target, final int opcode) {
        this.opcode = opcode;
        this.target = target;
    }
    
    @Override
    public final void run() {
        switch (this.opcode) {
            default: {
                RoomLambdas.report((QueryInterceptorStatement)this.target);
                return;
            }
            case 1: {
                RoomLambdas.reportBeginDeferred((QueryInterceptorDatabase)this.target);
                return;
            }
            case 0: {
                RoomLambdas.reportBeginExclusive((QueryInterceptorDatabase)this.target);
                return;
            }
        }
    }
}
