/*
 * Shows a save dialog for the image at imagePath, with a preview that is reframed to the aspect
 * ratio chosen on a CanvasView. The constructor decodes the file into originalBitmap and checks
 * that the layout holds its required views. It then builds CanvasScreenBinding and shows either
 * the raw file (premium) or a copy watermarked with the water_mark_v3 drawable when the
 * ui_watermask remote flag is on. Each theme or scale change runs updatePreview, which resizes
 * originalBitmap to the new ratio, recycles the previous resultBitmap and adds the watermark again
 * for non-premium users. getResult writes the chosen image to a new file and returns its path, and
 * release recycles all three bitmaps, so it belongs after the last preview or save.
 */
package app.dialog2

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
import app.binding.CanvasScreenBinding
import app.listeners.MultiActionClickListener
import app.listeners.NavigationClickListener
import app.listeners.SettingsClickListener
import logging.AppLog
import config.RemoteConfig
import app.ads.AdsState
import app.support.StickerEventHandler
import app.theme.ThemeAdapter
import app.theme.ThemeListener
import app.tracking.AdTracker
import com.zenrarix.Intro.canvas.CanvasView
import com.bumptech.glide.Glide
import com.devcraft.aiphotoeditor.R
import enhance.EnhanceVersion

class EnhanceSaveDialog(
    @JvmField val context: Context,
    val imagePath: String,
    val isPremium: Boolean,
    versionEnhance: EnhanceVersion
) : BaseDialog(context) {

    /**
     * Holds the root and the child views used later; updatePreview loads each new preview into
     * binding.resultView.
     */
    val binding: CanvasScreenBinding
    /**
     * Decoded once from imagePath; every resize in updatePreview and getResult starts from this
     * bitmap, not from the previous result.
     */
    val originalBitmap: Bitmap
    /**
     * Latest resized preview, watermarked for non-premium users while ui_watermask is on; null
     * until the first ratio or scale change.
     */
    var resultBitmap: Bitmap? = null
    /**
     * Last ratio from a theme selection; the start value 0 makes getResult keep the original size.
     */
    var ratioWidth: Float = 0f
    var ratioHeight: Float = 0f
    /**
     * Assigned in init before any preview is built, so reads after construction never hit an
     * uninitialized lateinit.
     */
    lateinit var maskBitmap: Bitmap
    @JvmField var callback: ResultCallback? = null
    /**
     * The chosen framing as a tag: the theme label in upper snake form, or CUSTOME after a free
     * scale; empty until either callback fires.
     */
    var styleName = ""

    init {
        val dialogView = layoutInflater.inflate(R.layout.dialog_save_img_enhance, null, false)

        // Fails the same way a generated view binding does when a required child view is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))

        // Lookups whose results are discarded only check that these views exist; a missing one
        // throws before the dialog is built.
        ViewBindings.findChildViewById<ImageView>(dialogView, R.id.btn_pro) ?: missingView(R.id.btn_pro)
        ViewBindings.findChildViewById<ImageView>(dialogView, R.id.btn_pro_2) ?: missingView(R.id.btn_pro_2)
        val canvas = ViewBindings.findChildViewById<CanvasView>(dialogView, R.id.canvas)
            ?: missingView(R.id.canvas)
        val savePhoto = ViewBindings.findChildViewById<ConstraintLayout>(dialogView, R.id.ctn_SavePhoto)
            ?: missingView(R.id.ctn_SavePhoto)
        ViewBindings.findChildViewById<ImageView>(dialogView, R.id.ic_down_1) ?: missingView(R.id.ic_down_1)
        ViewBindings.findChildViewById<ImageView>(dialogView, R.id.ic_down_2) ?: missingView(R.id.ic_down_2)
        val purchase = ViewBindings.findChildViewById<ConstraintLayout>(dialogView, R.id.ll_purchase)
            ?: missingView(R.id.ll_purchase)
        val result = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.result)
            ?: missingView(R.id.result)
        ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvCancel) ?: missingView(R.id.tvCancel)
        val discard = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tvDiscard)
            ?: missingView(R.id.tvDiscard)
        val waterMark = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.water_mark_ads)
            ?: missingView(R.id.water_mark_ads)

        // The layout's root must be a LinearLayout, or this cast throws.
        val rootLayout = dialogView as LinearLayout
        binding = CanvasScreenBinding(
            rootLayout,
            canvas,
            savePhoto,
            purchase,
            result,
            discard,
            waterMark
        )

        // decodeFile returns null for an unreadable file, and assigning that to the non-null
        // property throws here.
        originalBitmap = BitmapFactory.decodeFile(imagePath)

        window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        getWindow()!!.setBackgroundDrawableResource(R.color.transparent)
        setContentView(rootLayout)

        // Decoded once and reused as the watermark for the first preview and for every
        // updatePreview call.
        maskBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.water_mark_v3)

        // Premium users see the file as is; otherwise a separate decode of the same file is
        // watermarked when the flag is on (true is the default argument).
        if (isPremium) {
            Glide.with(result).load(imagePath).into(result)
        } else {
            var preview = BitmapFactory.decodeFile(imagePath)
            if (RemoteConfig.getInstance().getBoolean("ui_watermask", true)) {
                preview = StickerEventHandler.drawWatermark(preview, maskBitmap)
            }
            Glide.with(result).load(preview).into(result)
        }

        // Premium users get no purchase or discard controls.
        if (isPremium) {
            purchase.visibility = View.GONE
            discard.visibility = View.GONE
        }

        canvas.setItems(object : ThemeListener {
            // Previews before the ratio is stored; updatePreview works from its parameters, not
            // from these fields.
            override fun onThemeSelected(theme: ThemeAdapter.ColorTheme) {
                updatePreview(theme.ratioWidth.toFloat(), theme.ratioHeight.toFloat())
                ratioWidth = theme.ratioWidth.toFloat()
                ratioHeight = theme.ratioHeight.toFloat()
                try {
                    // Example: a label "Ratio 4:5" becomes "RATIO_4_5". If the lookup throws,
                    // styleName keeps its earlier value.
                    styleName =
                        context.getString(theme.labelRes).replace(" ", "_").replace(":", "_")
                            .uppercase()
                } catch (e: Exception) {
                }
            }

            override fun onScaleChanged(scaleX: Float, scaleY: Float) {
                // A free scale leaves ratioWidth and ratioHeight unchanged, so getResult still
                // uses the last theme's ratio.
                updatePreview(scaleX, scaleY)
                styleName = "CUSTOME"
            }
        })

        savePhoto.setOnClickListener(NavigationClickListener(this, 3))
        purchase.setOnClickListener(SettingsClickListener(this, 2))
        waterMark.setOnClickListener(MultiActionClickListener(this, 2))
    }

    /**
     * Shrinks one side of originalBitmap so that width:height equals ratioWidth:ratioHeight,
     * keeping the other side; non-positive ratios keep the full size. Example: 1000x2000 at 1:1
     * gives targetAspect 2, a scaled size of 2000x2000, currentAspect 0.5 and a 1000x1000 target.
     * 2000x1000 at 1:1 gives targetAspect 0.5, currentAspect 2 and again 1000x1000.
     */
    private fun updatePreview(ratioWidth: Float, ratioHeight: Float) {
        var width = originalBitmap.width
        var height = originalBitmap.height
        if (ratioWidth > 0f && ratioHeight > 0f) {
            val heightF = height.toFloat()
            val widthF = width.toFloat()
            val targetAspect = ratioWidth * heightF / (ratioHeight * widthF)
            val scaledHeight: Int
            val scaledWidth: Int
            if (targetAspect < 1f) {
                scaledHeight = (heightF / targetAspect).toInt()
                scaledWidth = width
            } else {
                scaledWidth = (targetAspect * widthF).toInt()
                scaledHeight = height
            }
            val currentAspect = (scaledHeight * width).toFloat() / (scaledWidth * height)
            if (currentAspect < 1f) {
                height = (heightF * currentAspect).toInt()
            } else {
                width = (widthF / currentAspect).toInt()
            }
        }
        val size = Size(width, height)
        // The previous result is recycled before it is replaced, so only one resized bitmap is
        // held at a time.
        resultBitmap?.let { AdTracker.recycleBitmap(it) }
        resultBitmap = AdsState.resizeBitmap(originalBitmap, size)
        // Same rule as the first preview: the watermark is added only for non-premium users while
        // the flag is on.
        if (!isPremium && RemoteConfig.getInstance().getBoolean("ui_watermask", true)) {
            resultBitmap = resultBitmap?.let { bitmap ->
                StickerEventHandler.drawWatermark(bitmap, maskBitmap)
            }
        }
        resultBitmap?.let {
            Glide.with(context).load(it).into(binding.resultView)
        }
    }

    companion object {
        const val BASE_ID = 0
    }

    /**
     * Recycles the original, the current result and the mask; updatePreview and getResult read
     * these, so call this only after the last preview or save.
     */
    fun release() {
        AdTracker.recycleBitmap(originalBitmap)
        resultBitmap?.let { AdTracker.recycleBitmap(it) }
        AdTracker.recycleBitmap(maskBitmap)
    }

    /**
     * Hooks for the host, held in the callback field.
     */
    interface ResultCallback {
        fun onSaved(path: String)
        fun onCancel()
        fun onStyleChanged(styleName: String)
    }

    /**
     * Saves the image the user keeps and returns its path; if no preview was ever made, it returns
     * imagePath itself without writing a copy.
     */
    fun getResult(additional: Boolean): String {
        AppLog.log(this, "getResult: " + resultBitmap + " " + imagePath)
        // With watermarking off, resultBitmap already holds the plain resize and is written
        // directly.
        if (!RemoteConfig.getInstance().getBoolean("ui_watermask", true)) {
            val bitmap = resultBitmap
            return if (bitmap == null) {
                imagePath
            } else {
                val file = AdTracker.createResultFile(getContext())
                AdTracker.instance.saveBitmap(bitmap, file)
                file.absolutePath
            }
        }
        if (resultBitmap == null) return imagePath
        // Watermarking on: the result is rebuilt from originalBitmap with the same ratio math as
        // updatePreview and the stored theme ratio, so the saved file carries no watermark.
        var width = originalBitmap.width
        var height = originalBitmap.height
        if (ratioWidth > 0f && ratioHeight > 0f) {
            val heightF = height.toFloat()
            val widthF = width.toFloat()
            val targetAspect = ratioWidth * heightF / (ratioHeight * widthF)
            val scaledHeight: Int
            val scaledWidth: Int
            if (targetAspect < 1f) {
                scaledHeight = (heightF / targetAspect).toInt()
                scaledWidth = width
            } else {
                scaledWidth = (targetAspect * widthF).toInt()
                scaledHeight = height
            }
            val currentAspect = (scaledHeight * width).toFloat() / (scaledWidth * height)
            if (currentAspect < 1f) {
                height = (heightF * currentAspect).toInt()
            } else {
                width = (widthF / currentAspect).toInt()
            }
        }
        val size = Size(width, height)
        // The watermarked preview is recycled here, so afterwards resultBitmap holds the clean
        // copy.
        resultBitmap?.let { AdTracker.recycleBitmap(it) }
        resultBitmap = AdsState.resizeBitmap(originalBitmap, size)
        val file = AdTracker.createResultFile(context)
        // Falls back to the full original if resizeBitmap yields null.
        AdTracker.instance.saveBitmap(resultBitmap ?: originalBitmap, file)
        return file.absolutePath
    }
}
