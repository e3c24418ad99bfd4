// Stand-in for Data Transport's SynchronizationException (com.google.android.datatransport.runtime.synchronization),
// as the app names it: the event database could not be reached in time.
package storage;

public class StorageException extends RuntimeException {

    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
