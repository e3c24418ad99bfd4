// Stand-in for R8-outlined helpers (put under android.support.v4.media by the shrinker): e_2.
// j(text) starts a StringBuilder with text; o(path) tells whether a file is at path.
package android.support.v4.media;

import java.io.File;

public final class e_2 {
    private e_2() {
    }

    public static StringBuilder j(String text) {
        return new StringBuilder(text);
    }

    public static boolean o(String path) {
        return new File(path).exists();
    }
}
