// Stand-in for an ad-control SDK internal (its ad callback, as the app's code names it):
// g.s_2. The SDK calls a() when the ad is closed, c() when it failed to show, i() when the app may
// go on (next action) and j(reward) when the user earned the reward. Each does nothing unless
// overridden.
package g;

public class s_2 {
    public void a() {
    }

    public void c() {
    }

    public void i() {
    }

    public void j(h.e_2 rewardItem) {
    }
}
