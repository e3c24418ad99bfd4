package files;

/** File name helpers. */
public final class FileNameUtils {
    /** The last part of a path: "/a/b/photo_12.jpg" gives "photo_12.jpg". */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
