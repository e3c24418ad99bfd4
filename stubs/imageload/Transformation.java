// Stand-in for Glide's Key under the name the app's folded-in copy uses (imageload.Transformation):
// something that feeds a cache key's digest (updateDigest); CHARSET is the charset key strings are
// written in (Glide 4.12's Key.CHARSET).
package imageload;

import com.bumptech.glide.load.Key;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Transformation {
    Charset CHARSET = Key.CHARSET;

    void updateDigest(MessageDigest messageDigest);
}
