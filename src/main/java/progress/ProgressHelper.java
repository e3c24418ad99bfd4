package progress;

/** The home screen's progress holder; the screen keeps a slot for one but shows none yet. */
public final class ProgressHelper {
}
