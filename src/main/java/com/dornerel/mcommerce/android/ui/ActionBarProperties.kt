package com.dornerel.mcommerce.android.ui

import android.view.View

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

    /** Theme (background colour/resource) of the bar; 0 for the default. */
    val actionBarTheme: Int get() = showTitle

    val title: String? get() = imageTitle

    /** Visibility of the cart price. */
    val isPriceVisible: Int get() = showNavigation

    /** Visibility of the checkout button. */
    val checkoutButtonVisible: Int get() = showImage

    var showMultiLineTitle: Boolean = false
    var isCrossButtonVisible: Boolean = false
    var isDarkCrossButtonVisible: Boolean = false
    var isRightCrossButtonVisible: Boolean = false
    var isWhiteToolBar: Boolean = false

    /** Icon of the navigation button when no cross button is shown; 0 for the default. */
    var defaultNavButtonId: Int = 0

    var showSellerLogo: Boolean = false
    var sellerLogo: String? = null
    var sellerLogoDescription: String? = null
}
