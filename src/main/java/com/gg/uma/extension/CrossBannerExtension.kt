package com.gg.uma.extension

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/**
 * A choice between several banners (stores of other brands that serve the same address): the
 * alert's [title] and [message], one button per entry of [bannerList] (store id, banner name)
 * labelled with the banner name, the [cancelText] button and whether tapping outside closes it.
 * [onFirstBannerShown] / [onSecondBannerShown] run when the dialog shows with one or with several
 * banners to choose from.
 */
data class MultiButtonAlertData(
    val title: String? = null,
    val message: String? = null,
    val bannerList: List<Pair<String, String>> = emptyList(),
    val cancelText: String? = null,
    val isCancelable: Boolean = true,
    val onFirstBannerShown: () -> Unit = {},
    val onSecondBannerShown: () -> Unit = {}
)

/**
 * Shows [data] as a list of banner buttons. Picking one closes the dialog and passes its
 * (store id, banner) pair to [onResult]; cancel passes null.
 */
fun showMultiButtonAlertDialog(
    context: Context?,
    data: MultiButtonAlertData,
    onResult: (Pair<String, String>?) -> Unit
) {
    context ?: return
    val labels = data.bannerList.map { it.second }.toTypedArray()
    val builder = AlertDialog.Builder(context)
        .setTitle(data.title)
        .setCancelable(data.isCancelable)
        .setOnCancelListener { onResult(null) }
        .setItems(labels) { dialog, which ->
            dialog.dismiss()
            onResult(data.bannerList.getOrNull(which))
        }
    data.cancelText?.let { label ->
        builder.setNegativeButton(label) { dialog, _ ->
            dialog.dismiss()
            onResult(null)
        }
    }
    if (data.bannerList.size > 1) data.onSecondBannerShown() else data.onFirstBannerShown()
    builder.show()
}

/**
 * Opens the app with package [packageName] (at [deepLink] when given). When that app is not
 * installed, opens its page in the app store instead.
 */
fun Context.launchApp(packageName: String, deepLink: Uri? = null) {
    val intent = if (isAppInstalled(packageName)) {
        if (deepLink != null) {
            Intent(Intent.ACTION_VIEW, deepLink).setPackage(packageName)
        } else {
            packageManager.getLaunchIntentForPackage(packageName)
        }
    } else {
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    } ?: return
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // Nothing on this device can open it: the tap has no effect.
    }
}
