/*
 * One class implements many one-method callback interfaces, shared as fourteen instances,
 * INSTANCE_0 to INSTANCE_13. type picks the branch in accept, apply, evaluate and fromBundle, and
 * the other methods ignore it. The work includes joining database blobs into one byte array and
 * naming the device form factor from system features. It also calls l_2.a for three report kinds
 * once the executor holder is ready, and delegates to library factories.
 */
package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.JsonReader;

import com.zenrarix.Intro.view.AibiActivity;
import com.zenrarix.Intro.view.ShareAibiActivity;
import com.applovin.exoplayer2.aj;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.az;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import callback.CallbackVariants;
import components.ComponentLoader;
import eventstore.EventStore;
import app.function.ThrowingConsumer;
import graph.auth.ExecutorHolder;
import reportjson.ReportJsonParser;
import v4.PayloadEncoding;
import v4.PayloadTransformer;
import version.VersionExtractor;

public final class MultiTypeHandler implements ThrowingConsumer, com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.g.e.g_2.a_2, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.l.p_2.a_2,
        com.facebook.internal.l_2.a_2, EventStore.Function, ComponentLoader.Processor, VersionExtractor,
        ReportJsonParser.ObjectParser, PayloadTransformer {
    public static final MultiTypeHandler INSTANCE_0 = new MultiTypeHandler(0);
    public static final MultiTypeHandler INSTANCE_1 = new MultiTypeHandler(1);
    public static final MultiTypeHandler INSTANCE_2 = new MultiTypeHandler(2);
    public static final MultiTypeHandler INSTANCE_3 = new MultiTypeHandler(3);
    public static final MultiTypeHandler INSTANCE_4 = new MultiTypeHandler(4);
    public static final MultiTypeHandler INSTANCE_5 = new MultiTypeHandler(5);
    public static final MultiTypeHandler INSTANCE_6 = new MultiTypeHandler(6);
    public static final MultiTypeHandler INSTANCE_7 = new MultiTypeHandler(7);
    public static final MultiTypeHandler INSTANCE_8 = new MultiTypeHandler(8);
    public static final MultiTypeHandler INSTANCE_9 = new MultiTypeHandler(9);
    public static final MultiTypeHandler INSTANCE_10 = new MultiTypeHandler(10);
    public static final MultiTypeHandler INSTANCE_11 = new MultiTypeHandler(11);
    public static final MultiTypeHandler INSTANCE_12 = new MultiTypeHandler(12);
    public static final MultiTypeHandler INSTANCE_13 = new MultiTypeHandler(13);
    public final int type;

    public MultiTypeHandler(int type) {
        this.type = type;
    }


    @Override
    public final List process(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's component list as given.
        return componentRegistrar.getComponents();
    }

    @Override
    public final void accept(Object obj) {
        // Either branch takes the Throwable and returns without rethrowing it.
        switch (this.type) {
            case 0:
                Throwable error = (Throwable) obj;
                int defaultFlag = AibiActivity.DEFAULT_FLAG;
                return;
            default:
                Throwable error2 = (Throwable) obj;
                int defaultValue = ShareAibiActivity.DEFAULT_VALUE;
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 9:
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
                ArrayList arrayList = new ArrayList();
                int totalLength = 0;
                // Type 9 collects column 0 of every remaining row, then copies the blobs end to
                // end in row order. For example, blobs of 3 and 2 bytes yield a 5-byte array with
                // the second blob at offset 3. A cursor with no rows gives a zero-length array,
                // and a null blob throws NullPointerException at blob.length.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int index = 0;
                int offset = 0;
                while (index < arrayList.size()) {
                    byte[] chunk = (byte[]) arrayList.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                    index++;
                }
                return result;
            default:
                // Any other type expects obj to already be a byte[] and returns it unchanged;
                // other classes throw ClassCastException.
                return (byte[]) obj;
        }
    }

    @Override
    public final Object parse(JsonReader jsonReader) {
        // Ignores type and reads the whole object through ReportJsonParser.readObject.
        return ReportJsonParser.readObject(jsonReader);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.i.c_2.b();
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        int sdkInt = Build.VERSION.SDK_INT;
        // The first matching feature wins, tested in the order television, watch, automotive, then
        // embedded. Embedded is checked only on API 26 and up, and a device with none of them gets
        // "". For example, a device declaring both television and watch returns "tv".
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }

    @Override
    public final void e(boolean enabled) {
        ExecutorHolder instance = ExecutorHolder.INSTANCE;
        // Acts only when enabled is true and ExecutorHolder.isReady() also holds. Each of the
        // three calls passes one report kind with its handler to l_2.a.
        if (enabled && ExecutorHolder.isReady()) {
            com.facebook.internal.l_2 featureManager = com.facebook.internal.l_2.a;
            com.facebook.internal.l_2.a(com.facebook.internal.l_2.b_2.CrashReport, androidx.room.g_2.r);
            com.facebook.internal.l_2.a(com.facebook.internal.l_2.b_2.ErrorReport, androidx.room.f_2.q);
            com.facebook.internal.l_2.a(com.facebook.internal.l_2.b_2.AnrReport, CallbackVariants.VARIANT_6);
        }
    }

    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        switch (this.type) {
            case 4:
                // Type 4 uses one check and all other types use the other, with the same five
                // arguments.
                return com.applovin.exoplayer2.e.f.d.f(majorVersion, id0, id1, id2, id3);
            default:
                return com.applovin.exoplayer2.g.e.g_2.c(majorVersion, id0, id1, id2, id3);
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (this.type) {
            case 2:
                // Type 2 uses aj.c and every other type uses az.c.
                return aj.c(bundle);
            default:
                return az.c(bundle);
        }
    }

    /**
     * obj must be an an.b_2; its b() is called and nothing is returned.
     */
    @Override
    public final void invoke(Object obj) {
        ((an.b_2) obj).b();
    }
}
