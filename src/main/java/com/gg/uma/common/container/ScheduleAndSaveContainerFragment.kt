package com.gg.uma.common.container

import androidx.fragment.app.Fragment
import com.dornerel.mcommerce.android.R
import com.gg.uma.common.BaseContainerFragment

/** Hosts the schedule-and-save flow (its graph), opened over the current screen with the flow's arguments. */
class ScheduleAndSaveContainerFragment : BaseContainerFragment(R.layout.fragment_schedule_and_save_container) {

    override val containerId: Int = R.id.schedule_and_save_fragment_container

    override val graphId: Int = R.navigation.nav_graph_schedule_and_save
}
