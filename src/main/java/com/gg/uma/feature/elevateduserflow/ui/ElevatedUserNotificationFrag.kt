package com.gg.uma.feature.elevateduserflow.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R

/**
 * The notification-permission step of the elevated-user flow, shown when notifications are off
 * (API 33+). The container asks the system for the permission on Continue and, on "do it later",
 * moves on through [navigateNextScreen].
 */
class ElevatedUserNotificationFrag : BaseFragment(0) {

    /** Shared with the container, like the flow's other steps. */
    private val elevatedUserContainerViewModel: ElevatedUserContainerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        elevatedUserContainerViewModel.screenName = SCREEN_NAME
    }

    /** Leaves this step for the flow's last screen, the welcome screen. */
    fun navigateNextScreen() {
        navigateSafely(
            R.id.elevatedUserFrag,
            bundleOf(
                ElevatedUserContainerFrag.ARG_SCREEN_TYPE to WELCOME_SCREEN,
                "sf.nav" to ElevatedUserContainerFrag.DO_LATER
            )
        )
    }

    companion object {
        private const val SCREEN_NAME = "NOTIFICATION_PERMISSION"
        private const val WELCOME_SCREEN = "WELCOME_SCREEN"
    }
}
