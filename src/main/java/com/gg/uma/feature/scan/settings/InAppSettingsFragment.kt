package com.gg.uma.feature.scan.settings

import androidx.fragment.app.Fragment

/** The app's in-app settings screen (opened from MainActivity's menu). */
class InAppSettingsFragment : Fragment()
