package app.sticker;

import android.graphics.Canvas;

/** One item placed on a StickerView; it draws itself onto the view's canvas. */
public abstract class Sticker {
    public abstract void draw(Canvas canvas);
}
