package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_setting_ai, the AI settings screen: the back button, the premium banner and the
 * setting rows (cancel subscription, language, more apps, feedback, share).
 */
public final class SettingAiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout llCancelSub;

  @NonNull
  public final RelativeLayout llFeedback;

  @NonNull
  public final RelativeLayout llLanguage;

  @NonNull
  public final RelativeLayout llMoreApp;

  @NonNull
  public final RelativeLayout llShare;

  /**
   * The feedback row (llFeedback), under the name the feedback click reads.
   */
  @NonNull
  public final RelativeLayout llSendFeedBack;

  /**
   * The share row (llShare), under the name the share click reads.
   */
  @NonNull
  public final RelativeLayout shareButton;

  public SettingAiBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView icBack,
      @NonNull RelativeLayout llCancelSub, @NonNull RelativeLayout llFeedback,
      @NonNull RelativeLayout llLanguage, @NonNull RelativeLayout llMoreApp,
      @NonNull RelativeLayout llShare) {
    this.root = root;
    this.constraintLayout2 = constraintLayout2;
    this.icBack = icBack;
    this.llCancelSub = llCancelSub;
    this.llFeedback = llFeedback;
    this.llLanguage = llLanguage;
    this.llMoreApp = llMoreApp;
    this.llShare = llShare;
    this.llSendFeedBack = llFeedback;
    this.shareButton = llShare;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
