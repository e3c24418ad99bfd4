/*
 * Shared, stateless listener that calls start() on each MediaPlayer whose playback completes, so
 * the media plays again from the beginning every time it ends.
 */
package app.listeners;

import android.media.MediaPlayer;

public final class StartOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public static final StartOnCompletionListener instance = new StartOnCompletionListener();

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        checks.NullChecks.checkNotNullParameter(mediaPlayer, "obj");
        mediaPlayer.start();
    }
}
