// Stand-in for Data Transport's Encoding (com.google.android.datatransport), as the app names it:
// the name of the encoding stored payloads are in.
package app.encoding;

public final class TransformFactory {

    public final String name;

    public TransformFactory(String name) {
        this.name = name;
    }
}
