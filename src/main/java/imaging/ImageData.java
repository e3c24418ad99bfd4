package imaging;

/** The image of an in-app message as the message's image loader hands it on with the file. */
public final class ImageData {
}
