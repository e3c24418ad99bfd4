/*
 * Emits one list from imageCache.loadAlbumImages with an empty folder name and true, the same call
 * AllPhotosLoader makes, without its null check on the activity. onNext runs once and no
 * completion is sent.
 */
package app.belbenor.listeners;

import com.branovex.belbenor.ChoosePhotoActivity;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ReloadPhotosLoader implements ObservableOnSubscribe {
    public final ChoosePhotoActivity activity;

    public ReloadPhotosLoader(ChoosePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        ChoosePhotoActivity activity = this.activity;
        ArrayList photos = activity.imageCache.loadAlbumImages("", true, activity, activity.startSelectAnim);
        emitter.onNext(photos);
    }
}
