package enhance;

import android.content.Context;

/** The request settings of one version (link, timeout, largest area, key), as ApiParamBuilder reads them. */
public final class EnhanceRequestBuilder {
    private final Context context;
    private final EnhanceVersion version;

    public EnhanceRequestBuilder(Context context, EnhanceVersion version) {
        this.context = context;
        this.version = version;
    }

    public ApiParam build() {
        return new ApiParamBuilder(context, version).buildApiParam();
    }
}
