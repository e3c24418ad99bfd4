// A delayed step of the share or the splash screen, picked by kind: 2 hides the share screen's
// play/pause mark (a tap on the video shows it again); 3 sends the splash screen on to the next
// screen.
package runnables;

import android.view.View;
import com.branovex.belbenor.SplashActivity;
import com.zenrarix.Intro.view.ShareAibiActivity;

public final class ShareOrSplashRunnable implements Runnable {
    private final Object owner;
    private final int kind;

    public ShareOrSplashRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((ShareAibiActivity) owner).getIvPlayPause().setVisibility(View.GONE);
        } else {
            ((SplashActivity) owner).openNextScreen();
        }
    }
}
