/*
 * Uses the same opcode-dispatch pattern as the other dispatchers, with one static instance per
 * opcode. It also parses a JSON object into a r_2.b_2 builder (name, importance and frames, the
 * frames read through o7.a_2.d with RoomInAppMessagingDispatcher.inAppDispatchF as callback),
 * filters in-app messages by type, and checks that an item has non-empty strings. e() sets flags
 * only on true for opcodes 13 and 14, and for all other opcodes copies the boolean into i3.b_2.f.
 * The remote config continuation discards its input and completes with null.
 */
package androidx.room;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.JsonReader;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrarix.aigenerate.activity.ActivityResult;
import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Objects;

import app.function.b_2;

import m8.m0_2;

import n7.c0_2;
import n7.r_2;

import pf.c_2;

import r8.a_2;

// Shared callback implementation; the opcode picks which behaviour each instance has.
public final class RoomSwitchDispatcher implements Function, b_2, p_2.b_2, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2, l_2, com.facebook.internal.l_2.a_2, v4.h_2, a_2.a_3, o7.a_2.a_3, c_2, pf.d, SuccessContinuation {
    public static final RoomSwitchDispatcher attachedDbsGetter = new RoomSwitchDispatcher(0);
    public static final RoomSwitchDispatcher updateDeleteExecutor = new RoomSwitchDispatcher(1);
    public static final RoomSwitchDispatcher messageFilter = new RoomSwitchDispatcher(2);
    public static final RoomSwitchDispatcher remoteConfigFilter = new RoomSwitchDispatcher(3);
    public static final RoomSwitchDispatcher switchA = new RoomSwitchDispatcher(4);
    public static final RoomSwitchDispatcher switchB = new RoomSwitchDispatcher(5);
    public static final RoomSwitchDispatcher switchC = new RoomSwitchDispatcher(6);
    public static final RoomSwitchDispatcher switchD = new RoomSwitchDispatcher(7);
    public static final RoomSwitchDispatcher switchE = new RoomSwitchDispatcher(8);
    public static final RoomSwitchDispatcher switchF = new RoomSwitchDispatcher(9);
    public static final RoomSwitchDispatcher switchG = new RoomSwitchDispatcher(10);
    public static final RoomSwitchDispatcher switchH = new RoomSwitchDispatcher(11);
    public static final RoomSwitchDispatcher switchI = new RoomSwitchDispatcher(12);
    public static final RoomSwitchDispatcher switchJ = new RoomSwitchDispatcher(13);
    public static final RoomSwitchDispatcher switchK = new RoomSwitchDispatcher(14);
    public static final RoomSwitchDispatcher switchL = new RoomSwitchDispatcher(15);
    public static final RoomSwitchDispatcher switchM = new RoomSwitchDispatcher(16);
    public static final RoomSwitchDispatcher switchN = new RoomSwitchDispatcher(17);
    public static final RoomSwitchDispatcher switchO = new RoomSwitchDispatcher(18);
    public static final RoomSwitchDispatcher switchP = new RoomSwitchDispatcher(19);
    public static final RoomSwitchDispatcher switchQ = new RoomSwitchDispatcher(20);
    public static final RoomSwitchDispatcher switchR = new RoomSwitchDispatcher(21);
    /**
     * Picks the branch in each switch below; unlisted values reach that switch's default branch.
     */
    public final int opcode;

