/*
 * A callable action that completes onboarding on the activity and then stores
 * IS_COMPLETE_ONBOARDING as true through RemoteConfig's putBoolean.
 */
package app.listeners

import config.RemoteConfig
import com.zenrarix.Intro.view.OnBoardingActivity

class OnboardingCompleteAction(val activity: OnBoardingActivity) : () -> Unit {
    override fun invoke() {
        activity.completeOnboarding()
        RemoteConfig.getInstance().putBoolean("IS_COMPLETE_ONBOARDING", true)
    }
}
