/*
 * Uses the same opcode-dispatch pattern: one final int fixed per static instance and switched on
 * inside each callback. Besides SQLite probes and media factory callbacks, it logs an installation
 * id on task success, maps a task continuation to a constant, reads a first long or a row-presence
 * flag from a Cursor, and encodes a report as UTF-8 bytes. e() sets startup flags in static fields
 * when given true and does nothing on false.
 */
package androidx.room;

import android.database.Cursor;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenrarix.Intro.view.main.MainActivityV2;
import com.zenrarix.Intro.view.main.MainActivityV2.MediaChangeObserver;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.j.c_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import graph.auth.r_2;

import f5.p_2;

import java.nio.charset.Charset;

import app.function.b_2;

import n7.b0_2;

import o7.a_2;

import y8.n_2;

// Shared callback implementation; the opcode picks which behaviour each instance has.
public final class RoomInAppMessagingDispatcher implements Function, b_2, com.applovin.exoplayer2.l.h_2, l_2, com.applovin.exoplayer2.g_2.a_2, com.facebook.internal.l_2.a_2, p_2.a_2, a_2.a_3, v4.e_2, OnSuccessListener, Continuation {
    public static final RoomInAppMessagingDispatcher jsonBytesEncoder = new RoomInAppMessagingDispatcher(0);
    public static final RoomInAppMessagingDispatcher pageSizeProbe = new RoomInAppMessagingDispatcher(1);
    public static final RoomInAppMessagingDispatcher insertIdReader = new RoomInAppMessagingDispatcher(2);
    public static final RoomInAppMessagingDispatcher boolReader = new RoomInAppMessagingDispatcher(3);
    public static final RoomInAppMessagingDispatcher inAppSetupProbe = new RoomInAppMessagingDispatcher(4);
    public static final RoomInAppMessagingDispatcher inAppFlagSetter = new RoomInAppMessagingDispatcher(5);
    public static final RoomInAppMessagingDispatcher inAppBundleParser = new RoomInAppMessagingDispatcher(6);
    public static final RoomInAppMessagingDispatcher inAppExtractorProvider = new RoomInAppMessagingDispatcher(7);
    public static final RoomInAppMessagingDispatcher inAppDispatchA = new RoomInAppMessagingDispatcher(8);
    public static final RoomInAppMessagingDispatcher inAppDispatchB = new RoomInAppMessagingDispatcher(9);
    public static final RoomInAppMessagingDispatcher inAppDispatchC = new RoomInAppMessagingDispatcher(10);
    public static final RoomInAppMessagingDispatcher inAppDispatchD = new RoomInAppMessagingDispatcher(11);
    public static final RoomInAppMessagingDispatcher inAppDispatchE = new RoomInAppMessagingDispatcher(12);
    public static final RoomInAppMessagingDispatcher inAppDispatchF = new RoomInAppMessagingDispatcher(13);
    public static final RoomInAppMessagingDispatcher inAppDispatchG = new RoomInAppMessagingDispatcher(14);
    public static final RoomInAppMessagingDispatcher inAppDispatchH = new RoomInAppMessagingDispatcher(15);
    public static final RoomInAppMessagingDispatcher inAppDispatchI = new RoomInAppMessagingDispatcher(16);
    /**
     * Picks the branch in each switch; unlisted values reach the default branch of that switch.
     */
    public final int opcode;

    public RoomInAppMessagingDispatcher(final int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final void e(final boolean enabled) {
        switch (this.opcode) {
            // Opcode 8 only sets the static r_2.o flag; nothing here clears it, so a later false
            // call leaves it set.
            case 8: {
                final r_2 sdk = r_2.a_5;
                if (enabled) {
                    r_2.o = true;
                }
                break;
            }
            default:
                // All other opcodes set k3.a_2.b and call instance.a() unless
                // x3.a_2.b(k3.a_2.class) is true; a Throwable is passed to x3.a_2.a instead of
                // propagating.
                if (enabled) {
                    final k3.a_2 instance = k3.a_2.a;
                    if (!x3.a_2.b(k3.a_2.class)) {
                        try {
                            k3.a_2.b = true;
                            instance.a();
                        } catch (final Throwable th) {
                            x3.a_2.a(th, k3.a_2.class);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        // The success value is cast to String before concatenation, so a null value prints as
        // "null" while a non-String throws ClassCastException.
        m3.a_2.g("Starting InAppMessaging runtime with Installation ID " + (String) o);
    }

    @Override
    public final Object then(final Task task) {
        final Object staticValue = n_2.b;
        // Ignores the task for every opcode and returns the boxed Integer 403.
        return 403;
    }

    @Override
    public final Object c(final JsonReader jsonReader) {
        // Every opcode uses the same parser, a_2.a, on the caller's reader.
        return a_2.a(jsonReader);
    }

    @Override
    public final void accept(final Object o) {
        // Opcodes 2 and 3 only cast the argument to Throwable; every other opcode calls a() on it
        // as com.applovin.exoplayer2.d.g_2.a_2, so its type must match that.
        switch (this.opcode) {
            case 2: {
                final Throwable error = (Throwable) o;
                final MainActivityV2.Companion companion = MainActivityV2.Companion;
                return;
            }
            case 3: {
                final Throwable error = (Throwable) o;
                final int stable = MediaChangeObserver.$stable;
                return;
            }
            default:
                ((com.applovin.exoplayer2.d.g_2.a_2)o).a();
                return;
        }
    }

    @Override
    public final Object apply(final Object o) {
        // Opcodes 0, 1, 11 and 12 are listed; 2 to 10 and 13 and up all reach the report encoder
        // in the default branch.
        switch (this.opcode) {
            case 0:
                return ((SupportSQLiteDatabase)o).isDbLockedByCurrentThread();
            case 1:
                return ((SupportSQLiteDatabase)o).getPageSize();
            // Advances the caller's cursor one row and reads column 0 as a long; with no next row
            // it returns 0, so an empty result gives 0L.
            case 11: {
                final Cursor cursor = (Cursor)o;
                final v4.b_2 storeField = p_2.h;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            // True when the cursor holds at least one row; the cursor position is not moved.
            case 12: {
                final Cursor cursor2 = (Cursor)o;
                final v4.b_2 storeField = p_2.h;
                return cursor2.getCount() > 0;
            }
            default: {
                final b0_2 report = (b0_2)o;
                // Serializes the report with r7.a_2.b.i and returns its UTF-8 bytes.
                return r7.a_2.b.i(report).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(final Bundle bundle) {
        // Every opcode uses the same Bundle factory.
        return c_2.c_3.d(bundle);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Opcode 5 returns its own extractor array; all others use l_2.f().
        switch (this.opcode) {
            case 5:
                return com.applovin.exoplayer2.e.b.b_2.d();
            default:
                return l_2.f();
        }
    }
}
