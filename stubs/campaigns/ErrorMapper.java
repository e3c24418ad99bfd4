// Stand-in for a Firebase In-App Messaging lambda (the fetch's success log), as the app names it:
// logs each fetch response.
package campaigns;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorMapper implements Consumer<Object> {

    public static final ErrorMapper INSTANCE = new ErrorMapper();

    private ErrorMapper() {
    }

    @Override
    public void accept(Object response) {
        Log.i("FIAM.Headless", "Successfully fetched from backend: " + response);
    }
}
