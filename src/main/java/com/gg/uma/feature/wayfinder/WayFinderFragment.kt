package com.gg.uma.feature.wayfinder

import com.gg.uma.base.ui.BaseFragment

/** The in-store way finder (where an item is in the store), shown in [WayFinderFragmentContainer]. */
class WayFinderFragment : BaseFragment(0)
