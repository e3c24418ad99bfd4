/*
 * Named, typed setting with an optional default and an Encoder that can mix its value into a
 * MessageDigest; identity rests on the key string alone, so two Options with the same key are
 * interchangeable as map keys.
 */
package imageload;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Shared encoder that leaves the digest untouched, so options built through of() never change
     * a disk cache key.
     */
    public static final Encoder<Object> NO_OP_ENCODER = new Encoder<Object>() {
        @Override
        public final void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        }
    };

    public final String key;
    @Nullable
    public final T defaultValue;
    public final Encoder<T> encoder;
    /**
     * Filled lazily by Options.updateDiskCacheKey; volatile so other threads see the cached bytes.
     */
    public volatile byte[] keyBytes;

    @NonNull
    public static <T> Option<T> of(@NonNull String key, @NonNull T defaultValue) {
        return new Option(key, defaultValue, NO_OP_ENCODER);
    }

    public Option(@NonNull String key, @Nullable T defaultValue, @NonNull Encoder<T> encoder) {
        // TextUtils.isEmpty is true for both a null and an empty key, so either is rejected here.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        } else {
            this.key = key;
            this.defaultValue = defaultValue;
            this.encoder = encoder;
        }
    }

    /**
     * Compares keys only; defaultValue and encoder play no part, matching hashCode below.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option) o;
            return this.key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{key='" + this.key + '\'' + '}';
    }

   public   interface Encoder<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
