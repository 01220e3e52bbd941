/*
 * Catalogues the app's tracked screens as enum constants, each bundling a page path with optional
 * names and settings for separate tracking channels. Every constant passes the same five
 * constructor values in the same order: a PagePath or null, an ad name, an apptName, a
 * HandlePixel.ACTIONS value or null, and a fragment class name or null. Callers choose a constant
 * and read its properties directly; only the ad name is hidden and is reached through getAdName().
 * All five properties are read-only vals fixed when the enum class initialises, so each constant
 * reports the same values for the life of the process.
 */
package com.dornerel.mcommerce.android.util

import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.model.BaseAnalyticsScreen
import com.dornerel.authenticator.sso.ui.SSOAccountListFragment
import com.dornerel.mcommerce.android.nwhandler.HandlePixel
import com.dornerel.mcommerce.android.ui.AreaNotFoundFragment
import com.dornerel.mcommerce.android.ui.BogoAisleFragment
import com.dornerel.mcommerce.android.ui.BogoProductListFragment
import com.dornerel.mcommerce.android.ui.ContactUsFragment
import com.dornerel.mcommerce.android.ui.PromoCodeDetailsFragment

/**
 * Every parameter is nullable, so any reader of any of the five values must handle null.
 * fragClassName overrides a property declared by BaseAnalyticsScreen, which lets code typed
 * against that interface read it without knowing this enum; the other four exist only here. adName
 * is private while the rest are public: a public val named adName would give Kotlin a JVM getter
 * called getAdName(), which would clash with the explicit function of that name declared at the
 * end of the class.
 */
