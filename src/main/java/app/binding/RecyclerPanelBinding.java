/*
 * Holds a FrameLayout-rooted dialog panel with a RecyclerView and several layouts and texts, and
 * exposes them under the names its caller reads. The constructor receives fourteen views but keeps
 * ten. Each getter either returns a kept field or searches the tree under the root by id on each
 * call. Several getters return the same field, so different names can reach one view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layoutB;

  @NonNull
  public final ConstraintLayout layoutC;

  @NonNull
  public final TextView text1;

  @NonNull
  public final LinearLayout layoutA;

  @NonNull
  public final LinearLayout layoutController;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView title;

  /**
   * imageA, imageB, layoutD and text3 are accepted but not stored; the getters for the close and
   * preview images look up ids rather than using any argument.
   */
  public RecyclerPanelBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layoutB,
      @NonNull ConstraintLayout layoutC, @NonNull TextView text1, @NonNull ImageView imageA,
      @NonNull ImageView imageB, @NonNull LinearLayout layoutA,
      @NonNull ConstraintLayout layoutD, @NonNull LinearLayout layoutController,
      @NonNull RecyclerView recycler, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text4, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutB = layoutB;
    this.layoutC = layoutC;
    this.text1 = text1;
    this.layoutA = layoutA;
    this.layoutController = layoutController;
    this.recycler = recycler;
    this.text2 = text2;
    this.text4 = text4;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  // The views under the names the enhance dialog reads. Those the constructor keeps come from their
  // fields; the others are found under the root by id.

  @NonNull
  public final ConstraintLayout getCtnSavePhoto() {
    return layoutB;
  }

  @NonNull
  public final ConstraintLayout getCtnTrialLimit() {
    return layoutC;
  }

  @NonNull
  public final ImageView getImgClose() {
    // Searched for under the root on every call; no reference is cached.
    return rootView.findViewById(com.devcraft.aiphotoeditor.R.id.img_close);
  }

  @NonNull
  public final ImageView getImgPreview() {
    return rootView.findViewById(com.devcraft.aiphotoeditor.R.id.img_preview);
  }

  @NonNull
  public final LinearLayout getLayoutNoFace() {
    return layoutA;
  }

  @NonNull
  public final ConstraintLayout getLlPurchase() {
    return rootView.findViewById(com.devcraft.aiphotoeditor.R.id.ll_purchase);
  }

  @NonNull
  public final LinearLayout getLlSelectAnim() {
    return layoutController;
  }

  @NonNull
  public final RecyclerView getRcvAnim() {
    return recycler;
  }

  @NonNull
  public final TextView getTvCancel() {
    return text2;
  }

  @NonNull
  public final TextView getTvDiscard() {
    return rootView.findViewById(com.devcraft.aiphotoeditor.R.id.tvDiscard);
  }

  @NonNull
  public final TextView getTvSelectOtherPhoto() {
    return text4;
  }

  // Further names the dialog's quota, no-face and animation callbacks read.

  @NonNull
  public final TextView getBtnNoFaceAction() {
    // Same view as getTvSelectOtherPhoto: both return text4.
    return text4;
  }

  @NonNull
  public final LinearLayout getLayoutAnimation() {
    // Shares layoutController with getLlSelectAnim, and getRvVersions below shares recycler with
    // getRcvAnim, so each pair is one view.
    return layoutController;
  }

  @NonNull
  public final RecyclerView getRvVersions() {
    return recycler;
  }

  @NonNull
  public final TextView getTvLimitTime() {
    return text1;
  }

  @NonNull
  public final ConstraintLayout getLayoutLimited() {
    // layoutC is returned by three getters (trial limit, limited and quota status), so showing or
    // hiding it through any of them changes the same view.
    return layoutC;
  }

  @NonNull
  public final ConstraintLayout getLayoutQuotaStatus() {
    return layoutC;
  }

  @NonNull
  public final TextView getTvFreeUses() {
    // The free-uses text is the title field, while text1 serves getTvLimitTime.
    return title;
  }

  @NonNull
  public final TextView getLayoutFree() {
    // The generic findViewById is cast to TextView here, so a view of another type with this id
    // makes this call throw ClassCastException.
    return rootView.findViewById(com.devcraft.aiphotoeditor.R.id.layout_free);
  }
}
