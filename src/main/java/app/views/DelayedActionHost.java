package app.views;

/** A screen or view with an action that runs after a delay. */
public interface DelayedActionHost {
    int FLAGS = 0;

    void performDelayedAction();
}
