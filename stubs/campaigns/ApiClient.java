// Stand-in for Firebase In-App Messaging's ApiClient, as the app names it: what a campaign fetch
// needs: the security provider helper, the service stub (made on demand), the Firebase app, the
// context and the clock.
package campaigns;

import android.content.Context;

import java.util.function.Supplier;

import firebase.FirebaseProvider;
import time.Clock;

public final class ApiClient {

    public final ProviderInstallerHelper providerInstaller;
    public final Supplier<StubHolder> stubProvider;
    public final FirebaseProvider app;
    public final Context context;
    public final Clock clock;

    public ApiClient(ProviderInstallerHelper providerInstaller, Supplier<StubHolder> stubProvider,
            FirebaseProvider app, Context context, Clock clock) {
        this.providerInstaller = providerInstaller;
        this.stubProvider = stubProvider;
        this.app = app;
        this.context = context;
        this.clock = clock;
    }
}
