/*
 * Reacts to picking an enhancement version. Offline, it only shows a toast. Online, it shows a
 * result already stored for that version or, failing that, asks the activity to select the
 * version.
 */
package app.listeners;

import android.widget.Toast;

import com.zenrarix.Intro.view.AibiActivity;
import com.devcraft.aiphotoeditor.R;

import java.util.Objects;

import enhance.EnhanceVersion;
import app.tracking.AdTracker;
import app.ui.adapter.VersionEnhanceAdapter;

public final class ConnectCheckCallback implements VersionEnhanceAdapter.VersionSelectListener {
    public final AibiActivity activity;

    public ConnectCheckCallback(AibiActivity aibiActivity) {
        this.activity = aibiActivity;
    }

    @Override
    public final void onVersionSelected(int index, EnhanceVersion enhanceVersion) {
        AibiActivity aibiActivity = this.activity;
        Objects.requireNonNull(aibiActivity);
        if (!AdTracker.isConnected()) {
            Toast.makeText(aibiActivity, aibiActivity.getString(R.string.must_connect), Toast.LENGTH_SHORT).show();
            return;
        }
        // index reads the adapter's own versions list, while enhanceVersion comes from the caller.
        // A null resultId means no stored result, so selectVersion runs directly. When showResult
        // returns false, selectVersion is the fallback.
        String resultId = aibiActivity.adapter.versions.get(index).resultId;
        if (resultId != null) {
            aibiActivity.setCurrentVersion(enhanceVersion);
            if (!aibiActivity.showResult(aibiActivity.pathImage, resultId)) {
                aibiActivity.selectVersion(enhanceVersion);
                return;
            }
            return;
        }
        aibiActivity.selectVersion(enhanceVersion);
    }
}
