package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.robinhood.ticker.TickerView;

/**
 * Views of activity_premium_5, the three-plan subscription dialog with a looping video, under the
 * names the dialog reads. The subclass passes them in the order of its constructor call: close_sub,
 * layout_loading, ll_continue, ll_premium_month, ll_premium_week, ll_premium_year,
 * ticker_view_enhanced, tv_cancel_anytime, tv_price_month, tv_price_week, tv_price_year,
 * tv_privacy, tv_restore, tv_term, video_view.
 */
public abstract class VideoBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final LinearLayout continueButton;

  @NonNull
  public final LinearLayout monthlyOption;

  @NonNull
  public final ConstraintLayout weeklyOption;

  @NonNull
  public final LinearLayout yearlyOption;

  @NonNull
  public final TickerView counterView;

  @NonNull
  public final TextView planDescription;

  @NonNull
  public final TextView monthlyTitle;

  @NonNull
  public final TextView weeklyTitle;

  @NonNull
  public final TextView yearlyTitle;

  /** tv_privacy. */
  @NonNull
  public final TextView purchaseButton;

  /** tv_restore. */
  @NonNull
  public final TextView backButton;

  /** tv_term. */
  @NonNull
  public final TextView restoreButton;

  @NonNull
  public final VideoView videoView;

  public VideoBaseBinding(Object bindingComponent, View root, ImageView closeButton,
      FrameLayout loadingView, LinearLayout continueButton, LinearLayout monthlyOption,
      ConstraintLayout weeklyOption, LinearLayout yearlyOption, TickerView counterView,
      TextView planDescription, TextView monthlyTitle, TextView weeklyTitle, TextView yearlyTitle,
      TextView purchaseButton, TextView backButton, TextView restoreButton, VideoView videoView) {
    // No observable fields are tracked for this layout.
    super(bindingComponent, root, 0);
    this.closeButton = closeButton;
    this.loadingView = loadingView;
    this.continueButton = continueButton;
    this.monthlyOption = monthlyOption;
    this.weeklyOption = weeklyOption;
    this.yearlyOption = yearlyOption;
    this.counterView = counterView;
    this.planDescription = planDescription;
    this.monthlyTitle = monthlyTitle;
    this.weeklyTitle = weeklyTitle;
    this.yearlyTitle = yearlyTitle;
    this.purchaseButton = purchaseButton;
    this.backButton = backButton;
    this.restoreButton = restoreButton;
    this.videoView = videoView;
  }
}
