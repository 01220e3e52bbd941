package com.dornerel.core.component.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Adds [fragment] on top of what [containerId] shows, under [tag]. With a [backStackName] the
 * transaction goes on the back stack under that name, so back removes the fragment again.
 */
fun FragmentActivity.addFragment(
    fragment: Fragment,
    tag: String,
    backStackName: String?,
    @IdRes containerId: Int,
) {
    supportFragmentManager.beginTransaction().apply {
        add(containerId, fragment, tag)
        backStackName?.let { addToBackStack(it) }
    }.commit()
}

/**
 * Replaces what [containerId] shows with [fragment], under [tag]. With a [backStackName] the
 * transaction goes on the back stack under that name; without one it cannot be undone with back.
 */
fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    tag: String,
    backStackName: String?,
    @IdRes containerId: Int,
) {
    supportFragmentManager.beginTransaction().apply {
        replace(containerId, fragment, tag)
        backStackName?.let { addToBackStack(it) }
    }.commit()
}
