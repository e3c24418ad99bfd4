package app.ads;

import app.messagemodel.LimitRule;
import app.messaging.LimitChecker;
import app.messaging.LimitTable;
import io.reactivex.rxjava3.functions.Predicate;

/** Test picked by kind. Kind 5 (the one the app uses): the counter's window under the rule is still open. */
public final class MultiCaseLambda implements Predicate<LimitTable.Counter> {
    public final Object first;
    public final Object second;
    public final int kind;

    public MultiCaseLambda(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final boolean test(LimitTable.Counter counter) {
        return !((LimitChecker) this.first).isExpired(counter, (LimitRule) this.second);
    }
}