    public RoomSwitchDispatcher(final int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final void e(final boolean enabled) {
        switch (this.opcode) {
            // Opcode 13 sets f3.r_2.m only on true; false leaves it as it was.
            case 13: {
                final f3.r_2 sdk = f3.r_2.a_5;
                if (enabled) {
                    f3.r_2.m = true;
                }
                break;
            }
            case 14:
                // Opcode 14 sets q3.a_2.b and calls instance.b() unless x3.a_2.b(q3.a_2.class)
                // returns true; a Throwable goes to x3.a_2.a instead of propagating.
                if (enabled) {
                    final q3.a_2 instance = q3.a_2.a;
                    if (!x3.a_2.b(q3.a_2.class)) {
                        try {
                            q3.a_2.b = true;
                            instance.b();
                        } catch (final Throwable th) {
                            x3.a_2.a(th, q3.a_2.class);
                        }
                    }
                    break;
                }
                break;
            // Every other opcode copies the argument into i3.b_2.f, so unlike 13 and 14 a false
            // call turns it off again; each set is skipped when x3.a_2.b(i3.b_2.class) returns
            // true.
            default: {
                final n3.d manager = n3.d.a;
                if (enabled) {
                    final i3.b_2 instance = i3.b_2.a;
                    if (!x3.a_2.b(i3.b_2.class)) {
                        try {
                            i3.b_2.f.set(true);
                        } catch (final Throwable th) {
                            x3.a_2.a(th, i3.b_2.class);
                        }
                    }
                } else {
                    final i3.b_2 instance = i3.b_2.a;
                    if (!x3.a_2.b(i3.b_2.class)) {
                        try {
                            i3.b_2.f.set(false);
                        } catch (final Throwable th) {
                            x3.a_2.a(th, i3.b_2.class);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void a(final Exception ex) {
    }

    @Override
    public final Object c(final JsonReader jsonReader) throws IOException {
        // Reads one JSON object field by field into a builder and returns builder.a(); fields
        // absent from the input are simply never set on the builder.
        final x7.d transform = o7.a_2.a_5;
        final r_2.b_2 builder = new r_2.b_2();
        jsonReader.beginObject();
        // Keys may come in any order, and a duplicate key overwrites the earlier value in the
        // builder.
        while (jsonReader.hasNext()) {
            final String name = jsonReader.nextName();
            // requireNonNull fails fast on a null name before the string switch would dereference
            // it.
            Objects.requireNonNull(name);
            switch (name) {
                case "frames": {
                    // o7.a_2.d is given inAppDispatchF (opcode 13), whose c() reads with o7.a_2.a;
                    // a null result fails with the message "Null frames".
                    final c0_2 frames = o7.a_2.d(jsonReader, RoomInAppMessagingDispatcher.inAppDispatchF);
                    Objects.requireNonNull(frames, "Null frames");
                    builder.c = frames;
                    continue;
                }
                case "name": {
                    final String threadName = jsonReader.nextString();
                    Objects.requireNonNull(threadName, "Null name");
                    builder.a_5 = threadName;
                    continue;
                }
                case "importance":
                    // A token that isn't an int makes nextInt throw, aborting the whole parse.
                    builder.b = jsonReader.nextInt();
                    continue;
                default:
                    // skipValue consumes an unknown key's whole value, nested objects included, so
                    // the reader stays aligned for the next name.
                    jsonReader.skipValue();
                    continue;
            }
        }
        // Consumes the closing brace; without it the caller's reader would stay inside this
        // object.
        jsonReader.endObject();
        return builder.a();
    }

    @Override
    public final void accept(final Object o) {
        // Opcode 2 only casts the argument to Throwable; every other opcode calls b() on it as
        // com.applovin.exoplayer2.d.g_2.a_2.
        switch (this.opcode) {
            case 2: {
                final Throwable error = (Throwable) o;
                final int stable = ActivityResult.$stable;
                return;
            }
            default:
                ((com.applovin.exoplayer2.d.g_2.a_2)o).b();
                return;
        }
    }

    @Override
    public final Object apply(final Object o) {
        // Opcodes 0 and 1 are SQLite calls; every opcode from 2 up filters an in-app message of
        // type z9.b_2.
        switch (this.opcode) {
            case 0:
                return ((SupportSQLiteDatabase)o).getAttachedDbs();
            case 1:
                // executeUpdateDelete returns the number of rows the statement changed.
                return ((SupportSQLiteStatement)o).executeUpdateDelete();
            default:
                final z9.b_2 message = (z9.b_2)o;
                // Only message types 0 to 3 pass through kf.i_2.h; any other value is logged and
                // mapped to wf.d.c instead of the message.
                final int messageType = h.f_2.b(message.L().P());
                if (messageType == 0 || messageType == 1 || messageType == 2 || messageType == 3) {
                    return kf.i_2.h(message);
                }
                m3.a_2.e("Filtering non-displayable message");
                return wf.d.c;
        }
    }

    @Override
    public final boolean test(final Object o) {
        final m0_2 item = (m0_2)o;
        // TextUtils.isEmpty treats null as empty, so an item passes only when both a() and b().a()
        // are non-null and non-empty.
        return !TextUtils.isEmpty(item.a()) && !TextUtils.isEmpty(item.b().a());
    }

    @Override
    public final void b(final r8.b_2 event) {
        final RoomSwitchDispatcher instance = f7.w_2.c;
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(final Bundle bundle) {
        // Opcodes 4, 5, 10 and 11 have their own Bundle factories; every other opcode uses
        // com.applovin.exoplayer2.x_2.c.
        switch (this.opcode) {
            case 4:
                return ab_2.b(bundle);
            case 5:
                return am.b(bundle);
            case 10:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            case 11:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            default:
                return com.applovin.exoplayer2.x_2.c(bundle);
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Opcodes 7 and 8 pick their own extractor arrays; all others use
        // com.applovin.exoplayer2.e.i.w_2.b().
        switch (this.opcode) {
            case 7:
                return com.applovin.exoplayer2.e.a.a_2.e();
            case 8:
                return com.applovin.exoplayer2.e.g.e_2.e();
            default:
                return com.applovin.exoplayer2.e.i.w_2.b();
        }
    }

    @Override
    public final void invoke(final Object o, final m_2 flags) {
        // For every opcode, forwards the listener, cast to com.applovin.exoplayer2.a.b_2, together
        // with the flags to a static method.
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2)o, flags);
    }

    @Override
    public final Task then(final Object o) {
        // The cast requires the remote config fetch response type; the result is an already
        // completed Task with a null value.
        final com.google.firebase.remoteconfig.internal.b_2.a_2 response = (com.google.firebase.remoteconfig.internal.b_2.a_2)o;
        return Tasks.forResult(null);
    }
}
