package app.ads;

import app.messagemodel.LimitRule;
import app.messaging.LimitTable;
import io.reactivex.rxjava3.functions.Function;

/** Function picked by kind. Kind 5 (the one the app uses): the table with the rule's counter counted once more. */
public final class MultiCaseMapper implements Function<LimitTable.Counter, LimitTable> {
    public final Object first;
    public final Object second;
    public final int kind;

    public MultiCaseMapper(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final LimitTable apply(LimitTable.Counter counter) {
        LimitRule rule = (LimitRule) this.second;
        return ((LimitTable) this.first).with(rule.getLimitKey(), new LimitTable.Counter(counter.value + 1, counter.startTimeMillis));
    }
}
