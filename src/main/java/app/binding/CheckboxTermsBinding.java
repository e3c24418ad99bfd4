package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for layouts with a terms checkbox. Subclasses look up the four views and pass them
 * to this constructor.
 */
public abstract class CheckboxTermsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvTerm;

  public CheckboxTermsBinding(Object _bindingComponent, View _root, CheckBox checkbox,
      TextView tvContinue, TextView tvPolicy, TextView tvTerm) {
    // A count of zero tells ViewDataBinding that no observable fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.checkbox = checkbox;
    this.tvContinue = tvContinue;
    this.tvPolicy = tvPolicy;
    this.tvTerm = tvTerm;
  }

  // The three texts under the names the privacy dialog reads: continue accepts, the terms text
  // opens the terms page, the policy text opens the privacy policy.

  @NonNull
  public final TextView getTermsText() {
    return tvContinue;
  }

  @NonNull
  public final TextView getPrivacyText() {
    return tvTerm;
  }

  @NonNull
  public final TextView getPolicyText() {
    return tvPolicy;
  }
}
