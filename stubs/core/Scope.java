// Stand-in for kotlinx.coroutines' Delay (as the app's code names it): core.Scope, what a
// dispatcher that can run work later is. No member of it is used by the app.
package core;

public interface Scope {
}
