/*
 * Robolectric tests that pin down small library helpers by their outputs. The covered behaviour
 * includes token caching in shared preferences, custom-event bundles, value equality of log
 * models, uniform decimal digits and singleton deserialization, quiet reflection, prefix clamping
 * and watermark placement. Each test builds its own inputs and shares no state with the others.
 * Watermark pixels are read from real bitmaps, which the native graphics mode makes possible.
 */
package lib;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import app.analytics.PurchaseCheck;
import app.analytics.PurchaseEventGate;
import app.analytics.StyleCatalog;
import app.logging.model.AndroidClientInfo;
import app.logging.model.BatchedLogRequest;
import app.omid.OmidHelper;
import app.random.RandomGenerator;
import app.random.RandomSource;
import app.reflection.Reflect;
import app.support.StickerEventHandler;
import app.text.TextPrefixUtils;
import com.facebook.appevents.d;
import graph.auth.AccessToken;
import graph.auth.AccessTokenCache;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Library jobs 3: the SDK internals' pieces and the Kotlin/Java support pieces. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkSupportLibTest {

    @Test
    public void facebookPiecesCacheTheTokenAndFilterCustomEvents() throws Exception {
        new AccessTokenCache().save(new AccessToken("tok", "app", "user"));
        // Reads the preferences file directly, so the test fails if save writes anywhere else or
        // under another key.
        String cached = RuntimeEnvironment.getApplication()
            .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            .getString("com.facebook.AccessTokenManager.CachedAccessToken", null);
        assertEquals("tok", new JSONObject(cached).getString("token"));

        d explicit = new d(new JSONObject().put("_eventName", "buy"), false);
        d implicit = new d(new JSONObject().put("_eventName", "auto"), true);
        d tampered = new d(new JSONObject().put("_eventName", "x"), false);
        // The event name is changed after construction, and the assertions below expect this event
        // to be left out of the bundle.
        tampered.c.put("_eventName", "y");
        Bundle custom = StyleCatalog.buildEventBundle(PurchaseCheck.EventKind.CUSTOM_APP_EVENTS, "app", Arrays.asList(explicit, implicit, tampered));
        assertEquals("CUSTOM_APP_EVENTS", custom.getString("event"));
        JSONArray events = new JSONArray(custom.getString("custom_events"));
        // Of the three events, only the explicit, unchanged one survives, so the array holds
        // exactly one entry.
        assertEquals(1, events.length());
        assertEquals("buy", events.getJSONObject(0).getString("_eventName"));
        // A list with nothing left after filtering gives null, not an empty bundle.
        assertNull("nothing left to send", StyleCatalog.buildEventBundle(PurchaseCheck.EventKind.CUSTOM_APP_EVENTS, "app", Collections.singletonList(implicit)));
        Bundle install = StyleCatalog.buildEventBundle(PurchaseCheck.EventKind.MOBILE_APP_INSTALL, "app", Collections.emptyList());
        assertEquals("app", install.getString("app_id"));
        // Install bundles carry no custom_events key, even for an empty list.
        assertFalse(install.containsKey("custom_events"));

        assertFalse("auto-logging is on and no Facebook app is installed", PurchaseEventGate.isEnabled());
        assertFalse("no integrity model: type none", OmidHelper.INSTANCE.detectIntegrity("my password"));
    }

    @Test
    public void logRequestModelsCompareByValue() {
        AndroidClientInfo info = new AndroidClientInfo(35, "Pixel", null, "dev", null, null, "G", null, "en", "US", null, "7");
        AndroidClientInfo same = new AndroidClientInfo(35, "Pixel", null, "dev", null, null, "G", null, "en", "US", null, "7");
        // Differs from info only in the eleventh argument, which is enough to break equality.
        AndroidClientInfo other = new AndroidClientInfo(35, "Pixel", null, "dev", null, null, "G", null, "en", "US", "310", "7");
        assertEquals(info, same);
        assertEquals(info.hashCode(), same.hashCode());
        assertNotEquals(info, other);
        // The last two constructor arguments appear as the last two fields of toString, in that
        // order.
        assertTrue(info.toString(), info.toString().endsWith("mccMnc=null, applicationBuild=7}"));
        // An immutable empty list and an ArrayList compare equal, so equality goes by list
        // contents, not list class.
        assertEquals(new BatchedLogRequest(Collections.emptyList()), new BatchedLogRequest(new java.util.ArrayList<>()));
        // The hash of an empty request is pinned, so any change to how the model hashes breaks
        // this line.
        assertEquals(1000002, new BatchedLogRequest(Collections.emptyList()).hashCode());
    }

    @Test
    public void randomDigitsStayUniformAndDefaultDeserializesToItself() throws Exception {
        int[] counts = new int[10];
        for (int i = 0; i < 5000; i++) counts[(int) RandomGenerator.Companion.getDEFAULT().nextDecimalDigit()]++;
        // Each digit expects about 500 of 5000 draws; the range 350 to 650 allows 150 either way.
        for (int c : counts) assertTrue(Arrays.toString(counts), c > 350 && c < 650);

        long[] draws = {-1L, Long.MAX_VALUE, 19L};
        RandomSource fixed = new RandomSource() {
            // Counts calls to nextLong, so a fourth draw would run past the array and throw.
            int n;
            final Random random = new Random() {
                @Override public long nextLong() { return draws[n++]; }
            };
            @Override public Random getRandom() { return random; }
        };
        // -1 >>> 1 = Long.MAX_VALUE lies in the last, partial run of ten, so it is drawn again;
        // MAX_VALUE >>> 1 ends in 3. Then 19 >>> 1 = 9.
        assertEquals(3L, fixed.nextDecimalDigit());
        // Consumes the third and last prepared value.
        assertEquals(9L, fixed.nextDecimalDigit());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(RandomGenerator.Companion.getDEFAULT());
        }
        Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // Identity is checked, not equality, so deserialization must hand back the shared default
        // instance.
        assertSame(RandomGenerator.Companion.getDEFAULT(), back);
    }

    /**
     * Holds one private and one public method, the targets for the reflection lookups below.
     */
    public static final class Target {
        private String secret(String s) { return "secret " + s; }
        public String open() { return "open"; }
    }

    @Test
    public void reflectFindsAndInvokesQuietly() {
        // Nested classes are loaded by their binary name, with $ before the inner name.
        assertSame(Target.class, Reflect.INSTANCE.loadClass("lib.SdkSupportLibTest$Target"));
        assertNull(Reflect.INSTANCE.loadClass("no.such.Type"));
        Method secret = Reflect.INSTANCE.findDeclaredMethod(Target.class, "secret", String.class);
        assertNotNull(secret);
        assertNull("not public", Reflect.INSTANCE.findPublicMethod(Target.class, "secret", String.class));
        // hashCode is inherited from Object, so a declared-method lookup on Target returns null.
        assertNull("inherited methods are not declared", Reflect.INSTANCE.findDeclaredMethod(Target.class, "hashCode"));
        Method hash = Reflect.INSTANCE.findPublicMethod(Target.class, "hashCode");
        assertNotNull(hash);
        Method open = Reflect.INSTANCE.findPublicMethod(Target.class, "open");
        assertEquals("open", Reflect.INSTANCE.invokeMethod(Target.class, open, new Target()));
        // Invoking a private method returns null instead of throwing.
        assertNull("private: IllegalAccessException is swallowed", Reflect.INSTANCE.invokeMethod(Target.class, secret, new Target(), "x"));
        // A receiver of the wrong type also gives null.
        assertNull("wrong receiver", Reflect.INSTANCE.invokeMethod(Target.class, open, "not a target"));
    }

    @Test
    public void takePrefixClampsAndRejectsNegativeCounts() {
        assertEquals("ab", TextPrefixUtils.takePrefix("abc", 2));
        // A count past the length returns the whole string, not an exception.
        assertEquals("abc", TextPrefixUtils.takePrefix("abc", 5));
        try {
            TextPrefixUtils.takePrefix("abc", -1);
            fail();
        } catch (IllegalArgumentException expected) {
            // The exact message is pinned, including the echoed count.
            assertEquals("Requested character count -1 is less than zero.", expected.getMessage());
        }
    }

    @Test
    public void watermarkSitsTopRightAtAFifthOfTheWidth() {
        Bitmap photo = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Bitmap logo = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.BLUE);
        Bitmap out = StickerEventHandler.drawWatermark(photo, logo);
        // The result is a new bitmap, and the check below shows the photo itself stays red.
        assertNotSame(photo, out);
        assertEquals(Color.RED, photo.getPixel(900, 30));
        // 200x50 logo at x = 1000 - 200 - 15 = 785, y = 16.
        assertEquals(Color.BLUE, out.getPixel(785, 16));
        // Bottom-right pixel of the logo: 785 + 199 = 984 and 16 + 49 = 65, since 400x100 scaled
        // to a fifth of 1000 is 200x50.
        assertEquals(Color.BLUE, out.getPixel(984, 65));
        // One pixel left of the logo's left edge is still photo.
        assertEquals(Color.RED, out.getPixel(784, 30));
        assertEquals(Color.RED, out.getPixel(986, 30));
        // Row 67 lies below the logo's last row at 65.
        assertEquals(Color.RED, out.getPixel(900, 67));
    }
}
