package com.gg.uma.feature.dashboard

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.gg.uma.common.instantiateDestination

/**
 * The dashboard's tab host (fragment_dashboard's R.id.fragment_navigation_container). A tab left for
 * another is hidden, not destroyed, and shown again as it was when it is selected again, as the
 * tabs' screens expect (they keep their screens and events across tab switches); a tab popped
 * without saving its state goes.
 */
class DashboardNavHostFragment : NavHostFragment() {

    override fun onCreateNavHostController(navHostController: NavHostController) {
        super.onCreateNavHostController(navHostController)
        navHostController.navigatorProvider.addNavigator(TabNavigator(requireContext(), childFragmentManager, id))
    }

    @Navigator.Name("fragment")
    private class TabNavigator(
        private val context: Context,
        private val fragmentManager: FragmentManager,
        private val containerId: Int
    ) : Navigator<FragmentNavigator.Destination>() {

        /** The tabs added, by tag, and the one shown: known before their transactions run. */
        private val tabs = mutableMapOf<String, Fragment>()
        private var current: Fragment? = null

        override fun createDestination() = FragmentNavigator.Destination(this)

        override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
            for (entry in entries) {
                show(entry)
                state.push(entry)
            }
        }

        override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
            if (fragmentManager.isStateSaved) return
            val stack = state.backStack.value
            val index = stack.indexOf(popUpTo)
            if (!savedState) {
                val transaction = fragmentManager.beginTransaction()
                stack.drop(index).forEach { e -> tabOf(e)?.let { transaction.remove(it); tabs.remove(tagOf(e)) } }
                if (current?.let { it !in tabs.values } == true) current = null
                transaction.commit()
            }
            stack.getOrNull(index - 1)?.let { show(it) }
            state.pop(popUpTo, savedState)
        }

        /** Shows the tab of [entry] (added the first time), hiding the one shown. */
        private fun show(entry: NavBackStackEntry) {
            val transaction = fragmentManager.beginTransaction().setReorderingAllowed(true)
            val shown = tabOf(entry)
            (current ?: fragmentManager.primaryNavigationFragment)?.takeIf { it !== shown }?.let { transaction.hide(it) }
            val fragment = shown?.also { transaction.show(it) } ?: run {
                instantiateDestination(context, fragmentManager, entry).also {
                    it.arguments = entry.arguments
                    transaction.add(containerId, it, tagOf(entry))
                    tabs[tagOf(entry)] = it
                }
            }
            transaction.setPrimaryNavigationFragment(fragment).commit()
            current = fragment
        }

        private fun tabOf(entry: NavBackStackEntry): Fragment? =
            tabs[tagOf(entry)] ?: fragmentManager.findFragmentByTag(tagOf(entry))?.also { tabs[tagOf(entry)] = it }

        /** One tab per destination. */
        private fun tagOf(entry: NavBackStackEntry) = "tab:" + entry.destination.id
    }
}
