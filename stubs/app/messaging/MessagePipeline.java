// Stand-in for Firebase In-App Messaging's InAppMessageStreamManager, as the app's message decoding
// names it: the A/B testing runner experiment campaigns are reported to.
package app.messaging;

public final class MessagePipeline {

    public final BackgroundTaskRunner backgroundRunner;

    public MessagePipeline(BackgroundTaskRunner backgroundRunner) {
        this.backgroundRunner = backgroundRunner;
    }
}
