package com.dornerel.mcommerce.android.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LineHeightSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * Small helpers of the shopping program: coroutines of view models, spans, list positions,
 * keyboard, dates and prices. Java code reaches them through ExtensionsKt.
 */

// region Feature switches of the in-store map

/** Deals shown by location in the store map (server feature flag). */
fun isOmniLocationBasedDeals(): Boolean =
    FeaturesFlagRetriever(Settings.GetSingltone().appContext).preference.featureEnabled("omniLocationBasedDeals", false)

/** All polygonal regions of the store map are shown (server feature flag). */
fun isOmniPolygonalRegionSupport(): Boolean =
    FeaturesFlagRetriever(Settings.GetSingltone().appContext).preference.featureEnabled("omniPolygonalRegionSupport", false)

// endregion

// region Null checks and coroutines

fun Any?.isNull(): Boolean = this == null

/** The same check in call form: isNull(x). */
@JvmName("isNullValue")
fun isNull(value: Any?): Boolean = value == null

/** The dispatcher background work runs on. */
val io: CoroutineDispatcher = Dispatchers.IO

/** Runs [block] on the IO dispatcher in the view model's scope; cancelled with the view model. */
fun ViewModel.doInIo(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.IO, block = block)

/** Same as [ViewModel.doInIo], for callers that pass the view model. */
@JvmName("doInIoFor")
fun doInIo(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.doInIo(block)

/** Runs [block] on the main thread in the view model's scope. */
fun ViewModel.doInUI(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.Main, block = block)

/** Same as [ViewModel.doInUI], for callers that pass the view model. */
@JvmName("doInUIFor")
fun doInUI(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.doInUI(block)

/** Runs [block] with the fragment's context, only while the fragment has one. */
fun Fragment.contextWithNullCheck(block: (Context) -> Unit) {
    context?.let(block)
}

// endregion

// region LiveData

/** Delivers the next value to [observer] once, then stops observing. */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer(value)
        }
    })
}

/** Same as [LiveData.observeOnce], with the live data passed in. */
@JvmName("observeOnceOf")
fun <T> observeOnce(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) =
    liveData.observeOnce(owner, observer)

// endregion

// region Spans

@JvmName("asSpannableStringOf")
fun asSpannableString(text: CharSequence?): SpannableString = SpannableString(text ?: "")

fun CharSequence.asSpannableString(): SpannableString = this as? SpannableString ?: SpannableString(this)

/** The two texts one after the other, spans kept. */
operator fun SpannableString.plus(other: CharSequence): SpannableString =
    SpannableString(TextUtils.concat(this, other))

private fun CharSequence.withSpan(span: Any): SpannableString =
    SpannableString(this).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

fun CharSequence.bold(): SpannableString = withSpan(StyleSpan(Typeface.BOLD))

@JvmName("boldOf")
fun bold(text: CharSequence): SpannableString = text.bold()

/** The text underlined. */
fun CharSequence.underline(): SpannableString = withSpan(UnderlineSpan())

/** The text at [size] (dp when [dip], else px). */
fun CharSequence.absoluteSize(size: Int, dip: Boolean = false): SpannableString = withSpan(AbsoluteSizeSpan(size, dip))

/** The text in [color] (a color value, not a resource id). */
fun CharSequence.foregroundColor(color: Int): SpannableString = withSpan(ForegroundColorSpan(color))

/** The text followed by a line break, spans kept. */
fun CharSequence.newLine(): SpannableString = asSpannableString() + "\n"

/** The text with [top] dp of space above its first line and [bottom] dp below its last line. */
fun CharSequence.verticalMargin(top: Int, bottom: Int): SpannableString {
    val density = Resources.getSystem().displayMetrics.density
    return withSpan(VerticalMarginSpan((top * density).toInt(), (bottom * density).toInt()))
}

private class VerticalMarginSpan(private val top: Int, private val bottom: Int) : LineHeightSpan {
    override fun chooseHeight(
        text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt
    ) {
        val spanned = text as? Spanned ?: return
        if (start == spanned.getSpanStart(this)) {
            fm.ascent -= top
            fm.top -= top
        }
        if (end >= spanned.getSpanEnd(this)) {
            fm.descent += bottom
            fm.bottom += bottom
        }
    }
}

