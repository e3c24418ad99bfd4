/*
 * Routes callbacks from several unrelated sources to one owner object fixed at construction. These
 * sources include ad revenue, permission results, analytics and crash-reporting setup, task
 * success and media buffers. Each method casts owner to the type it expects and forwards the work,
 * so the creator must pair the owner with the interface method that will actually be called, or
 * the cast throws ClassCastException. Only accept reads kind, which picks one of three owner
 * types; the other methods act the same for any kind.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.zenrarix.Intro.view.main.MainAibiActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.devcraft.aiphotoeditor.R;
import com.branovex.belbenor.ChoosePhotoActivity;
import com.branovex.belbenor.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import ui.adapter.PhotoAdapter;
import analytics.AnalyticsListener;
import analytics.AnalyticsProxy;
import callbacks.StatusCallback;
import connector.Connector;
import app.function.ThrowingConsumer;
import app.dialog2.BaseDialog;
import disposables.Subscription;
import disposal.DisposalState;
import enhance.EnhanceVersion;
import eventlog.BlockingEventLogger;
import eventlog.DirectEventLogger;
import eventlog.EventReceiver;
import event.AppEvent;
import event.ImageEvent;
import app.handler.HomeLandingFragment;
import app.handler.PermissionFragment;
import handlers.EventHandler;
import instrumentation.ReportData;
import app.support.CrashlyticsLogger;
import maybes.CreatedMaybe;
import providers.LazyProvider;
import providers.ValueSource;
import reports.ReportStore;
import scheduling.WorkInitializer;
import sync.Guard;
import app.tracking.AdTracker;
import transport.DeliveryContext;
import runnables.ShareOrSplashRunnable;

public final class DispatchCallback implements MaxAdRevenueListener, ThrowingConsumer, ActivityResultCallback,
        com.applovin.exoplayer2.c.i_2.a_2, StatusCallback, com.facebook.internal.l_2.a_2, Guard.ResultListener,
        LazyProvider.ReadyHandler, OnSuccessListener {
    /**
     * Chooses the branch in accept; no other method reads it.
     */
    public final int kind;
    public final Object owner;

    public DispatchCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onStatus(int status) {
        // The status argument is not read, so every status schedules the same runnable, built with
        // the activity and 3, on the UI thread.
        Activity activity = (SplashActivity) owner;
        activity.runOnUiThread(new ShareOrSplashRunnable(activity, 3));
    }

    @Override
    public void accept(Object value) {
        // Kinds 1 and 3 are handled here. Every other kind value takes the ChoosePhotoActivity
        // path, so value must then be an ArrayList.
        switch (kind) {
            case 1: {
                HomeLandingFragment fragment = (HomeLandingFragment) owner;
                // In this case value is not read; the fragment's busy flag and loading view are
                // reset together.
                fragment.isProcessing = false;
                fragment.hideLoading();
                break;
            }
            case 3: {
                MainAibiActivity activity = (MainAibiActivity) owner;
                AppEvent event = (AppEvent) value;
                // Images are added only while no face scan is running; KindCallback kind 4 clears
                // isScanningFaces when a scan ends. AppEvent types other than ImageEvent are
                // ignored.
                if (event instanceof ImageEvent && !activity.isScanningFaces) {
                    activity.imageAdapter.submit(((ImageEvent) event).data, false, EnhanceVersion.ENHANCE_BASE);
                    activity.recyclerView.smoothScrollToPosition(0);
                }
                break;
            }
            default: {
                ChoosePhotoActivity activity = (ChoosePhotoActivity) owner;
                // The old adapter reference is dropped before a new PhotoAdapter is built from the
                // same list, and photos gets the list's items separately.
                activity.adapter = null;
                ArrayList list = (ArrayList) value;
                activity.adapter = new PhotoAdapter(activity, list);
                // photos is cleared first so that it holds exactly the items of value.
                activity.photos.clear();
                activity.photos.addAll((Collection) value);
                activity.photoGrid.setAdapter(activity.adapter);
                activity.loadingLayout.setVisibility(View.GONE);
                // The count shown is one less than the list size: a list of 10 items shows 9
                // followed by the photos string.
                activity.totalPhotoText.setText(list.size() - 1 + " " + activity.getString(R.string.photos));
                break;
            }
        }
    }

    @Override
    public void onReady(ValueSource source) {
        // Wires the analytics connector into crash reporting once the provider delivers it.
        AnalyticsProxy proxy = (AnalyticsProxy) owner;
        CrashlyticsLogger logger = CrashlyticsLogger.INSTANCE;
        logger.debug("AnalyticsConnector now available.");
        Connector connector = (Connector) source.get();
        DirectEventLogger directLogger = new DirectEventLogger(connector);
        AnalyticsListener listener = new AnalyticsListener();
        // Registration is tried under the "clx" origin first and, if that returns null, under
        // "crash". A null from both ends in the warning branch and leaves proxy's receiver and
        // logger unset.
        Connector.Registration registration = connector.registerListener("clx", listener);
        if (registration == null) {
            // 3 is Log.DEBUG, so this message is written only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            registration = connector.registerListener("crash", listener);
            if (registration != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        if (registration != null) {
            logger.debug("Registered Firebase Analytics listener.");
            EventReceiver receiver = new EventReceiver();
            // directLogger is wrapped only once a registration succeeds; without one it is
            // discarded.
            BlockingEventLogger blockingLogger = new BlockingEventLogger(directLogger);
            // Holding proxy's monitor makes the copy of pendingHandlers and the four field
            // assignments one step for any other code that also locks proxy. Afterwards the
            // listener and the proxy share the same receiver and logger.
            synchronized (proxy) {
                for (EventHandler handler : (ArrayList<EventHandler>) proxy.pendingHandlers) {
                    receiver.register(handler);
                }
                listener.receiver = receiver;
                listener.logger = blockingLogger;
                proxy.eventReceiver = receiver;
                proxy.eventLogger = blockingLogger;
            }
        } else {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public void e(boolean enabled) {
        // A report is saved only when enabled is true and the parsed report has both a cause and
        // details. Any exception from parsing or saving is swallowed.
        String reportText = (String) owner;
        if (enabled) {
            try {
                ReportData report = new ReportData(reportText);
                if (report.cause != null && report.details != null) {
                    // The report is stored under its name, using the parsed report's toString
                    // rather than the raw text.
                    ReportStore.save(report.name, report.toString());
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public Object execute() {
        WorkInitializer initializer = (WorkInitializer) owner;
        // Each context from loadActiveContexts is handed to the scheduler with the value 1; an
        // empty result schedules nothing.
        for (DeliveryContext context : initializer.eventStore.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public void onActivityResult(Object result) {
        PermissionFragment fragment = (PermissionFragment) owner;
        Map map = (Map) result;
        // An empty map leaves granted true. Example: {camera: true, storage: false} stops at the
        // false entry and shows the settings dialog, while {camera: true} dismisses it and leaves
        // through popBackOrFinish.
        boolean granted = true;
        if (!map.isEmpty()) {
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Boolean value = (Boolean) ((Map.Entry) iterator.next()).getValue();
                if (!value) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            // settingsDialog may be null; both branches then skip it, and the grant path still
            // calls popBackOrFinish.
            BaseDialog dialog = fragment.settingsDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            fragment.popBackOrFinish(fragment);
        } else {
            BaseDialog dialog = fragment.settingsDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Passes 2 as the source value; the other callbacks in this package pass 1, 3, 4 or 5.
        AdTracker.trackRevenue((Context) owner, ad, 2);
    }

    @Override
    public void onSuccess(Object result) {
        CreatedMaybe.Emitter emitter = (CreatedMaybe.Emitter) owner;
        Object o;
        // The plain get check skips the swap when already disposed. getAndSet then lets only one
        // caller see a value other than DISPOSED and deliver downstream. A null result is turned
        // into onError with a NullPointerException instead of onSuccess.
        if (emitter.get() != DisposalState.DISPOSED && (o = emitter.getAndSet(DisposalState.DISPOSED)) != DisposalState.DISPOSED) {
            try {
                if (result != null) {
                    emitter.downstream.onSuccess(result);
                } else {
                    emitter.downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                }
            } finally {
                // The finally block disposes the previously held subscription even if downstream
                // throws; o is null when nothing was held before.
                if (o != null) {
                    ((Subscription) o).dispose();
                }
            }
        }
        // emitComplete runs on every call, including when the swap was lost and nothing was
        // delivered.
        emitter.emitComplete();
    }

    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 buffer) {
        // Forwards owner and the buffer, both cast, to a static method and does nothing else.
        com.applovin.exoplayer2.i.c_2.a((com.applovin.exoplayer2.i.c_2) owner, (com.applovin.exoplayer2.i.k_2) buffer);
    }
}
