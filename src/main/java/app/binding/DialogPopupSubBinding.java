/*
 * Holds the subscription pop-up's views as non-null final fields that the constructor fills once.
 * getRoot returns the LinearLayout passed as root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_popup_sub, the subscription pop-up: the close button, the plan picture, the trial
 * line with its price and the continue button.
 */
public final class DialogPopupSubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final TextView tvPricePerTime;

  @NonNull
  public final TextView tvStartTrial;

  public DialogPopupSubBinding(@NonNull LinearLayout root, @NonNull TextView btnContinue,
      @NonNull ImageView close, @NonNull ImageView imgPremium, @NonNull TextView tvPricePerTime,
      @NonNull TextView tvStartTrial) {
    this.root = root;
    this.btnContinue = btnContinue;
    this.close = close;
    this.imgPremium = imgPremium;
    this.tvPricePerTime = tvPricePerTime;
    this.tvStartTrial = tvStartTrial;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayout received first by the constructor.
    return root;
  }
}
