/*
 * Shows one onboarding page chosen by the "on_boarding_position" argument and fills both text
 * views from string resources. Only position 0 also loads an illustration into the icon with
 * Glide, so the other positions keep the icon from the inflated layout.
 */
package app.handler

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FeatureItemBinding
import app.common.BaseBindingFragment
import com.bumptech.glide.Glide
import com.devcraft.aiphotoeditor.R

class OnboardingFragment1 : BaseBindingFragment<FeatureItemBinding>() {
    companion object {

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FeatureItemBinding {
        return FeatureItemBinding.inflate(inflater,container,false)
    }

    override fun setupViews() {
        // requireArguments throws when no arguments were set. A missing key reads as 0, which
        // shows the first page, and positions outside 0 to 2 change no view.
        val position = requireArguments().getInt("on_boarding_position")
        when(position){
            0 -> {
                binding.subtitleView.text = requireContext().getString(R.string.onboarding_title_1)
                binding.titleView.text = requireContext().getString(R.string.onboarding_des_1)
                Glide.with(requireContext()).load(R.drawable.img_onboarding_1).into(binding.icon)
            }
            1 -> {
                binding.subtitleView.text = requireContext().getString(R.string.onboarding_title_2)
                binding.titleView.text = requireContext().getString(R.string.onboarding_des_2)
            }
            2 -> {
                binding.subtitleView.text = requireContext().getString(R.string.onboarding_title_3)
                binding.titleView.text = requireContext().getString(R.string.onboarding_des_3)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
