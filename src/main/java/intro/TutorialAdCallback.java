/*
 * Receives events from an interstitial shown on the last intro page when an image was chosen.
 * Closing the ad clears the shared slot and opens the main screen with the activity's image path.
 * Failure events do nothing.
 */
package intro;

import com.zenrarix.Intro.view.intro.IntroActivity;

import ads.AdCallback;
import app.config.AbTestSettings;

public final class TutorialAdCallback extends AdCallback {

    public final IntroActivity activity;
    public final IntroSliderFragment owner;

    public TutorialAdCallback(IntroSliderFragment owner, IntroActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    /**
     * Left empty, so a failed show does not navigate from this callback.
     */
    @Override
    public final void onAdFailedToShow() { }

    @Override
    public final void onAdFailedToLoad() { }

    @Override
    public final void onAdClosed() {
        // imagePath is read when the ad closes, not when the callback was built.
        AbTestSettings.instance().interstitialAd = null;
        this.owner.launchMain(true, this.activity.imagePath);
    }

}
