package app.sticker;

import android.view.MotionEvent;

import com.branovex.belbenor.utils.sticker.StickerView;

/** Receives the touch actions on a StickerView's current sticker. */
public interface StickerEventListener {
    void onStickerSingleTap(StickerView stickerView, MotionEvent motionEvent);

    void onStickerRemoved(StickerView stickerView, MotionEvent motionEvent);

    void onStickerFlipped(StickerView stickerView, MotionEvent motionEvent);
}
