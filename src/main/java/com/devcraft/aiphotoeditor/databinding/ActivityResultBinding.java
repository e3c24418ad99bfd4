/*
 * Binds the views of activity_result to typed fields. inflate creates the layout without a parent
 * and passes it to bind. bind looks up each required id in order and throws an exception naming
 * the first one it cannot find, so every field of a built binding is non-null. frame is a
 * MotionLayout, so the views inside it can be animated by its scenes.
 */
package com.devcraft.aiphotoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devcraft.aiphotoeditor.R;
import com.mobiai.views.beforeafter.BeforeAfter;

/**
 * View binding of activity_result, the AI-style result screen (ActivityResult): back and save, the
 * frame with the before/after view and the photo and logo shown over it while a version is made,
 * and the row of styles.
 */
public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final MotionLayout frame;

  @NonNull
  public final BeforeAfter beforeAfter;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView rcvStyle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView tvSave, @NonNull MotionLayout frame, @NonNull BeforeAfter beforeAfter,
      @NonNull ImageView image, @NonNull ImageView logo, @NonNull RecyclerView rcvStyle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tvSave = tvSave;
    this.frame = frame;
    this.beforeAfter = beforeAfter;
    this.image = image;
    this.logo = logo;
    this.rcvStyle = rcvStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's declared layout params; the caller's container
    // supplies them when the view is attached.
    return bind(inflater.inflate(R.layout.activity_result, null, false));
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    // The id of the view looked up last: when it is missing, the exception names it.
    int id;
    // A failed lookup breaks out of this block to the throw below; since id still holds that
    // lookup's value, the message names exactly the view that was missing.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }
      id = R.id.frame;
      MotionLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = R.id.before_after;
      BeforeAfter beforeAfter = ViewBindings.findChildViewById(rootView, id);
      if (beforeAfter == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.rcv_style;
      RecyclerView rcvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rcvStyle == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityResultBinding((LinearLayout) rootView, imgBack, tvSave, frame, beforeAfter, image,
          logo, rcvStyle);
    }
    // For example, a missing logo gives "Missing required view with ID:
    // com.devcraft.aiphotoeditor:id/logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
