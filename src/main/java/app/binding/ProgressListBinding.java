/*
 * Typed references to a screen with a progress bar, two RecyclerViews, a continue button and
 * several layouts under a constraint-layout root. The fifteen views come in through the
 * constructor in a fixed order and are kept unchanged as public final fields; the class does no
 * lookup or inflation itself.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProgressListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final FrameLayout frame;

  /**
   * Typed only as View, so this slot accepts any widget.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Arguments are assigned in declaration order with no checks, so a caller must pass views
   * matching each slot. Several slots share a type (three ConstraintLayouts besides the root, two
   * RecyclerViews, two ImageViews and two TextViews), so a swapped pair still compiles and only
   * misbehaves where that field is used.
   */
  public ProgressListBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueButton,
      @NonNull TextView label, @NonNull ImageView image, @NonNull LinearLayout actionBar,
      @NonNull ImageView logo, @NonNull FrameLayout frame, @NonNull View divider,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ProgressBar progress, @NonNull RecyclerView list, @NonNull RecyclerView gridList,
      @NonNull TextView titleText, @NonNull ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.label = label;
    this.image = image;
    this.actionBar = actionBar;
    this.logo = logo;
    this.frame = frame;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.progress = progress;
    this.list = list;
    this.gridList = gridList;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
