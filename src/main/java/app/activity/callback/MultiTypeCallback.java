/*
 * Gathers unrelated callbacks in one class so that twelve shared instances, VARIANT_0 to
 * VARIANT_11, can be passed wherever any of its interfaces is expected. Only apply,
 * createExtractors and fromBundle look at variant; the other methods behave the same for every
 * instance. The behaviours range from ignoring a value and mapping results, to parsing report
 * JSON, reading the minimum SDK version and a one-time start of automatic logging.
 */
package app.activity.callback;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.util.JsonReader;

import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.i.ac_2;

import app.function.ThrowingConsumer;
import errors.ErrorReporter;
import functions.Mapper;
import graph.auth.ExecutorHolder;
import impression.ImpressionItem;
import platform.VersionComponent;
import report.ReportJson;
import results.PendingResult;
import storage.EventStore;
import tasks.ResultFunction;
import tracking.AutoLogger;
import tracking.PeriodicChecker;

import java.util.concurrent.TimeUnit;

/**
 * One class serving several callback interfaces; {@code variant} selects the behaviour
 * where an interface method depends on it.
 */
public final class MultiTypeCallback
implements ThrowingConsumer,
com.applovin.exoplayer2.g_2.a_2,
com.applovin.exoplayer2.d.h_2.a_2,
com.applovin.exoplayer2.e.l_2,
com.facebook.internal.l_2.a_2,
EventStore.Query,
VersionComponent.Extractor,
ReportJson.ObjectParser,
Mapper,
ResultFunction {
    /**
     * The constants differ only in variant, so one instance per behaviour is shared.
     */
    public static final MultiTypeCallback VARIANT_0 = new MultiTypeCallback(0);
    public static final MultiTypeCallback VARIANT_1 = new MultiTypeCallback(1);
    public static final MultiTypeCallback VARIANT_2 = new MultiTypeCallback(2);
    public static final MultiTypeCallback VARIANT_3 = new MultiTypeCallback(3);
    public static final MultiTypeCallback VARIANT_4 = new MultiTypeCallback(4);
    public static final MultiTypeCallback VARIANT_5 = new MultiTypeCallback(5);
    public static final MultiTypeCallback VARIANT_6 = new MultiTypeCallback(6);
    public static final MultiTypeCallback VARIANT_7 = new MultiTypeCallback(7);
    public static final MultiTypeCallback VARIANT_8 = new MultiTypeCallback(8);
    public static final MultiTypeCallback VARIANT_9 = new MultiTypeCallback(9);
    public static final MultiTypeCallback VARIANT_10 = new MultiTypeCallback(10);
    public static final MultiTypeCallback VARIANT_11 = new MultiTypeCallback(11);
    public final int variant;

    public MultiTypeCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final void accept(Object object) {
        // Errors are ignored.
        return;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.variant) {
            default: {
                // Every variant other than 7 and 10 treats the argument as a PendingResult.
                return ((PendingResult)object).getResult();
            }
            case 10: {
                return ((ImpressionItem)object).getValue();
            }
            // Case 7 has no body and leaves the switch, reaching the Cursor call below. It returns
            // moveToNext's boolean boxed, which is false once the cursor is past its last row.
            case 7: 
        }
        return ((Cursor)object).moveToNext();
    }

    @Override
    public final Object readJson(JsonReader jsonReader) {
        return ReportJson.readObject(jsonReader);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (this.variant) {
            default: {
                com.applovin.exoplayer2.e.h_2[] extractors = ac_2.e();
                return extractors;
            }
            // Variant 3 leaves the switch and uses the factory below, while every other variant
            // uses ac_2.e().
            case 3: 
        }
        com.applovin.exoplayer2.e.h_2[] extractors = com.applovin.exoplayer2.e.f.d.e();
        return extractors;
    }

    @Override
    public final String getMinSdkVersionString(Object application) {
        // The parameter is reused to hold the ApplicationInfo. The argument must be a Context,
        // otherwise the cast throws ClassCastException.
        if ((application = ((Context)application).getApplicationInfo()) != null) {
            return String.valueOf(((ApplicationInfo)application).minSdkVersion);
        }
        return "";
    }

    @Override
    public final void e(boolean enabled) {
        // A false argument does nothing, so this method can only start logging, never stop it.
        if (enabled) {
            Class<AutoLogger> lock = AutoLogger.class;
            synchronized (lock) {
                if (!ErrorReporter.isBlocked(lock)) {
                    try {
                        // Start only once.
                        if (!AutoLogger.started.getAndSet(true)) {
                            if (ExecutorHolder.isInitialized()) {
                                AutoLogger.initialize();
                            }
                            if (!ErrorReporter.isBlocked(PeriodicChecker.class)) {
                                try {
                                    // checkTask runs at once and then every 500 ms on
                                    // PeriodicChecker's executor.
                                    PeriodicChecker.executor.scheduleAtFixedRate(PeriodicChecker.checkTask, 0L, 500, TimeUnit.MILLISECONDS);
                                } catch (Throwable throwable) {
                                    // A scheduling failure is reported against PeriodicChecker and
                                    // does not reach the outer catch.
                                    ErrorReporter.report(throwable, PeriodicChecker.class);
                                }
                            }
                        }
                    } catch (Throwable throwable) {
                        ErrorReporter.report(throwable, lock);
                    }
                }
            }
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (this.variant) {
            default: {
                return com.applovin.exoplayer2.p_2.b(bundle);
            }
            // Variant 1 leaves the switch and uses ba_2.c_2.b, while all other variants use p_2.b.
            case 1: 
        }
        return ba_2.c_2.b(bundle);
    }

    @Override
    public final void release() {
        com.applovin.exoplayer2.d.h_2.a_2.b();
    }
}
