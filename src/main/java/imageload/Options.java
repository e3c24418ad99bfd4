/*
 * Holds option values in a CachedHashCodeArrayMap keyed by Option and acts as a Glide Key: get
 * falls back to each option's default, putAll merges another set, and updateDiskCacheKey feeds
 * every stored entry through its option's encoder. Equality and hash follow the map contents.
 */
package imageload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import java.nio.charset.Charset;
import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options
        implements Key {

    public final CachedHashCodeArrayMap values;

    public Options() {
        this.values = new CachedHashCodeArrayMap();
    }


    @Nullable
    public final <T> T get(@NonNull Option<T> option) {
        // containsKey is checked first, so an entry stored with a null value comes back as null
        // rather than being replaced by the default.
        return this.values.containsKey(option) ? (T) this.values.get(option) : option.defaultValue;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        for (int   i = 0; i < this.values.size(); ++i) {

            Option<Object> key = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.Encoder<Object> encoder = key.encoder;
            byte[] keyBytes;
            // Key bytes are encoded once with Key.CHARSET and cached on the Option; threads that
            // race here each compute the same bytes from the same string.
            if (key.keyBytes == null) {
                String keyString = key.key;
                Charset charset = Key.CHARSET;
                keyBytes = keyString.getBytes(charset);
                key.keyBytes = keyBytes;
            } else {
                keyBytes = key.keyBytes;
            }

            encoder.update(keyBytes, value, messageDigest);
        }

    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return this.values.equals(other.values);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
    public final void putAll(@NonNull Options other) {
        // The cast picks the SimpleArrayMap overload of putAll
        this.values.putAll((SimpleArrayMap) other.values);
    }

}
