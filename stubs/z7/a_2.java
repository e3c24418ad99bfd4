// Stand-in for a Firebase internal (an event batch, as the app's code names it): z7.a_2.
package z7;

public final class a_2 {
}
