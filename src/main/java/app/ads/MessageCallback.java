/*
 * Bundles many unrelated callbacks into one class; each interface method casts the two stored
 * constructor arguments, and invoke() also switches on the selector. apply() builds a chain that
 * consults a rate limiter for foreground triggers and otherwise passes the response straight
 * through. The remaining methods record a face-detection failure, start an in-app message only
 * when none is active, report AdMob paid-event revenue, send an impression event, and store the
 * outcome of a remote config fetch in shared preferences. Each method works only when the
 * constructor arguments match the types that method casts to.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.zenrarix.Intro.util.model.FaceImage;
import com.applovin.exoplayer2.an;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapters.BigoAdsMediationAdapter;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads2.ValueCallback;
import app.facescan.FaceImageCallback;
import app.receiver.FbEventsReceiver;
import app.tracking.AdTracker;
import m8.w0_2;
import m8.z0_2;

public final class MessageCallback implements OnPaidEventListener, FbEventsReceiver.Listener, com.applovin.exoplayer2.l.p_2.a_2, MaxAdapter.OnCompletionListener, FirebaseInAppMessagingDisplay, pf.c_2, OnSuccessListener, Continuation, OnFailureListener {

    // Selects which of the bundled callbacks this instance performs.
    public final int type;

    public final Object first;

    public final Object second;

    /**
     * The arguments are stored as given; which methods are usable depends on their actual types.
     */
    public MessageCallback(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onCompletion(MaxAdapter.InitializationStatus status, String message) {
        // Forwards the flag and runnable in first and second, together with the adapter's
        // initialization status and message, to the mediation adapter's helper.
        BigoAdsMediationAdapter.b((AtomicBoolean) this.first, (Runnable) this.second, status, message);
    }

    @Override
    public final void invoke(Object listener) {
        // Selector 2 forwards an exception, 3 forwards a value of the player's g_2 type, and any
        // other value forwards an an.a_2, each passed along with the listener.
        int callbackType = this.type;
        if (callbackType == 2) {
            com.applovin.exoplayer2.a.a_2.K((com.applovin.exoplayer2.a.b_2.a_2) this.first, (Exception) this.second, (com.applovin.exoplayer2.a.b_2) listener);
        } else if (callbackType != 3) {
            com.applovin.exoplayer2.a.a_2.u((com.applovin.exoplayer2.a.b_2.a_2) this.first, (an.a_2) this.second, (com.applovin.exoplayer2.a.b_2) listener);
        } else {
            com.applovin.exoplayer2.a.a_2.d0((com.applovin.exoplayer2.a.b_2.a_2) this.first, (com.applovin.exoplayer2.g.a_2) this.second, (com.applovin.exoplayer2.a.b_2) listener);
        }
    }

    @Override
    public final Object apply(Object value) {
        m8.k0_2 streamManager = (m8.k0_2) this.first;
        String trigger = (String) this.second;
        z9.b_2 response = (z9.b_2) value;
        Objects.requireNonNull(streamManager);
        kf.i_2 result;
        // Takes the rate-limited path only when response.O() is false and the trigger is exactly
        // "ON_FOREGROUND"; every other combination emits the response unchanged.
        if (!response.O() && trigger.equals("ON_FOREGROUND")) {
            z0_2 rateLimiter = streamManager.h;
            q8.n_2 eventSource = streamManager.i;
            // Reads the limiter's current store, falling back to the default store when it is
            // empty. The result is mapped with the selector-7 function and checked with the
            // selector-6 callback, and an error mapper and a FALSE fallback are attached.
            kf.i_2 limits = rateLimiter.a().k(kf.i_2.h(w0_2.M()));
            MultiTypeFunction multiTypeFunction = new MultiTypeFunction(rateLimiter, eventSource, 7);
            wf.n_2 mapped = new wf.n_2<>(limits, multiTypeFunction);
            MultiTypeCallback multiTypeCallback = new MultiTypeCallback(rateLimiter, eventSource, 6);
            wf.e_2 checked = new wf.e_2<>(mapped, multiTypeCallback);
            wf.l_2 nonEmpty = new wf.l_2<>(checked);
            m8.i0_2 errorMapper = m8.i0_2.e;
            zf.c_2 single = new zf.c_2<>(nonEmpty, errorMapper);
            Objects.requireNonNull(Boolean.FALSE, "item is null");
            zf.d fallbackSource = new zf.d<>();
            rf.a_2.g_2 fallback = new rf.a_2.g_2<>(fallbackSource);
            zf.e_2 withFallback = new zf.e_2<>(single, fallback);
            androidx.room.g_2 w = androidx.room.g_2.w;
            wf.f_2 filtered = new wf.f_2<>(withFallback, w);
            ValueCallback valueCallback = new ValueCallback(response);
            // The chain is filtered and then mapped through ValueCallback, which holds the
            // original response.
            result = new wf.n_2<>(filtered, valueCallback);
        } else {
            result = kf.i_2.h(response);
        }
        return result;
    }

    @Override
    public final void onFailure(Exception exception) {
        FaceImage faceImage = (FaceImage) this.first;
        FaceImageCallback faceImageCallback = (FaceImageCallback) this.second;
        checks.NullChecks.checkNotNullParameter(faceImage, "$img");
        checks.NullChecks.checkNotNullParameter(faceImageCallback, "$onDetectedFace");
        checks.NullChecks.checkNotNullParameter(exception, "it");
        // The failure still reaches the caller: the image is marked with status 2 and handed to
        // the same callback used on success, so the caller never waits without an answer.
        faceImage.status = 2;
        faceImageCallback.onFaceImage(faceImage);
    }

    @Override
    public final void displayMessage(q8.i_2 inAppMessage, c8.o_2 callbacks) {
        e8.a_2 display = (e8.a_2) this.first;
        Activity activity = (Activity) this.second;
        // A message is shown only while no message is active. The message and callbacks are stored
        // before e(activity) is called, so a trigger that arrives later finds the field set and is
        // logged and skipped.
        if (display.l == null) {
            Objects.requireNonNull(display.c);
            display.l = inAppMessage;
            display.m = callbacks;
            display.e(activity);
            return;
        }
        g3.c_2.w("Active FIAM exists. Skipping trigger");
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AdLoadListener adLoadListener = (AdLoadListener) this.first;
        // Uses the manager's loadedAd for the unit id and adapter name, so that ad must still be
        // set when the paid event fires.
        AdTracker.trackAdRevenue((Context) this.second, adValue, adLoadListener.adManager.loadedAd.getAdUnitId(), adLoadListener.adManager.loadedAd.getResponseInfo().getMediationAdapterClassName(), 5);
    }

    @Override
    public final void onSuccess(Object result) {
        m8.n0_2 eventSender = (m8.n0_2) this.first;
        q8.i_2 eventRecord = (q8.i_2) this.second;
        String identifier = (String) result;
        m8.n0_2.b_2 eventTransport = eventSender.a;
        // Serializes the event record with the identifier returned by the task and the impression
        // event type, then hands the bytes to the sender's transport.
        byte[] bytes = eventSender.b(eventRecord, identifier, c8.i_2.IMPRESSION_EVENT_TYPE).i();
        ((a8.b_2) eventTransport).c(bytes);
    }

    @Override
    public final Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b_2 handler = (com.google.firebase.remoteconfig.internal.b_2) this.first;
        Date date = (Date) this.second;
        int[] codes = com.google.firebase.remoteconfig.internal.b_2.k;
        Objects.requireNonNull(handler);
        // A success stores status -1 and the given fetch time. A failure stores 2 for an o9.e_2
        // exception and 1 for any other exception. A failed task with no exception writes nothing.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.c_2 client = handler.h;
            // Preference edits are made while holding the client's lock object, so concurrent
            // status writes do not interleave.
            synchronized (client.b) {
                client.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof o9.e_2) {
                    com.google.firebase.remoteconfig.internal.c_2 client2 = handler.h;
                    synchronized (client2.b) {
                        client2.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.c_2 client3 = handler.h;
                    synchronized (client3.b) {
                        client3.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // Returns the task unchanged, so the rest of the chain still sees its success or failure.
        return task;
    }
}
