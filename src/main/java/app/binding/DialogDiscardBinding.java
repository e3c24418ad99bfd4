/*
 * Holds the discard dialog's cancel and discard text views beside its CardView root. The
 * constructor only stores them, and getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_discard, the discard confirmation: its two buttons under a CardView root.
 */
public final class DialogDiscardBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDiscard;

  public DialogDiscardBinding(@NonNull CardView root, @NonNull TextView tvCancel,
      @NonNull TextView tvDiscard) {
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvDiscard = tvDiscard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The card itself is returned, so attaching the root brings both buttons with it.
    return root;
  }
}
