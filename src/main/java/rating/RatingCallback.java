package rating;

/**
 * What the rate dialog reports: stars given with a comment, or "maybe later". Screens name these
 * differently; each name hands on to the next, so a screen overrides the one it uses.
 */
public interface RatingCallback {
    default void onRating(float rating, String comment) {
        onRatingSubmitted(rating, comment);
    }

    default void onRatingSubmitted(float rating, String comment) {
    }

    default void onMaybeLater() {
        onRatingMaybeLater();
    }

    default void onRatingMaybeLater() {
        onRatingDismissed();
    }

    default void onRatingDismissed() {
    }
}
