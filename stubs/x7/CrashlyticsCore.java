// Stand-in for Firebase's DataEncoder under the name the app imports (x7.CrashlyticsCore): the
// encoder Crashlytics writes reports with, encode(value) gives the value as text.
package x7;

public interface CrashlyticsCore {
    String encode(Object value);
}
