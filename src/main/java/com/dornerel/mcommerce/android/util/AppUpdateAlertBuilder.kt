package com.dornerel.mcommerce.android.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.dornerel.mcommerce.android.model.AppUpdateSetting

/**
 * The dialog that asks the user to update the app ([AppUpdateSetting]): "Update" opens the app's
 * store page; an optional update can also be dismissed ("Later"), a mandatory one cannot, and
 * leaving it closes the activity.
 */
object AppUpdateAlertBuilder {

    /** The dialog for [setting] (not shown yet), or null when there is no update. */
    @JvmStatic
    fun buildAppUpdateAlert(setting: AppUpdateSetting?, activity: Activity): AlertDialog? {
        if (setting == null || setting.level == AppUpdateSetting.AppUpdateLevel.NO_UPDATE || activity.isFinishing) return null
        val mandatory = setting.level == AppUpdateSetting.AppUpdateLevel.MANDATORY_UPDATE
        val builder = AlertDialog.Builder(activity)
            .setTitle(setting.title)
            .setMessage(setting.message)
            .setCancelable(!mandatory)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                openStorePage(activity)
                if (mandatory) activity.finish()
            }
        if (!mandatory) builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
        // An optional alert is offered again only after the configured interval.
        if (!mandatory) com.dornerel.mcommerce.android.preferences.TimeStampPreferences.getTimeStampPreferences().appUpdateAlertTimestamp = System.currentTimeMillis()
        return builder.create()
    }

    private fun openStorePage(activity: Activity) {
        val uri = Uri.parse("market://details?id=${activity.packageName}")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No store app on the device: nothing opens.
        }
    }
}
