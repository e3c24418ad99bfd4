// Stand-in for Glide's EncodeStrategy under the name the app's folded-in copy uses
// (imageload.BackKeyListener): which data an encoder writes to the disk cache: the source data, the
// transformed resource, or nothing.
package imageload;

public enum BackKeyListener {
    SOURCE,
    TRANSFORMED,
    NONE
}
