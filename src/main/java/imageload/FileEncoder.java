/*
 * Writes data to a file under given Options, returning whether it succeeded.
 */
package imageload;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileEncoder<T> {
    public boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
