/*
 * Adapts two single-argument operations to the Function interface, chosen by a fixed opcode.
 * Opcode 0 runs a SupportSQLiteStatement through RoomLambdas.execute, and any other opcode asks a
 * SupportSQLiteDatabase to yield if contended and returns the boxed result.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AutoClosingDispatcher implements Function {
    public static final AutoClosingDispatcher statementWrapper = new AutoClosingDispatcher(0);
    public static final AutoClosingDispatcher yieldDatabase = new AutoClosingDispatcher(1);
    public final int opcode;

    public AutoClosingDispatcher(final int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object apply(final Object o) {
        // The argument is only cast inside apply, so it must match the opcode's type; a wrong type
        // throws ClassCastException at the cast, not at construction.
        switch (this.opcode) {
            case 0:
                return RoomLambdas.execute((SupportSQLiteStatement)o);
            default:
                return ((SupportSQLiteDatabase)o).yieldIfContendedSafely();
        }
    }
}
