/*
 * Third variant of the onboarding page, inflating TrialItemBinding. The "on_boarding_position"
 * argument picks which title and description resources fill the two text views, and only position
 * 2 loads an illustration into the icon with Glide.
 */
package app.handler

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.TrialItemBinding
import app.common.BaseBindingFragment
import com.bumptech.glide.Glide
import com.devcraft.aiphotoeditor.R

class OnboardingFragment3 :  BaseBindingFragment<TrialItemBinding>() {
    companion object {

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrialItemBinding {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        return TrialItemBinding.inflate(inflater,container,false)
    }

    override fun setupViews() {
        // Reads 0 when the key is absent, and any value other than 0, 1 or 2 leaves the inflated
        // layout unchanged.
        val position = requireArguments().getInt("on_boarding_position")
        when(position){
            0 -> {
                binding.subtitleView.text = requireContext().getString(R.string.onboarding_title_1)
                binding.titleView.text = requireContext().getString(R.string.onboarding_des_1)
            }
            1 -> {
                binding.subtitleView.text = requireContext().getString(R.string.onboarding_title_2)
                binding.titleView.text = requireContext().getString(R.string.onboarding_des_2)
            }
            2 -> {
                binding.subtitleView.text = requireContext().getString(R.string.onboarding_title_3)
                binding.titleView.text = requireContext().getString(R.string.onboarding_des_3)
                Glide.with(requireContext()).load(R.drawable.img_onboarding_3).into(binding.icon)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
