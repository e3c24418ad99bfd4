package app.belbenor.listeners;

import com.branovex.belbenor.ChoosePhotoActivity;

import java.util.ArrayList;

import operators.ObservableCreate;
import reactive.LoadEmitter;
import reactive.PhotoLoader;

/**
 * Runs the same query as AllPhotosLoader, with an empty folder name and true. It emits a single
 * onNext and signals nothing else.
 */
public final class ReloadPhotosLoader implements PhotoLoader {
    public final ChoosePhotoActivity activity;

    public ReloadPhotosLoader(ChoosePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadPhotos(LoadEmitter emitter) {
        ChoosePhotoActivity activity = this.activity;
        ArrayList photos = activity.imageCache.loadAlbumImages("", true, activity, activity.startSelectAnim);
        ((ObservableCreate.Emitter) emitter).onNext(photos);
    }
}
