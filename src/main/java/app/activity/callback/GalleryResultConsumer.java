/*
 * Receives the gallery image list loaded for MainActivityOp3 and decides how to show it, using the
 * append, limit and scan options fixed at construction. It first clears isScanningAll and hides
 * the loading view. A non-empty list is either only appended to allImages, or it replaces the
 * displayed list, switches the label to all photos and can start a full face scan. That scan's
 * results go to FaceScanConsumer's list branch. An empty list hides the ad frame.
 */
package app.activity.callback;

import android.view.View;
import android.util.Log;

import com.zenrarix.aigenerate.activity.MainActivityOp3;
import com.devcraft.aiphotoeditor.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads2.ModeCallback;
import com.devcraft.aiphotoeditor.databinding.ActivityMainAibiOp3Binding;
import app.function.ThrowingConsumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.facescan.FaceScanner;
import io.reactivex.rxjava3.schedulers.Schedulers;
import observers.ResultObserver;

import java.util.ArrayList;
import java.util.List;

public final class GalleryResultConsumer implements ThrowingConsumer {
    public final MainActivityOp3 activity;
    /**
     * When true, a non-empty list only grows allImages, and the displayed list, label and listType
     * are left unchanged.
     */
    public final boolean appendToList;
    /**
     * Cap passed to updateImageList. Any negative value means a cap of 5000, so -1 shows up to
     * 5000 items, while 20 shows up to 20.
     */
    public final int limit;
    public final boolean startFaceScan;

    public GalleryResultConsumer(MainActivityOp3 activity, boolean appendToList, int limit, boolean startFaceScan) {
        this.activity = activity;
        this.appendToList = appendToList;
        this.limit = limit;
        this.startFaceScan = startFaceScan;
    }

    @Override
    public final void accept(Object object) {
        MainActivityOp3 mainActivityOp3 = this.activity;
        boolean appendToList = this.appendToList;
        int limit = this.limit;
        boolean startFaceScan = this.startFaceScan;
        List list = (List)object;
        mainActivityOp3.isScanningAll = false;
        Log.i(mainActivityOp3.TAG, "Image from gallary " + list.size());
        mainActivityOp3.hideLoading();
        if (!list.isEmpty()) {
            if (appendToList) {
                mainActivityOp3.allImages.addAll(list);
                return;
            }
            if (limit < 0) {
                mainActivityOp3.updateImageList((ArrayList)list, 5000);
            } else {
                mainActivityOp3.updateImageList((ArrayList)list, limit);
            }
            mainActivityOp3.listType = PhotoSource.ALL_PHOTO;
            ActivityMainAibiOp3Binding progressListBinding = mainActivityOp3.binding;
            progressListBinding.label.setText((CharSequence)mainActivityOp3.getString(R.string.all_photo));
            mainActivityOp3.allImages.addAll(list);
            if (startFaceScan) {
                // Set back to true after the reset above while the face scan runs;
                // FaceScanConsumer clears it again when results arrive.
                mainActivityOp3.isScanningAll = true;
                CompositeDisposable disposableManager = mainActivityOp3.scanDisposables;
                Observable source = FaceScanner.INSTANCE.scanFacesAsync(mainActivityOp3, mainActivityOp3.maxFaceCount, null, null, false);
                Scheduler scheduler = AndroidSchedulers.mainThread();
                // The scan runs on the io scheduler, and its results are delivered on the main
                // thread, where FaceScanConsumer updates the views.
                Observable scheduled = source.observeOn(scheduler).subscribeOn(Schedulers.io());
                FaceScanConsumer faceScanConsumer = new FaceScanConsumer(mainActivityOp3, 1);
                ModeCallback modeCallback = new ModeCallback(mainActivityOp3, 2);
                ResultObserver resultObserver = new ResultObserver<>(faceScanConsumer, modeCallback);
                scheduled.subscribe(resultObserver);
                // Registering with scanDisposables lets disposal stop the scan. FaceScanConsumer also
                // drops results once scanDisposables is disposed.
                disposableManager.add(resultObserver);
            }
            return;
        }
        ActivityMainAibiOp3Binding progressListBinding = mainActivityOp3.binding;
        progressListBinding.frAds.setVisibility(View.GONE);
        FirebaseAnalytics analytics = com.facebook.appevents.i_2.b;
        // The analytics instance sits in a static field that may be null, in which case the
        // HOME_RECENT_EMPTY event is skipped.
        if (analytics != null) {
            analytics.a("HOME_RECENT_EMPTY", null);
        }
    }
}
