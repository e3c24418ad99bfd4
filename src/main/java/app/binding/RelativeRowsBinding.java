/*
 * Holds a settings-style screen under a constraint-layout root: an image, two texts and four
 * RelativeLayout rows. The constructor stores each view as passed, and the row getters map one to
 * one onto layout1 through layout4. The row order the screen relies on is therefore the order of
 * the constructor arguments.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RelativeRowsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * The four rows share a type, so swapping two layout arguments still compiles and changes which
   * row each getter returns.
   */
  public RelativeRowsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout3, @NonNull RelativeLayout layout4, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.image = image;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  // The four setting rows under the names the settings screen reads: feedback, language, more
  // apps and share, in constructor order.

  @NonNull
  public final RelativeLayout getRow1() {
    return layout1;
  }

  @NonNull
  public final RelativeLayout getRow2() {
    return layout2;
  }

  @NonNull
  public final RelativeLayout getRow3() {
    return layout3;
  }

  @NonNull
  public final RelativeLayout getRow4() {
    return layout4;
  }
}
