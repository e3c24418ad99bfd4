package app.belbenor.listeners;

import com.branovex.belbenor.ChoosePhotoActivity;

import java.util.ArrayList;
import java.util.Objects;

import appconfig.AppData;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Emits one list from imageCache.loadAlbumImages, called with an empty folder name and true. onNext is
 * called once, and no completion or error signal is sent from here.
 */
public final class AllPhotosLoader implements ObservableOnSubscribe {
    public final ChoosePhotoActivity activity;

    public AllPhotosLoader(ChoosePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        ChoosePhotoActivity activity = this.activity;
        Objects.requireNonNull(activity);
        AppData appData = AppData.INSTANCE;
        ArrayList photos = activity.imageCache.loadAlbumImages("", true, activity, activity.startSelectAnim);
        emitter.onNext(photos);
    }
}
