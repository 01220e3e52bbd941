package com.dornerel.mcommerce.android.util

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.ui.ChatWebViewFragment
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A number that may be missing, as Float; 0 when it is null. */
fun Number?.toFloat(): Float = this?.toFloat() ?: 0f

/** A number that may be missing, as Int; 0 when it is null. */
fun Number?.toInt(): Int = this?.toInt() ?: 0

/** The first line of a text (an address's street line), trimmed. */
fun String?.getFirstLine(): String = this.orEmpty().lineSequence().firstOrNull()?.trim().orEmpty()

/** Runs [block] in the view model's scope on [dispatcher] (IO unless given). */
fun ViewModel.launchWithDispatcher(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(dispatcher, block = block)

/** The pharmacy and health fields of a push message (section, web link, media, page). */
fun Bundle.getPharmacyHealthURLMap(): Map<String, String> {
    val map = HashMap<String, String>()
    for (key in listOf("pushsection", "af_web_dp", "mediaInfo", "pageName")) {
        getString(key)?.let { map[key] = it }
    }
    return map
}

/** The products a cart update answered with: a wrapper's (or list's) product entries. */
fun Any.getBaseProductsOnDataWrapper(): List<BaseProduct>? = when (this) {
    is DataWrapper<*> -> (data as? List<*>)?.filterIsInstance<BaseProduct>()
    is List<*> -> filterIsInstance<BaseProduct>()
    else -> null
}

/**
 * Hands each ad view on screen in this list to [onAdView]: its key (the view's tag, else its ad
 * unit), the list row holding it and the ad view.
 */
fun RecyclerView.checkGoogleAdViewImpressions(onAdView: (String, View, AdManagerAdView) -> Unit) {
    for (i in 0 until childCount) {
        val row = getChildAt(i) ?: continue
        val adView = findAdView(row) ?: continue
        val key = (adView.tag as? String) ?: adView.adUnitId ?: continue
        onAdView(key, row, adView)
    }
}

private fun findAdView(view: View): AdManagerAdView? {
    if (view is AdManagerAdView) return view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            findAdView(view.getChildAt(i))?.let { return it }
        }
    }
    return null
}

/** Opens the chat in [containerId], on top of the screen shown (back returns to it). */
fun loadChatBot(fragmentManager: FragmentManager, @IdRes containerId: Int) {
    val tag = ChatWebViewFragment::class.java.simpleName
    fragmentManager.beginTransaction()
        .add(containerId, ChatWebViewFragment.newInstance(), tag)
        .addToBackStack(tag)
        .commit()
}

/** A zone analytics value of a clip made in the offer drawer. */
fun getAemZoneDrawerAnalytics(aemZone: String): String = if (aemZone.isEmpty()) DRAWER else "$aemZone:$DRAWER"

private const val DRAWER = "drawer"

/** The text with [style] (a text appearance) from [start] to [end]. */
fun String.customStyleSpan(@StyleRes style: Int, start: Int, end: Int): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    if (start in 0..end && end <= length) {
        builder.setSpan(
            TextAppearanceSpan(Settings.GetSingltone().appContext, style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return builder
}
