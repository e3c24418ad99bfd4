/*
 * handles reports whether a source can be decoded under given Options; decode builds a Resource at
 * the requested size or returns null.
 */
package imageload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height,
                  @NonNull Options options) throws IOException;

}
