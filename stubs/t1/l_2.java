// Stand-in for Glide's DiskCacheStrategy (as the app's folded-in copy names it): t1.l_2, a handle on
// one of Glide 4.12's strategies; d is RESOURCE (the fourth declared, after ALL, NONE and DATA).
package t1;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class l_2 {
    public static final l_2 d = new l_2(DiskCacheStrategy.RESOURCE);

    public final DiskCacheStrategy strategy;

    private l_2(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
