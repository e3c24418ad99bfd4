// Stand-in for a Firebase Crashlytics internal (its report JSON transform, as the app's
// code names it): r7.a_2.b.i(report) gives a saved report as JSON text; the JSON encoder of the
// Firebase stand-ins (encoding.JsonDataEncoder) writes it.
package r7;

import encoding.JsonDataEncoder;

public final class a_2 {
    public static final a_2 b = new a_2();

    private final JsonDataEncoder encoder = new JsonDataEncoder();

    private a_2() {
    }

    public String i(Object report) {
        return encoder.encode(report);
    }
}
