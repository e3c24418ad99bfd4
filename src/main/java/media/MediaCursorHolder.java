package media;

import android.database.Cursor;
import android.provider.MediaStore;

/** The album query of the photo picker: its columns (bucket id, album name, path) and open cursor. */
public final class MediaCursorHolder {
    public final String[] projection = {
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA
    };
    public Cursor cursor;
}
