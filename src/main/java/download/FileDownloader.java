package download;

import java.io.File;

/** Downloads files for the in-app messages; Listener hears when a file is on disk. */
public final class FileDownloader {
    public interface Listener {
        void onFileReady(File file);
    }
}
