/*
 * Holds the views of a screen under a constraint-layout root: a progress bar, two RecyclerViews,
 * four icons, a button and an included secondary layout. All eighteen views arrive through the
 * constructor and are kept as public final fields. The included part stays a
 * SecondaryLayoutBinding, so its own views are reached through includedLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProgressRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  /**
   * This is a binding object, not a view; callers must build it before constructing this one.
   */
  @NonNull
  public final SecondaryLayoutBinding includedLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ProgressBar progress;

  /**
   * list and secondList share a type; only their names tell them apart.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView footerText;

  /**
   * The parameter order interleaves types (icon3 and icon4 come after frame), so calls must follow
   * this exact order. There are five ImageView slots and four TextView slots, so a misplaced
   * argument among them still compiles.
   */
  public ProgressRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView label, @NonNull TextView subtitle, @NonNull Button button,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull FrameLayout frame,
      @NonNull ImageView icon3, @NonNull ImageView icon4,
      @NonNull SecondaryLayoutBinding includedLayout, @NonNull TextView titleText,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ProgressBar progress, @NonNull RecyclerView list, @NonNull RecyclerView secondList,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.image = image;
    this.label = label;
    this.subtitle = subtitle;
    this.button = button;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.frame = frame;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.includedLayout = includedLayout;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.progress = progress;
    this.list = list;
    this.secondList = secondList;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
