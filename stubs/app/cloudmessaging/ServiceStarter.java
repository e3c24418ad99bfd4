// Stand-in for Firebase Cloud Messaging's service delivery (com.google.firebase.messaging), as the
// app names it: hands a message intent to this app's messaging service (the service that handles
// com.google.firebase.MESSAGING_EVENT). The task gives -1 once the service was started, or fails
// when the app has no such service.
package app.cloudmessaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public final class ServiceStarter {

    /** Held while an intent is handed over. */
    public static final Object LOCK = new Object();

    private ServiceStarter() {
    }

    public static Task<Integer> sendToService(Context context, Intent intent) {
        synchronized (LOCK) {
            Intent query = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
            if (services == null || services.isEmpty() || services.get(0).serviceInfo == null) {
                return Tasks.forException(new IllegalStateException("No messaging service in " + context.getPackageName()));
            }
            Intent delivery = new Intent(intent);
            delivery.setComponent(new ComponentName(context.getPackageName(), services.get(0).serviceInfo.name));
            try {
                if (context.startService(delivery) == null) {
                    return Tasks.forException(new IllegalStateException("Messaging service not found"));
                }
            } catch (IllegalStateException | SecurityException e) {
                return Tasks.forException(e);
            }
            return Tasks.forResult(-1);
        }
    }
}
