/*
 * Shows a promotional landing screen whose texts and image come from fragment arguments.
 * setupViews copies the optional string arguments into fields, replaces empty ones with built-in
 * defaults, then writes them to the three text views and loads the image URL with Glide,
 * center-cropped. Pressing back starts MainActivityV2 as the only activity in a fresh task instead
 * of popping this fragment.
 */
package app.handler

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BonusItemBinding
import app.common.BaseBindingFragment
import logging.AppLog
import com.zenrarix.Intro.view.main.MainActivityV2
import com.bumptech.glide.Glide

class LandingFragment :  BaseBindingFragment<BonusItemBinding>() {
    /**
     * Visible to other code; once setupViews has run with arguments it is never empty and falls
     * back to "base".
     */
    @JvmField var version = ""
    private var title = ""
    private var description = ""
    private var buttonText = ""
    private var imageUrl = ""

    companion object {

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BonusItemBinding {
        return BonusItemBinding.inflate(inflater,container,false)
    }

    override fun onBackPressed() {
        val intent = Intent(requireContext(), MainActivityV2::class.java)
        // Together with CLEAR_TASK, this clears the current task, so the main screen becomes its
        // only activity and back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun setupViews() {
        arguments?.let {
            version = it.getString("landing_fragment_version", "")
            version = if (version.isEmpty()) "base" else version
            title = it.getString("landing_fragment_title", "")
            title = if (title.isEmpty()) "Enhance photo quality" else title
            description = it.getString("landing_fragment_des", "")
            description = if (description.isEmpty()) "Make your photos look their best in one tab" else description
            buttonText = it.getString("landing_fragment_button", "")
            buttonText = if (buttonText.isEmpty()) "Enhance now" else buttonText
            // Gets no default, so a missing URL stays empty when Glide loads it.
            imageUrl = it.getString("landing_fragment_url_image", "")
            // The literal string "null" is also treated as missing, so the log below shows "base"
            // for it.
            if (version=="null") {
                version = "base"
            }
        }

        AppLog.log(this, "check : landingFragment: $version")

        binding.labelView.text = title
        binding.subtitleView.text = description
        binding.titleView.text = buttonText
        Glide.with(
            requireContext()
        ).load(imageUrl).centerCrop().into(binding.imageView)
        binding.optionsLayout.setOnClickListener {
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

}
