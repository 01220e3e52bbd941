package com.gg.uma.feature.onboard.unified

import androidx.fragment.app.Fragment

/** The first-launch onboarding screen MainActivity shows in its container before the home screen. */
class UnifiedOnboardingFragment : Fragment()
