package com.gg.uma.feature.wayfinder.viewmodel

/** An event of the in-store map's navigation flow, as WayFinderNavigationViewModel.navFlowEvent emits it. */
open class NavFlowBaseEvent
