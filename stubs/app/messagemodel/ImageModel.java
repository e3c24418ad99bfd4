// Stand-in for Firebase In-App Messaging's model ImageData, as the app names it: an image's URL.
package app.messagemodel;

public final class ImageModel {

    public final String imageUrl;

    public ImageModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
