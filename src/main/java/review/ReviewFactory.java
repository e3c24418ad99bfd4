package review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;

/** Makes the in-app review client; it hands on to Play in-app review's (o6.c_2, a stand-in). */
public final class ReviewFactory {
    private ReviewFactory() {
    }

    public static Client create(Context context) {
        return new Client(o6.c_2.a(context));
    }

    /** Asks for a review flow and launches it. */
    public static final class Client {
        private final o6.g_2 manager;

        Client(o6.g_2 manager) {
            this.manager = manager;
        }

        public Task<ReviewInfo> requestReviewFlow() {
            return manager.b().continueWith(task -> new ReviewInfo(task.getResult()));
        }

        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
            return manager.a(activity, info.ticket);
        }
    }
}
