// Stand-in for a Firebase In-App Messaging lambda (as the app's code names it): m8.j0_2,
// given a fetched answer, picks the campaign to show for the trigger: the answer's campaigns in
// order, each passed through the impression filter and then the rate-limit filter (each gives a
// Maybe that is empty to drop the campaign); the first one left, or nothing.
package m8;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class j0_2 implements Function<Object, MaybeSource<Object>> {
    private final k0_2 streamManager;
    private final String trigger;
    private final Function<Object, ?> impressionFilter;
    private final Function<Object, ?> rateLimitFilter;

    public j0_2(k0_2 streamManager, String trigger, Function<Object, ?> impressionFilter, Function<Object, ?> rateLimitFilter) {
        this.streamManager = streamManager;
        this.trigger = trigger;
        this.impressionFilter = impressionFilter;
        this.rateLimitFilter = rateLimitFilter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public MaybeSource<Object> apply(Object answer) {
        aa.e_2 response = (aa.e_2) answer;
        return Observable.fromIterable((Iterable<Object>) (Iterable<?>) response.messages)
                .concatMapMaybe(content -> (MaybeSource<Object>) impressionFilter.apply(content))
                .concatMapMaybe(content -> (MaybeSource<Object>) rateLimitFilter.apply(content))
                .firstElement();
    }
}
