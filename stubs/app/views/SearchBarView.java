// Stand-in for a Facebook SDK internal (its suggested-events watch on text fields) under the name the
// app imports (app.views.SearchBarView): analytics are not rebuilt, so a handled field is left as it is.
package app.views;

import android.view.View;

public final class SearchBarView {
    /** Handles an EditText seen by the analytics watch; nothing is recorded here. */
    public void handleEditText(View view) {
    }
}
