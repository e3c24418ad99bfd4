/*
 * Presents a save-photo dialog that previews an image file and lets the user pick a canvas shape
 * before saving. The constructor inflates the layout by hand, checks six required children, wraps
 * them in CanvasPanelBinding, decodes the file into originalBitmap and loads a watermark mask.
 * Each theme or custom-ratio change from the canvas view calls rescaleImage, which derives a size
 * from originalBitmap, replaces scaledBitmap, redraws the watermark for non-enhanced images and
 * refreshes the preview. canvasName records the chosen shape. The watermark-removal row appears
 * only for non-enhanced images, and the watch-ads row is always hidden.
 */
package app.dialog3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads.AdsState
import app.binding.CanvasPanelBinding
import app.tracking.AdTracker
import app.dialog2.BaseDialog
import app.dialog2.EnhanceSaveDialog
import enhance.EnhanceVersion
import app.image.WatermarkUtils
import app.listeners.ActionClickListener
import app.purchase.ButtonClickListener
import app.text.StringUtils
import app.theme.ThemeAdapter
import app.theme.ThemeListener
import com.zenrarix.Intro.canvas.CanvasView
import com.bumptech.glide.Glide
import com.devcraft.aiphotoeditor.R
import java.util.Locale

class SavePhotoDialog(
    private val mContext: Context,
    @JvmField val imagePath: String,
    @JvmField val enhanced: Boolean,
    @JvmField val versionEnhance: EnhanceVersion
) : BaseDialog(mContext) {

    private val binding: CanvasPanelBinding
    @JvmField val originalBitmap: Bitmap
    @JvmField var scaledBitmap: Bitmap? = null
    private var maskBitmap: Bitmap
    @JvmField var canvasListener: EnhanceSaveDialog.ResultCallback? = null

    private var canvasName: String = ""

    init {
        val view = layoutInflater.inflate(R.layout.dialog_save_photo_aigenerate, null, false)

        // Reports a child view of the layout that could not be found
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        val canvasView = ViewBindings.findChildViewById<CanvasView>(view, R.id.canvas)
            ?: missingView(R.id.canvas)
        // The inflated root must itself be a LinearLayout, or this cast throws ClassCastException.
        val rootLayout = view as LinearLayout
        val removeWatermarkLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ll_removeWTM)
            ?: missingView(R.id.ll_removeWTM)
        val savePhotoLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llSavePhoto)
            ?: missingView(R.id.llSavePhoto)
        val resultView = ViewBindings.findChildViewById<ImageView>(view, R.id.result)
            ?: missingView(R.id.result)
        // These two lookups keep no result and only make construction fail when the text views are
        // absent.
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_save_without)
            ?: missingView(R.id.tv_save_without)
        ViewBindings.findChildViewById<TextView>(view, R.id.txt_savePhoto)
            ?: missingView(R.id.txt_savePhoto)
        val watchAdsView = ViewBindings.findChildViewById<TextView>(view, R.id.watch_ads)
            ?: missingView(R.id.watch_ads)

        binding = CanvasPanelBinding(
            rootLayout, canvasView, removeWatermarkLayout, savePhotoLayout, resultView, watchAdsView
        )
        // decodeFile yields null for an unreadable path, and assigning that platform value to this
        // non-null property throws. This bitmap stays unmodified and is the source for every
        // rescale.
        originalBitmap = BitmapFactory.decodeFile(imagePath)
        maskBitmap = BitmapFactory.decodeResource(mContext.resources, R.drawable.img_aibi_save)

        // The window takes full width with wrap-content height, and the default dialog background
        // is replaced by a transparent color.
        window!!.apply {
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            setBackgroundDrawableResource(R.color.transparent)
        }
        setContentView(rootLayout)

        // Load image
        if (enhanced) {
            Glide.with(binding.result).load(imagePath).into(binding.result)
        } else {
            // Add watermark to non-enhanced version
            val baseBitmap = BitmapFactory.decodeFile(imagePath)
            val watermarkedBitmap = WatermarkUtils.drawWatermark(baseBitmap, maskBitmap)
            Glide.with(binding.result).load(watermarkedBitmap).into(binding.result)
        }


        binding.canvas.setItems(object : ThemeListener {

            override fun onThemeSelected(canvasInfo: ThemeAdapter.ColorTheme) {

                rescaleImage(canvasInfo.ratioWidth.toFloat(), canvasInfo.ratioHeight.toFloat())
                try {
                    val name = mContext.getString(canvasInfo.labelRes)
                    // For example, a label "Post 4:5" becomes "POST_4_5". Locale.ROOT keeps the
                    // upper-casing independent of the device language. If the lookup or
                    // replacement throws, canvasName keeps its previous value.
                    canvasName = StringUtils.replace(StringUtils.replace(name, " ", "_"), ":", "_")
                        .uppercase(Locale.ROOT)
                } catch (e: Exception) {
                }
            }

            override fun onScaleChanged(width: Float, height: Float) {
                rescaleImage(width, height)
                canvasName = "CUSTOME"
            }
        })


        binding.llSavePhoto.setOnClickListener(ActionClickListener(this, 10))

        // Set up watermark removal
        binding.llRemoveWTM.setOnClickListener(ButtonClickListener(this, 10))

        // Hide watermark removal option for enhanced version
        if (enhanced) {
            binding.llRemoveWTM.visibility = View.GONE
        }

        // Hide the watch-ads option
        binding.watchAds.visibility = View.GONE
    }

    /**
     * Computes the largest box with the requested aspect that fits inside originalBitmap, keeping
     * one full side. A 1000x500 bitmap at 1:1 gives ratio 0.5, scaledHeight 1000 and scale 2.0, so
     * the width becomes 500. A 1000x1000 bitmap at 16:9 gives ratio about 1.78 and scale about
     * 0.56, so the Size is 1000x562. A width or height of zero or less keeps the original size.
     */
    private fun rescaleImage(width: Float, height:Float){
        var screenWidth = originalBitmap.width
        var screenHeight = originalBitmap.height
        if (width > 0.0f && height > 0.0f) {
            val bitmapHeight = screenHeight.toFloat()
            val bitmapWidth = screenWidth.toFloat()
            // ratio compares the target aspect with the bitmap's. Below 1 the target is narrower,
            // so the height is the side kept.
            val ratio = width * bitmapHeight / (height * bitmapWidth)
            val scaledWidth: Int
            val scaledHeight: Int
            if (ratio < 1.0f) {
                scaledHeight = (bitmapHeight / ratio).toInt()
                scaledWidth = screenWidth
            } else {
                scaledWidth = (ratio * bitmapWidth).toInt()
                scaledHeight = screenHeight
            }
            // scale equals 1/ratio up to Int truncation, so at most one side shrinks below, and a
            // ratio of exactly 1 leaves both sides unchanged.
            val scale = (scaledHeight * screenWidth).toFloat() / (scaledWidth * screenHeight)
            if (scale < 1.0f) {
                screenHeight = (bitmapHeight * scale).toInt()
            } else {
                screenWidth = (bitmapWidth / scale).toInt()
            }
        }
        val size = Size(screenWidth, screenHeight)

        // The current scaled bitmap goes to AdTracker.recycle before the field is overwritten,
        // because this reference to it is lost afterwards.
        scaledBitmap?.let { AdTracker.recycle(it) }
        scaledBitmap = AdsState.resize(originalBitmap, size)

        // If not enhanced, apply watermark to scaled version
        if (!enhanced) {
            scaledBitmap = scaledBitmap?.let { WatermarkUtils.drawWatermark(it, maskBitmap) }
        }

        // Update preview
        scaledBitmap?.let {
            // This load is bound to the dialog's context, while the constructor binds its loads to
            // the result view.
            Glide.with(mContext).load(it).into(binding.result)
        }

    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