/** The texts as a bulleted list, one per line, [gapWidth] px between bullet and text. */
fun List<CharSequence>.toBulletedList(gapWidth: Int): SpannableString =
    SpannableString(TextUtils.concat(*mapIndexed { index, item ->
        SpannableString(if (index < size - 1) TextUtils.concat(item, "\n") else item).apply {
            setSpan(BulletSpan(gapWidth), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }.toTypedArray()))

// endregion

// region List positions

private fun RecyclerView.LayoutManager.visiblePositions(): List<Int> {
    val bounds = Rect(0, 0, width, height)
    return (0 until childCount).mapNotNull { index ->
        val child = getChildAt(index) ?: return@mapNotNull null
        val rect = Rect()
        getDecoratedBoundsWithMargins(child, rect)
        if (Rect.intersects(bounds, rect)) getPosition(child) else null
    }
}

/** Adapter position of the first (partly) visible item; -1 when none is shown. */
fun RecyclerView.LayoutManager.firstVisibleItemPosition(): Int = when (this) {
    is LinearLayoutManager -> findFirstVisibleItemPosition()
    is StaggeredGridLayoutManager -> findFirstVisibleItemPositions(null).filter { it >= 0 }.minOrNull() ?: -1
    else -> visiblePositions().minOrNull() ?: -1
}

/** Adapter position of the last (partly) visible item; -1 when none is shown. */
fun RecyclerView.LayoutManager.lastVisibleItemPosition(): Int = when (this) {
    is LinearLayoutManager -> findLastVisibleItemPosition()
    is StaggeredGridLayoutManager -> findLastVisibleItemPositions(null).maxOrNull() ?: -1
    else -> visiblePositions().maxOrNull() ?: -1
}

/** First and last visible positions; null when nothing is shown. */
fun RecyclerView.LayoutManager.getFirstVisibleAndLastVisiblePos(): Pair<Int, Int>? {
    val first = firstVisibleItemPosition()
    val last = lastVisibleItemPosition()
    return if (first < 0 || last < 0) null else first to last
}

@JvmName("getFirstVisibleAndLastVisiblePosOf")
fun getFirstVisibleAndLastVisiblePos(layoutManager: RecyclerView.LayoutManager): Pair<Int, Int>? =
    layoutManager.getFirstVisibleAndLastVisiblePos()

fun findFirstVisibleItemPosition(recyclerView: RecyclerView): Int =
    recyclerView.layoutManager?.firstVisibleItemPosition() ?: -1

// endregion

// region Product lists

/**
 * Brings the adapter's product cards in line with the cart as last read (Settings): quantity,
 * selected weight and maximum of each product. With [notifyAll] every card is redrawn (a screen
 * shown again); otherwise only the cards whose values changed (after a cart update).
 */
@JvmOverloads
fun ProductAdapter.refreshList(notifyAll: Boolean = true) {
    val changed = mutableListOf<Int>()
    products.forEachIndexed { index, product ->
        val id = RefreshListProductIdKey(product)
        val qty = Settings.getCartQtyByProductId(id).toFloat()
        val weight = Settings.getCartWeightByProductId(id)
        val maxQty = Settings.getMaxQtyByProductId(id)
        if (RefreshListProductQtyAsFloat(product) != qty ||
            RefreshListProductSelectedWeightGetter(product) != weight ||
            RefreshListProductMaxQtyGetter(product) != maxQty
        ) {
            RefreshListProductQtySetter(product, qty)
            RefreshListProductSelectedWeightSetter(product, weight)
            RefreshListProductMaxQtySetter(product, maxQty)
            changed.add(index)
        }
    }
    if (notifyAll) notifyDataSetChanged() else changed.forEach { notifyItemChanged(it) }
}

@JvmName("refreshListOf")
fun refreshList(adapter: ProductAdapter?, notifyAll: Boolean) {
    adapter?.refreshList(notifyAll)
}

// endregion

// region Views

/** Closes the soft keyboard shown for this fragment (or its dialog). */
fun Fragment.closeSoftKeyboard() {
    val target = view ?: activity?.currentFocus ?: return
    val imm = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(target.windowToken, 0)
}

/** Runs [action] once, after the view's next layout pass. */
fun View.onGlobalLayout(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

/** Calls [onScrolled] with the list and the scroll amounts whenever the list scrolls. */
fun RecyclerView.setOnScrolledListener(onScrolled: (RecyclerView, Int, Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onScrolled(recyclerView, dx, dy)
        }
    })
}

/** Handles taps on the view, ignoring a tap that comes within [debounceMs] of the last handled one. */
fun View.setOnClickWithDebounce(debounceMs: Long, action: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= debounceMs) {
            lastClick = now
            action()
        }
    }
}

