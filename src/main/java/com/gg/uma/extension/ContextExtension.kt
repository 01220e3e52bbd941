package com.gg.uma.extension

import android.content.Context
import android.content.pm.PackageManager
import android.view.accessibility.AccessibilityManager

/** True when a screen reader (touch exploration) is on. */
fun isAdaEnabled(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    return manager?.isEnabled == true && manager.isTouchExplorationEnabled
}

/** True when a screen reader (touch exploration) is on. */
@JvmName("contextIsAdaEnabled")
fun Context.isAdaEnabled(): Boolean = isAdaEnabled(this)

/** True when the app with package [packageName] is installed on this device. */
fun Context.isAppInstalled(packageName: String): Boolean =
    try {
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
