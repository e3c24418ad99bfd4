// Stand-in for the disk cache's charset constants (Glide's DiskLruCache Util) under the name the
// app's folded-in copy uses (app.io.BackKeyListener): UTF_8 is the charset its journal lines are
// read in.
package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class BackKeyListener {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private BackKeyListener() {
    }
}
