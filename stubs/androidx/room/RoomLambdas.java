// Stand-in for Room 2.6.1's private lambda bodies (androidx.room), which the app's
// runnables and functions call under short names: the query reports of QueryInterceptorDatabase and
// QueryInterceptorStatement (each tells the database's QueryCallback of a query and its arguments;
// the served Room keeps the callback in private fields, so they are read reflectively) and the
// statement body of AutoClosingRoomOpenHelper's statement (runs it, gives null).
package androidx.room;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

public final class RoomLambdas {
    private RoomLambdas() {
    }

    public static void reportBeginExclusive(QueryInterceptorDatabase db) {
        report(db, "BEGIN EXCLUSIVE TRANSACTION", Collections.emptyList());
    }

    public static void reportBeginDeferred(QueryInterceptorDatabase db) {
        report(db, "BEGIN DEFERRED TRANSACTION", Collections.emptyList());
    }

    public static void reportEndTransaction(QueryInterceptorDatabase db) {
        report(db, "END TRANSACTION", Collections.emptyList());
    }

    public static void reportTransactionSuccessful(QueryInterceptorDatabase db) {
        report(db, "TRANSACTION SUCCESSFUL", Collections.emptyList());
    }

    public static void report(QueryInterceptorDatabase db, String sql, List<?> args) {
        ((RoomDatabase.QueryCallback) read(db, "queryCallback")).onQuery(sql, args);
    }

    public static void report(QueryInterceptorDatabase db, SupportSQLiteQuery query, QueryInterceptorProgram program) {
        report(db, query.getSql(), program.getBindArgsCache$room_runtime_release());
    }

    public static void report(QueryInterceptorStatement statement) {
        RoomDatabase.QueryCallback callback = (RoomDatabase.QueryCallback) read(statement, "queryCallback");
        callback.onQuery((String) read(statement, "sqlStatement"), (List<?>) read(statement, "bindArgsCache"));
    }

    public static Object execute(SupportSQLiteStatement statement) {
        statement.execute();
        return null;
    }

    private static Object read(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
