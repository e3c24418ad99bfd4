/*
 * Holds references to a screen that mixes a ListView, a GridView and a RecyclerView with frames,
 * titles and two divider views under a constraint-layout root. All thirteen views arrive through
 * the constructor and are kept as public final fields, so the set of views is fixed once the
 * object exists.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ListView list;

  @NonNull
  public final GridView grid;

  /**
   * A second ConstraintLayout nested under the screen; it is a separate view from rootView, which
   * is the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * Both dividers are typed only as View, so any widget can fill these slots and callers get no
   * widget-specific methods from them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View secondDivider;

  /**
   * Arguments are assigned in parameter order; title and subtitle share a type, as do the two
   * dividers, so a swapped pair still compiles.
   */
  public ListGridBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull ImageView image, @NonNull ListView list, @NonNull GridView grid,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout listLayout,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull View divider,
      @NonNull View secondDivider) {
    this.rootView = rootView;
    this.frame = frame;
    this.image = image;
    this.list = list;
    this.grid = grid;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.recycler = recycler;
    this.relativeLayout = relativeLayout;
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
