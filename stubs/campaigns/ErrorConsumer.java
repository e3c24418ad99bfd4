// Stand-in for a Firebase In-App Messaging lambda (the fetch's error log), as the app names it:
// logs a failed fetch.
package campaigns;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer<Object> {

    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public void accept(Object error) {
        Log.w("FIAM.Headless", "Service fetch error: " + ((Throwable) error).getMessage());
    }
}
