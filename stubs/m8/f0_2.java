// Stand-in for a Firebase In-App Messaging lambda (as the app's code names it): m8.f0_2,
// kind 0 keeps an answer fetched from the service in the stream manager's campaign cache (in memory
// and in its storage).
package m8;

import io.reactivex.rxjava3.functions.Consumer;

public final class f0_2 implements Consumer<Object> {
    private final k0_2 streamManager;
    private final int kind;

    public f0_2(k0_2 streamManager, int kind) {
        this.streamManager = streamManager;
        this.kind = kind;
    }

    @Override
    public void accept(Object answer) {
        aa.e_2 response = (aa.e_2) answer;
        streamManager.c.keep(response);
        io.reactivex.rxjava3.core.Completable.wrap(streamManager.c.a.b(response)).subscribe();
    }
}
