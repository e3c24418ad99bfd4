// Stand-in for kotlinx.coroutines' MainCoroutineDispatcher (as the app's code names it):
// core.AbstractScope, the base of a main-thread dispatcher. No member of it is used by the app.
package core;

public abstract class AbstractScope {
}