enum class AnalyticsScreen(
        val adobeName: PagePath?,
        private val adName: String?,
        val apptName: String?,
        val pixelName: HandlePixel.ACTIONS?,
        override val fragClassName: String?,
) : BaseAnalyticsScreen {
    /**
     * The spread form PagePath(*arrayOf(a, b, c)) needs a vararg parameter and passes the array's
     * elements one by one, so REGISTRATION2 hands PagePath the three segments shop, register and
     * phone_number in that order. Both the spread form and the plain list of strings appear
     * throughout the entries.
     */
    REGISTRATION2(PagePath(*arrayOf("shop", "register", "phone_number")), "RegistrationPage2", "", null, null),
    REGISTRATION4(PagePath(*arrayOf("shop", "register", "terms")), "RegistrationPage4", "", null, null),
    /**
     * Here adName and apptName are empty strings rather than null. The two are different values: a
     * null check alone treats this constant as having both names, while constants such as BROWSE
     * further down pass null and fail that same check.
     */
    FULFILLMENT_ZIP_CODE(PagePath("shop", "fulfillment", "zip"), "", "", null, null),
    /**
     * This constant and the next share the ad name RegistrationPage1 and differ only in the second
     * path segment, welcome versus register, so the ad name alone cannot tell them apart.
     */
    NEW_TO_SAFEWAY(PagePath("shop", "welcome", "zip_code"), "RegistrationPage1", "", null, null),
    NEW_TO_SAFEWAY_REGISTER(PagePath("shop", "register", "zip_code"), "RegistrationPage1", "", null, null),
    HOME_PAGE(PagePath("shop", "home"), "Home", "", null, null),
    /**
     * fragClassName here and on the next constant is a plain string literal, unlike entries that
     * use a class reference with ::class.java.name. The compiler does not check a literal, so
     * moving or renaming that class leaves this value naming a class that no longer exists,
     * whereas a class-reference entry stops compiling.
     */
    HOME_POPULAR_ITEMS(PagePath("home", "popular_items"), "", "", null, "com.dornerel.mcommerce.android.ui.stub.HomePopularItemsFragment"),
    HOME_PURCHASE_HISTORY(PagePath("home", "last_order_carousel"), "", "", null, "com.dornerel.mcommerce.android.ui.stub.HomePurchaseHistoryFragment"),
    /**
     * SHOP_BY_AISLE and BROWSE pass the same three path segments; SHOP_BY_AISLE also sets an ad
     * name, an empty apptName and the AISLE_PAGEVIEW pixel action, while BROWSE leaves all of
     * those null. Code holding only the path cannot recover which of the two produced it, so the
     * constant itself has to be passed along.
     */
    SHOP_BY_AISLE(PagePath("shop", "browse", "home"), "Aisles", "", HandlePixel.ACTIONS.AISLE_PAGEVIEW, null),
    BROWSE(PagePath(*arrayOf("shop", "browse", "home")), null, null, null, null),
    DEALS_CATEGORY(PagePath(*arrayOf("shop", "deals", "aisles", "")), null, null, null, null),
    SHOP_BY_AISLE_SUB(PagePath("shop_by_aisle"), "", "", null, null),
    SHOP_BY_HISTORY_COMPLETE_LIST(PagePath("shopbyhistory", "mypurchases", "allpastpurchases"), "PurchaseHistory", "", null, null),
    SHOP_BY_HISTORY_LAST_ORDER(PagePath("shopbyhistorylastorder", "mypurchases", "mylastorder"), "LastOrder", "", null, null),
    CART(PagePath("shop", "full cart"), "Cart", "", null, null),
    ADD_TO_CART(PagePath("add_to_cart"), "", "", null, null),
    OMNI_QUICK_START(PagePath("shop", "your-go-to-fav"), "Cart", "", null, null),
    /**
     * adobeName is null here, so anything reading it for this constant has to cope without a page
     * path. BogoProductListFragment::class.java.name gives the JVM binary name of the class, which
     * for a top-level class equals its fully qualified name, the same shape as the literal strings
     * used on other constants.
     */
    BOGO_PRODUCT_LIST(null, "DealsBogoProducts", "", null, BogoProductListFragment::class.java.name),
    PROMO_QUALIFYING_PRODUCTS(PagePath("shop", "deals", "promo", "qualifying-products"), "DealsPromoCodeProducts", "", null, PromoCodeDetailsFragment::class.java.name),
    BOGO_DEPARTMENT(PagePath("shop", "deals", "bogospecials"), "BogoSpecials", "", null, BogoAisleFragment::class.java.name),
    PRODUCT_LISTING_PAGE(PagePath("product_listing_page"), "", "", null, null),
    PAGE_AREA_NOT_FOUND(PagePath("area_not_found"), "", "", null, AreaNotFoundFragment::class.java.name),
    SUCCESSFULL_REGISTRATION(PagePath("successful registration"), "", "", null, null),
    REGISTRATION_FAILURE(PagePath("registration_failure"), "", "", null, null),
    /**
     * pixelName is null on most constants; this is one of the few that name a HandlePixel.ACTIONS
     * value, SEARCH_PAGEVIEW, and no other constant passes its two path segments.
     */
    SEARCH_RESULTS(PagePath(*arrayOf("shop", "results")), "", "", HandlePixel.ACTIONS.SEARCH_PAGEVIEW, null),
    SEARCH_LANDING(PagePath(*arrayOf("shop", "search-landing")), null, null, null, null),
    LIST_SEARCH_LANDING(PagePath(*arrayOf("shop", "my-items", "list-search")), null, null, null, null),
    /**
     * adName is an empty string while apptName is null, unlike the usual pairing of two empty
     * strings or two nulls, so each field needs its own null handling rather than one check
     * covering both.
     */
    EDIT_ORDER_SEARCH_RESULTS(PagePath(*arrayOf("shop", "orders", "editorder", "editcart", "searchresults")), "", null, null, null),
    SEARCH(PagePath("shop", "search"), "Search", "", null, null),
    SCAN_FAILED(PagePath("shop", "barcodescan", "failed"), "", "", null, null),
    /**
     * PRODUCT_DETAIL and PHOTO_VIDEO_INDIVIDUAL pass identical arguments, and
     * CUSTOMER_PHOTO_VIDEO_GRID differs from them only by a null pixel action. Enum constants
     * compare by identity, so these stay unequal and keep separate ordinals even though every
     * property reads the same value.
     */
    PRODUCT_DETAIL(PagePath("shop", "product-details"), "ProductDetail", "", HandlePixel.ACTIONS.PRODUCT_PAGEVIEW, null),
    PHOTO_VIDEO_INDIVIDUAL(PagePath("shop", "product-details"), "ProductDetail", "", HandlePixel.ACTIONS.PRODUCT_PAGEVIEW, null),
    CUSTOMER_PHOTO_VIDEO_GRID(PagePath("shop", "product-details"), "ProductDetail", "", null, null),
    /**
     * The marketplace and wine-shop variants keep the ProductDetail ad name and PRODUCT_PAGEVIEW
     * action and change only the first path segment, so grouping by ad name and pixel action
     * together puts these two alongside PRODUCT_DETAIL and PHOTO_VIDEO_INDIVIDUAL.
     */
    PRODUCT_DETAIL_MARKETPLACE(PagePath("marketplace", "product-details"), "ProductDetail", "", HandlePixel.ACTIONS.PRODUCT_PAGEVIEW, null),
    PRODUCT_DETAIL_WINE_SHOP(PagePath("wine-shop", "product-details"), "ProductDetail", "", HandlePixel.ACTIONS.PRODUCT_PAGEVIEW, null),
    SIMILAR_ITEM_AISLE(PagePath("shop", "aisle", "related products"), "", "", null, null),
    PDP_WELLNESS_TAG(PagePath("shop", "search-results"), null, null, null, null),
    /**
     * Several constants, this one included, pass the single segment shop and leave every other
     * field null, among them REVIEW_SUBS, STORE_MAP_CTA, STORE_MAP_LINK and SHOP_DRAWER; their
     * properties are identical, and only the constant's name and ordinal separate them.
     */
    DIVESTURE_POPUP_GO_BACK(PagePath("shop"), null, null, null, null),
    CHECKOUT_LANDING(PagePath(*arrayOf("shop", "checkout")), "Checkout", "", null, null),
    CHECKOUT_PROMO_CODES(PagePath(*arrayOf("shop", "checkout", "promocodes")), "PromoCodes", "", null, null),
    CHECKOUT_ORDER_INFO(PagePath("shop", "checkout", "orderinfo"), "CheckoutOrderInfo", "", null, null),
    CHECKOUT_CONTACT_SCREEN(PagePath("shop", "checkout", "contact"), "CheckoutContact", "", null, null),
    CHECKOUT_CREDIT_ON_ACCOUNT(PagePath("shop", "checkout", "creditonaccount"), "CheckoutCreditOnAccount", "", null, null),
    CHECKOUT_ADDRESS_ENTRY(PagePath("shop", "checkout", "deliveryaddress"), null, "", null, null),
    EDIT_ORDER_CREDIT_ON_ACCOUNT(PagePath("shop", "edit-order", "edit-credit"), "EditOrderCreditOnAccount", "", null, null),
    EDIT_ORDER_CONTACT_SCREEEN(PagePath("shop", "edit-order", "edit-contact"), "EditOrderContact", "", null, null),
    EDIT_ORDER_SHOP_PAST_PURCHASE(PagePath("shop", "orders", "editorder", "editcart", "shoppastpurchases"), "EditOrderShopPastPurchase", "", null, null),
    EDIT_ORDER_SEARCH(PagePath(*arrayOf("shop", "orders", "editorder", "editcart", "searchforproducts")), null, "", null, null),
    PRE_BOOK(PagePath(*arrayOf("shop", "fulfillment", "reserve-time")), "PrebookOrderInfo", "", null, null),
    FP_PRE_BOOK_NON_TRIAL(PagePath(*arrayOf("shop", "freshpass", "prebook-plan-selection")), "PrebookOrderInfo", "", null, null),
    FP_PRE_BOOK_TRIAL(PagePath(*arrayOf("shop", "freshpass-trial", "prebook-plan-selection")), "PrebookOrderInfo", "", null, null),
    ORDER_HISTORY_EDIT_DATE_TIME(PagePath("shop", "edit-order", "edit-orderinfo"), "EditOrderInfo", "", null, null),
    /**
     * The delivery and DUG order-confirmation constants pass the same path, ad name and pixel
     * action; apptName is the only property that differs, new_checkout_del against
     * new_checkout_DUG. The wine-shop variant two lines down reuses new_checkout_del with
     * wine-shop as its first segment.
     */
    ORDER_CONFIRMATION_DELIVERY(PagePath("shop", "checkout", "order confirmation"), "OrderConfirmation", "new_checkout_del", HandlePixel.ACTIONS.CONVERSION_PAGEVIEW, null),
    ORDER_CONFIRMATION_DUG(PagePath("shop", "checkout", "order confirmation"), "OrderConfirmation", "new_checkout_DUG", HandlePixel.ACTIONS.CONVERSION_PAGEVIEW, null),
    ORDER_CONFIRMATION_DELIVERY_WINE_SHOP(PagePath("wine-shop", "checkout", "order confirmation"), "OrderConfirmation", "new_checkout_del", HandlePixel.ACTIONS.CONVERSION_PAGEVIEW, null),
    BRAND_MISMATCH(PagePath("brand mismatch"), "BrandMismatch", "", null, null),
    PUNTING_SCREEN(PagePath("shop", "cross-banner-app"), "PuntingMessage", "", null, null),
    DIVESTITURE_KROGER_PUNTING_SCREEN(PagePath("shop"), "", "", null, null),
    /**
     * This constant and the two after it have no page path; their identifying values are the ad
     * name and the fragment class name, given as string literals on the first two and as a class
     * reference on the third.
     */
    PRODUCT_RECALLS(null, "ProductRecalls", null, null, "com.dornerel.mcommerce.android.ui.ProductRecallsFragment"),
    FEEDBACK(null, "Feedback", null, null, "com.dornerel.mcommerce.android.ui.FeedbackFragment"),
    CONTACT_US(null, "ContactUs", null, null, ContactUsFragment::class.java.name),
    OFFERS_LIST(PagePath(*arrayOf("shop", "offer-list")), "", null, null, null),
    OFFER_DETAIL(PagePath(*arrayOf("shop", "offer details")), "OffersList", "", null, null),
    UMA_WEEKLY_AD_TO_CART(PagePath("shop", "weekly-ad"), "OffersList","", null, null),
    /**
     * AREA_NOT_FOUND repeats the path and fragment class of PAGE_AREA_NOT_FOUND and differs only
     * in its ad name and a null apptName. A search by fragClassName that walks the entries in
     * declaration order reaches PAGE_AREA_NOT_FOUND first and, if it stops at the first match,
     * never returns this constant.
     */
    AREA_NOT_FOUND(PagePath("area_not_found"), "AreaNotFound", null, null, AreaNotFoundFragment::class.java.name),
    /**
     * ACCOUNT_OVERVIEW through ADDRESS_BOOK_SCREEN_V2 pass null for apptName instead of an empty
     * string. PERSONAL_INFO below shares this profile-info path but has a null ad name and an
     * empty apptName.
     */
    ACCOUNT_OVERVIEW(PagePath(*arrayOf("shop", "account", "profile-info")), "AccountOverview", null, null, null),
    DUG_ADDRESS(PagePath(*arrayOf("shop", "account", "dug-address")), "DugAddress", null, null, null),
    DELIVERY_PHONE_NUMBER(PagePath(*arrayOf("shop", "account", "delivery-phone")), "DeliveryPhoneNumber", null, null, null),
    IN_STORE_PHONE(PagePath(*arrayOf("shop", "account", "store-phone")), "InStorePhone", null, null, null),
    IN_STORE_PHONE_VERIFIED(PagePath(*arrayOf("shop", "account", "store-phone", "phone-number-verified")), "InStorePhone", null, null, null),
    EMAIL_ADDRESS(PagePath(*arrayOf("shop", "account", "email-address")), "EmailAddress", null, null, null),
    COMMUNICATION_PREFERENCES(PagePath(*arrayOf("shop", "account", "preferences")), "CommunicationPreferences", null, null, null),
    /**
     * COMMUNICATION_PREFERENCES and this V2 constant share the ad name and differ only in the last
     * path segment, preferences against communication-preferences.
     */
    COMMUNICATION_PREFERENCES_V2(PagePath(*arrayOf("shop", "account", "communication-preferences")), "CommunicationPreferences", null, null, null),
    DIETARY_PREFERENCES(PagePath(*arrayOf("shop", "account", "profile-and-preferences")), "DietaryPreferences", null, null, null),
    ADDRESS_BOOK_SCREEN_V2(PagePath(*arrayOf("shop", "account", "addresses")), "Addresses", null, null, null),
    PERSONAL_INFO(PagePath("shop", "account", "profile-info"), null, "", null, null),
    ORDER_UPDATES(PagePath("shop", "account", "communication-preferences", "order", "order-updates"), "OrderUpdates", null, null, null),
    FEEDBACK_SURVEY(PagePath("shop", "account", "communication-preferences", "marketing", "feedback-and-surveys"), "FeedbackSurvey", null, null, null),
    OFFERS_PROMOTIONS(PagePath("shop", "account", "communication-preferences", "marketing", "offers-and-promotions"), "OffersPromotion", null, null, null),
    /**
     * APP_CHECKOUT_CART passes exactly the arguments CART does. CHECKOUT_CART and
     * CHECKOUT_CART_CANCELLATION also use the Cart ad name, as does OMNI_QUICK_START, but each has
     * a single path segment of its own.
     */
    APP_CHECKOUT_CART(PagePath("shop", "full cart"), "Cart", "", null, null),
    CHECKOUT_CART(PagePath("delivery"), "Cart", "", null, null),
    EDIT_ORDER_CART(PagePath("shop", "edit-order", "edit-cart"), "EditCart", "", null, null),
    ENHANCED_EDIT_ORDER_CART(PagePath("shop", "edit-order", "edit-cart:order"), "EditCart", "", null, null),
    CHECKOUT_CART_CANCELLATION(PagePath("checkout_cart_save"), "Cart", "", null, null),
    /**
     * EDIT_ORDER_LANDING and EDIT_ORDER_MAINPAGE pass identical arguments, so every property reads
     * the same value for both.
     */
    EDIT_ORDER_LANDING(PagePath("shop", "edit-order", "edit-checkout"),"editorder", "", null, null),
    EDIT_ORDER_MAINPAGE(PagePath("shop", "edit-order", "edit-checkout"),"editorder", "", null, null),
    EDIT_ORDER_CONFIRMATION(PagePath(*arrayOf("shop", "edit-order", "edit-order-confirmation")), null, "", null, null),
    EDIT_ORDER_PDP(PagePath(*arrayOf("", "orders", "editorder", "editcart", "pdp")), "", "", null, null),
    EDIT_ORDER_PROMO_CODES(PagePath("shop", "edit-order", "edit-promocode"), "EditOrderPromoCode", "", null, null),
    CHECKOUT_CONFIRM_CVV_PAYMENT(PagePath("shop", "checkout", "payment"), "CheckoutConfirmCvvPayment", "", null, null),
    FP_CONFIRM_CVV_PAYMENT(PagePath("shop", "freshpass", "cvv"), "FreshpassConfirmCvvPayment", "", null, null),
    /**
     * CHECKOUT__PAYMENT and AISLES_PRODUCT_LIST have no page path, pixel action or fragment class;
     * only the ad name and an empty apptName are set.
     */
    CHECKOUT__PAYMENT(null, "Payment", "", null, null),
    AISLES_PRODUCT_LIST(null, "AisleProductList", "", null, null),
    /**
     * SELECT_SERVICE_TYPE and SELECT_FULFILLMENT_TYPE pass the same path, so only their ad names
     * separate them.
     */
    SELECT_SERVICE_TYPE(PagePath("shop", "fulfillment", "preference"), "SelectServiceType", "", null, null),
    SELECT_FULFILLMENT_TYPE(PagePath("shop", "fulfillment", "preference"), "SelectFulfillmentType", "", null, null),
    DUG_PICK_UP_LANDING_SCREEN(PagePath(*arrayOf("shop", "Arrival Notification", "Landing")), "DugPickUpLandingScreen", "", null, null),
    ENABLE_LOCATION_SHARING_DUG(PagePath(*arrayOf("shop", "Arrival Notification", "Enable Location Sharing")), "EnableLocationSharingDug", "", null, null),
    /**
     * The two constants after this one extend its address-book path with add-address and
     * edit-address. NEW_CHECKOUT_DELIVERY_ADD_ADDRESS_ENTRY and
     * NEW_CHECKOUT_DELIVERY_EDIT_ADDRESS_ENTRY further down repeat those two paths with a null ad
     * name.
     */
    ADDRESS_BOOK_SCREEN(PagePath(*arrayOf("shop", "account", "address-book")), "AddressBookScreen", "", null, "com.dornerel.mcommerce.android.ui.AddressBookFragment"),
    MULTI_ADDRESS_ADD(PagePath(*arrayOf("shop", "account", "address-book", "add-address")), "MultiAddressAdd", "", null, null),
    MULTI_ADDRESS_UPDATE(PagePath(*arrayOf("shop", "account", "address-book", "edit-address")), "MultiAddressUpdate", "", null, null),
    /**
     * The fragment name comes from SSOAccountListFragment, imported from the authenticator
     * package, so this enum compiles against that class as well as against the shop fragments.
     */
    SSO_SCREEN(PagePath("shop", "app-to-app-landing"), "AppToAppLanding", "", null, SSOAccountListFragment::class.java.name),
    // Delivery Subscription tracking screens
    UDC_SIGNUP_ANNUAL(PagePath(*arrayOf("shop", "account", "subscription", "UDC-subscribe-annual")), "DeliverySubscriptionSignUpAnnual", "", null, null),
    /**
     * The annual and monthly sign-up constants each carry the adName matching their own plan. The
     * constant name and the adName text should each be read as they stand.
     */
    UDC_SIGNUP_MONTHLY(PagePath(*arrayOf("shop", "account", "subscription", "UDC-subscribe-monthly")), "DeliverySubscriptionSignUpMonthly", "", null, null),
    /**
     * The subscription constants from UDC_SIGNUP_ANNUAL to UDC_CANCEL_CONFIRMATION all sit under
     * shop, account, subscription and differ only in the fourth segment and the ad name, for
     * example UDC-cancel with DeliverySubscriptionCancellation.
     */
    UDC_CANCELLATION(PagePath(*arrayOf("shop", "account", "subscription", "UDC-cancel")), "DeliverySubscriptionCancellation", "", null, null),
    UDC_PLAMS_LANDING(PagePath(*arrayOf("shop", "account", "subscription", "UDC-landing")), "DeliverySubscriptionPlans", "", null, null),
    UDC_SUBED_LANDING(PagePath(*arrayOf("shop", "account", "subscription", "UDC-home")), "DeliverySubscriptionSubbedLanding", "", null, null),
    UDC_SWITCH_SUB_MONTHLY(PagePath(*arrayOf("shop", "account", "subscription", "UDC-switch-to-monthly")), "DeliverySubscriptionSwitchMonthly", "", null, null),
    UDC_SWITCH_SUB_ANNUAL(PagePath(*arrayOf("shop", "account", "subscription", "UDC-switch-to-annual")), "DeliverySubscriptionSwitcAnnual", "", null, null),
    UDC_CONFIRMATION_ANNUAL(PagePath(*arrayOf("shop", "account", "subscription", "UDC-confirmation-annual")), "DeliverySubscriptionConfirmationAnnual", "", null, null),
    UDC_CONFIRMATION_MONTHLY(PagePath(*arrayOf("shop", "account", "subscription", "UDC-confirmation-monthly")), "DeliverySubscriptionConfirmationMonthly", "", null, null),
    UDC_CONFIRMATION_ANNUAL_SWITCH(PagePath(*arrayOf("shop", "account", "subscription", "UDC-confirmation-annual-switch")), "DeliverySubscriptionConfirmationAnnualSwitch", "", null, null),
    UDC_CONFIRMATION_MONTHLY_SWITCH(PagePath(*arrayOf("shop", "account", "subscription", "UDC-confirmation-monthly-switch")), "DeliverySubscriptionConfirmationMonthlySwitch", "", null, null),
    UDC_CANCEL_CONFIRMATION(PagePath("shop", "account", "subscription", "UDC-cancel-confirmation"), "DeliverySubscriptionCancelConfirmation", "", null, null),
    //Refund screens
    REFUND_LIST_OF_ORDERS(PagePath(*arrayOf("shop", "refunds", "order-list")), "RefundListOfOrders", "", null, null),
    REFUND_NO_ORDERS(PagePath(*arrayOf("shop", "refunds", "order-list-no-orders")), "RefundNoOrders", "", null, null),
    REFUND_ORDER_DETAILS(PagePath(*arrayOf("shop", "orders", "order-details", "report-an-issue")), "RefundOrderDetails", "", null, null),
    REFUND_ORDER_CONFIRMATION(PagePath(*arrayOf("shop", "orders", "order-details", "report-an-issue-confirmation")), "RefundOrderConfirmation", "", null, null),
    REFUND_ORDER_CONFIRMATION_IN_REVIEW(PagePath(*arrayOf("shop", "orders", "confirmation-review")), "RefundOrderConfirmationInReview", "", null, null),
    /**
     * REFUND_REASON_DIALOG passes the same four path segments as REFUND_ORDER_DETAILS three lines
     * up, so only the ad name separates them.
     */
    REFUND_REASON_DIALOG(PagePath(*arrayOf("shop", "orders", "order-details", "report-an-issue")), "RefundOrderConfirmation", "", null, null),
    /**
     * The five order-status constants share the ad name RefundOrderStatus and a path under shop,
     * orders, order-details; the final segment alone tells the status apart, for example
     * refund-issued against partial-refund-issued.
     */
    REFUND_ORDER_STATUS_REFUND_REQUESTED(PagePath(*arrayOf("shop", "orders", "order-details", "refund-requested")), "RefundOrderStatus", "", null, null),
    REFUND_ORDER_STATUS_LABEL_CREATED(PagePath(*arrayOf("shop", "orders", "order-details", "return-label-created")), "RefundOrderStatus", "", null, null),
    REFUND_ORDER_STATUS_REFUND_ISSUED(PagePath(*arrayOf("shop", "orders", "order-details", "refund-issued")), "RefundOrderStatus", "", null, null),
    REFUND_ORDER_STATUS_PARTIAL_REFUND_ISSUED(PagePath(*arrayOf("shop", "orders", "order-details", "partial-refund-issued")), "RefundOrderStatus", "", null, null),
    REFUND_ORDER_STATUS_NOT_ISSUED(PagePath(*arrayOf("shop", "orders", "order-details", "refund-not-issued")), "RefundOrderStatus", "", null, null),
    //Email Exist Login Lite Screens
    EMAIL_EXIST_ERROR_SCREEN(PagePath("shop"), "ErrorEmailExistDialog", "", null, null),
    //Buy it again
    BUY_IT_AGAIN_REFINE_FILTER(PagePath("shop", "my-items", "buy-it-again"), null, "", null, null),
    //new Landing page
    AEM_LANDING_SCREEN(PagePath("shop", "lp"), null, "", null, null),
    /**
     * COMMUNITY and EXIT_COMMUNITY, declared much further down, pass the same two segments, a null
     * ad name and an empty apptName, so every property matches and only the constant itself
     * separates them.
     */
    COMMUNITY(PagePath("shop", "community"), null, "", null, null),
    //FreshPass Screens
    FRESH_PASS_SUBSCRIPTION_CONFIRMATION(PagePath("shop", "freshpass", "confirmation"), null, "", null, null),
    /**
     * The FreshPass constants through FRESH_PASS_CHANGED_PLAN_CONFIRMATION_SUCCESS all pass a null
     * ad name and an empty apptName and sit under shop with a freshpass or freshpass-trial second
     * segment.
     */
    FRESH_PASS_SUBSCRIPTION_CANCEL_CONFIRMATION(PagePath("shop", "freshpass", "canceled"), null, "", null, null),
    /**
     * Each trial variant differs from its plain counterpart only in the second segment,
     * freshpass-trial against freshpass; the third segment, such as prebook-annual, is the same in
     * both.
     */
    FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_ANNUAL(PagePath("shop", "freshpass", "prebook-annual"), null, "", null, null),
    FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_ANNUAL_TRIAL(PagePath("shop", "freshpass-trial", "prebook-annual"), null, "", null, null),
    FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_MONTHLY(PagePath("shop", "freshpass", "prebook-monthly"), null, "", null, null),
    FRESH_PASS_PRE_BOOK_SUBSCRIPTION_CHOOSE_PLAN_MONTHLY_TRIAL(PagePath("shop", "freshpass-trial", "prebook-monthly"), null, "", null, null),
    FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_ANNUAL(PagePath("shop", "freshpass", "prebook-annual-confirmation"), null, "", null, null),
    FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_ANNUAL_TRIAL(PagePath("shop", "freshpass-trial", "prebook-annual-confirmation"), null, "", null, null),
    FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_MONTHLY(PagePath("shop", "freshpass", "prebook-monthly-confirmation"), null, "", null, null),
    FRESH_PASS_PRE_BOOK_CONFIRMATION_PLAN_MONTHLY_TRIAL(PagePath("shop", "freshpass-trial", "prebook-monthly-confirmation"), null, "", null, null),
    FRESH_PASS_SUBSCRIPTION_CHOOSE_PLAN(PagePath("shop", "freshpass", "choose-plan"), null, "", null, null),
    FRESH_PASS_SUBSCRIBED_MEMBER_LANDING_PAGE(PagePath("shop", "freshpass", "landing-subscribed"), null, "", null, null),
    FRESH_PASS_UN_SUBSCRIBED_MEMBER_LANDING_PAGE(PagePath("shop", "freshpass", "landing-unsubscribed"), null, "", null, null),
    FP_MANAGE_YOUR_PLAN(PagePath("shop", "freshpass", "manage-your-plan"), null, "", null, null),
    FRESH_PASS_CHANGED_PLAN_CONFIRMATION_SUCCESS(PagePath("shop", "freshpass", "confirmation-changed-plan"), null, "", null, null),
    //UMA_Rewards
    UMA_REWARDS_VISIT(PagePath("shop", "rewards"), null, null, null, null),
    /**
     * UMA_REWARDS_VISIT, REWARD_DETAIL_PAGE and REWARD_USE_POINTS_PAGE all pass shop, rewards with
     * every other field null, so they carry identical values.
     */
    REWARD_DETAIL_PAGE(PagePath(*arrayOf("shop", "rewards")), null, null, null, null),
    REWARD_USE_POINTS_PAGE(PagePath(*arrayOf("shop", "rewards")), null, null, null, null),
    DEALS_SCREEN(PagePath(*arrayOf("shop", "deals")), null, null, null, null),
    DEALS_FOR_U_ABOUT(PagePath(*arrayOf("shop", "deals", "learn-more")), null, null, null, null),
    GR_DETAILS_CLICK(PagePath("shop", "full cart", "reward-offer-details"), null, null, null, null),
    //Category Deals
    CATEGORY_DEALS_SCREEN(PagePath(*arrayOf("shop", "deals", "aisles")), null, null, null, null),
    /**
     * OMNI_SEARCH_RESULTS passes the same path as PDP_WELLNESS_TAG, and both leave all other
     * fields null.
     */
    OMNI_SEARCH_RESULTS(PagePath("shop", "search-results"), null, null, null, null),

    /*Episodic Games*/
    EPISODIC_GAMES_WEB_VIEW(PagePath("shop", "flavoradventure", "merklewebview"), null, null, null, null),
    EPISODIC_GAMES_HOW_IT_WORKS(PagePath("shop", "flavoradventure", "how-it-works"), null, null, null, null),
    /*Division screen*/
    DIVISION_GAMES_WEB_VIEW(PagePath("shop", "division-games"), null, null, null, null),
    /**
     * LIST_SEARCH_RESULTS passes the same path as LIST_SEARCH_LANDING near the top of the list;
     * the refine constant on the next line adds a sort-filter segment.
     */
    LIST_SEARCH_RESULTS(PagePath("shop", "my-items", "list-search"), null, null, null, null),
    LIST_SEARCH_RESULTS_REFINE(PagePath("shop", "my-items", "list-search", "sort-filter"), null, null, null, null),
    SEARCH_SORT_FILTER(PagePath("shop", "search-results", "sort-filter"), null, null, null, null),
    ZERO_SEARCH_RESULTS(PagePath("shop", "zero_search_results"), null, null, null, null),
    /**
     * UMA_WEEKLY_AD shares its path with UMA_WEEKLY_AD_TO_CART, which differs by carrying the
     * OffersList ad name and an empty apptName.
     */
    UMA_WEEKLY_AD(PagePath("shop", "weekly-ad"), null,null, null, null),
    UMA_CLIPPED_DEALS(PagePath(*arrayOf("shop", "my-items", "clipped-deals")), null,null, null, null),
    FOR_U_CLIPPED_STAR_BUCKS_DEAL(PagePath(*arrayOf("shop", "for-u")), null,"", null, null),
    NEW_CHECKOUT_PICK_UP_STORE(PagePath("shop", "account", "select-store"), null, null, null, null),
    DNF_SCREEN_LANDING(PagePath("shop", "erums", "cart", "dnf"), null, "", null, null),
    NEW_PREBOOK_PICK_UP_STORE(PagePath("shop", "fulfillment", "select-store"), null, null, null, null),
    NEW_PREBOOK_DELIVERY_ADD_ADDRESS_ENTRY(PagePath("shop", "fulfillment", "add-address"), null, "", null, null),
    NEW_CHECKOUT_DELIVERY_ADD_ADDRESS_ENTRY(PagePath("shop", "account", "address-book", "add-address"), null, "", null, null),
    NEW_PREBOOK_DELIVERY_EDIT_ADDRESS_ENTRY(PagePath("shop", "fulfillment", "edit-address"), null, "", null, null),
    NEW_CHECKOUT_DELIVERY_EDIT_ADDRESS_ENTRY(PagePath("shop", "account", "address-book", "edit-address"), null, "", null, null),
    NEW_CHECKOUT_DELIVERY_SAVED_ADDRESSES_ENTRY(PagePath("shop", "account", "address-book", "saved-addresses"), null, "", null, null),
    NEW_CHECKOUT_CONTACT_INFO_ENTRY(PagePath("shop", "checkout", "contact-info"), null, "", null, null),
    NEW_CHECKOUT_CONTACT_INFO_ENTRY_EMAIL_CAPTURED(PagePath("shop", "checkout", "contact-info", "email-captured"), null, "", null, null),
    NEW_CHECKOUT_CONTACT_INFO_ENTRY_NO_EMAIL_CAPTURED(PagePath("shop", "checkout", "contact-info", "no-email-captured"), null, "", null, null),
    /**
     * This path matches EDIT_ORDER_CONTACT_SCREEEN; the two differ in ad name, which is null here
     * and EditOrderContact there.
     */
    NEW_CHECKOUT_EDIT_CONTACT_INFO_ENTRY(PagePath("shop", "edit-order", "edit-contact"), null, "", null, null),
    UNIFIED_ON_BOARDING(PagePath("shop", "onboarding", "existing-customer-new-uma-app"), null, null, null, null),
    PRODUCT_LIST_SCREEN(PagePath(*arrayOf("shop", "my-items", "products")), null, null, null, null),
    EDIT_ITEM_DETAILS_SCREEN(PagePath(*arrayOf("shop", "my-items", "products", "edit-product")), null, null, null, null),
    SIMILAR_PRODUCTS_SCREEN(PagePath(*arrayOf("shop", "my-items", "products", "view-similar")), null, null, null, null),
    CHECKOUT_ESTIMATED_SAVING(PagePath("shop", "checkout", "info-estimated-savings"), null, null, null, null),
    CHECKOUT_ESTIMATED_TAXES(PagePath("shop", "checkout", "info-estimated-taxes"), null, null, null, null),
    EDIT_ORDER_ESTIMATED_SAVING(PagePath("shop", "edit-order", "info-estimated-savings"), null, null, null, null),
    EDIT_ORDER_ESTIMATED_TAXES(PagePath("shop", "edit-order", "info-estimated-taxes"), null, null, null, null),
    NEW_CHECKOUT_FULFILLMENT_ENTRY(PagePath("shop", "checkout", "fulfillment"), null, "", null, null),
    NEW_CHECKOUT_FULFILLMENT_EDIT_ENTRY(PagePath("shop", "checkout", "fulfillment", "edit"), null, "", null, null),
    NEW_CHECKOUT_EDIT_ORDER_FULFILLMENT_ENTRY(PagePath("shop", "edit-order", "edit-fulfillment"), null, "", null, null),
    NEW_CHECKOUT_FULFILLMENT_EDIT_ENTRY_STANDARD(PagePath("shop", "checkout", "fulfillment", "standard"), null, "", null, null),
    NEW_CHECKOUT_FULFILLMENT_EDIT_ENTRY_PREMIUM(PagePath("shop", "checkout", "fulfillment", "premium"), null, "", null, null),
    CHECKOUT_FP_PLANS_SCREEN(PagePath("shop", "checkout", "freshpass-checkoutflow"), null, "", null, null),
    /**
     * NEW_CHECKOUT_LANDING passes the same path as CHECKOUT_LANDING but a different ad name, here
     * a phrase with spaces; the wine-shop variant reuses that phrase under a wine-shop first
     * segment.
     */
    NEW_CHECKOUT_LANDING(PagePath(*arrayOf("shop", "checkout")), "New Checkout View Metric", "", null, null),
    NEW_CHECKOUT_LANDING_WINE(PagePath(*arrayOf("wine-shop", "checkout")), "New Checkout View Metric", "", null, null),
    NEW_EDIT_ORDER_LANDING(PagePath(*arrayOf("shop", "edit-order")), "Edit Order Landing View Metric", "", null, null),
    DIETS_YOU_SHOP(PagePath(*arrayOf("shop", "dietary-preference", "diets-you-shop")), null, null, null, null),
    DIET_ALLERGIES_RESTRICTIONS(PagePath(*arrayOf("shop", "dietary-preference", "allergies-and-restrictions")), null, null, null, null),
    /**
     * DIETARY_PREFERENCE_PICKED_FOR_YOU and DIETARY_ADD_PREFERENCE pass identical arguments, as do
     * VIEW_ORDER_DETAILS_SCREEN_LANDING and VIEW_ORDER_DETAILS_CANCEL_MODAL below.
     */
    DIETARY_PREFERENCE_PICKED_FOR_YOU(PagePath(*arrayOf("shop", "dietary-preference")), null, "", null, null),
    DRIVER_TIPPING_SCREEN_LANDING(PagePath("shop", "checkout", "custom-tip"), null, "", null, null),
    VIEW_ORDER_DETAILS_SCREEN_LANDING(PagePath(*arrayOf("shop", "orders", "order-details")), null, "", null, null),
    PURCH_HISTORY_ONLINE_DETAILS_SCREEN_LANDING(PagePath(*arrayOf("shop", "orders", "order-details-online")), null, "", null, null),
    VIEW_ORDER_DETAILS_CANCEL_MODAL(PagePath(*arrayOf("shop", "orders", "order-details")), null, "", null, null),
    VIEW_ITEM_DETAILS_SCREEN_LANDING(PagePath(*arrayOf("shop", "orders", "order-details", "item-details")), null, "", null, null),
    VIEW_REVIEW_SUBSTITUTION_LANDING(PagePath(*arrayOf("shop", "orders", "order-details", "substitutions-review")), null, "", null, null),
    VIEW_ORDER_HISTORY_SCREEN_LANDING(PagePath(*arrayOf("shop", "orders", "order-history")), null, "", null, null),
    PURCH_HISTORY_ONLINE_SCREEN_LANDING(PagePath(*arrayOf("shop", "orders", "order-history-online")), null, "", null, null),
    DIETARY_ADD_PREFERENCE(PagePath(*arrayOf("shop", "dietary-preference")), null, "", null, null),
    FOOD_LOT_ORDER_DETAILS(PagePath(*arrayOf("shop", "foodlot", "order-confirmation")), null, null, null, null),
    FOOD_LOT_LANDING_PAGE(PagePath(*arrayOf("shop", "lp", "food-lot")), null, null, null, null),
    /**
     * These three slot-selection constants extend the PRE_BOOK path with edit, standard or
     * premium, without PRE_BOOK's ad name.
     */
    SLOT_SELECTION_SCREEN_AFTER_MORE_DELIVERY_TIMES(PagePath(*arrayOf("shop", "fulfillment", "reserve-time", "edit")), null, "", null, null),
    SLOT_SELECTION_SCREEN_AFTER_MORE_DELIVERY_TIMES_STANDARD(PagePath(*arrayOf("shop", "fulfillment", "reserve-time", "standard")), null, "", null, null),
    SLOT_SELECTION_SCREEN_AFTER_MORE_DELIVERY_TIMES_PREMIUM(PagePath(*arrayOf("shop", "fulfillment", "reserve-time", "premium")), null, "", null, null),
    EXIT_COMMUNITY(PagePath(*arrayOf("shop", "community")), null, "", null, null),
    PRE_SIGNIN(PagePath(*arrayOf("shop", "pre-sign-in")), null, "", null, null),
    AISLE_PAGE(PagePath(*arrayOf("shop", "aisles")), null, "", null, null),
    UMA_WEBVIEW(PagePath(*arrayOf("shop", "external-lp")), null,"", null, null),
    SELLER_LIST(PagePath("marketplace", "","seller-listing"), "","", null, null),
    SELLER_LANDING(PagePath("marketplace", "landing"), "","", null, null),
    SELLER_CATEGORY_LANDING(PagePath("marketplace", "category"), "","", null, null),
    MKP_AISLE_PAGE(PagePath("marketplace", "aisle"), "","", null, null),
    ALL_REVIEW_SCREEN_LOAD(PagePath("shop", "product-details", "reviews"), "","", null, null),
    SALE_SEARCH_LANDING(PagePath("shop", "browse", "sale","search-landing"), "","", null, null),
    SELLER_SEARCH_LANDING(PagePath("marketplace", "search-landing"), "","", null, null),
    SELLER_SEARCH_RESULTS(PagePath("marketplace", "search-results"), "","", null, null),
    MKP_ONBOARDING(PagePath("shop", "introducing-marketplace"), "","", null, null),
    MKP_ONBOARDING_SHOP_MARKET_PLACE(PagePath("marketplace", "seller-listing"), "","", null, null),
    MKP_ACTION_SELLER_CATEGORY_FILTER_CLICK(PagePath("marketplace", "seller-listing","landing","category_filter_icon_click"), "","", null, null),
    /**
     * MKP_BOTTOMSHEET_CROSS_SELLER_LIST and MKP_ZERO_SEARCH_RESULTS_GLOBAL_SEARCH pass identical
     * arguments.
     */
    MKP_BOTTOMSHEET_CROSS_SELLER_LIST(PagePath("marketplace", "sellers-list"), "","", null, null),
    MKP_BOTTOMSHEET_CROSS_SELLER_LIST_NEW_DESIGN(PagePath("marketplace", "marketplace-listing"), "","", null, null),
    MKP_ZERO_SEARCH_RESULTS_GLOBAL_SEARCH(PagePath("marketplace", "sellers-list"), "","", null, null),
    MKP_ZERO_SEARCH_RESULTS(PagePath("shop", "zero-search-results","cross-sellers"), null,null, null, null),
    MKP_SORT_FILTER_DONE_CLICK(PagePath("marketplace", "search-results","sort-filter"), "","", null, null),
    /**
     * This is the only constant whose pixel action is ADD_TO_CART_EVENT; its path is the single
     * segment shop.
     */
    RELATED_PRODUCT_ADD_TO_CART(PagePath("shop"), "","", HandlePixel.ACTIONS.ADD_TO_CART_EVENT, null),
    /**
     * The progressive-profile constants all follow shop, progressive-profile and one step segment,
     * with a null ad name and an empty apptName.
     */
    PP_ENTER_EMAIL(PagePath("shop", "progressive-profile", "enter-email"), null, "", null, null),
    PP_ENTER_MOBILE(PagePath("shop", "progressive-profile", "enter-mobile"), null, "", null, null),
    PP_ENTER_MOBILE_OTP_VERIFICATION(PagePath("shop", "progressive-profile", "otp-verification-mobile"), null, "", null, null),
    PP_ENTER_EMAIL_OTP_VERIFICATION(PagePath("shop", "progressive-profile", "otp-verification-email"), null, "", null, null),
    PP_EXISTING_ACCOUNT(PagePath("shop", "progressive-profile", "existing-account"), null, "", null, null),
    PP_LOGIN_USING_EMAIL(PagePath("shop", "progressive-profile", "login-using-email"), null, "", null, null),
    PP_LOGIN_USING_MOBILE(PagePath("shop", "progressive-profile", "login-using-mobile"), null, "", null, null),
    PP_REWARDS_LINKED_MOBILE(PagePath("shop", "progressive-profile", "rewards-linked-mobile"), null, "", null, null),
    PP_REWARDS_LINKED_EMAIL(PagePath("shop", "progressive-profile", "rewards-linked-email"), null, "", null, null),
    PP_REWARDS_LINKED_MOBILE_EMAIL(PagePath("shop", "progressive-profile", "rewards-linked-mobile-email"), null, "", null, null),
    PDP_MULTIPLE_IMAGES(PagePath(*arrayOf("shop", "product-details", "product-images")), null, null, null, null),
    VIEW_RECEIPT_SCREEN_LANDING(PagePath(*arrayOf("shop", "orders", "order-details", "receipt")), null, "", null, null),
    /**
     * The colon sits inside one string argument, so PagePath receives shop:receipts as a single
     * segment rather than two.
     */
    RECEIPTS(PagePath("shop:receipts", "", ""), null, "", null, null),
    /**
     * The medium and skinny sponsored banner constants pass identical arguments.
     */
    SHOP_SPONSORED_MEDIUM_BANNER_CLICKED(PagePath("shop", "browse"), null, null, null, null),
    SHOP_SPONSORED_SKINNY_BANNER_CLICKED(PagePath("shop", "browse"), null, null, null, null),
    REVIEW_SUBS(PagePath(*arrayOf("shop")), null, null, null, null),
    WINE_SHOP_SEARCH_LANDING(PagePath(*arrayOf("wine-shop", "search-landing")), null, null, null, null),
    WINE_SHOP_SEARCH_RESULTS(PagePath(*arrayOf("wine-shop", "search-results")), null, null, null, null),
    WINE_SHOP_ZERO_SEARCH_RESULTS(PagePath(*arrayOf("wine-shop", "zero-search-results")), null, null, null, null),
    WINE_SHOP_SEARCH_SORT_FILTER(PagePath(*arrayOf("wine-shop", "search-results", "sort-filter")), null, null, null, null),
    BIA_QUICK_ADD(PagePath(*arrayOf("shop", "my-items", "buy-it-again", "quick-add")), null, null, null, null),
    BIA_PAGE(PagePath(*arrayOf("shop", "my-items", "buy-it-again","view-all")), null, null, null, null),
    DEALS_PAGE(PagePath(*arrayOf("shop", "deals", "all-coupons","all")), null, null, null, null),
    CART_PAGE(PagePath(*arrayOf("shop", "full-cart")), null, null, null, null),
    SEARCH_RESULTS_PRODUCTS(PagePath(*arrayOf("shop","search-results","products")), null, null, null, null),
    QUICK_ADD_SCREEN_FROM_PRODUCTS_SCREEN(PagePath(*arrayOf("shop","my-items","products","quick-add-view-items")), null, null, null, null),
    LIST_TO_CART_SCREEN_FROM_PRODUCTS_SCREEN(PagePath(*arrayOf("shop", "my-items","send-list-to-cart")), null, null, null, null),
    // Made To Order (MTO)
    MTO_LANDING_SCREEN(PagePath("made-to-order", "mto-landing-page"), null, null, null, null),
    PDP_WITH_VALID_AISLE_VALUE(PagePath(*arrayOf("shop")), null, null, null, null),
    /**
     * MTO_ONBOARDING_SHOP_DELI_CTA, MTO_BANNER_CTA, MTO_ONBOARDING_SCREEN and MTO_BANNER_VIEWED
     * all pass the single segment made-to-order and nulls elsewhere, so they carry identical
     * values.
     */
    MTO_ONBOARDING_SHOP_DELI_CTA(PagePath("made-to-order"), null, null, null, null),
    MTO_BANNER_CTA(PagePath("made-to-order"), null, null, null, null),
    MTO_ONBOARDING_SCREEN(PagePath("made-to-order"), null, null, null, null),
    MTO_BANNER_VIEWED(PagePath("made-to-order"), null, null, null, null),
    /**
     * MTO_PRODUCT_DETAILS reuses the ProductDetail ad name but passes no pixel action, unlike
     * PRODUCT_DETAIL.
     */
    MTO_PRODUCT_DETAILS(PagePath("made-to-order", "product-details"), "ProductDetail", null, null, null),
    MTO_CHECKOUT(PagePath("made-to-order", "mto", "checkout"), null, null, null, null),
    MTO_CONFIRMATION(PagePath("made-to-order", "mto", "checkout", "order confirmation"), null, null, null, null),
    STORE_MAP_CTA(PagePath(*arrayOf("shop")), null, null, null, null),
    STORE_MAP_LINK(PagePath(*arrayOf("shop")), null, null, null, null),
    //Omnichannel Quick Cart Landing Screen
    OMNI_QUICK_START_CART_HOME(PagePath("shop", "home"), "Home","", null, null),
    QUICK_ADD_FROM_HOME(PagePath(*arrayOf("shop","quick-start-cart")), null, null, null, null),
    SHOP_DRAWER(PagePath(*arrayOf("shop")), null, null, null, null),
    HOW_FOR_U_FROM_DEALS_FOR_U(PagePath("shop", "learn-more","how-for-u"), null, null, null, null),
    SELECT_GAS_STATION_FROM_DEALS_FOR_U(PagePath("shop", "learn-more","go-further-with-gas-rewards"), null, null, null, null),
    /* In Store Start */
    STORE_PURCHASE_SCREEN_LOAD(PagePath(*arrayOf("shop", "orders", "order-history-instore")), "", "", null, null),
    /**
     * Each in-store path builds on the one before: the details screen adds view-details under
     * order-details-instore, and the receipt, feedback and chat screens each add one more segment
     * after view-details.
     */
    STORE_PURCHASE_DETAILS_SCREEN_LOAD(PagePath(*arrayOf("shop", "orders", "order-details-instore", "view-details")), "", "", null, null),
    STORE_RECEIPT_SCREEN_LOAD(PagePath(*arrayOf("shop", "orders", "order-details-instore", "view-details","in-store-receipt")), "", "", null, null),
    STORE_FEEDBACK_SCREEN_LOAD(PagePath(*arrayOf("shop", "orders", "order-details-instore", "view-details","feedback")), "", "", null, null),
    STORE_CHAT_SCREEN_LOAD(PagePath(*arrayOf("shop", "orders", "order-details-instore", "view-details","chat")), "", "", null, null),
    /* In Store End */
    MY_LIST_ONBOARDING_SCREEN_LOAD(PagePath(*arrayOf("shop", "onboarding-my-items", "shop-easier-with-my-list")), "", "", null, null),
    LIST_SUGGESTIONS_SCREEN_LOAD(PagePath("shop", "my-items", "your-usuals"), "", "", null, null),
    ACCOUNT_PHONE_NUMBER_INFORMATION(PagePath("shop", "account", "phone-number-information"), "", "", null, null),
    MY_LIST_SCAN_OCR_IMPORT_LIST_TAKE_PHOTO(PagePath("shop", "my-items", "import-list", "take-photo"), "", "", null, null),
    MY_LIST_SCAN_OCR_REVIEW_SCREEN_LOAD(PagePath("shop", "import-list", "review-photo", "review-list"), "", "", null, null),
    /**
     * The multi-list variant starts with lp-my-list where the constant above starts with shop; the
     * other three segments are the same.
     */
    MY_LIST_SCAN_OCR_REVIEW_SCREEN_LOAD_MULTI_LIST(PagePath(*arrayOf("lp-my-list", "import-list", "review-photo", "review-list")), "", "", null, null),
    SHOPPING_LIST_ENTRY_PAGE(PagePath("shop", "lp-my-list"), "", "", null, null),
    SHOPPING_LIST_DETAIL_PAGE(PagePath("shop", "lp-my-list", "shopping-list-details"), "", "", null, null),
    SHOPPING_LIST_BIA_PAGE(PagePath("shop", "lp-my-list", "bia-list"), "", "", null, null),
    SHOPPING_LIST_CLIPPED_DEALS_PAGE(PagePath("shop", "lp-my-list", "clipped-deals"), "", "", null, null),
    SHOPPING_LIST_IMPORT_LIST_PAGE(PagePath("shop", "lp-my-list", "import-list"), "", "", null, null),
    /**
     * SHOPPING_LIST_SEARCH_LANDING and SHOPPING_LIST_SEARCH_FFT_ADD pass identical arguments.
     */
    SHOPPING_LIST_SEARCH_LANDING(PagePath(*arrayOf("shop", "lp-my-list",  "search-landing")), null, null, null, null),
    SHOPPING_LIST_SEARCH_FFT_ADD(PagePath(*arrayOf("shop", "lp-my-list",  "search-landing")), null, null, null, null),
    // Message Center
    TWO_WAY_CHAT_SCREEN_LOAD(PagePath(*arrayOf("shop", "chat")), "", "", null, null),
    //Shopping list my-list
    SHOPPING_LIST_SUGGESTIONS_SCREEN_LOAD(PagePath(*arrayOf("shop", "lp-my-list", "shopping-list-details", "your-usuals")), "", "", null, null),
    SHOPPING_LIST_SCAN_OCR_IMPORT_LIST_TAKE_PHOTO(PagePath(*arrayOf("shop", "lp-my-list", "import-list", "take-photo")), "", "", null, null),
    SHOPPING_LIST_DETAILS_SCAN_OCR_IMPORT_LIST_TAKE_PHOTO(PagePath(*arrayOf("shop", "shopping-list-details", "import-list", "take-photo")), "", "", null, null),
    SHOPPING_LIST_QUICK_ADD_SCREEN_LOAD(PagePath(*arrayOf("shop",  "lp-my-list", "bia-list","quick-add-view-items")), null, null, null, null),
    SHOPPING_LIST_SEND_LIST_TO_CART(PagePath(*arrayOf("shop", "lp-my-list", "send-list-to-cart")), null, null, null, null),
    SHOPPING_LIST_VIEW_SIMILAR_SCREEN(PagePath(*arrayOf("shop", "lp-my-list", "shopping-list-details", "view-similar")), null, null, null, null),
    SHOPPING_LIST_EDIT_ITEM_DETAILS_SCREEN(PagePath(*arrayOf("shop", "lp-my-list", "shopping-list-details", "edit-product")), null, null, null, null),
    SHOPPING_LIST_PRODUCT_SWAP_SCREEN(PagePath(*arrayOf("shop", "lp-my-list", "shopping-list-details", "product-swap")), null, null, null, null),
    SHOPPING_LIST_PRODUCT_SWAP_RESULTS_SCREEN(PagePath(*arrayOf("shop", "lp-my-list", "shopping-list-details", "product-swap", "search-results")), null, null, null, null),
    SHOPPING_LIST_PRODUCT_SWAP_SEARCH_LANDING_SCREEN(PagePath(*arrayOf("shop", "lp-my-list", "shopping-list-details", "product-swap", "search-landing")), null, null, null, null),
    SHOPPING_LIST_RELATED_OFFERS_SCREEN(PagePath(*arrayOf("shop", "lp-my-list", "shopping-list-details", "offers")), null, null, null, null),
   //search carousel
    SEARCH_CROSS_SELL_CAROUSEL(PagePath("shop:search-results"), null, null, null, null),
    ALL_LISTS_DETAIL_SCREEN(PagePath("shop", "lp-my-list", "all-lists-details"), "", "", null, null),
    // Deals for you simplification
    PARTNER_OFFERS(PagePath("shop", "deals", "learn-more","partner-offers"), null,null, null, null),
    IN_STORE_EMAIL_VERIFIED(PagePath("shop", "account", "store-email"), null,null, null, null),
    /**
     * Declaration order fixes ordinal() and the order of values(); inserting a constant mid-list
     * shifts the ordinal of every later one.
     */
    CHANGE_OR_CREATE_LIST_SCREEN(PagePath("shop", "change-or-create-list"), "", "", null, null)
    /**
     * The semicolon ends the constant list and is required because member declarations follow it.
     */
    ;

    /**
     * Returns the private adName unchanged, including null and empty values: HOME_PAGE gives Home,
     * BROWSE gives null and FULFILLMENT_ZIP_CODE gives an empty string. It carries no override
     * modifier, so it is declared by this enum alone and not by BaseAnalyticsScreen.
     */
    fun getAdName(): String? {
        return adName
    }

}
