package review;

/** The ticket for one in-app review flow, as Play in-app review hands it out. */
public final class ReviewInfo {
    final o6.b_2 ticket;

    ReviewInfo(o6.b_2 ticket) {
        this.ticket = ticket;
    }
}
