/*
 * Delivers the result of a gallery image load back to the main activity. With a non-empty list,
 * accept fills the face list and, if startEnhance is set, starts a background face scan whose
 * results come back on the main thread; with an empty list it hides the ads layout and logs an
 * analytics event. The two constructors fill the same fields with different target types, so
 * accept works only with the first and invoke only with the second; the other cast throws
 * ClassCastException.
 */
package app.callbacks;

import android.view.View;
import android.util.Log;

import app.ads2.KindCallback;
import app.facescan.FaceScanner;

import com.zenrarix.Intro.view.main.MainAibiActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

public final class GalleryImageHandler implements kg.b_2, com.applovin.exoplayer2.l.p_2.a_2 {
    /**
     * Holds the activity or the event-time object, depending on which constructor built this
     * instance.
     */
    public final Object target;
    /**
     * Used by accept as the face-list limit.
     */
    public final int kind;
    public final boolean startEnhance;

    public GalleryImageHandler(MainAibiActivity mainAibiActivity, int kind, boolean startEnhance) {
        this.target = mainAibiActivity;
        this.kind = kind;
        this.startEnhance = startEnhance;
    }

    public GalleryImageHandler(com.applovin.exoplayer2.a.b_2.a_2 eventTime, boolean startEnhance, int kind) {
        this.target = eventTime;
        this.startEnhance = startEnhance;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // Throws ClassCastException if this instance came from the event-time constructor.
        MainAibiActivity mainAibiActivity = (MainAibiActivity) this.target;
        int limit = this.kind;
        boolean startEnhance = this.startEnhance;
        List list = (List) obj;
        // Cleared first, so every path that does not start a new scan leaves the flag false.
        mainAibiActivity.isScanningAll = false;
        StringBuilder sb = new StringBuilder("Image from gallary ");
        sb.append(list.size());
        Log.i("com.zenrarix.Intro.view.main.MainAibiActivity", sb.toString());
        mainAibiActivity.hideLoading();
        if (!list.isEmpty()) {
            // A negative limit (kind) is replaced by 5000 before updating the face list.
            if (limit < 0) {
                mainAibiActivity.updateFaceList((ArrayList) list, 5000);
            } else {
                mainAibiActivity.updateFaceList((ArrayList) list, limit);
            }
            if (startEnhance) {
                // Set before subscribing so the flag is already true while the scan runs;
                // ScanCallback kind 1 clears it again if the scan fails.
                mainAibiActivity.isScanningAll = true;
                CompositeDisposable disposables = mainAibiActivity.compositeDisposable;
                Observable scanObservable = FaceScanner.INSTANCE.scanFacesAsync(mainAibiActivity, mainAibiActivity.scanLimit, null, null, false);
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                // The scan itself runs on the io scheduler and its emissions are handled on the
                // Android main thread, where the UI callbacks below may touch views.
                Observable observableProcessOn = scanObservable.observeOn(mainScheduler).subscribeOn(Schedulers.io());

                // KindCallback kind 4 receives each emission and ScanCallback kind 1 receives the
                // error; the observer wraps both.
                KindCallback onNext = new KindCallback(mainAibiActivity, 4);
                ScanCallback onError = new ScanCallback(mainAibiActivity, 1);
                ng.b_2 observer = new ng.b_2<>(onNext, onError);
                observableProcessOn.subscribe(observer);
                // Adding the observer to the activity's composite lets it be disposed with the
                // activity's other subscriptions.
                disposables.add(observer);
            }
        } else {
            mainAibiActivity.adsLayout.setVisibility(View.GONE);
            // The event is logged only once the shared analytics instance has been set.
            FirebaseAnalytics firebaseAnalytics = com.facebook.appevents.i_2.b;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.a("HOME_RECENT_EMPTY", null);
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Forwards the stored event time, flag and kind, together with the incoming argument, to a
        // static helper.
        com.applovin.exoplayer2.a.a_2.d((com.applovin.exoplayer2.a.b_2.a_2) this.target, this.startEnhance, this.kind, (com.applovin.exoplayer2.a.b_2) obj);
    }

}
