/*
 * One class implements many single-method callback interfaces, shared as thirteen instances,
 * INSTANCE_0 to INSTANCE_12. Each instance's type field picks the branch inside each method. Each
 * method switches on type on its own, so one instance can behave differently per interface, and
 * parse and test ignore type. The work covers encoding report payloads to bytes, wrapping a
 * database-open timeout, parsing binary-image JSON and delegating to library factories.
 */
package app.listeners;

import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.zenrarix.Intro.view.ChoosePhotoActivityForAnim;
import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.an;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

import encoders.StreamEncoder;
import encoding.JsonDataEncoder;
import errors.ErrorReporter;
import eventrules.EventRulesManager;
import eventstore.EventStore;
import app.function.ThrowingConsumer;
import graph.auth.ExecutorHolder;
import payload.ReportPayload;
import predicate.ValuePredicate;
import report.BinaryImageInfo;
import report.TextEncoding;
import reportjson.ReportJsonParser;
import serialization.EncoderRegistry;
import storage.StorageException;
import v4.PayloadEncoding;
import v4.PayloadTransformer;

public final class MultiTypeCallback implements ThrowingConsumer, com.applovin.exoplayer2.g_2.a_2,
        com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.e.l_2, com.facebook.internal.l_2.a_2,
        EventStore.Function, ReportJsonParser.ObjectParser, ValuePredicate, PayloadTransformer {
    public static final MultiTypeCallback INSTANCE_0 = new MultiTypeCallback(0);
    public static final MultiTypeCallback INSTANCE_1 = new MultiTypeCallback(1);
    public static final MultiTypeCallback INSTANCE_2 = new MultiTypeCallback(2);
    public static final MultiTypeCallback INSTANCE_3 = new MultiTypeCallback(3);
    public static final MultiTypeCallback INSTANCE_4 = new MultiTypeCallback(4);
    public static final MultiTypeCallback INSTANCE_5 = new MultiTypeCallback(5);
    public static final MultiTypeCallback INSTANCE_6 = new MultiTypeCallback(6);
    public static final MultiTypeCallback INSTANCE_7 = new MultiTypeCallback(7);
    public static final MultiTypeCallback INSTANCE_8 = new MultiTypeCallback(8);
    public static final MultiTypeCallback INSTANCE_9 = new MultiTypeCallback(9);
    public static final MultiTypeCallback INSTANCE_10 = new MultiTypeCallback(10);
    public static final MultiTypeCallback INSTANCE_11 = new MultiTypeCallback(11);
    public static final MultiTypeCallback INSTANCE_12 = new MultiTypeCallback(12);
    /**
     * Picks the branch in accept, apply, createExtractors, e and fromBundle. Values not listed in
     * a method's cases fall to that method's default branch.
     */
    public final int type;

    public MultiTypeCallback(int type) {
        this.type = type;
    }


    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                Throwable error = (Throwable) obj;
                final int defaultFlag = ChoosePhotoActivityForAnim.DEFAULT_FLAG;
                return;
            // obj must be of the library type that declares c(), or the cast throws
            // ClassCastException.
            default:
                ((com.applovin.exoplayer2.d.g_2.a_2) obj).c();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 9:
                Throwable error = (Throwable) obj;
                PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
                // Type 9 never returns: the given Throwable becomes the cause of a thrown
                // StorageException.
                throw new StorageException("Timed out while trying to open db.", error);
            default:
                ReportPayload payload = (ReportPayload) obj;
                Objects.requireNonNull(payload);
                StreamEncoder encoder = EncoderRegistry.ENCODER;
                Objects.requireNonNull(encoder);
                // Other types serialize a ReportPayload into memory with the shared
                // EncoderRegistry.ENCODER. On an IOException, the bytes written up to that point
                // are returned.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(payload, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        JsonDataEncoder encoder = ReportJsonParser.JSON_ENCODER;
        BinaryImageInfo.Builder builder = new BinaryImageInfo.Builder();
        // Reads one JSON object into a BinaryImageInfo builder. For example,
        // {"name":"libx","size":4096,"other":1} sets name and size and skips "other". A null name
        // string fails with "Null name".
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "baseAddress":
                    builder.baseAddress = jsonReader.nextLong();
                    break;
                case "name":
                    String nextString = jsonReader.nextString();
                    Objects.requireNonNull(nextString, "Null name");
                    builder.name = nextString;
                    break;
                case "size":
                    builder.size = jsonReader.nextLong();
                    break;
                case "uuid":
                    // Flag 2 is Base64.NO_WRAP. The decoded bytes become a string in
                    // TextEncoding.CHARSET.
                    builder.uuid = new String(Base64.decode(jsonReader.nextString(), 2), TextEncoding.CHARSET);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (this.type) {
            case 4:
                // Type 4 selects one extractor factory and every other type selects the other.
                return com.applovin.exoplayer2.e.g.g_2.g();
            default:
                return com.applovin.exoplayer2.e.j.a_2.d();
        }
    }

    @Override
    public final void e(boolean enabled) {
        switch (this.type) {
            case 7:
                ExecutorHolder instance = ExecutorHolder.INSTANCE;
                // Type 7 sets ExecutorHolder.completed only when enabled is true; false leaves it
                // unchanged.
                if (enabled) {
                    ExecutorHolder.completed = true;
                    return;
                }
                return;
            default:
                if (enabled) {
                    final EventRulesManager eventRulesManager = EventRulesManager.INSTANCE;
                    // Other types act only when enabled is true and ErrorReporter does not list
                    // EventRulesManager as disabled. A Throwable from the call goes to
                    // ErrorReporter.handleThrowable instead of propagating.
                    if (!ErrorReporter.isDisabled(EventRulesManager.class)) {
                        try {
                            com.facebook.internal.d0_2.O(com.facebook.appevents.b_2.g);
                        } catch (Throwable error) {
                            ErrorReporter.handleThrowable(error, EventRulesManager.class);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        switch (this.type) {
            case 1:
                // Types 1 and 2 each map to their own factory, and any other type uses the third.
                return ab_2.c_2.b(bundle);
            case 2:
                return an.a_2.b(bundle);
            default:
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Inverts a Boolean, so TRUE gives false and FALSE gives true. A null obj throws
        // NullPointerException on unboxing.
        return !((Boolean) obj).booleanValue();
    }
}
