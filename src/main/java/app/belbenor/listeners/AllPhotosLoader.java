package app.belbenor.listeners;

import com.branovex.belbenor.ChoosePhotoActivity;

import java.util.ArrayList;
import java.util.Objects;

import appconfig.AppData;
import operators.ObservableCreate;
import reactive.LoadEmitter;
import reactive.PhotoLoader;

/**
 * Emits one list from imageCache.loadAlbumImages, called with an empty folder name and true. onNext is
 * called once, and no completion or error signal is sent from here.
 */
public final class AllPhotosLoader implements PhotoLoader {
    public final ChoosePhotoActivity activity;

    public AllPhotosLoader(ChoosePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadPhotos(LoadEmitter emitter) {
        ChoosePhotoActivity activity = this.activity;
        Objects.requireNonNull(activity);
        AppData appData = AppData.INSTANCE;
        ArrayList photos = activity.imageCache.loadAlbumImages("", true, activity, activity.startSelectAnim);
        ((ObservableCreate.Emitter) emitter).onNext(photos);
    }
}
