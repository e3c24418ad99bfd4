/*
 * Binds the views of fragment_home_landing to typed fields. bind looks up the six required ids in
 * order and throws an exception naming the first one it cannot find. inflate builds the layout
 * without attaching it, adds it to the parent only when asked, and then binds it. The type switch
 * and type label are also exposed as linearLayout and text2, which are the same objects as
 * ctnTypePhoto and tvType.
 */
package com.devcraft.aiphotoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devcraft.aiphotoeditor.R;

/**
 * View binding of fragment_home_landing, the landing home (HomeLandingFragment): the style name with its
 * PRO badge, the photo-type switch, the photo grid and a loading cover.
 */
public final class FragmentHomeLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ctnTypePhoto;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final FrameLayout frPro;

  @NonNull
  public final RecyclerView rclAibi;

  @NonNull
  public final TextView tvEnhanceName;

  @NonNull
  public final TextView tvType;

  /** The photo-type switch (ctnTypePhoto), under the name the photo-type popup reads. */
  @NonNull
  public final LinearLayout linearLayout;

  /** The photo-type label (tvType), under the name the photo-list callbacks read. */
  @NonNull
  public final TextView text2;

  private FragmentHomeLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ctnTypePhoto, @NonNull FrameLayout frLoading,
      @NonNull FrameLayout frPro, @NonNull RecyclerView rclAibi, @NonNull TextView tvEnhanceName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ctnTypePhoto = ctnTypePhoto;
    this.frLoading = frLoading;
    this.frPro = frPro;
    this.rclAibi = rclAibi;
    this.tvEnhanceName = tvEnhanceName;
    this.tvType = tvType;
    // Aliases, not copies: setting text or visibility through text2 or linearLayout changes the
    // very views held as tvType and ctnTypePhoto.
    this.linearLayout = ctnTypePhoto;
    this.text2 = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so that bind gets the layout's own root; the parent, if
    // given, still provides layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLandingBinding bind(@NonNull View rootView) {
    // The id of the view looked up last: when it is missing, the exception names it.
    int id;
    // Each lookup sets id first; a miss breaks out of this block, leaving id on the view that was
    // not found.
    missingId: {
      id = R.id.ctnTypePhoto;
      LinearLayout ctnTypePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ctnTypePhoto == null) {
        break missingId;
      }

      id = R.id.frLoading;
      FrameLayout frLoading = ViewBindings.findChildViewById(rootView, id);
      if (frLoading == null) {
        break missingId;
      }

      id = R.id.frPro;
      FrameLayout frPro = ViewBindings.findChildViewById(rootView, id);
      if (frPro == null) {
        break missingId;
      }

      id = R.id.rclAibi;
      RecyclerView rclAibi = ViewBindings.findChildViewById(rootView, id);
      if (rclAibi == null) {
        break missingId;
      }

      id = R.id.tvEnhanceName;
      TextView tvEnhanceName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhanceName == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHomeLandingBinding((ConstraintLayout) rootView, ctnTypePhoto, frLoading, frPro, rclAibi, tvEnhanceName, tvType);
    }
    // getResourceName returns the package-qualified id name, such as
    // com.devcraft.aiphotoeditor:id/frPro, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
