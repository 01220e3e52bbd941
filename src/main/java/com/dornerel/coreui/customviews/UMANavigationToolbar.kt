/*
 * Builds a configurable toolbar whose child views are shown or hidden from XML boolean attributes,
 * and reports taps to one listener as string tags. Construction inflates the layout, applies
 * visibility and the title, then wires the click handlers. Every attribute lookup opens and
 * recycles its own styled array from the stored attrs. Only one of three title views is filled,
 * chosen in priority order: big, then center, then regular. Taps that arrive before
 * setToolbarClickListener is called are dropped, and a later call replaces the earlier listener.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornerel.coreui.R
import com.dornerel.coreui.util.setAccessibillityHeader
import com.dornerel.coreui.util.visibilityFromBoolean

class UMANavigationToolbar @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is lateinit because a listener is optional, and notifyClick checks isInitialized so an
     * unset listener is never accessed.
     */
    private lateinit var toolbarClickListener: ToolbarClickListener
    /**
     * It is set in initViews before the title is shown, so showToolbarTitle can mark the title as
     * a heading.
     */
    private var isHeading: Boolean = false

    init {
        setupLayout()
    }

    private fun setupLayout() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.uma_navigation_toolbar_layout, this, true)
        initViews(view)
        setClickListeners(view)
    }

    /*Apply visibility and title attributes to the views*/
    private fun initViews(rootView: View) {
        // Safe calls skip any id the layout lacks. An absent attribute reads as false before it is
        // passed to visibilityFromBoolean.
        rootView.findViewById<ConstraintLayout>(R.id.globalSearchContainer)?.let {
            visibilityFromBoolean(it, getAttrBooleanValue(R.styleable.UMANavigationToolbar_showUMASearchView))
        }

        rootView.findViewById<AppCompatImageView>(R.id.ivSearchMenu)?.let {
            visibilityFromBoolean(it, getAttrBooleanValue(R.styleable.UMANavigationToolbar_showSearchMenu))
        }

        rootView.findViewById<AppCompatTextView>(R.id.tvSubTitle)?.let {
            visibilityFromBoolean(it, getAttrBooleanValue(R.styleable.UMANavigationToolbar_showSubTitle))
        }

        rootView.findViewById<AppCompatImageView>(R.id.ivCart)?.let {
            visibilityFromBoolean(it, getAttrBooleanValue(R.styleable.UMANavigationToolbar_showCart))
        }

        // The cart count follows the same showCart flag as the cart icon.
        rootView.findViewById<AppCompatTextView>(R.id.tvCartCount)?.let {
            visibilityFromBoolean(it, getAttrBooleanValue(R.styleable.UMANavigationToolbar_showCart))
        }

        rootView.findViewById<AppCompatImageView>(R.id.btnLight)?.let {
            visibilityFromBoolean(it, getAttrBooleanValue(R.styleable.UMANavigationToolbar_showFlash))
        }

        val showBigTitle = getAttrBooleanValue(R.styleable.UMANavigationToolbar_showBigTitle)
        val showCenterTitle = getAttrBooleanValue(R.styleable.UMANavigationToolbar_showCenterTitle)
        isHeading = getAttrBooleanValue(R.styleable.UMANavigationToolbar_accessibilityHeading)

        // If both showBigTitle and showCenterTitle are true, only the big title is used. With
        // neither set, the regular title is shown.
        when {
            showBigTitle -> showToolbarTitle(rootView.findViewById(R.id.tvBigTitle))
            showCenterTitle -> showToolbarTitle(rootView.findViewById(R.id.tvCenterTitle))
            else -> showToolbarTitle(rootView.findViewById(R.id.tvRegularTitle))
        }
    }

    /**
     * Returns the view it set up, or null when the layout lacks that id. The caller here ignores
     * the result.
     */
    private fun showToolbarTitle(textView: AppCompatTextView?): AppCompatTextView? {
        return textView?.apply {
            // A missing toolbarTitle attribute gives null text.
            text = getAttrStringValue(R.styleable.UMANavigationToolbar_toolbarTitle)
            visibility = VISIBLE
            setAccessibillityHeader(textView, isHeading)
        }
    }

    fun setToolbarClickListener(listener: ToolbarClickListener) {
        toolbarClickListener = listener
    }

    private fun notifyClick(tag: String) {
        if (::toolbarClickListener.isInitialized) toolbarClickListener.onClick(tag)
    }

    private fun setClickListeners(rootView: View) {
        rootView.findViewById<AppCompatImageView>(R.id.ivGlobalScan)?.setOnClickListener {
            notifyClick(GLOBAL_SCAN)
        }

        // The search text and the search icon report the same GLOBAL_SEARCH tag, and the cart icon
        // and count share CART.
        rootView.findViewById<AppCompatTextView>(R.id.tvGlobalSearch)?.setOnClickListener {
            notifyClick(GLOBAL_SEARCH)
        }

        rootView.findViewById<AppCompatImageView>(R.id.ivSearchMenu)?.setOnClickListener {
            notifyClick(GLOBAL_SEARCH)
        }

        rootView.findViewById<AppCompatImageView>(R.id.ivCart)?.setOnClickListener {
            notifyClick(CART)
        }

        rootView.findViewById<AppCompatTextView>(R.id.tvCartCount)?.setOnClickListener {
            notifyClick(CART)
        }

        // The list text also reports CART.
        rootView.findViewById<AppCompatTextView>(R.id.tvList)?.setOnClickListener {
            notifyClick(CART)
        }
    }

    /*Listener interface for toolbar clicks*/
    interface ToolbarClickListener {
        fun onClick(tag: String)
    }

    /*Get boolean value of attr from XML*/
    private fun getAttrBooleanValue(attrIndex: Int): Boolean {
        // With null attrs no array is obtained and every flag is false.
        return attrs?.let {
            // Each call obtains and recycles a fresh array, so the order of lookups does not
            // matter.
            context.obtainStyledAttributes(attrs, R.styleable.UMANavigationToolbar, 0, 0)
                .run {
                    this.getBoolean(attrIndex, false).also {
                        recycle()
                    }
                }
        } ?: false
    }

    /*Get string value of attr from XML*/
    private fun getAttrStringValue(attrIndex: Int): String? {
        // Returns null when attrs is null or the attribute is missing.
        return attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.UMANavigationToolbar, 0, 0)
                .run {
                    this.getString(attrIndex).also {
                        recycle()
                    }
                }
        }
    }

    /**
     * These are the tag values passed to ToolbarClickListener.onClick, for listeners to compare
     * against.
     */
    companion object {
        const val GLOBAL_SCAN = "GLOBAL_SCAN"
        const val GLOBAL_SEARCH = "GLOBAL_SEARCH"
        const val CART = "CART"
    }
}
