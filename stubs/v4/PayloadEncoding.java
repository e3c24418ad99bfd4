// Stand-in for Data Transport's Encoding (com.google.android.datatransport), as the app names it:
// the name of the encoding stored payloads are in.
package v4;

public final class PayloadEncoding {

    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
