package app.belbenor.listeners;

/** Runs once the remote config values are stored: the screen goes on, as after a failed fetch. */
public final class RemoteConfigReadyAction {
    public final BaseActivity activity;

    public RemoteConfigReadyAction(BaseActivity activity) {
        this.activity = activity;
    }

    public final void invoke() {
        activity.onRemoteConfigReady();
    }
}
