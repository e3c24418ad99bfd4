// Stand-in for Firebase In-App Messaging's model Text, as the app names it: a text and its colour
// (hex).
package app.messagemodel;

public final class TextModel {

    public final String text;
    public final String hexColor;

    public TextModel(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }
}
