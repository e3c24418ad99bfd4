/*
 * Predicate matching FaceItem objects whose selected flag is set; a non-FaceItem argument throws
 * ClassCastException.
 */
package ui.adapter;

import java.util.function.Predicate;

import model.FaceItem;

public final class IsSelectedPredicate implements Predicate {
    public static final IsSelectedPredicate INSTANCE = new IsSelectedPredicate();

    @Override
    public final boolean test(Object face) {
        return ((FaceItem) face).selected;
    }
}
