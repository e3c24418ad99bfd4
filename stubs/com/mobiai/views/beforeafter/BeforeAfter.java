// Stand-in for mobiai's BeforeAfter view (com.mobiai.views.beforeafter): shows a before picture
// and an after picture over each other, split by an upright slider line: the before picture on
// its left, the after picture on its right. Dragging (or touching) moves the slider; a tap also
// clicks the view. Both pictures are scaled to fill the view (centre crop).
package com.mobiai.views.beforeafter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class BeforeAfter extends View {
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint sliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap before;
    private Bitmap after;
    /** Where the slider is, as a fraction of the width. */
    private float split = 0.5f;
    /** Where the touch went down, to tell a tap from a drag. */
    private float downX;

    /** The constructor a layout inflates it with. */
    public BeforeAfter(Context context, AttributeSet attrs) {
        super(context, attrs);
        sliderPaint.setColor(Color.WHITE);
        sliderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setBeforeImage(Bitmap bitmap) {
        before = bitmap;
        invalidate();
    }

    public void setAfterImage(Bitmap bitmap) {
        after = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float x = split * width;
        if (after != null) {
            canvas.save();
            canvas.clipRect(x, 0, width, height);
            drawCropped(canvas, after, width, height);
            canvas.restore();
        }
        if (before != null) {
            canvas.save();
            canvas.clipRect(0, 0, x, height);
            drawCropped(canvas, before, width, height);
            canvas.restore();
        }
        canvas.drawLine(x, 0, x, height, sliderPaint);
        canvas.drawCircle(x, height / 2f, 12 * getResources().getDisplayMetrics().density, sliderPaint);
    }

    private void drawCropped(Canvas canvas, Bitmap bitmap, int width, int height) {
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // keep a surrounding pager or list from taking the drag
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (getWidth() > 0) {
                    split = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // a tap (no drag) is a click: the view's click listener runs
                if (Math.abs(event.getX() - downX) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    performClick();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
