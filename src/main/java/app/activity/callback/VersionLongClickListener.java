/*
 * Long-click handler, shared through one static instance, that shows a short toast with the app's
 * hard-coded version code and name. Returning true consumes the long click.
 */
package app.activity.callback;

import android.view.View;
import android.widget.Toast;

public final class VersionLongClickListener implements View.OnLongClickListener {

    public static final VersionLongClickListener instance = new VersionLongClickListener();

    @Override
    public final boolean onLongClick(View it) {
        Toast.makeText(it.getContext(), "versionCode: 386" + "versionName: " + "1.32.0", Toast.LENGTH_SHORT).show();
        return true;
    }
}
