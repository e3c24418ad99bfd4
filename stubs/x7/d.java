// Stand-in for Firebase's DataEncoder (as the app's code names it): x7.d, encode(value)
// gives the value as text.
package x7;

public interface d {
    String encode(Object value);
}
