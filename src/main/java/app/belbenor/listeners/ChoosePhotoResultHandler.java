/*
 * Consumes photo-chooser results, with kind selecting the branch. Kind 0 treats the value as a
 * Throwable, hides the loading layout and toasts its message. Any other kind treats it as the
 * photo list, builds a new PhotoAdapter, refills activity.photos, binds the grid and shows the
 * count.
 */
package app.belbenor.listeners;

import android.view.View;
import android.widget.Toast;

import com.devcraft.aiphotoeditor.R;
import com.branovex.belbenor.ChoosePhotoActivity;

import java.util.ArrayList;

import ui.adapter.PhotoAdapter;
import app.function.ThrowingConsumer;

public final class ChoosePhotoResultHandler implements ThrowingConsumer {
    public final int kind;
    public final ChoosePhotoActivity activity;

    public ChoosePhotoResultHandler(ChoosePhotoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object photos) {
        switch (this.kind) {
            case 0: {
                ChoosePhotoActivity activity = this.activity;
                Throwable throwable = (Throwable) photos;
                activity.loadingLayout.setVisibility(View.GONE);
                Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                ChoosePhotoActivity activity = this.activity;
                activity.adapter = null;
                ArrayList photoList = (ArrayList) photos;
                PhotoAdapter adapter = new PhotoAdapter(activity, photoList);
                activity.adapter = adapter;

                // photos is cleared and refilled rather than replaced, so the grid click listener
                // indexes the same entries the new adapter shows.
                activity.photos.clear();
                activity.photos.addAll(photoList);

                activity.photoGrid.setAdapter(activity.adapter);
                activity.loadingLayout.setVisibility(View.GONE);

                // The count shown is one less than the list size; for example, 13 entries display
                // "12 " followed by the photos string.
                activity.totalPhotoText.setText((photoList.size() - 1) + " " + activity.getString(R.string.photos));
                break;
            }
        }
    }
}
