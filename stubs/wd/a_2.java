// Stand-in for the dots indicator library's BaseDotsIndicator (as the app's code names
// it): wd.a_2, e() redraws its dots for the pager's current pages.
package wd;

public interface a_2 {
    void e();
}
