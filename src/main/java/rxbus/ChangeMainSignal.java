package rxbus;

/** Signal: the main screen's style list changed (e.g. after a purchase) and must redraw. */
public final class ChangeMainSignal {
}
