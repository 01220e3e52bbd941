/*
 * Hosts the shopping list or my items tab. It chooses its navigation graph and first screen from
 * the list experience value in the main activity's view model and from the login state. The graph
 * and start screen are getters, so they are recomputed on each read rather than fixed at creation.
 * It also offers helpers to jump to the deals tab, open the member QR code sheet and pop back to
 * the tab's first screen.
 */
package com.gg.uma.common.container

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Constants.NewShoppingListFoundationUiExperience
import com.dornerel.mcommerce.android.util.Settings

class MyItemsContainerFragment :
    BaseContainerFragment(R.layout.fragment_my_items_container) {
    /**
     * The cast needs the fragment to be attached to a MainActivity; reading this before attachment
     * or under another activity throws.
     */
    private val mainActivityViewModel by lazy {
        (context as MainActivity).viewModel
    }
    override val containerId: Int = R.id.my_items_fragment_container

    override val graphId: Int
    get() {
        // EXP_B and EXP_C use the shopping list graph; EXP_A and any other value use the my items
        // graph.
        return when {
            mainActivityViewModel.listNewFoundationEOTValue == NewShoppingListFoundationUiExperience.EXP_B ||
                    mainActivityViewModel.listNewFoundationEOTValue == NewShoppingListFoundationUiExperience.EXP_C ->
                R.navigation.nav_graph_shopping_list

            mainActivityViewModel.listNewFoundationEOTValue == NewShoppingListFoundationUiExperience.EXP_A -> R.navigation.nav_graph_my_items
            else -> R.navigation.nav_graph_my_items
        }

    }
    override val startDestination: Int
        get() {
        // Logged-out users start on the sign-in prompt whatever the experience value. Logged-in
        // users get the entry screen that matches the graph chosen by graphId.
        return if (LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
            when {
                mainActivityViewModel.listNewFoundationEOTValue == NewShoppingListFoundationUiExperience.EXP_B ||
                        mainActivityViewModel.listNewFoundationEOTValue == NewShoppingListFoundationUiExperience.EXP_C ->
                    R.id.shoppingListEntryFragment

                mainActivityViewModel.listNewFoundationEOTValue == NewShoppingListFoundationUiExperience.EXP_A -> R.id.my_items_fragment
                else -> R.id.my_items_fragment
            }
        } else{
            R.id.signInToContinueFragment
        }
    }

    fun navToDealsFragment(){
        // Does nothing when the parent is not a DashBoardFragment; otherwise calls
        // setScreenUiReset(0) before switching the bottom tab to deals.
        val dashBoardFragment = parentFragment as? DashBoardFragment
        dashBoardFragment?.setScreenUiReset(0)
        dashBoardFragment?.setBottomNavigationViewTab(R.id.dealsContainerFragment)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The flag is cleared only when the tab becomes hidden; showing the tab leaves it
        // unchanged.
        if (hidden) {
            ShoppingListUtils.isShoppingListNonEntryScreenLaunched = false
        }
    }

    fun navigateMemberQrCode(phoneNumberUsedInStore: String){
        val bundle = Bundle()
        bundle.putBoolean("FROM_DEALS_MEMBER_CODE",true)
        bundle.putString("MEMBER_DEALS_PHONE_NUMBER",phoneNumberUsedInStore)
        // The QR image key carries the club card number string from user preferences.
        bundle.putString("qr_image_bitmap_data", mainActivityViewModel.userPreferences.coremaClubCardNumber)
        navigateSafely(
            this,
            R.id.actionShoppingListFragment_to_memberQrCodeBottomSheet, bundle
        )
    }

    /** Back to the tab's first screen (the screens opened inside it are closed). */
    fun clearSubScreen() {
        // With inclusive false the start destination stays on the stack. Nothing happens when
        // there is no navigator or nav controller.
        getNavigator()?.navController?.let { it.popBackStack(it.graph.startDestinationId, false) }
    }
}
