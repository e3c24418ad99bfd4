// Stand-in for an ML Kit internal (the app's name for its input-image class) named ha.a_2:
// a picture decoded from a Uri, with its width in c and its height in d_3.
package ha;

import android.content.Context;
import android.net.Uri;

import com.google.mlkit.vision.common.InputImage;

import java.io.IOException;

public class a_2 extends InputImage {

    /** Width of the picture in pixels. */
    public final int c;

    /** Height of the picture in pixels. */
    public final int d_3;

    private a_2(Context context, Uri uri) throws IOException {
        super(context, uri);
        c = getWidth();
        d_3 = getHeight();
    }

    /** Decodes the picture at uri (file or content Uri). */
    public static a_2 a(Context context, Uri uri) throws IOException {
        return new a_2(context, uri);
    }
}
