/*
 * Binds the views of activity_main_aibi_op3 to typed fields. bind looks each required id up under
 * the root and throws an exception naming the first id it cannot find. inflate builds the layout
 * detached, attaches it by hand when asked, and then binds it. Three views are also exposed under
 * second names (label, logo, list), so callers using either name reach the same view objects.
 */
package com.devcraft.aiphotoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devcraft.aiphotoeditor.R;

/**
 * View binding of activity_main_aibi_op3, the AI-style home screen (MainActivityOp3): the photo grid,
 * the photo-type switch, the style panel that slides up once a photo is picked, the permission panel,
 * the banner and the loading spinner.
 */
public final class ActivityMainAibiOp3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPermission;

  @NonNull
  public final ImageView btnPro;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final LinearLayout ctnTypePhoto;

  @NonNull
  public final TextView doneStyle;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final View lineSpace;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final ConstraintLayout llPermission;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rclAibi;

  @NonNull
  public final RecyclerView rcvStyle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ConstraintLayout viewFullStyle;

  /** The photo-type label (tvType), under the name the photo-source callbacks read. */
  @NonNull
  public final TextView label;

  /** The style panel's done button (doneStyle), under the name the style callback reads. */
  @NonNull
  public final TextView logo;

  /** The photo grid (rclAibi), under the name the photo-list callbacks read. */
  @NonNull
  public final RecyclerView list;

  /**
   * Only bind calls this, and only after every view has been found, so no field is ever null.
   */
  private ActivityMainAibiOp3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPermission, @NonNull ImageView btnPro, @NonNull TextView btnSetting,
      @NonNull LinearLayout ctnTypePhoto, @NonNull TextView doneStyle, @NonNull FrameLayout frAds,
      @NonNull View lineSpace, @NonNull ConstraintLayout llMain,
      @NonNull ConstraintLayout llPermission, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rclAibi, @NonNull RecyclerView rcvStyle, @NonNull TextView tvType,
      @NonNull ConstraintLayout viewFullStyle) {
    this.rootView = rootView;
    this.btnPermission = btnPermission;
    this.btnPro = btnPro;
    this.btnSetting = btnSetting;
    this.ctnTypePhoto = ctnTypePhoto;
    this.doneStyle = doneStyle;
    this.frAds = frAds;
    this.lineSpace = lineSpace;
    this.llMain = llMain;
    this.llPermission = llPermission;
    this.pbLoading = pbLoading;
    this.rclAibi = rclAibi;
    this.rcvStyle = rcvStyle;
    this.tvType = tvType;
    this.viewFullStyle = viewFullStyle;
    // These are the same objects as tvType, doneStyle and rclAibi, not copies: a change made
    // through either name affects one view.
    this.label = tvType;
    this.logo = doneStyle;
    this.list = rclAibi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainAibiOp3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false so that bind receives the layout's own root
    // rather than the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main_aibi_op3, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainAibiOp3Binding bind(@NonNull View rootView) {
    // The id of the view looked up last: when it is missing, the exception names it.
    int id;
    // Any missing view breaks out of this block straight to the throw below. The lookups run in
    // field order, so when several views are missing, only the first is reported.
    missingId: {
      id = R.id.btnPermission;
      // findChildViewById searches the root's descendants, not the root itself.
      Button btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.btnPro;
      ImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.ctnTypePhoto;
      LinearLayout ctnTypePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ctnTypePhoto == null) {
        break missingId;
      }

      id = R.id.doneStyle;
      TextView doneStyle = ViewBindings.findChildViewById(rootView, id);
      if (doneStyle == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.lineSpace;
      View lineSpace = ViewBindings.findChildViewById(rootView, id);
      if (lineSpace == null) {
        break missingId;
      }

      id = R.id.llMain;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llPermission;
      ConstraintLayout llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rclAibi;
      RecyclerView rclAibi = ViewBindings.findChildViewById(rootView, id);
      if (rclAibi == null) {
        break missingId;
      }

      id = R.id.rcvStyle;
      RecyclerView rcvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rcvStyle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewFullStyle;
      ConstraintLayout viewFullStyle = ViewBindings.findChildViewById(rootView, id);
      if (viewFullStyle == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; any other view type throws
      // ClassCastException here.
      return new ActivityMainAibiOp3Binding((ConstraintLayout) rootView, btnPermission, btnPro, btnSetting, ctnTypePhoto, doneStyle, frAds, lineSpace, llMain, llPermission, pbLoading, rclAibi, rcvStyle, tvType, viewFullStyle);
    }
    // getResourceName gives the full name, such as com.devcraft.aiphotoeditor:id/btnPro, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
