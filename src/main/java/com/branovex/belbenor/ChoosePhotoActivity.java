/*
 * Lets the user pick a photo from the device's media albums and returns the chosen path to the
 * caller as an activity result. onCreate inflates the layout and runs init. If permissions are
 * missing it only issues the request, and onRequestPermissionsResult repeats the same start-up
 * once both permissions are granted, or else shows a dialog that leads to the app's system
 * settings page. The view and list fields are public and reach, through this, the listener and
 * loader objects created here. Each subscription is kept in disposables, which onDestroy disposes
 * after closing the photo cursor.
 */
package com.branovex.belbenor;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ads.control.admob.AppOpenManager;
import com.devcraft.aiphotoeditor.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;

import app.listeners.OptionsClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.DispatchClickListener;
import app.listeners.WrappedClickListener;

import app.quota.MediaAlbumManager;
import media.MediaCursorHolder;
import app.config.AbTestSettings;
import config.AppState;

import app.belbenor.listeners.BaseActivity;
import app.belbenor.listeners.ChoosePhotoItemClickListener;
import app.belbenor.listeners.ChoosePhotoGridClickListener;
import app.belbenor.listeners.AllPhotosLoader;
import app.belbenor.listeners.ReloadPhotosLoader;
import app.belbenor.listeners.ChoosePhotoResultHandler;
import app.belbenor.listeners.MediaStoreScanner;

import app.ads2.DispatchCallback;
import app.function.ThrowingConsumer;
import handlers.DefaultHandlers;
import observers.ResultObserver;
import observers.EventObserver;


import ui.adapter.PhotoAdapter;

import model.ImageItem;
import model.FaceItem;
import event.EventBus;
import billing.PurchaseResult;
import callbacks.MultiPurposeCallback;
import chooser.PhotoLoadErrorConsumer;

public class ChoosePhotoActivity extends BaseActivity {
    public static final int defaultCode = 0;
    public PhotoAdapter adapter;
    public ListView albumList;
    public TextView albumText;
    public ConstraintLayout albumLayout;
    public ImageView backButton;
    public LinearLayout confirmLayout;
    public FrameLayout adContainer;
    public GridView photoGrid;
    public TextView totalPhotoText;
    public RelativeLayout loadingLayout;
    public View overlayView;
    public ArrayList<ImageItem> albums = new ArrayList<>();
    public ArrayList<FaceItem> photos = new ArrayList<>();
    /**
     * Holds the path returned with request code 10, which is passed back to the caller as
     * IMAGE_PATH; it stays empty until then.
     */
    public String imagePath = "";
    public MediaAlbumManager imageCache = new MediaAlbumManager(1);
    /**
     * onDestroy closes this holder's cursor if it exists and is still open.
     */
    public MediaCursorHolder photoQuery = new MediaCursorHolder();
    /**
     * Read from the START_SELECT_IMAGE_ANIM extra before init runs, and init uses it to choose the
     * confirm bar's visibility; it is false when the extra is absent.
     */
    public boolean startSelectAnim = false;
    /**
     * Set when the permission dialog opens the app's settings page; onResume uses it to set
     * AppOpenManager.e().r back to true once, then clears it.
     */
    public boolean pendingSettingsReturn = false;
    public String mode = "";

    /**
     * Wires the album, overlay, album list, photo grid and confirm controls. It runs only after
     * the permissions are known to be granted, from onCreate or onRequestPermissionsResult, so
     * these controls have no handlers while a request is pending.
     */
    public final void setClickListeners() {
        albumLayout.setOnClickListener(new OptionsClickListener(this, 8));
        overlayView.setOnClickListener(new MultiActionClickListener(this, 9));
        albumList.setOnItemClickListener(new ChoosePhotoItemClickListener(this));
        photoGrid.setOnItemClickListener(new ChoosePhotoGridClickListener(this));
        confirmLayout.setOnClickListener(new WrappedClickListener(this, 8));
    }

    /**
     * Emits a single true and delivers it to a MediaStoreScanner bound to this activity.
     * subscribeOn takes effect wherever it sits in the chain, so the emission starts on the io
     * scheduler, while observeOn moves delivery to the main thread.
     */
    public final void loadPhotos() {
        Observable.just(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MediaStoreScanner(this));
    }

