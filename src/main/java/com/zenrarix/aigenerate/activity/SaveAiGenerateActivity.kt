package com.zenrarix.aigenerate.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.SaveAiGenerateBinding
import com.devcraft.aiphotoeditor.R
import com.google.android.material.imageview.ShapeableImageView
import app.common.BaseBindingActivity
import app.common.KeyboardInsetHelper
import app.purchase.ButtonClickListener

/*
 * Function: Activity that displays the result after AI image generation is completed.
 */
class SaveAiGenerateActivity : BaseBindingActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var softInputAssist: KeyboardInsetHelper

    /**
     * Set up the UI components and methods for the view layer.
     */
    override fun setupViews() {

        // Create KeyboardInsetHelper instance for this activity
        softInputAssist = KeyboardInsetHelper(this)

        // Home Button
        viewBinding<SaveAiGenerateBinding>().imgHome.setOnClickListener(ButtonClickListener(this, 9))
    }

    /**
     * Inflate the layout and check that every required view is present.
     * @return The ViewBinding to be bound.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_save_ai_generate, null, false)
        // Holds the id of the view being checked, reported if it is missing
        var id = R.id.constraintLayout
        // Each id is assigned before its check, so the exception below names the first missing
        // view. imgShare and text_view must exist even though only the root and imgHome go into
        // the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout) != null) {
            id = R.id.imgHome
            val imgHome = ViewBindings.findChildViewById<ImageView>(view, R.id.imgHome)
            if (imgHome != null) {
                id = R.id.img_save_photo
                if (ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.img_save_photo) != null) {
                    id = R.id.imgShare
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.imgShare) != null) {
                        id = R.id.text_view
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.text_view) != null) {
                            return SaveAiGenerateBinding(view as ConstraintLayout, imgHome)
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:id/entry name, which is more readable than the
        // raw integer id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Release the helper's view references.
     */
    override fun onDestroy() {
        // Clearing these stops the helper from holding on to views of the destroyed activity.
        softInputAssist.contentRoot = null
        softInputAssist.contentChild = null
        softInputAssist.viewTreeObserver = null
        super.onDestroy()
    }

    /**
     * Stop listening for layout changes.
     */
    override fun onPause() {
        // Removing a listener from a ViewTreeObserver that is no longer alive throws
        // IllegalStateException, so liveness is checked first.
        if (softInputAssist.viewTreeObserver?.isAlive == true) {
            softInputAssist.viewTreeObserver?.removeOnGlobalLayoutListener(softInputAssist.globalLayoutListener)
        }
        super.onPause()
    }

    /**
     * Start listening for layout changes.
     */
    override fun onResume() {
        // The observer is fetched again on every resume because the one held from an earlier
        // resume may have died. If contentChild is null, nothing is registered.
        softInputAssist.viewTreeObserver = softInputAssist.contentChild?.viewTreeObserver
        softInputAssist.viewTreeObserver?.addOnGlobalLayoutListener(softInputAssist.globalLayoutListener)
        super.onResume()
    }
}
