/*
 * Handles a version picked in the style list. Without internet it only shows a toast. With
 * internet it reuses a stored result for that version when the before/after images load, and
 * otherwise starts a new enhancement.
 */
package app.activity.callback;

import android.util.Log;
import android.widget.Toast;

import com.zenrarix.aigenerate.activity.ActivityResult;
import com.devcraft.aiphotoeditor.R;

import app.ui.style.StyleListAdapter;
import enhance.EnhanceVersion;
import app.tracking.AdTracker;

public final class VersionSelectListener implements StyleListAdapter.OnStyleSelectedListener {
    public final ActivityResult activity;

    public VersionSelectListener(ActivityResult activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int index, EnhanceVersion version) {
        ActivityResult activity = this.activity;
        Log.d("ActivityResult", "initRcvVersionEnhance: " + index + "  " + version);
        if (!AdTracker.isInternetAvailable()) {
            Toast.makeText(activity, activity.getString(R.string.must_connect), Toast.LENGTH_SHORT).show();
            return;
        }
        // index must be valid for adapter.items; a null resultPath means this version has no
        // stored result, so it goes straight to enhancement.
        String resultPath = activity.adapter.items.get(index).resultPath;
        if (resultPath != null) {
            activity.setSelectedVersion(version);
            boolean loadSuccessful = activity.loadBeforeAfterImages(activity.pathImage, resultPath);
            activity.animateProgressOut();
            // When the stored result fails to load, the version is enhanced again instead of being
            // marked selected in the adapter.
            if (!loadSuccessful) {
                activity.enhanceWithVersion(version);
            } else {
                activity.adapter.selectVersion(version);
            }
        } else {
            activity.enhanceWithVersion(version);
        }
    }
}
