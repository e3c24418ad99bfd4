/*
 * Receives events from an interstitial shown on the last intro page when no image was chosen.
 * onNextAction opens the main screen without an image. onAdClosed clears the shared ad slot, and
 * the other events are only logged.
 */
package intro;

import android.util.Log;

import ads.AdCallback;
import app.config.AbTestSettings;

public final class NavigateAdCallback extends AdCallback {

    public final IntroSliderFragment owner;

    public NavigateAdCallback(IntroSliderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToShow() {
        Log.i(IntroSliderFragment.TAG, "onAdFailedToShow: ");
    }

    @Override
    public final void onAdSplashReady() {
        Log.i(IntroSliderFragment.TAG, "onAdSplashReady: ");
    }

    @Override
    public final void onNextAction() {
        Log.i(IntroSliderFragment.TAG, "onNextAction: ");
        // This is the only event in this class that leaves the intro.
        this.owner.launchMain(false, "");
    }

    @Override
    public final void onAdFailedToLoad() {
        Log.i(IntroSliderFragment.TAG, "onAdFailedToLoad: ");
    }

    @Override
    public final void onAdClosed() {
        // Clearing the slot stops NextClickListener from reusing an ad that has already been
        // shown.
        AbTestSettings.instance().interstitialAd = null;
        Log.i(IntroSliderFragment.TAG, "onAdClosed: ");
    }

}
