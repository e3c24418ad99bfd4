/*
 * One class serves several unrelated interfaces. It logs Adjust attribution changes and removes a
 * view's current sticker when the remove event fires; tap and flip do nothing. a() builds a
 * bf.x2_2 with a clamped size, and e() rejects every encode request after parsing its hints. The
 * companion's drawWatermark stamps a scaled logo into the top-right corner of a copy of a bitmap.
 */
package app.support

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.Log
import android.view.MotionEvent

import app.sticker.Sticker
import app.sticker.StickerEventListener

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.branovex.belbenor.utils.sticker.StickerView

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import kotlin.math.max
import kotlin.math.min

class StickerEventHandler : bf.y2_2, OnAttributionChangedListener, StickerEventListener,
    na.c_2 {

    override fun onAttributionChanged(attribution: AdjustAttribution) {
        Log.d("AperoAdjust", "Attribution callback called!")
        Log.d("AperoAdjust", "Attribution: " + attribution.toString())
    }

    /**
     * Clamps maxResultLen to the range 4096 through 1048576. For example, 100 becomes 4096, 10000
     * stays 10000, and 5000000 becomes 1048576.
     */
    override fun a(maxResultLen: Int): bf.x2_2 =
        cf.m_2(
            ii.d(),
            min(1 shl 20, max(1 shl 12, maxResultLen))
        )

    override fun onStickerSingleTap(stickerView: StickerView, motionEvent: MotionEvent) {
    }

    override fun onStickerRemoved(stickerView: StickerView, motionEvent: MotionEvent) {
        // Acts only on the current sticker. If it is not in the list, nothing changes and a debug
        // line is logged.
        val sticker: Sticker? = stickerView.currentSticker
        if (stickerView.stickers.contains(sticker)) {
            stickerView.stickers.remove(sticker)
            if (stickerView.currentSticker == sticker) {
                stickerView.currentSticker = null
            }
            // Redraws the view so the removed sticker disappears.
            stickerView.invalidate()
        } else {
            Log.d(
                "StickerView",
                "remove: the sticker is not in this StickerView"
            )
        }
    }

    override fun onStickerFlipped(stickerView: StickerView, motionEvent: MotionEvent) {
    }

    @Throws(
        IllegalArgumentException::class
    )
    /**
     * Always ends in an exception. An unknown charset name makes Charset.forName throw, a
     * non-numeric ERROR_CORRECTION or AZTEC_LAYERS throws NumberFormatException, and a present key
     * mapped to null fails at !!. Only if all hints pass does the IllegalArgumentException below
     * run.
     */
    override fun e(msg: String, format: na.a_2?, hints: Map<na.b_2, *>): oa.b_2 {
        val expectedFormat = na.a_2.QR_CODE
        var encoding = StandardCharsets.ISO_8859_1
        // The hints are still parsed, so malformed values fail before the format is rejected.
        if (hints.containsKey(na.b_2.CHARACTER_SET)) {
            encoding =
                Charset.forName(hints[na.b_2.CHARACTER_SET]!!.toString())
        }
        if (hints.containsKey(na.b_2.ERROR_CORRECTION)) {
            Integer.parseInt(hints[na.b_2.ERROR_CORRECTION]!!.toString())
        }
        if (hints.containsKey(na.b_2.AZTEC_LAYERS)) {
            Integer.parseInt(hints[na.b_2.AZTEC_LAYERS]!!.toString())
        }
        throw IllegalArgumentException("Can only encode AZTEC, but got $expectedFormat")
    }



    companion object {

//        draw watermark
        @JvmStatic
        fun drawWatermark(bitmap: Bitmap, logoPro: Bitmap): Bitmap {
            // Draws into a mutable ARGB_8888 copy, so the input bitmap is left untouched.
            val resultWithWatermark = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            val canvas = Canvas(resultWithWatermark)
            canvas.drawBitmap(bitmap, 0f, 0f, null)

            // The logo is scaled to 20% of the image width, and its height follows the logo's
            // aspect ratio using integer division. For a 1000×800 image and a 300×100 logo,
            // targetWidth is 200 and targetHeight is 66.
            val targetWidth = (bitmap.width * 0.2).toInt()
            val targetHeight = (targetWidth * logoPro.height) / logoPro.width

            val matrix = Matrix()
            val scaleX = targetWidth.toFloat() / logoPro.width
            val scaleY = targetHeight.toFloat() / logoPro.height
            matrix.postScale(scaleX, scaleY)

            val scaledWatermark =
                Bitmap.createBitmap(logoPro, 0, 0, logoPro.width, logoPro.height, matrix, false)

            // Places the logo's right edge 1.5% of the width in from the right edge and its top 2%
            // of the height down. Continuing the example, x is 1000 − 200 − 15 = 785 and y is 16.
            val x = bitmap.width - scaledWatermark.width - (bitmap.width * 0.015)
            val y = (bitmap.height * 0.020)

            canvas.drawBitmap(scaledWatermark, x.toFloat(), y.toFloat(), null)

            return resultWithWatermark
        }
    }


}
