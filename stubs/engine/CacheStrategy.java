// Stand-in for Glide's DiskCacheStrategy under the name the app imports (engine.CacheStrategy):
// STANDARD is Glide 4.12's AUTOMATIC, its default.
package engine;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CacheStrategy {
    public static final DiskCacheStrategy STANDARD = DiskCacheStrategy.AUTOMATIC;

    private CacheStrategy() {
    }
}
