package app.listeners;

import com.zenrarix.Intro.view.ChoosePhotoActivityForAnim;

import chooser.ChoosePhotoAdapter;
import model.FaceItem;

/** Remembers the photo tapped in the animation picker's grid; its confirm button returns it. */
public final class ItemSelectListener implements ChoosePhotoAdapter.Listener {
    public final ChoosePhotoActivityForAnim activity;

    public ItemSelectListener(ChoosePhotoActivityForAnim activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(FaceItem item, int position) {
        activity.latestItem = item;
    }
}
