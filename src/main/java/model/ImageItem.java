package model;

/** An album of the photo picker: its name, cover picture path and photo count (as text). */
public final class ImageItem {
    public final String name;
    public final String albumName;
    public final String cover;
    public final String count;

    public ImageItem(String name, String cover, String count) {
        this.name = name;
        this.albumName = name;
        this.cover = cover;
        this.count = count;
    }
}
