package com.dornerel.mcommerce.android.ui

import android.view.View
import com.gg.uma.extension.ActionBarTheme

/**
 * How MainActivity's custom action bar looks for a screen: the bar's theme/background
 * ([showTitle]), the price and checkout-button visibility ([showNavigation], [showImage]), the
 * title, the checkout button's state and whether "back" is shown; the cross buttons, white
 * toolbar and seller logo are set on the object.
 */
class ActionBarProperties @JvmOverloads constructor(
    val showTitle: Int = 0,
    val showNavigation: Int = View.GONE,
    val showImage: Int = View.GONE,
    val imageTitle: String? = null,
    val checkOutButtonState: Boolean = false,
    val backNavigation: Boolean = true
) {

    /** A bar with a page title that may be a screen header ([screenHeader]: title on two lines). */
    constructor(
        actionBarBackgroundId: Int,
        actionBarTitleVisibility: Int,
        cartLayoutVisibility: Int,
        screenHeader: Boolean,
        pageTitle: String?
    ) : this(actionBarBackgroundId, actionBarTitleVisibility, cartLayoutVisibility, pageTitle) {
        showMultiLineTitle = screenHeader
    }

    /** A bar that shows a marketplace seller's logo ([sellerLogo]) instead of a title. */
    constructor(
        showTitle: Int,
        showNavigation: Int,
        showImage: Int,
        showSellerLogo: Boolean,
        backNavigation: Boolean,
        sellerLogo: String?
    ) : this(showTitle, showNavigation, showImage, null, false, backNavigation) {
        this.showSellerLogo = showSellerLogo
        this.sellerLogo = sellerLogo
    }

    /** Colour theme of the bar: the marketplace's and the wine shop's differ from the default. */
    var actionBarTheme: ActionBarTheme = ActionBarTheme.DEFAULT

    val title: String? get() = imageTitle

    /** Visibility of the cart price. */
    val isPriceVisible: Int get() = showNavigation

    /** Visibility of the checkout button. */
    val checkoutButtonVisible: Int get() = showImage

    var showMultiLineTitle: Boolean = false
    // Screens set these through the setX functions below as well as by assignment.
    @set:JvmName("updateCrossButtonVisible") var isCrossButtonVisible: Boolean = false
    @set:JvmName("updateDarkCrossButtonVisible") var isDarkCrossButtonVisible: Boolean = false
    @set:JvmName("updateRightCrossButtonVisible") var isRightCrossButtonVisible: Boolean = false
    @set:JvmName("updateWhiteToolBar") var isWhiteToolBar: Boolean = false

    fun setCrossButtonVisible(value: Boolean) { isCrossButtonVisible = value }
    fun setDarkCrossButtonVisible(value: Boolean) { isDarkCrossButtonVisible = value }
    fun setRightCrossButtonVisible(value: Boolean) { isRightCrossButtonVisible = value }
    fun setWhiteToolBar(value: Boolean) { isWhiteToolBar = value }

    /** Icon of the navigation button when no cross button is shown; 0 for the default. */
    var defaultNavButtonId: Int = 0

    var showSellerLogo: Boolean = false
    var sellerLogo: String? = null
    var sellerLogoDescription: String? = null
}
