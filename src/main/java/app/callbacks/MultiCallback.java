/*
 * A multi-purpose callback that picks its behavior from kind and casts owner to whatever type the
 * called interface method expects. In accept, kind 0 handles a newest-face scan error on
 * MainActivityV2, kind 1 adds a detected face from the media observer, and other kinds add a face
 * to the MainActivityOp3 adapter. In apply, kind 6 builds the campaign fetch chain for a trigger
 * string, and any other kind returns owner. then(Object) adds an installation auth header to a
 * connection, and then(Task) either handles a Crashlytics enqueue result (kind 5) or finishes a
 * Remote Config activation.
 */
package app.callbacks;

import android.os.Bundle;
import android.util.Log;

import app.ads.CampaignFetchCallback;
import app.ads.MessageCallback;
import app.ads.MultiTypeCallback;
import app.ads2.ModeCallback;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.util.model.FaceImage;
import com.zenrarix.Intro.view.main.MainActivityV2;
import com.zenrarix.Intro.view.main.MainAibiActivity;
import com.zenrarix.aigenerate.activity.ActivityResult;
import com.zenrarix.aigenerate.activity.ActivityResultAction;
import com.zenrarix.aigenerate.activity.MainActivityOp3;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import enhance.EnhanceVersion;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import l7.l0_2;

import logging.AppLogger;

import m8.e1_2;
import m8.f0_2;
import m8.i0_2;
import m8.j0_2;
import m8.k0_2;

import model.VersionItem;

import org.json.JSONArray;
import org.json.JSONException;

import ui.adapter.FaceAdapter;
import callbacks.MultiPurposeCallback;

public final class MultiCallback implements kg.b_2, ActivityResult.ResultCallback, j7.a_2, Continuation, pf.c_2, SuccessContinuation {

    /**
     * Selects the branch in accept, apply and then(Task); the other methods do not read it.
     */
    public final int kind;
    /**
     * Its runtime type must match the branch that runs, or the cast throws ClassCastException.
     */
    public final Object owner;

