package com.gg.uma.feature.browse.ui

import com.gg.uma.base.ui.BaseFragment

/** The browse (shop by aisle) tab's screen. */
class BrowseFragmentV2 : BaseFragment(0)
