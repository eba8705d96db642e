package app.fragments

import androidx.fragment.app.Fragment

/** Parent of the onboarding pages that OnboardingActivity shows. */
abstract class OnboardingBaseFragment : Fragment()
