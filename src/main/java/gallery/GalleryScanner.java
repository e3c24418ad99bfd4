package gallery;

import android.content.Context;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Observable;
import media.scan.ListCollector;
import media.scan.MediaScanner;
import model.FaceItem;

/** Reads every picture of the device's gallery, newest first, when subscribed to. */
public final class GalleryScanner {
    public Observable<ArrayList<FaceItem>> scanImages(Context context) {
        return Observable.fromCallable(() -> {
            ArrayList<FaceItem> images = new ArrayList<>();
            new MediaScanner().scanImages(context, new ListCollector(images), null, null);
            return images;
        });
    }
}
