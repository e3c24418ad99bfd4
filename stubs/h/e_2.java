// Stand-in for an ad SDK internal (the reward item a rewarded ad hands over, as the app's
// code names it): h.e_2. No member of it is read by the app.
package h;

public final class e_2 {
}
