package app.sync;

/** Something that can bring its state up to date; LOCK guards the updates. */
public interface SyncController {
    Object LOCK = new Object();

    void update(boolean force);
}
