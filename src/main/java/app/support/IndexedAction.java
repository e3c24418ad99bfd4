// One of the app's merged switch objects
// (app.support.IndexedAction): a job picked by its index. No member of it is called by the app.
package app.support;

public final class IndexedAction {
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }
}
