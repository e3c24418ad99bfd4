package app.belbenor.listeners;

import com.branovex.belbenor.ChoosePhotoActivity;

import java.util.ArrayList;

import operators.ObservableCreate;
import reactive.LoadEmitter;
import reactive.PhotoLoader;

/**
 * Queries imageCache for one folder, passing false where the other loaders pass true. It emits the
 * resulting list through a single onNext.
 */
public final class FolderPhotosLoader implements PhotoLoader {
    public final ChoosePhotoActivity activity;
    public final String folderName;

    public FolderPhotosLoader(ChoosePhotoActivity activity, String folderName) {
        this.activity = activity;
        this.folderName = folderName;
    }

    @Override
    public final void loadPhotos(LoadEmitter emitter) {
        ChoosePhotoActivity activity = this.activity;
        String folderName = this.folderName;
        ArrayList photos = activity.imageCache.loadAlbumImages(folderName, false, activity, activity.startSelectAnim);
        ((ObservableCreate.Emitter) emitter).onNext(photos);
    }
}
