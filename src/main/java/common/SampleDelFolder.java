package common;

import android.os.Environment;

import java.io.File;

/** The folder older versions of the app kept their sample pictures in, in the shared Pictures folder. */
public final class SampleDelFolder {
    public static final File folder =
            new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Sample Files");
}
