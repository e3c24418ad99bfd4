/*
 * A custom view that draws a list of stickers and remembers which one is current. Stickers are
 * drawn in list order, so later ones appear on top. getStickers returns the live backing list, so
 * changes to it show only after the view redraws.
 */
package com.branovex.belbenor.utils.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.sticker.Sticker;

/** A view holding stickers, one of them current; it draws them in list order. */
public class StickerView extends View {
    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker currentSticker;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /**
     * The sticker need not be in the list; nothing here checks it.
     */
    public void setCurrentSticker(Sticker sticker) {
        currentSticker = sticker;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
    }
}
