// Stand-in for a Firebase In-App Messaging lambda under the name the app imports (filters.Filters):
// IS_FALSE passes false only (a campaign not yet seen).
package filters;

import io.reactivex.rxjava3.functions.Predicate;

public final class Filters {
    public static final Predicate<Boolean> IS_FALSE = value -> !value;

    private Filters() {
    }
}
