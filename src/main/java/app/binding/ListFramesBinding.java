/*
 * Typed references to a constraint-layout screen with a linear layout, two frames, a RecyclerView
 * and two texts. The constructor only stores what it is given; callers use the fields directly and
 * getRoot to get the view to display.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListFramesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  public ListFramesBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout frame1, @NonNull FrameLayout frame2, @NonNull RecyclerView recycler,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.recycler = recycler;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
