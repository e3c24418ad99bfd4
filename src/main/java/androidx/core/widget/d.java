// The app's shrunk switch class put under androidx.core.widget (androidx.core.widget.d),
// picked by kind: 2 ends the language screen's wait for its native ad (the ad container is hidden
// when no ad has shown by then); 3 lets the second splash screen go on (proceed()).
package androidx.core.widget;

import android.view.View;
import com.zenrarix.Intro.view.LanguageActivity;
import com.zenrarix.Intro.view.SplashActivityV2;

public final class d implements Runnable {
    private final Object owner;
    private final int kind;

    public d(Object owner, int kind) {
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
