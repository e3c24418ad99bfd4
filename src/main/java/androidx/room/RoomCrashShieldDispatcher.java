/*
 * Packs many unrelated single-method callbacks into one class: each static instance fixes an
 * opcode, and every interface method switches on it. Each method handles only some opcodes and
 * sends all other values to its default branch, so an instance used through an interface its
 * opcode doesn't target runs that default. The database callbacks read a flag or size or run an
 * insert, the bundle and extractor callbacks delegate to static factories, and e() turns on crash
 * handling when given true. The class holds no mutable fields of its own; opcode is final and set
 * once.
 */
package androidx.room;

import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrarix.Intro.view.main.MainAibiActivity.MediaChangeObserver;
import com.zenrarix.aigenerate.activity.MainActivityOp3.MainActivityOp3LogTag;
import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.aq;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.m.o_2;
import com.facebook.internal.d0_2;

import graph.auth.r_2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.function.b_2;

import app.reflection.j_2;

import o7.a_2;

import org.json.JSONException;
import org.json.JSONObject;

import pf.c_2;

// Shared callback implementation; the opcode picks which behaviour each instance has.
public final class RoomCrashShieldDispatcher implements Function, b_2, com.applovin.exoplayer2.g_2.a_2, l_2, com.facebook.internal.l_2.a_2, a_2.a_3, c_2, pf.d {
    public static final RoomCrashShieldDispatcher readOnlyProbe = new RoomCrashShieldDispatcher(0);
    public static final RoomCrashShieldDispatcher maxSizeProbe = new RoomCrashShieldDispatcher(1);
    public static final RoomCrashShieldDispatcher insertExecutor = new RoomCrashShieldDispatcher(2);
    public static final RoomCrashShieldDispatcher uncaughtHandlerInstaller = new RoomCrashShieldDispatcher(3);
    public static final RoomCrashShieldDispatcher crashShieldReporter = new RoomCrashShieldDispatcher(4);
    public static final RoomCrashShieldDispatcher applovinBundleParserA = new RoomCrashShieldDispatcher(5);
    public static final RoomCrashShieldDispatcher applovinBundleParserB = new RoomCrashShieldDispatcher(6);
    public static final RoomCrashShieldDispatcher applovinBundleParserC = new RoomCrashShieldDispatcher(7);
    public static final RoomCrashShieldDispatcher applovinExtractorProvider = new RoomCrashShieldDispatcher(8);
    public static final RoomCrashShieldDispatcher applovinBundleParserD = new RoomCrashShieldDispatcher(9);
    public static final RoomCrashShieldDispatcher applovinBundleParserE = new RoomCrashShieldDispatcher(10);
    public static final RoomCrashShieldDispatcher applovinBundleParserF = new RoomCrashShieldDispatcher(11);
    public static final RoomCrashShieldDispatcher crashShieldNotifier = new RoomCrashShieldDispatcher(12);
    public static final RoomCrashShieldDispatcher crashShieldStateSetter = new RoomCrashShieldDispatcher(13);
    public static final RoomCrashShieldDispatcher crashShieldSetup = new RoomCrashShieldDispatcher(14);
    public static final RoomCrashShieldDispatcher crashShieldLoader = new RoomCrashShieldDispatcher(15);
    public static final RoomCrashShieldDispatcher crashShieldCleaner = new RoomCrashShieldDispatcher(16);
    public static final RoomCrashShieldDispatcher crashShieldFilter = new RoomCrashShieldDispatcher(17);
    public static final RoomCrashShieldDispatcher crashShieldSender = new RoomCrashShieldDispatcher(18);
    public static final RoomCrashShieldDispatcher crashShieldBundleParser = new RoomCrashShieldDispatcher(19);
    /**
     * Selects the branch in every switch below; a value a switch doesn't list falls to that
     * switch's default.
     */
    public final int opcode;

