// Stand-in for a switch class put under androidx.room (androidx.room.i_2): the test of an
// installation result that a campaign fetch needs, both its id and its auth token given. x tests the
// result as the app's fetch chain makes it (campaigns.InstallationInfo); w as the app's code
// makes it (m8.m0_2).
package androidx.room;

import android.text.TextUtils;
import campaigns.InstallationInfo;
import io.reactivex.rxjava3.functions.Predicate;

public interface i_2<T> extends Predicate<T> {
    i_2<Object> x = value -> {
        InstallationInfo info = (InstallationInfo) value;
        return !TextUtils.isEmpty(info.getInstallationId()) && !TextUtils.isEmpty(info.getAuthToken().getValue());
    };

    i_2<Object> w = value -> {
        m8.m0_2 result = (m8.m0_2) value;
        return !TextUtils.isEmpty(result.a()) && !TextUtils.isEmpty(result.b().a());
    };
}
