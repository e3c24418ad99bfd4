package imageload;

import androidx.annotation.NonNull;

import engine.Resource;

    /**
     * Encodes a decoded Resource to a file; options select the encode strategy.
     */
    public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {
        @NonNull
        BackKeyListener getEncodeStrategy(@NonNull Options options);
    }
