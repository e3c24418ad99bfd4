/*
 * Observes a nullable NativeAdHolder for the language screen. A value shows the native ad in the
 * activity's container and shimmer and marks adLoaded; null only hides the shimmer.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zenrarix.Intro.view.LanguageActivity;

import ads.AdRewardManager;
import admodel.NativeAdHolder;

import java.util.Objects;

public final class LanguageObserver implements Observer {
  public final LanguageActivity activity;

  public LanguageObserver(LanguageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object object) {
    LanguageActivity languageActivity = this.activity;
    NativeAdHolder languageState = (NativeAdHolder) object;
    Objects.requireNonNull(languageActivity);
    // adLoaded is never reset to false here, so a later null leaves it true.
    if (languageState != null) {
      AdRewardManager.getInstance().showNativeAd(languageActivity, languageState, languageActivity.adContainer, languageActivity.shimmerLayout);
      languageActivity.adLoaded = true;
    } else {
      View shimmerLayout = languageActivity.shimmerLayout;
      if (shimmerLayout != null) {
        shimmerLayout.setVisibility(View.GONE);
      }
    }
  }
}
