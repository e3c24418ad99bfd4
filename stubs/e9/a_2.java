// Stand-in for a Firebase Performance internal (its AndroidLogger, as the app's code names
// it): e9.a_2. No member of it is used by the app.
package e9;

public final class a_2 {
}
