package callbacks;

/** Hears a status code (the splash screens: billing setup's response code) and goes on. */
public interface StatusCallback {
    void onStatus(int status);
}
