package imageload;

import android.content.Context;

import androidx.annotation.NonNull;

import engine.Resource;

/**
 * Returns a non-null resource; as a Transformation it also feeds digests.
 */
public interface ResourceTransformation<T> extends Transformation {
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
