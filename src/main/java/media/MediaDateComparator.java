package media;

import java.io.File;
import java.util.Comparator;

import model.ImageItem;

/** Orders albums by the date of their cover picture, newest first. */
public final class MediaDateComparator implements Comparator<ImageItem> {
    @Override
    public int compare(ImageItem a, ImageItem b) {
        return Long.compare(new File(b.cover).lastModified(), new File(a.cover).lastModified());
    }
}
