/*
 * Like the other callbacks in this package, holds an owner and a kind and forwards each interface
 * method to the owner after casting it. accept uses kind to choose between a share screen, the
 * main screen and the photo picker. test filters campaign content by its time window, and then
 * copies a Play services task's outcome into a TaskCompletionSource. The remaining methods are
 * one-line forwards, and each assumes owner has the type its cast names.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zenrarix.Intro.view.ShareAibiActivity;
import com.zenrarix.Intro.view.SplashActivityV2;
import com.zenrarix.Intro.view.main.MainAibiActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.branovex.belbenor.ChoosePhotoActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.config.RemoteConfigManager;

import java.util.List;

import callbacks.StatusCallback;
import campaigns.CampaignContent;
import app.function.ThrowingConsumer;
import enums.EnumInts;
import event.AppEvent;
import event.CloseEvent;
import functions.Condition;
import inapp.StateMap;
import kotlin.jvm.functions.Function1;
import nativecomponent.NativeComponent;
import nativecomponent.NativeComponentProxy;
import providers.LazyProvider;
import providers.ValueSource;
import scheduling.PayloadSender;
import sync.Guard;
import time.Clock;
import app.tracking.AdTracker;
import runnables.LanguageOrSplashRunnable;

public final class KindCallback implements MaxAdRevenueListener, ThrowingConsumer, StatusCallback,
        com.applovin.exoplayer2.l.p_2.a_2, ActivityResultCallback, Guard.ResultListener, LazyProvider.ReadyHandler,
        Continuation, Condition, OnFailureListener {
    public final int kind;
    public final Object owner;

    public KindCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onStatus(int status) {
        // status is not read; the runnable is built with the activity and 3 and run on the UI
        // thread.
        Activity activity = (SplashActivityV2) owner;
        activity.runOnUiThread(new LanguageOrSplashRunnable(activity, 3));
    }

    @Override
    public void accept(Object value) {
        // Kind 1 ignores the event. Kind 2 expects a ShareAibiActivity and kind 4 a
        // MainAibiActivity. Any other kind is the ChoosePhotoActivity error handler, and value must
        // then be a Throwable.
        switch (kind) {
            case 1:
                // Events are ignored for this owner.
                break;
            case 2: {
                Activity activity = (ShareAibiActivity) owner;
                AppEvent event = (AppEvent) value;
                if (event instanceof CloseEvent) {
                    activity.finish();
                }
                break;
            }
            case 4: {
                MainAibiActivity activity = (MainAibiActivity) owner;
                List list = (List) value;
                // Cleared before the empty check, so a scan that finds no faces still ends the
                // scanning state that DispatchCallback kind 3 checks before adding images.
                activity.isScanningFaces = false;
                Log.i("com.zenrarix.Intro.view.main.MainAibiActivity",
                        "scanFaceAndUpdateUI: Image face size " + list.size());
                // Faces are shown only if at least one was found and the scan session has not
                // finished in the meantime.
                if (!list.isEmpty() && !activity.scanSession.finished) {
                    activity.showFaces(list, activity.currentImage);
                }
                break;
            }
            default: {
                ChoosePhotoActivity activity = (ChoosePhotoActivity) owner;
                Throwable error = (Throwable) value;
                // The loading view is hidden before the error's message text is shown as a short
                // toast.
                activity.loadingLayout.setVisibility(View.GONE);
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    @Override
    public boolean test(Object value) {
        StateMap manager = (StateMap) owner;
        CampaignContent content = (CampaignContent) value;
        // Test mode passes every content without looking at its times.
        if (manager.testDeviceState.inTestMode) {
            return true;
        }
        Clock clock = manager.clock;
        long start;
        long end;
        // Only payload cases 1 and 2 carry times, and any other case returns false. The window is
        // open at both ends: with start 1000 and end 2000, a now of 1000 or 2000 fails and a now
        // of 1500 passes.
        if (EnumInts.same(content.getPayloadCase(), 1)) {
            start = content.getStandardPayload().getStartTime();
            end = content.getStandardPayload().getEndTime();
        } else if (EnumInts.same(content.getPayloadCase(), 2)) {
            start = content.getExperimentPayload().getStartTime();
            end = content.getExperimentPayload().getEndTime();
        } else {
            return false;
        }
        long now = clock.now();
        return now > start && now < end;
    }

    @Override
    public void onReady(ValueSource source) {
        NativeComponentProxy proxy = (NativeComponentProxy) owner;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The ValueSource must hold a NativeComponent, which is stored on the proxy.
        proxy.component.set((NativeComponent) source.get());
    }

    @Override
    public Object execute() {
        ((PayloadSender) owner).metricsStore.reset();
        return null;
    }

    @Override
    public void invoke(Object listener) {
        com.applovin.exoplayer2.a.a_2.p((com.applovin.exoplayer2.a.b_2.a_2) owner, (com.applovin.exoplayer2.a.b_2) listener);
    }

    /**
     * The ActivityResult is passed straight to the function held as owner.
     */
    @Override
    public void onActivityResult(Object result) {
        ((Function1) owner).invoke((ActivityResult) result);
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Passes 1 as the source value, with owner cast to an Activity.
        AdTracker.trackRevenue((Activity) owner, ad, 1);
    }

    @Override
    public void onFailure(Exception error) {
        RemoteConfigManager.b((RemoteConfigManager) owner, error);
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource source = (TaskCompletionSource) owner;
        // trySetResult and trySetException leave an already completed source unchanged. A failed
        // task with no exception, as with a canceled task, leaves the source untouched. null is
        // always returned.
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
        return null;
    }
}
