// Stand-in for a Firebase Crashlytics internal (its session report coordinator, as the app's
// code names it): l7.l0_2.
package l7;

public final class l0_2 {
}
