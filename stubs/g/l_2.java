// Stand-in for an ad-control SDK internal (its ad loader and shower, as the app's code
// names it): g.l_2, one per process (c()). A banner loads at once into the activity's banner slot
// (frAds) and reports as the SDK's banner listener does; a preloaded rewarded ad shows, and its
// events reach the callback as a real one's do: reward earned (j), then on dismissal next action
// (i) and closed (a), or failed to show (c).
package g;

import android.app.Activity;
import android.widget.FrameLayout;

import com.devcraft.aiphotoeditor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import admodel.RewardAdVersion;
import app.ads.AdManager;
import app.ads.BannerAdListener;

public final class l_2 {
    private static final l_2 INSTANCE = new l_2();

    private l_2() {
    }

    public static l_2 c() {
        return INSTANCE;
    }

    /** Loads a banner into the activity's banner slot; its paid event is tracked as a banner's. */
    public void f(Activity activity, s_2 callback) {
        FrameLayout slot = activity.findViewById(R.id.frAds);
        AdView adView = new AdView(activity);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        slot.addView(adView);
        adView.setAdListener(new BannerAdListener(AdManager.getInstance(), new ShimmerFrameLayout(activity), slot, adView, null));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Shows the placement's preloaded rewarded ad (a RewardAdVersion), which is then spent. */
    public void b(Activity activity, Object rewardAd, s_2 callback) {
        RewardedAd ad = ((RewardAdVersion) rewardAd).take();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.i();
                callback.a();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.c();
            }
        });
        ad.show(activity, item -> callback.j(new h.e_2()));
    }
}
