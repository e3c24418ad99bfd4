// A delayed step of the language or the second splash screen, picked by kind: 2 ends the language
// screen's wait for its native ad (the ad container is hidden when no ad has shown by then); 3 lets
// the second splash screen go on (proceed()).
package runnables;

import android.view.View;
import com.zenrarix.Intro.view.LanguageActivity;
import com.zenrarix.Intro.view.SplashActivityV2;

public final class LanguageOrSplashRunnable implements Runnable {
    private final Object owner;
    private final int kind;

    public LanguageOrSplashRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            LanguageActivity activity = (LanguageActivity) owner;
            if (!activity.adLoaded) {
                activity.adContainer.setVisibility(View.GONE);
            }
        } else {
            ((SplashActivityV2) owner).proceed();
        }
    }
}
