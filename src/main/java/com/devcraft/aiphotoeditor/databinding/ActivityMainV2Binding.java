/*
 * Binds the views of activity_main_v2 to typed fields. The constructor looks each one up in field
 * order and fails on the first missing view, so a built binding has every field set. Unlike the
 * other bindings, it has no separate bind step and can only inflate its own layout without a
 * parent.
 */
package com.devcraft.aiphotoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devcraft.aiphotoeditor.R;

/**
 * View binding of activity_main_v2, the older home (MainActivityV2): the photo list, the style row
 * (secondList), the photo-type switch, the gallery and empty-list links, the enhance, pro and
 * settings buttons, the native-ad frame and the loading spinner.
 */
public final class ActivityMainV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView btnSetting;
  @NonNull
  public final TextView btnPro;
  @NonNull
  public final FrameLayout frAds;
  @NonNull
  public final LinearLayout ctnTypePhoto;
  @NonNull
  public final TextView tvType;
  @NonNull
  public final TextView tvAllPhotos;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final TextView tvEmpty;
  @NonNull
  public final ProgressBar pbLoading;
  @NonNull
  public final RecyclerView secondList;
  @NonNull
  public final TextView btnEnhance;

  /**
   * The lookups run as the object is built, so a layout missing a view never yields a partly
   * filled binding.
   */
  private ActivityMainV2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    btnSetting = find(rootView, R.id.btn_setting);
    btnPro = find(rootView, R.id.btn_pro);
    frAds = find(rootView, R.id.fr_ads);
    ctnTypePhoto = find(rootView, R.id.ctn_type_photo);
    tvType = find(rootView, R.id.tv_type);
    tvAllPhotos = find(rootView, R.id.tv_all_photos);
    list = find(rootView, R.id.list);
    tvEmpty = find(rootView, R.id.tv_empty);
    pbLoading = find(rootView, R.id.pb_loading);
    secondList = find(rootView, R.id.second_list);
    btnEnhance = find(rootView, R.id.btn_enhance);
  }

  /** A missing view fails at binding time, naming its id. */
  private static <T extends View> T find(View rootView, int id) {
    // T is inferred from the field being assigned, so a view of the wrong type fails with
    // ClassCastException at that assignment, not here.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root are dropped; the caller's container
    // sets its size when the view is added.
    return new ActivityMainV2Binding((LinearLayout) inflater.inflate(R.layout.activity_main_v2, null, false));
  }
}
