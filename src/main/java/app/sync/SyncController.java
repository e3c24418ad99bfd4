package app.sync;

/** Something that can bring its state up to date. */
public interface SyncController {
    void update(boolean force);
}
