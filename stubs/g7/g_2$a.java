// Stand-in for a Firebase internal (the completer of a delegating scheduled future, as the app's
// code names it, g7.g_2$a): a(error), or onError(error), ends the future with the error.
package g7;

import java.util.concurrent.CompletableFuture;

public class g_2$a implements g_2.b_2 {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public void a(Exception error) {
        future.completeExceptionally(error);
    }

    @Override
    public void onError(Exception error) {
        a(error);
    }
}
