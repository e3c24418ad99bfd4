/*
 * FileEncoder for Resources that also names, per Options, the EncodeStrategy used when caching
 * them.
 */
package imageload;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

    public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {
        @NonNull
        EncodeStrategy getEncodeStrategy(@NonNull Options options);
    }
