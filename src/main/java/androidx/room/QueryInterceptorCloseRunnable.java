/*
 * Defers one RoomLambdas report as a Runnable. Opcode 0 reports a deferred transaction start on a
 * QueryInterceptorDatabase target, and any other opcode reports on a QueryInterceptorStatement
 * target.
 */
package androidx.room;

public final class QueryInterceptorCloseRunnable implements Runnable
{
    public final int opcode;
    public final Object target;
    
    public QueryInterceptorCloseRunnable(final Object target, final int opcode) {
        this.opcode = opcode;
        this.target = target;
    }
    
    @Override
    public final void run() {
        // The casts happen only at run time, so a target that doesn't match the opcode throws
        // ClassCastException here.
        switch (this.opcode) {
            default: {
                RoomLambdas.report((QueryInterceptorStatement)this.target);
                return;
            }
            case 0: {
                RoomLambdas.reportBeginDeferred((QueryInterceptorDatabase)this.target);
                return;
            }
        }
    }
}
