/*
 * Runs the same page logic as OnboardingFragment1 but inflates PlanItemBinding. Only position 1
 * loads an illustration with Glide, while positions 0 and 2 set just the subtitle and title texts
 * from string resources.
 */
package app.handler

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PlanItemBinding
import app.common.BaseBindingFragment
import com.bumptech.glide.Glide
import com.devcraft.aiphotoeditor.R

class OnboardingFragment2 : BaseBindingFragment<PlanItemBinding>() {
    companion object {

    }

    /**
     * The expression body lets the return type be inferred as PlanItemBinding. It inflates with
     * attachToParent false because the fragment manager adds the returned root view itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    )  = PlanItemBinding.inflate(inflater,container,false)


    override fun setupViews() {
        // A missing key reads as 0 and shows the first page, and requireArguments throws if no
        // arguments were supplied.
        val position = requireArguments().getInt("on_boarding_position")
        when(position){
            0 -> {
                binding.subtitleView.text = requireContext().getString(R.string.onboarding_title_1)
                binding.titleView.text = requireContext().getString(R.string.onboarding_des_1)
            }
            1 -> {
                binding.subtitleView.text = requireContext().getString(R.string.onboarding_title_2)
                binding.titleView.text = requireContext().getString(R.string.onboarding_des_2)
                Glide.with(requireContext()).load(R.drawable.img_onboarding_2).into(binding.icon)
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
