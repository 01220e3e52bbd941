package com.gg.uma.feature.dashboard.help.datamapper

import android.content.Context

/** Answers for the home screen's help card: whether the app the card points to is installed. */
class HelpDataMapper(private val context: Context) {

    /** True when an app with [packageName] is installed and can be launched. */
    fun isAppInstalled(packageName: String?): Boolean =
        !packageName.isNullOrBlank() && context.packageManager.getLaunchIntentForPackage(packageName) != null
}
