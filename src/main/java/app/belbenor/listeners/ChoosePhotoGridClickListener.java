/*
 * Handles a tap on the photo grid. Outside selection mode, the cell with id 0 opens CameraActivity
 * with request code 10. Any other cell with a non-empty path for which e_2.o(path) is true either
 * becomes activity.mode in selection mode, or is returned as the IMAGE_PATH extra with RESULT_OK,
 * finishing the activity. The path is read from activity.photos by position, so that list must
 * match what the grid adapter shows.
 */
package app.belbenor.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.devcraft.aiphotoeditor.R;
import com.branovex.belbenor.ChoosePhotoActivity;
import com.branovex.belbenor.blaending.CameraActivity;

import java.util.Objects;

import app.config.AbTestSettings;

public final class ChoosePhotoGridClickListener implements AdapterView.OnItemClickListener {
    public final ChoosePhotoActivity activity;

    public ChoosePhotoGridClickListener(ChoosePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ChoosePhotoActivity activity = this.activity;
        // The grid is disabled before any branch runs; the empty-path and missing-file branches
        // enable it again, so another photo can be picked.
        activity.photoGrid.setEnabled(false);

        // The camera opens only when startSelectAnim is false; in selection mode the id-0 cell
        // falls through and is treated like any other photo.
        if (id == 0 && !activity.startSelectAnim) {
            activity.startActivityForResult(new Intent(activity, CameraActivity.class), 10);
        } else {
            // position indexes activity.photos directly, which relies on ChoosePhotoResultHandler
            // having filled photos from the same list it gave the adapter.
            String path = activity.photos.get(position).path;

            if (path.equals("")) {
                activity.photoGrid.setEnabled(true);
            } else {
                if (android.support.v4.media.e_2.o(path)) { // File exists
                    // In selection mode the grid stays disabled after a pick, since neither this
                    // branch nor the result branch enables it again.
                    if (activity.startSelectAnim) {
                        activity.mode = path;
                    } else {
                        Objects.requireNonNull(AbTestSettings.getInstance());

                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("IMAGE_PATH", path);
                        activity.setResult(Activity.RESULT_OK, resultIntent);
                        activity.finish();
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.file_not_exists), Toast.LENGTH_SHORT).show();
                    activity.photoGrid.setEnabled(true);
                }
            }
        }
    }
}