    public RoomCrashShieldDispatcher(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final void e(boolean enabled) {
        // Opcode 13 has its own branch; every other opcode, including 14, takes the default
        // branch.
        switch (this.opcode) {
            case 13:
                // Only true has an effect; for both branches a false argument leaves all state
                // untouched.
                if (enabled) {
                    final j_2 instance = j_2.a;
                    // The flag and the call are skipped when x3.a_2.b(j_2.class) returns true; a
                    // Throwable from either is handed to x3.a_2.a instead of propagating.
                    if (!x3.a_2.b(j_2.class)) {
                        try {
                            j_2.b.set(true);
                            j_2.a();
                        } catch (final Throwable th) {
                            x3.a_2.a(th, j_2.class);
                        }
                    }
                    break;
                }
                break;
            // Installs a default uncaught exception handler at most once, then, if the CrashShield
            // feature check passes, uploads stored reports and sets x3.a_2.c.
            default:
                if (enabled) {
                    final w3.c_2.a_2 handlerCompanion = w3.c_2.b;
                    // Holding the companion's monitor makes the check of w3.c_2.d and the handler
                    // installation one step, so two concurrent enables can't both install a
                    // handler.
                    synchronized (handlerCompanion) {
                        final r_2 sdk = r_2.a_5;
                        if (r_2.c()) {
                            handlerCompanion.a();
                        }
                        // A non-null d means a handler is already installed; only a warning is
                        // logged, so repeated enables don't wrap handlers around each other.
                        if (w3.c_2.d != null) {
                            final w3.c_2.a_2 currentCompanion = w3.c_2.b;
                            Log.w(w3.c_2.c, "Already enabled!");
                        } else {
                            // The current default handler is passed to the new one's constructor;
                            // the new handler then becomes the process default and is remembered
                            // in d for the check above.
                            final Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            final w3.c_2 handler = new w3.c_2(defaultUncaughtExceptionHandler);
                            w3.c_2.d = handler;
                            Thread.setDefaultUncaughtExceptionHandler(handler);
                        }
                    }
                    final com.facebook.internal.l_2 featureManager = com.facebook.internal.l_2.a;
                    if (com.facebook.internal.l_2.c(com.facebook.internal.l_2.b_2.CrashShield)) {
                        u3.b_2.a = true;
                        // Stored reports are sent only when r_2.c() is true and d0_2.C() is false;
                        // the flags below are set either way.
                        if (r_2.c() && !d0_2.C()) {
                            final File directory = u3.g_2.b();
                            File[] listFiles;
                            // Both a missing directory and a failed listFiles call (null) become
                            // an empty array, so the loop simply runs zero times.
                            if (directory == null) {
                                listFiles = new File[0];
                            }
                            else {
                                listFiles = directory.listFiles(u3.d.a);
                                if (listFiles == null) {
                                    listFiles = new File[0];
                                }
                            }
                            final ArrayList<f3.u_2> list = new ArrayList<f3.u_2>();
                            for (int length = listFiles.length, i = 0; i < length; ++i) {
                                final u3.c_2 data = u3.c_2.a_2.a(listFiles[i]);
                                // Only reports for which data.c() returns true are sent; the
                                // others are left out of the batch.
                                if (data.c()) {
                                    final JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("crash_shield", data.toString());
                                        final f3.u_2.c_2 graphApi = f3.u_2.j;
                                        final Object[] array = new Object[1];
                                        final r_2 sdkInstance = r_2.a_5;
                                        array[0] = r_2.b();
                                        // Builds the request path from r_2.b() and the suffix; for
                                        // example a value of 123 gives "123/instruments".
                                        final String format = String.format("%s/instruments", Arrays.copyOf(array, 1));
                                        checks.NullChecks.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                                        // Each request carries the report's string form under
                                        // crash_shield and a u3.a_2 callback holding that same
                                        // report.
                                        list.add(graphApi.i(null, format, jsonObject, new u3.a_2(data)));
                                    }
                                    catch (final JSONException ex) {}
                                }
                            }
                            // All qualifying requests go out together as one f3.y_2 batch; nothing
                            // is sent when no report qualified.
                            if (!list.isEmpty()) {
                                final f3.y_2 requests = new f3.y_2(list);
                                f3.u_2.j.d(requests);
                            }
                        }
                        final x3.a_2 crashShieldHandler = x3.a_2.a;
                        // Set after the upload attempt, and only when the CrashShield check
                        // passed.
                        x3.a_2.c = true;
                    }
                    final com.facebook.internal.l_2 featureManager2 = com.facebook.internal.l_2.a;
                    com.facebook.internal.l_2.c(com.facebook.internal.l_2.b_2.ThreadCheck);
                    break;
                }
                break;
        }
    }

    @Override
    public final Object c(final JsonReader jsonReader) throws IOException {
        // Opcode 15 parses with a_2.e and every other opcode with a_2.a; both read from the
        // caller's JsonReader, and an IOException from it propagates.
        switch (this.opcode) {
            case 15:
                return a_2.e(jsonReader);
            default:
                return a_2.a(jsonReader);
        }
    }

    @Override
    public final void accept(final Object o) {
        switch (this.opcode) {
            case 3: {
                final Throwable error = (Throwable) o;
                final int stable = MediaChangeObserver.$stable;
                return;
            }
            default: {
                final Throwable error = (Throwable) o;
                final int stable = MainActivityOp3LogTag.$stable;
                return;
            }
        }
    }

    @Override
    public final boolean test(final Object o) {
        // Returns the negation of the Boolean argument for every opcode; a null argument throws
        // NullPointerException on unboxing.
        return !(Boolean) o;
    }

    @Override
    public final Object apply(final Object o) {
        // Opcodes 0 to 2 query or run SQLite objects and box the result as Boolean, Long or Long;
        // opcode 3 and all higher ones cast to aa.b_2 and return its M().
        switch (this.opcode) {
            case 0:
                return ((SupportSQLiteDatabase)o).isReadOnly();
            case 1:
                return ((SupportSQLiteDatabase)o).getMaximumSize();
            case 2:
                // executeInsert returns the new row id, or -1 when the insert fails.
                return ((SupportSQLiteStatement)o).executeInsert();
            default:
                return ((aa.b_2)o).M();
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(final Bundle bundle) {
        // Opcodes 5, 6, 7, 10 and 11 each have their own Bundle factory; 8, 9 and any other
        // unlisted opcode use o_2.b.
        switch (this.opcode) {
            case 5:
                return ac_2.b(bundle);
            case 6:
                return aq.b(bundle);
            case 7:
                return ba_2.b(bundle);
            case 10:
                return com.applovin.exoplayer2.h.ac_2.b(bundle);
            case 11:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            default:
                return o_2.b(bundle);
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Opcode 8 returns its own extractor array; every other opcode, including 9, uses the
        // default factory.
        switch (this.opcode) {
            case 8:
                return com.applovin.exoplayer2.e.c.b_2.e();
            default:
                return com.applovin.exoplayer2.e.h.c_2.b();
        }
    }
}
