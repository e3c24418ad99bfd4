// Stand-in for Firebase In-App Messaging's ProviderInstaller wrapper, as the app names it: the
// context Play services' security provider is installed with.
package campaigns;

import android.content.Context;

public final class ProviderInstallerHelper {

    public final Context context;

    public ProviderInstallerHelper(Context context) {
        this.context = context;
    }
}
