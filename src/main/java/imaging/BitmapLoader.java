package imaging;

import java.io.File;

/** Loads the image of an in-app message; a Request learns the downloaded file and its image. */
public final class BitmapLoader {
    /** One image load: filled in when the file is ready, then onReady (if set) runs. */
    public static final class Request {
        public ImageData imageData;
        public File file;
        public Runnable onReady;
    }
}
