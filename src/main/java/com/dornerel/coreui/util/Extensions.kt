package com.dornerel.coreui.util

import android.os.Bundle
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.R

private const val DEFAULT_DEBOUNCE_TIME = 600L

/**
 * Runs action on a click, but ignores further clicks for debounceTime milliseconds after one, so
 * a double tap does not run it twice.
 */
fun View.setOnClickWithDebounce(debounceTime: Long = DEFAULT_DEBOUNCE_TIME, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (lastClickTime != 0L && now - lastClickTime < debounceTime) return
            lastClickTime = now
            action()
        }
    })
}

/**
 * Runs block once, after the next layout pass of this view.
 */
fun View.onGlobalLayout(block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}

/**
 * Gives the view the platform's touch ripple as its foreground.
 */
fun View.addRipple() {
    val outValue = TypedValue()
    if (context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        && outValue.resourceId != 0
    ) {
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
    }
}

/**
 * Sets up a vertical list width pixels wide (a width of 0 or less keeps the layout's own),
 * with lines between rows when addHorizontalDivider and between columns when addVerticalDivider.
 * A layout manager already set is kept.
 */
fun RecyclerView.setupFlexibleList(addVerticalDivider: Boolean, addHorizontalDivider: Boolean, width: Int) {
    if (layoutManager == null) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
    if (width > 0) {
        layoutParams?.let { params ->
            params.width = width
            layoutParams = params
        }
    }
    if (addHorizontalDivider) {
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }
    if (addVerticalDivider) {
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL))
    }
}

/**
 * Adapter position of the first item shown, or RecyclerView.NO_POSITION when the list has no
 * linear or grid layout manager or shows nothing.
 */
fun RecyclerView.findFirstVisibleItemPosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION

/**
 * Keeps accessibility services on the screen in front: of the fragments shown in one container,
 * only the last one added is read out, the ones behind it are hidden from accessibility until it
 * goes away.
 */
fun FragmentManager.setupForAccessibility() {
    registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            updateAccessibility(fm, null)
        }

        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            updateAccessibility(fm, f)
        }
    }, true)
}

private fun updateAccessibility(fragmentManager: FragmentManager, leaving: Fragment?) {
    fragmentManager.fragments
        .filter { it !== leaving && it.isAdded && !it.isHidden && it.view != null }
        .groupBy { it.view?.parent }
        .values
        .forEach { shown ->
            val front = shown.last()
            shown.forEach { fragment ->
                fragment.view?.importantForAccessibility = if (fragment === front) {
                    View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                } else {
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                }
            }
        }
}

/**
 * Navigates along actionId with bundle from this fragment's navigation graph. Nothing happens when
 * the fragment is not in a navigation host or the current destination has no such action, as when
 * a second tap arrives after the first one already navigated.
 */
fun Fragment.navigateSafely(actionId: Int, bundle: Bundle? = null) {
    // A screen in a tab's container navigates in the container's graph (found from its view), not the dashboard's;
    // an action that graph lacks (a sheet over the container) is the host's that findNavController() finds.
    val container = view?.let { runCatching { Navigation.findNavController(it) }.getOrNull() }
    if (container?.navigateIfPossible(actionId, bundle) == true) return
    val controller = try {
        NavHostFragment.findNavController(this)
    } catch (e: IllegalStateException) {
        return
    }
    if (controller !== container) controller.navigateIfPossible(actionId, bundle)
}

/**
 * Same as Fragment.navigateSafely, for the given fragment.
 */
@JvmName("navigateSafelyFrom")
fun navigateSafely(fragment: Fragment, action: Int, bundle: Bundle? = null) {
    fragment.navigateSafely(action, bundle)
}

/**
 * Same as View.navigateSafely, for the given view.
 */
@JvmName("navigateSafelyFromView")
fun navigateSafely(view: View, action: Int, bundle: Bundle? = null) {
    view.navigateSafely(action, bundle)
}

/**
 * Same as Fragment.navigateSafely, for the navigation host this view belongs to.
 */
fun View.navigateSafely(actionId: Int, bundle: Bundle? = null) {
    val controller = try {
        Navigation.findNavController(this)
    } catch (e: IllegalStateException) {
        return
    }
    controller.navigateIfPossible(actionId, bundle)
}

/** True when this graph knows [actionId] (the navigation itself may still find it doesn't start here). */
private fun NavController.navigateIfPossible(actionId: Int, bundle: Bundle?): Boolean {
    val destination = currentDestination ?: return false
    if (destination.getAction(actionId) == null && graph.findNode(actionId) == null) return false
    try {
        navigate(actionId, bundle)
    } catch (e: IllegalArgumentException) {
        // the action does not start from the current destination
    }
    return true
}

/**
 * Shows the error alert icon before the text when visibility is View.VISIBLE, and removes it for
 * any other value. The text's other compound drawables are kept.
 */
fun TextView.leftDrawable(visibility: Int) {
    val icon = if (visibility == View.VISIBLE) {
        ContextCompat.getDrawable(context, R.drawable.ic_coreui_error)
    } else {
        null
    }
    val drawables = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(icon, drawables[1], drawables[2], drawables[3])
}

/** The value in dp as pixels of this device. */
val Int.dp: Float
    get() = this * android.content.res.Resources.getSystem().displayMetrics.density

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** Shown when visible, gone otherwise. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