// endregion

// region Dates, numbers, prices

fun Date.formatToString(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(this)

/** "12.0" -> "12", "12.5" -> "12" (whole part); text that is no number stays as it is. */
fun String.stringDoubleToStringInt(): String = toDoubleOrNull()?.toInt()?.toString() ?: this

@JvmName("stringDoubleToStringIntOf")
fun stringDoubleToStringInt(value: String): String = value.stringDoubleToStringInt()

/** A price with two decimals, e.g. 3.5 -> "3.50"; null -> "0.00". */
fun Double?.formatPrice(): String = String.format(Locale.US, "%.2f", this ?: 0.0)

@JvmName("formatPriceOf")
fun formatPrice(price: Double?): String = price.formatPrice()

/** An amount in dollars, e.g. 3.5 -> "$3.50"; null -> "$0.00". */
fun Double?.formatCurrency(): String = NumberFormat.getCurrencyInstance(Locale.US).format(this ?: 0.0)

@JvmName("formatCurrencyOf")
fun formatCurrency(amount: Double?): String = amount.formatCurrency()

/** All but the last [visibleCount] characters replaced by [mask], e.g. a card number "************1234". */
fun String.addPrefixMask(mask: String, visibleCount: Int): String =
    if (length <= visibleCount) this else mask.repeat(length - visibleCount) + takeLast(visibleCount)

/** The URL with [params] added as query parameters (entries without a value are left out). */
fun String.appendParametersFromUrl(params: Map<String, String?>): String {
    val builder = Uri.parse(this).buildUpon()
    params.forEach { (key, value) -> if (value != null) builder.appendQueryParameter(key, value) }
    return builder.build().toString()
}

// endregion

// region chat

/**
 * Opens the chat ([com.dornerel.mcommerce.android.ui.ChatWebViewFragment]) in [containerId] under
 * the tag "chatBot", which MainActivity's back handling looks for: in place of the screen there, or
 * on top of it when [replace] is false. It goes on the back stack, so MainActivity shows its
 * container (also when opened from a tab of the UMA container) and back returns to the screen
 * before.
 */
fun androidx.fragment.app.FragmentManager.loadChatBot(containerId: Int, replace: Boolean = true) {
    val chat = com.dornerel.mcommerce.android.ui.ChatWebViewFragment.newInstance()
    val transaction = beginTransaction()
    if (replace) transaction.replace(containerId, chat, Constants.NAV_FLOW_CHAT_BOT)
    else transaction.add(containerId, chat, Constants.NAV_FLOW_CHAT_BOT)
    transaction.addToBackStack(Constants.NAV_FLOW_CHAT_BOT).commit()
}

// endregion

/**
 * Loads the AEM message experiences of the pages [pageNames] (through the main activity's view
 * model) and hands the screen the ones found, keyed by page name, each time they arrive while its
 * view exists. Outside MainActivity nothing is loaded.
 */
fun Fragment.getExperiences(
    onExperiences: (Map<String, com.dornerel.coreui.customviews.ContentExperience>) -> Unit,
    vararg pageNames: String
) {
    val mainViewModel = (activity as? com.dornerel.mcommerce.android.ui.MainActivity)?.viewModel ?: return
    mainViewModel.getMessageExperiences(*pageNames).observe(viewLifecycleOwner) { experiences ->
        onExperiences(experiences.orEmpty())
    }
}
