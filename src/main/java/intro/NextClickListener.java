/*
 * Moves the intro slider forward when the continue button is pressed. It reads the pager's current
 * index. On pages 0 and 1 it sets the next page's description, shows the back button and scrolls
 * forward. On page 2 it leaves for the main screen, passing along any image path the host
 * IntroActivity holds. If the remote flag allows it and a loaded interstitial is waiting in
 * AbTestSettings, the ad is shown first and its callback does the navigation.
 */
package intro;

import android.util.Log;
import android.view.View;

import com.zenrarix.Intro.view.intro.IntroActivity;
import com.devcraft.aiphotoeditor.R;

import ads.AdRewardManager;
import app.config.AbTestSettings;
import config.RemoteConfig;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class NextClickListener implements View.OnClickListener {

    public final IntroSliderFragment fragment;

    public NextClickListener(IntroSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Log.e(IntroSliderFragment.TAG, "onClick: click");

        // The index decides the action: for example, index 1 leads to page 2 with the face-detail
        // description.
        int index = this.fragment.pager.getCurrentItem();
        Log.i(IntroSliderFragment.TAG, "initContent: " + index);

        // An index outside 0 to 2 matches no case, so the click does nothing.
        switch (index) {
            case 0:

                // Turn on back button
                this.fragment.description.setText(this.fragment.getString(R.string.restore_old_picture));
                this.fragment.backButton.setVisibility(View.VISIBLE);
                // The description is set before the scroll so the text is already correct when the
                // new page comes into view.
                this.fragment.pager.setCurrentItem(1, true);
                break;

            case 1:

                // Turn on back button
                this.fragment.backButton.setVisibility(View.VISIBLE);
                this.fragment.description.setText(this.fragment.getString(R.string.enhance_face_detail));
                this.fragment.pager.setCurrentItem(2, true);
                break;

            case 2:

                // Turn on back button
                this.fragment.backButton.setVisibility(View.VISIBLE);

                // Switch to main activity; if the user already selected an image to edit,
                // pass it along so it is loaded into the editor screen
                IntroActivity activity = (IntroActivity) this.fragment.getActivity();
                // If the fragment is detached and there is no activity, the click on the last page
                // does nothing.
                if (activity != null) {
                    if (activity.imagePath != null) {
                        InterstitialAd interstitialAd = AbTestSettings.instance().interstitialAd;
                        // The flag defaults to true, so the ad is allowed unless remote config
                        // turns it off. The ad must also be non-null and already loaded.
                        if (RemoteConfig.instance().getBoolean("show_inter_tutorial", true)
                                && interstitialAd != null && interstitialAd.isLoaded()) {
                            AdRewardManager.instance().show(this.fragment.getActivity(), interstitialAd,
                                    new TutorialAdCallback(this.fragment, activity));
                            // TutorialAdCallback opens the main screen with the image path only
                            // when the ad closes, so nothing else navigates here.
                            break;
                        } else {
                            this.fragment.launchMain(true, activity.imagePath);
                        }
                        break;
                    }
                    // If the user has not selected any image, move to main activity without one

                    InterstitialAd interstitialAd = AbTestSettings.instance().interstitialAd;
                    // Same test as above, but NavigateAdCallback leaves without an image path.
                    if (RemoteConfig.instance().getBoolean("show_inter_tutorial", true)
                            && interstitialAd != null && interstitialAd.isLoaded()) {
                        AdRewardManager.instance().show(this.fragment.getActivity(), interstitialAd,
                                new NavigateAdCallback(this.fragment));
                    } else {
                        this.fragment.launchMain(false, "");
                    }
                }
                break;

        }
    }

}
