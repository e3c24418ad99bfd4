// Stand-in for a Firebase internal under the name the app imports (n9.Downloader); Callback gives a
// text value read from the object it is handed (extract).
package n9;

public interface Downloader {
    interface Callback<T> {
        String extract(T value);
    }
}
