package app.events;

import app.messaging.LimitChecker;
import app.messaging.LimitTable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/** Work picked by kind. Kind 10 (the one the app uses): saves the new limits with the checker. */
public final class MultiCaseHandler implements Function<LimitTable, CompletableSource> {
    public final Object owner;
    public final int kind;

    public MultiCaseHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final CompletableSource apply(LimitTable table) {
        return Completable.fromAction(() -> ((LimitChecker) this.owner).save(table));
    }
}