    /**
     * Reads every view field from the inflated layout, so it must run after setContentView and
     * before setClickListeners, which dereferences these fields. Unlike the other controls, the
     * back button is wired here, so it works even while permissions are being requested.
     */
    public final void init() {
        adContainer = findViewById(R.id.frAds);
        backButton = findViewById(R.id.ivBack);
        loadingLayout = findViewById(R.id.rlLoading);
        confirmLayout = findViewById(R.id.ll_confirm);
        backButton.setOnClickListener(new DispatchClickListener(this, 12));
        albumList = findViewById(R.id.listViewAlbum);
        photoGrid = findViewById(R.id.listViewPhoto);
        albumLayout = findViewById(R.id.llAlbum);
        overlayView = findViewById(R.id.viewOverlay);
        albumText = findViewById(R.id.tvAlbum);
        totalPhotoText = findViewById(R.id.tvTotalPhoto);
        // The album list and overlay start GONE.
        albumList.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
        if (startSelectAnim) {
            confirmLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the confirm bar's space in the layout, where GONE would let the
            // grid shift.
            confirmLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles only a successful result for request code 10. The returned path extra is forwarded
     * to this activity's caller with RESULT_OK, and then the picker finishes. Any other request
     * code or result code leaves the picker open.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 10 && resultCode == RESULT_OK) {
            imagePath = intent.getStringExtra("path");
            Log.e("REQUEST_CAMERA", "onActivityResult: " + imagePath);
            AbTestSettings.getInstance();
            Intent intent2 = new Intent();
            intent2.putExtra("IMAGE_PATH", imagePath);
            setResult(RESULT_OK, intent2);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_choose_photo);
        AppState appState = AppState.INSTANCE;
        startSelectAnim = getIntent().getBooleanExtra("START_SELECT_IMAGE_ANIM", false);
        init();
        // Without the permissions, nothing is loaded and no controls are wired here; that work
        // waits for onRequestPermissionsResult.
        if (!hasCameraPermissions()) {
            requestPermissions();
        } else {
            loadPhotos();
            // The load runs on the io scheduler with delivery on the main thread. Keeping the
            // observer in disposables lets onDestroy stop it if the activity goes away first.
            ResultObserver observer = new ResultObserver<>(new DispatchCallback(this, 5), new ChoosePhotoResultHandler(this, 0));
            Observable.create(new AllPhotosLoader(this)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
            disposables.add(observer);
            String str = getIntent().getStringExtra("mode");
            if (str != null) {
                str.equals("feature");
            }
            setClickListeners();
        }
        // Hide the ad container once a purchase is reported
        EventObserver purchaseObserver = new EventObserver<>(new ThrowingConsumer() {
            @Override
            public final void accept(Object obj) throws Throwable {
                // An event whose purchased flag is false leaves the ad container as it is, and
                // nothing here ever makes it visible again.
                if (((PurchaseResult) obj).purchased) {
                    ChoosePhotoActivity.this.adContainer.setVisibility(View.GONE);
                }
            }
        }, DefaultHandlers.onError);
        // This subscription is made whether or not the permissions are held. Its errors go to
        // DefaultHandlers.onError.
        EventBus.observe(PurchaseResult.class).subscribe(purchaseObserver);
        disposables.add(purchaseObserver);
    }

    /**
     * The cursor is closed only when one exists and is still open, so a cursor that was never
     * opened or is already closed is skipped. Disposing the shared container then ends the photo
     * loads and the purchase listener together.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        MediaCursorHolder mediaCursorHolder = photoQuery;
        if (mediaCursorHolder.cursor != null && !mediaCursorHolder.cursor.isClosed()) {
            mediaCursorHolder.cursor.close();
        }
        disposables.dispose();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Handles only request code 11 with at least two results, and both of the first two entries
     * must be granted before loading starts. A shorter or null array leaves the screen as it is.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11) {
            if (grantResults != null && grantResults.length >= 2) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    loadPhotos();
                    // This path uses ReloadPhotosLoader, MultiPurposeCallback and
                    // PhotoLoadErrorConsumer in place of the objects onCreate uses, but the
                    // threading and the disposal through disposables are the same.
                    ResultObserver observer = new ResultObserver<>(new MultiPurposeCallback(this), new PhotoLoadErrorConsumer(this));
                    Observable.create(new ReloadPhotosLoader(this)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer);
                    disposables.add(observer);
                    String str = getIntent().getStringExtra("mode");
                    if (str != null) {
                        str.equals("feature");
                    }
                    setClickListeners();
                    // Returning here keeps the denial dialog below from opening after a grant.
                    return;
                }
                // Any denial hides the loading view and shows a dialog that an outside touch
                // cannot close. Cancel only dismisses it, and Discard opens this app's details
                // page in system settings.
                loadingLayout.setVisibility(View.GONE);
                Dialog dialog = new Dialog(this, R.style.CustomBottomSheetDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_permission);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.findViewById(R.id.tvCancel).setOnClickListener(new DismissDialogListener(dialog));
                dialog.findViewById(R.id.tvDiscard).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ChoosePhotoActivity choosePhotoActivity = ChoosePhotoActivity.this;
                        // AppOpenManager.e().r is cleared before leaving for settings; onResume
                        // sets it back to true when pendingSettingsReturn is set.
                        AppOpenManager.e().r = false;
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", choosePhotoActivity.getPackageName(), null));
                        choosePhotoActivity.startActivity(intent);
                        choosePhotoActivity.pendingSettingsReturn = true;
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (pendingSettingsReturn) {
            AppOpenManager.e().r = true;
            pendingSettingsReturn = false;
        }
        // The grid is re-enabled on every resume.
        photoGrid.setEnabled(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
