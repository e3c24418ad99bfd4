/*
 * Emits one album's photos by calling imageCache.loadAlbumImages with folderName, false and the
 * activity's startSelectAnim. onNext runs once, and no onComplete or onError is sent from here, so
 * a subscriber gets a single item.
 */
package app.belbenor.listeners;

import com.branovex.belbenor.ChoosePhotoActivity;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class FolderPhotosLoader implements ObservableOnSubscribe {
    public final ChoosePhotoActivity activity;
    public final String folderName;

    public FolderPhotosLoader(ChoosePhotoActivity activity, String folderName) {
        this.activity = activity;
        this.folderName = folderName;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        ChoosePhotoActivity activity = this.activity;
        String folderName = this.folderName;
        ArrayList photos = activity.imageCache.loadAlbumImages(folderName, false, activity, activity.startSelectAnim);
        emitter.onNext(photos);
    }
}
