/*
 * Orders ImageItem objects by album name, ignoring case, through one shared instance that holds no
 * state. "beach" and "Beach" compare as equal, and arguments that are not ImageItem fail the cast
 * with ClassCastException.
 */
package app.listeners;

import java.util.Comparator;

import checks.NullChecks;
import model.ImageItem;

public final class AlbumNameComparator implements Comparator {
    public static final AlbumNameComparator INSTANCE = new AlbumNameComparator();

    @Override
    public final int compare(Object first, Object second) {
        ImageItem imageItem = (ImageItem) first;
        ImageItem imageItem2 = (ImageItem) second;
        String firstName = imageItem.albumName;
        NullChecks.checkExpressionNotNull(firstName, "o1.albumName");
        String str = imageItem2.albumName;
        NullChecks.checkExpressionNotNull(str, "o2.albumName");
        return firstName.compareToIgnoreCase(str);
    }
}
