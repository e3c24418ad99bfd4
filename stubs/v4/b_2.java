// Stand-in for a Data Transport internal (its Encoding, com.google.android.datatransport) named
// v4.b_2: the name of the encoding an event's payload is in (a), e.g. "proto" or "json".
package v4;

public final class b_2 {

    public final String a;

    public b_2(String name) {
        if (name == null) {
            throw new NullPointerException("encoding name is null");
        }
        a = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + a + "\"}";
    }
}
