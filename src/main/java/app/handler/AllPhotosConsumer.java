package app.handler;

import android.content.Context;

import app.activity.callback.PhotoSource;
import com.devcraft.aiphotoeditor.databinding.FragmentHomeLandingBinding;
import app.facescan.FaceScanner;
import app.function.ThrowingConsumer;

import com.zenrarix.Intro.view.main.MainActivityV2;
import com.devcraft.aiphotoeditor.R;

import gg.AndroidSchedulers;

import hg.PhotoObservable;
import hg.Scheduler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pg.ObservableSubscribeOn;

import ug.Schedulers;

import checks.NullChecks;

import a8.ErrorConsumer;

import ng.CallbackObserver;

/**
 * Handles the loaded list of all photos. With append set, the photos are only added to allPhotos.
 * Otherwise they also become the shown list, and a face scan may start.
 */
public final class AllPhotosConsumer implements ThrowingConsumer {
  public final HomeLandingFragment fragment;
  public final boolean append;
  public final int limit;
  public final boolean enhanceAfter;

  public AllPhotosConsumer(HomeLandingFragment fragment, boolean append, int limit, boolean enhanceAfter) {
    this.fragment = fragment;
    this.append = append;
    this.limit = limit;
    this.enhanceAfter = enhanceAfter;
  }

  @Override
  public final void accept(Object obj) {
    HomeLandingFragment fragment = this.fragment;
    boolean append = this.append;
    int limit = this.limit;
    boolean enhanceAfter = this.enhanceAfter;
    Collection collection = (List) obj;
    int i = HomeLandingFragment.ZERO;
    NullChecks.checkParameter(fragment, "this$0");
    NullChecks.checkParameter(collection, "result");
    // Processing ends and loading finishes even when the result is empty.
    fragment.isProcessing = false;
    fragment.hideLoading();
    if (!collection.isEmpty()) {
      if (append) {
        fragment.allPhotos.addAll(collection);
      } else {
        fragment.allPhotos.addAll(collection);
        // a negative limit falls back to the default page size
        if (limit < 0) {
          fragment.setPhotos((ArrayList) collection, 5000);
        } else {
          fragment.setPhotos((ArrayList) collection, limit);
        }
        fragment.photoSource = PhotoSource.ALL_PHOTO;
        ((FragmentHomeLandingBinding) fragment.getBinding()).text2.setText(fragment.getString(R.string.all_photo));
        if (enhanceAfter) {
          // Set again because the face scan below runs asynchronously; HomeResultConsumer kind 1
          // clears it when the faces arrive.
          fragment.isProcessing = true;
          MainActivityV2.Companion companion = MainActivityV2.Companion;
          MainActivityV2.Companion companion2 = MainActivityV2.Companion;
          CompositeDisposable disposables = fragment.disposables;
          FaceScanner scanner = FaceScanner.INSTANCE;
          Context context = fragment.requireContext();
          NullChecks.checkExpression(context, "requireContext()");
          PhotoObservable faces = scanner.scanFacesAsync(context, FaceScanner.MAX_FACES, null, null, false);
          Scheduler mainThread = AndroidSchedulers.mainThread();
          // Wrapped with the main-thread scheduler, then subscribed on the io scheduler.
          PhotoObservable scheduled = new ObservableSubscribeOn<>(faces, mainThread).subscribeOn(Schedulers.io);
          HomeResultConsumer consumer = new HomeResultConsumer(fragment, 1);
          // Errors from the scan go to ErrorConsumer with kind 2.
          ErrorConsumer errorConsumer = new ErrorConsumer(fragment, 2);
          CallbackObserver observer = new CallbackObserver<>(consumer, errorConsumer);
          scheduled.subscribe(observer);
          // Added to the fragment's disposables, which HomeResultConsumer checks so it can drop
          // faces that arrive after disposal.
          disposables.add(observer);
        } else {
          MainActivityV2.Companion companion = MainActivityV2.Companion;
          MainActivityV2.Companion companion2 = MainActivityV2.Companion;
        }
      }
    } else {
      MainActivityV2.Companion companion = MainActivityV2.Companion;
      MainActivityV2.Companion companion2 = MainActivityV2.Companion;
    }
  }
}