    public MultiCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MainActivityV2 mainActivityV2 = (MainActivityV2) this.owner;
                Throwable th = (Throwable) obj;
                MainActivityV2.Companion companion = MainActivityV2.Companion;
                checks.NullChecks.checkNotNullParameter(mainActivityV2, "this$0");
                checks.NullChecks.checkNotNullParameter(th, "error");
                // On a scan error the in-progress flag is cleared and the message is only logged;
                // the error goes no further.
                mainActivityV2.isScanNewest = false;
                AppLogger.INSTANCE.log("scanNewestFace onError: " + th.getMessage());
                return;
            case 1:
                MainAibiActivity.MediaChangeObserver mediaChangeObserver = (MainAibiActivity.MediaChangeObserver) this.owner;
                FaceImage faceImage = (FaceImage) obj;
                int i = MainAibiActivity.MediaChangeObserver.DEFAULT_FLAG;
                Objects.requireNonNull(mediaChangeObserver);
                // Only status 1 results are added, and any other status returns without a change.
                if (faceImage.status == 1) {
                    // Added with false and the base enhance version, whereas the default branch
                    // passes true and the activity's own style.
                    mediaChangeObserver.activity.faceAdapter.addItem(faceImage.toPhotoModel(), false, EnhanceVersion.ENHANCE_BASE);
                    // Ad visibility is checked again because the list has just grown.
                    mediaChangeObserver.activity.updateAdsVisibility();
                    return;
                }
                return;
            default:
                final MainActivityOp3 mainActivityOp3 = (MainActivityOp3) this.owner;
                FaceImage faceImage2 = (FaceImage) obj;
                checks.NullChecks.checkNotNullParameter(mainActivityOp3, "this$0");
                checks.NullChecks.checkNotNullParameter(faceImage2, "result");
                if (faceImage2.status == 1) {
                    FaceAdapter faceAdapter = mainActivityOp3.choosePhotoAdapter;
                    // The adapter is a late-set property, so a null value is reported through the
                    // null-check helper's uninitialized-property error and is not skipped quietly.
                    if (faceAdapter != null) {
                        faceAdapter.addItem(faceImage2.toPhotoModel(), true, mainActivityOp3.style);
                        return;
                    } else {
                        checks.NullChecks.throwUninitializedPropertyAccessException("choosePhotoAdapter");
                        throw null;
                    }
                }
                return;
        }
    }

    @Override
    public final void a(Bundle bundle) {
        ((h7.a_2) this.owner).b.a(bundle);
    }

    @Override
    public final void onResultOk() {
        ActivityResultAction action = (ActivityResultAction) this.owner;

        ActivityResult activityResult = action.activityResult;

        // Takes the item at the selected index; requireNonNull throws NullPointerException if that
        // index returns no item.
        VersionItem versionItem = activityResult.adapter.getItem(activityResult.selectedVersion);
        Objects.requireNonNull(versionItem);
        // The item's state changes before the share screen opens, and the app-open manager's r
        // flag is cleared, as the reward and upload listeners also do.
        versionItem.state = 2;
        AppOpenManager.e().r = false;
        ActivityResult.openShareScreen(action.activityResult, action.path);
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        // Only kind 6 builds the fetch chain; any other kind ignores the Boolean argument and
        // returns owner.
        if (i == 6) {
            k0_2 streamManager = (k0_2) this.owner;
            String trigger = (String) obj;
            m8.h_2 cacheClient = streamManager.c;
            Objects.requireNonNull(cacheClient);
            kf.i_2 cachedSource = kf.i_2.g(new a8.c_2(cacheClient, 1));
            kf.i_2 storedSource = cacheClient.a.a(aa.e_2.Q());
            m8.f_2 storeCallback = new m8.f_2(cacheClient, 0);
            rf.a_2.c_2 emptyAction = rf.a_2.d;
            kf.i_2 withStored = cachedSource.k(new wf.q_2<>(storedSource, storeCallback, emptyAction));
            MultiPurposeCallback cacheFilter = new MultiPurposeCallback(cacheClient);
            wf.e_2 filtered = new wf.e_2<>(withStored, cacheFilter);
            m8.g_2 cacheCallback = new m8.g_2(cacheClient, 0);
            wf.q_2 withCache = new wf.q_2<>(filtered, emptyAction, cacheCallback);
            m8.t_2 errorHandler = m8.t_2.e;
            wf.q_2 withError = new wf.q_2<>(withCache, errorHandler, emptyAction);
            android.support.v4.media.g_2 completeHandler = android.support.v4.media.g_2.c;
            // cachedCampaigns is the cache read chain: cachedSource, then storedSource with
            // storeCallback, then the cache filter, the cache callback and the error and
            // completion handlers.
            kf.i_2 cachedCampaigns = new wf.q_2<>(withError, emptyAction, completeHandler).i(wf.d.c);
            f0_2 fetchFallback = new f0_2(streamManager, 0);
            ModeCallback modeCallback = new ModeCallback(streamManager, 6);

            MessageCallback messageCallback = new MessageCallback(streamManager, trigger, 7);
            androidx.room.i_2 roomSwitch = androidx.room.i_2.w;

            j0_2 campaignHandler = new j0_2(streamManager, trigger, modeCallback, messageCallback);
            kf.i_2 impressions = streamManager.g.a();
            i0_2 impressionMapper = i0_2.d;
            Objects.requireNonNull(impressions);
            // The impression list from store g is the common input for both fetch paths below.
            kf.i_2 impressionList = new wf.q_2<>(impressions, emptyAction, impressionMapper).c(aa.b_2.N()).i(kf.i_2.h(aa.b_2.N()));

            Task<String> idTask = streamManager.m.getId();
            Executor idExecutor = streamManager.o;
            CampaignFetchCallback campaignFetchCallback = new CampaignFetchCallback(idTask, idExecutor, 6);
            // The id and token tasks are each wrapped with the same executor o, so both lookups
            // run through it.
            wf.c_2 idSource = new wf.c_2<>(campaignFetchCallback);

            Task tokenTask = streamManager.m.getToken();
            Executor tokenExecutor = streamManager.o;
            CampaignFetchCallback campaignFetchCallback2 = new CampaignFetchCallback(tokenTask, tokenExecutor, 6);
            wf.c_2 tokenSource = new wf.c_2<>(campaignFetchCallback2);

            androidx.room.g_2 crashShieldSender = androidx.room.g_2.v;

            rf.a_2.a_3 pairZipper = new rf.a_2.a_3<>();

            kf.l_2[] sources = {idSource, tokenSource};
            // Zipping the two sources means a value comes out only once both the id and the token
            // are available.
            wf.v_2 zipped = new wf.v_2<>(sources, pairZipper);

            kf.r_2 scheduler = streamManager.f.a;
            // Fails at once with "scheduler is null" if f.a has no scheduler, instead of when the
            // chain is subscribed.
            Objects.requireNonNull(scheduler, "scheduler is null");
            wf.o_2 observed = new wf.o_2<>(zipped, scheduler);

            // multiTypeCallback takes the zipped id/token source, so every fetch it triggers waits
            // for both values.
            MultiTypeCallback multiTypeCallback = new MultiTypeCallback(streamManager, observed, 5);

            e1_2 testDeviceHelper = streamManager.k;
            kf.e_2 result;
            // If c is true, only the "ON_FOREGROUND" trigger forces a service fetch; otherwise b
            // decides. For example, c true with trigger "ON_FOREGROUND" forces a fetch, and c true
            // with any other trigger takes the cache path even when b is true.
            if (testDeviceHelper.c ? trigger.equals("ON_FOREGROUND") : testDeviceHelper.b) {
                m3.a_2.g(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                        Boolean.valueOf(streamManager.k.b), Boolean.valueOf(streamManager.k.c)));
                // The forced path goes straight from the impression list to the service fetch and
                // skips the cache chain.
                wf.h_2 fetched = new wf.h_2<>(impressionList, multiTypeCallback);
                wf.h_2 handled = new wf.h_2<>(fetched, campaignHandler);
                // If the handled chain implements sf.b_2, its b() result is returned; otherwise it
                // is wrapped in wf.u_2. The cache path below does the same.
                result = (Object) handled instanceof sf.b_2 ? ((sf.b_2) (Object) handled).b() : new wf.u_2<>(handled);
            } else {
                m3.a_2.e("Attempting to fetch campaigns using cache");
                wf.h_2 fetched = new wf.h_2<>(impressionList, multiTypeCallback);
                // cachedCampaigns comes first, and the fetch chain, with fetchFallback attached,
                // is passed to k as its alternative.
                kf.i_2 cachedOrFetched = cachedCampaigns.k(new wf.q_2<>(fetched, fetchFallback, emptyAction));
                wf.h_2 handled = new wf.h_2<>(cachedOrFetched, campaignHandler);
                result = (Object) handled instanceof sf.b_2 ? ((sf.b_2) (Object) handled).b() : new wf.u_2<>(handled);
            }
            return result;
        } else {
            z9.b_2 target = (z9.b_2) this.owner;
            Boolean bool = (Boolean) obj;
            return target;
        }
    }

    @Override
    public final Task then(Object obj) {
        // Owner must be the connection the token is meant for.
        URLConnection urlConnection = (HttpURLConnection) this.owner;
        s8.j_2 tokenResult = (s8.j_2) obj;
        int[] iArr = com.google.firebase.remoteconfig.internal.d.p;
        // The header must be set before the connection opens, because HttpURLConnection rejects
        // request properties once connected.
        urlConnection.setRequestProperty("X-Goog-Firebase-Installations-Auth", tokenResult.a());
        // A completed task with a null result tells the next step that the header has been
        // applied.
        return Tasks.forResult(null);
    }


    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 5:
                Objects.requireNonNull((l0_2) this.owner);
                // On success the report file is deleted, and the method returns true even if the
                // delete fails, because the report is already enqueued; only a failed enqueue
                // returns false.
                if (task.isSuccessful()) {
                    l7.c0_2 reportResult = (l7.c0_2) task.getResult();
                    jh.q_2 logger = jh.q_2.c;
                    StringBuilder enqueuedMessage = android.support.v4.media.e_2.j("Crashlytics report successfully enqueued to DataTransport: ");
                    enqueuedMessage.append(reportResult.c());
                    logger.b(enqueuedMessage.toString());
                    File file = reportResult.b();

                    if (file.delete()) {
                        StringBuilder deletedMessage = android.support.v4.media.e_2.j("Deleted report file: ");
                        deletedMessage.append(file.getPath());
                        logger.b(deletedMessage.toString());
                        return true;
                    }
                    StringBuilder failedMessage = android.support.v4.media.e_2.j("Crashlytics could not delete report file: ");
                    failedMessage.append(file.getPath());
                    logger.e(failedMessage.toString(), null);
                    return true;
                }
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                return false;

            default:
                o9.b_2 remoteConfig = (o9.b_2) this.owner;
                Objects.requireNonNull(remoteConfig);
                // A failed activation returns false and leaves the cache and the stored file
                // untouched.
                if (!task.isSuccessful()) {
                    return false;
                }
                p9.e_2 cacheClient = remoteConfig.d;
                synchronized (cacheClient) {
                    // The in-memory cached task is reset under the cache client's lock, and the
                    // stored file is then deleted under the storage client's lock, so each object
                    // is locked while it changes.
                    cacheClient.c = Tasks.forResult((Object) null);
                }
                p9.k_2 storageClient = cacheClient.b;
                synchronized (storageClient) {
                    storageClient.a.deleteFile(storageClient.b);
                }
                // A null activated result is only logged, and the method still returns true.
                if (task.getResult() != null) {
                    JSONArray jSONArray = ((p9.f_2) task.getResult()).d;
                    // Experiments are updated only when b is present; both parse errors and z6.a_2
                    // failures are logged and do not change the true result.
                    if (remoteConfig.b != null) {
                        try {
                            List<Map<String, String>> list = o9.b_2.g(jSONArray);
                            remoteConfig.b.e(list);
                        } catch (JSONException e) {
                            Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                        } catch (z6.a_2 e2) {
                            Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                        }
                    }
                } else {
                    Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                }
                return true;
        }
    }
}
