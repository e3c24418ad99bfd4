package app.premium

import android.media.MediaPlayer

/** Loops the premium screen's promo video: each time it ends it plays again from the start. */
class VideoCompletionListener(private val dialog: PremiumPurchaseDialog) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        dialog.binding.videoView.start()
    }
}
