package com.gg.uma.common

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.dornerel.coreui.util.navigateSafely
import com.gg.uma.base.ui.BaseFragment

/**
 * A screen that hosts its own navigation graph. The graph's screens are placed in the view
 * [containerId] of this fragment's child fragment manager, so each screen's parent fragment is
 * the container, and the container's view carries the graph's NavController for them. When the
 * layout's container is a NavHostFragment, the graph runs in it instead. Either way a new screen is
 * added over the current one, which is hidden (not destroyed), and Back shows it again.
 */
abstract class BaseContainerFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    /** The view, inside this fragment's layout, that shows the graph's screens. */
    abstract val containerId: Int

    /** The navigation graph this container runs. */
    abstract val graphId: Int

    /** The first screen; 0 keeps the start destination the graph names. */
    open val startDestination: Int = 0

    private var containerNavigator: Navigator? = null

    /** The graph's state kept while the view is destroyed and this fragment lives on. */
    private var savedNavState: Bundle? = null

    /** The container's navigation, null before the view is created. */
    val navigator: Navigator?
        @JvmName("navigatorValue") get() = containerNavigator

    fun getNavigator(): Navigator? = containerNavigator

    /** The screen shown in this container (the current destination's fragment). */
    fun getCurrentShowingFragment(): Fragment? = containerNavigator?.getCurrentFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A layout whose container is a NavHostFragment runs the graph there: its screens (and the
        // sheets they open) then find the graph's NavController as their host's.
        (childFragmentManager.findFragmentById(containerId) as? NavHostFragment)?.let { host ->
            host.navController.navigatorProvider.run {
                if (getNavigator<androidx.navigation.Navigator<*>>("fragment") !is HidingFragmentNavigator)
                    addNavigator(HidingFragmentNavigator(requireContext(), host.childFragmentManager, containerId))
            }
            val graph = host.navController.navInflater.inflate(graphId)
            if (startDestination != 0) graph.setStartDestination(startDestination)
            host.navController.setGraph(graph, arguments)
            Navigation.setViewNavController(view, host.navController)
            containerNavigator = Navigator(host.navController as NavHostController, host.childFragmentManager)
            return
        }
        val controller = NavHostController(requireContext()).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setViewModelStore(viewModelStore)
            navigatorProvider.addNavigator(DialogFragmentNavigator(requireContext(), childFragmentManager))
            navigatorProvider.addNavigator(HidingFragmentNavigator(requireContext(), childFragmentManager, containerId))
        }
        (savedInstanceState?.getBundle(KEY_NAV_STATE) ?: savedNavState)?.let { controller.restoreState(it) }
        val graph = controller.navInflater.inflate(graphId)
        if (startDestination != 0) graph.setStartDestination(startDestination)
        controller.setGraph(graph, arguments)
        Navigation.setViewNavController(view, controller)
        containerNavigator = Navigator(controller, childFragmentManager)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (containerNavigator?.navController?.saveState() ?: savedNavState)?.let { outState.putBundle(KEY_NAV_STATE, it) }
    }

    override fun onDestroyView() {
        savedNavState = containerNavigator?.navController?.saveState()
        containerNavigator = null
        super.onDestroyView()
    }

    /** Back inside the container: leaves the current screen of the graph when there is one to leave. */
    override fun onBackPressed(): Boolean = popBackStack()

    /**
     * Leaves the current screen of the container. Fragments pushed on the child stack go first,
     * then the graph's screens. False when the container is at its first screen.
     */
    fun popBackStack(): Boolean {
        if (!isAdded) return false
        val manager = childFragmentManager
        val top = manager.fragments.lastOrNull { !it.isHidden }
        if (top != null && top !== manager.primaryNavigationFragment && manager.backStackEntryCount > 0) {
            manager.popBackStack()
            return true
        }
        return containerNavigator?.navController?.popBackStack() == true
    }

    /**
     * Pops the child stack back to the entry [name]. With [includeCurrent] or
     * [shouldRemoveCurrentFragment] that entry goes too. With [addToBackStackFlag] a screen
     * named [name] outside the graph is instead hidden by a transaction of its own, so Back shows it
     * again. A name that is a graph screen's tag (its class name) pops the graph to that screen, the
     * screen included.
     */
    fun popBackStack(
        name: String,
        includeCurrent: Boolean = false,
        addToBackStackFlag: Boolean = false,
        shouldRemoveCurrentFragment: Boolean = false
    ) {
        if (!isAdded) return
        val manager = childFragmentManager
        // A screen of the graph named by its tag (its class name) goes, and the graph's stack with it.
        containerNavigator?.navController?.let { controller ->
            controller.currentBackStack.value.lastOrNull { (it.destination as? FragmentNavigator.Destination)?.className == name }?.let {
                controller.popBackStack(it.destination.id, true)
                return
            }
        }
        if (addToBackStackFlag) {
            manager.findFragmentByTag(name)?.let {
                manager.beginTransaction().hide(it).addToBackStack(name).commitAllowingStateLoss()
                return
            }
        }
        val flags = if (includeCurrent || shouldRemoveCurrentFragment) FragmentManager.POP_BACK_STACK_INCLUSIVE else 0
        manager.popBackStack(name, flags)
    }

    /** Moves from [currentFragment] to the destination or action [resId] of the graph. */
    open fun navigationTo(currentFragment: Fragment, resId: Int, bundle: Bundle?) {
        currentFragment.navigateSafely(resId, bundle)
    }

    /** The container's graph controller and the screen it shows. */
    class Navigator(val navController: NavHostController, private val fragmentManager: FragmentManager) {

        val currentFragment: Fragment?
            @JvmName("currentFragmentValue") get() = fragmentManager.primaryNavigationFragment

        fun getCurrentFragment(): Fragment? = fragmentManager.primaryNavigationFragment
    }

    /**
     * The graph's screens in [containerId]: a new screen hides the current one and is added over it
     * (tagged with its class name; a back stack entry named after the graph entry), so a pop removes
     * it and shows the one below.
     */
    @androidx.navigation.Navigator.Name("fragment")
    private class HidingFragmentNavigator(
        private val context: Context,
        private val fragmentManager: FragmentManager,
        private val containerId: Int
    ) : androidx.navigation.Navigator<FragmentNavigator.Destination>() {

        /** The screen last added, with its entry's id: found before its transaction has run. */
        private var added: Pair<String, Fragment>? = null

        override fun createDestination() = FragmentNavigator.Destination(this)

        override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
            for (entry in entries) {
                val fragment = instantiateDestination(context, fragmentManager, entry)
                fragment.arguments = entry.arguments
                val transaction = fragmentManager.beginTransaction().setReorderingAllowed(true)
                navOptions?.let {
                    transaction.setCustomAnimations(maxOf(it.enterAnim, 0), maxOf(it.exitAnim, 0),
                        maxOf(it.popEnterAnim, 0), maxOf(it.popExitAnim, 0))
                }
                val top = state.backStack.value.lastOrNull()
                // a screen's tag is its class name, as the containers' own lookups expect
                if (top == null) {
                    transaction.replace(containerId, fragment, fragment.javaClass.name)
                } else {
                    (added?.takeIf { it.first == top.id }?.second ?: fragmentManager.primaryNavigationFragment)
                        ?.let { transaction.hide(it) }
                    transaction.add(containerId, fragment, fragment.javaClass.name).addToBackStack(entry.id)
                }
                transaction.setPrimaryNavigationFragment(fragment).commit()
                added = entry.id to fragment
                state.push(entry)
            }
        }

        override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
            if (fragmentManager.isStateSaved) return
            fragmentManager.popBackStack(popUpTo.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            added = null
            state.pop(popUpTo, savedState)
        }
    }

    private companion object {
        const val KEY_NAV_STATE = "container_nav_state"
    }
}

/** The fragment of [entry]'s destination, made by [fragmentManager]'s factory (a class name that starts with "." is in the app's package). */
internal fun instantiateDestination(context: Context, fragmentManager: FragmentManager, entry: NavBackStackEntry): Fragment {
    val className = (entry.destination as FragmentNavigator.Destination).className
    return fragmentManager.fragmentFactory.instantiate(context.classLoader,
        if (className.startsWith(".")) context.packageName + className else className)
}
