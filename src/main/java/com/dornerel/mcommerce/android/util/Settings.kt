package com.dornerel.mcommerce.android.util

import android.content.Context
import java.lang.ref.WeakReference
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import java.util.concurrent.ConcurrentHashMap

/**
 * Program-wide state of the shopping program: the application and current screen contexts
 * (GetSingltone()), the server environment, and the cart as last read from the server (quantity,
 * weight and maximum per product id, UPCs, BOGO offers), which product cards read to show their
 * steppers.
 *
 * Kotlin callers use both the property and the getter form of some members (appContext /
 * getAppContext(), serverEnv / getServerEnv()); the getters are declared as functions and the
 * properties get other JVM names so both forms exist.
 */
class Settings private constructor() {

    private var context: Context? = null
    private var currentUiContext: WeakReference<Context>? = null
    private var banner: AppBanner? = null

    /** The application context; set by the Application when the program starts. */
    var appContext: Context
        @JvmName("appContextValue")
        get() = context ?: throw IllegalStateException("Settings.appContext read before the Application set it")
        set(value) {
            context = value.applicationContext ?: value
        }

    fun getAppContext(): Context = appContext

    /** The activity currently shown (MainActivity sets itself); falls back to the app context. */
    var uiContext: Context
        @JvmName("uiContextValue")
        get() = currentUiContext?.get() ?: appContext
        set(value) {
            currentUiContext = WeakReference(value)
        }

    fun getUiContext(): Context = uiContext

    /** The banner, from the app's banner_name / brand_name strings unless set. */
    var appBanner: AppBanner
        @JvmName("appBannerValue")
        get() = banner ?: AppBanner(
            appContext.getString(R.string.banner_name).lowercase(),
            appContext.getString(R.string.brand_name)
        ).also { banner = it }
        set(value) {
            banner = value
        }

    fun getAppBanner(): AppBanner = appBanner

    /** Keeps the cart's total (base prices) as the server last reported it; see [getCartTotal]. */
    fun setCartTotal(total: Double) {
        cartTotal = total
    }

    /** Base URL of the settings files (appconfiguration.json ...) on the content server. */
    val baseSettingsCMSURL: String
        @JvmName("baseSettingsCMSURLValue")
        get() = getServerEnv().bannerHost + CMS_SETTINGS_PATH

    fun getBaseSettingsCMSURL(): String = baseSettingsCMSURL

    /** Base URL of the web-mobile settings file, without a trailing slash. */
    val baseSettingsAemWebMobileURL: String
        get() = getServerEnv().bannerHost + AEM_WEB_MOBILE_PATH

    companion object {
        private const val CMS_SETTINGS_PATH = "/content/dam/data/mobile/settings"
        private const val AEM_WEB_MOBILE_PATH = "/content/dam/data/mobile/webmobile"

        private val instance = Settings()

        @JvmStatic
        fun GetSingltone(): Settings = instance

        private var env: ServerEnv = ServerEnv()

        /** The server environment every handler takes its base URLs from. */
        var serverEnv: ServerEnv
            @JvmName("serverEnvValue")
            get() = env
            set(value) {
                env = value
            }

        @JvmStatic
        fun getServerEnv(): ServerEnv = env

        /** Host of the banner's content (images, settings files). */
        @JvmStatic
        fun getBannerHostURL(): String = env.bannerHost

        @JvmStatic
        fun getBannerHost(): String = env.bannerHost

        /** Base URL of the API paths that take no service root (/product/...). */
        @JvmStatic
        fun getApiURL(): String = env.host

        // region Cart as last read from the server

        private val cartQtyById = ConcurrentHashMap<String, Int>()
        private val cartWeightById = ConcurrentHashMap<String, Float>()
        private val cartQtyByUpc = ConcurrentHashMap<String, Int>()
        private val maxQtyById = ConcurrentHashMap<String, Int>()
        private val maxWeightById = ConcurrentHashMap<String, Double>()
        private val cartQtyMtoById = ConcurrentHashMap<String, Int>()
        private val mtoProductEntryId = ConcurrentHashMap<Int, Map<String, Int>>()
        private val cartQtyWineById = ConcurrentHashMap<String, Int>()
        private val maxQtyWineById = ConcurrentHashMap<String, Int>()
        private val cartQtyMkpByKey = ConcurrentHashMap<String, Int>()
        private val maxQtyMkpByKey = ConcurrentHashMap<String, Int>()
        private val bogoEndDateByUpc = ConcurrentHashMap<String, String>()
        private val offerIdsByUpc = ConcurrentHashMap<String, String>()

        @Volatile
        private var cartTotal: Double = 0.0

        /** The cart's total (base prices) as the server last reported it, 0 before any. */
        @JvmStatic
        fun getCartTotal(): Double = cartTotal

        private fun mkpKey(productId: String?, sellerId: String?) = "${productId.orEmpty()}|${sellerId.orEmpty()}"

        private fun quantity(value: String?): Int =
            value?.toFloatOrNull()?.toInt() ?: 0

        /** Records the quantity of a product in the cart (0 removes it). */
        @JvmStatic
        fun addCartProductIds(productId: String?, quantity: String?) {
            if (productId.isNullOrEmpty()) return
            val qty = quantity(quantity)
            if (qty > 0) cartQtyById[productId] = qty else cartQtyById.remove(productId)
        }

        /** Records the weight of a weighed product in the cart (0 removes it). */
        @JvmStatic
        fun addCartProductWeightIds(productId: String?, weight: String?) {
            if (productId.isNullOrEmpty()) return
            val w = weight?.toFloatOrNull() ?: 0f
            if (w > 0f) cartWeightById[productId] = w else cartWeightById.remove(productId)
        }

        /** Records the quantity in the cart by UPC (0 removes it). */
        @JvmStatic
        fun addCartProductUpc(upc: String?, quantity: String?) {
            if (upc.isNullOrEmpty()) return
            val qty = quantity(quantity)
            if (qty > 0) cartQtyByUpc[upc] = qty else cartQtyByUpc.remove(upc)
        }

        @JvmStatic
        fun addMaxQtyByProductId(productId: String?, maxQty: Int?) {
            if (productId.isNullOrEmpty() || maxQty == null) return
            maxQtyById[productId] = maxQty
        }

        /** Forgets the whole cart (sign-out, store change). */
        @JvmStatic
        fun clearCartArray() {
            cartQtyById.clear()
            cartWeightById.clear()
            cartQtyByUpc.clear()
            maxQtyById.clear()
            maxWeightById.clear()
            cartQtyMtoById.clear()
            mtoProductEntryId.clear()
            cartQtyWineById.clear()
            maxQtyWineById.clear()
            cartQtyMkpByKey.clear()
            maxQtyMkpByKey.clear()
        }

        @JvmStatic
        fun getCartQtyByProductId(productId: String?): Int = productId?.let { cartQtyById[it] } ?: 0

        @JvmStatic
        fun getCartWeightByProductId(productId: String?): Float = productId?.let { cartWeightById[it] } ?: 0f

        @JvmStatic
        fun getCartQtyForMtoByProductId(productId: String?): Int = productId?.let { cartQtyMtoById[it] } ?: 0

        /**
         * The made-to-order entries of the cart: cart entry id -> (product id -> quantity), e.g.
         * {2: {"970555": 1}}; null while the cart holds none.
         */
        @JvmStatic
        fun getMtoProductEntryId(): Map<Int, Map<String, Int>>? = mtoProductEntryId.takeIf { it.isNotEmpty() }

        /** The delivery type chosen for the store ("delivery", "pickup" ...), null before one is chosen. */
        @JvmStatic
        fun getDeliveryType(): String? =
            com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences(GetSingltone().appContext).deliveryType

        @JvmStatic
        fun getCartQtyForWineByProductId(productId: String?): Int = productId?.let { cartQtyWineById[it] } ?: 0

        @JvmStatic
        fun getCartQtyForMKPByProductId(productId: String?, sellerId: String?): Int =
            cartQtyMkpByKey[mkpKey(productId, sellerId)] ?: 0

        /** Maximum quantity the cart accepts for a product; DEFAULT_MAX_QTY when the server gave none. */
        @JvmStatic
        fun getMaxQtyByProductId(productId: String?): Int = productId?.let { maxQtyById[it] } ?: DEFAULT_MAX_QTY

        @JvmStatic
        fun getMaxQtyForWineByProductId(productId: String?): Int =
            productId?.let { maxQtyWineById[it] } ?: DEFAULT_MAX_QTY

        @JvmStatic
        fun getMaxQtyForMKPByProductId(productId: String?, sellerId: String?): Int =
            maxQtyMkpByKey[mkpKey(productId, sellerId)] ?: DEFAULT_MAX_QTY

        /** Maximum weight (lb) the cart accepts for a weighed product. */
        @JvmStatic
        fun getMaxWeightByProductId(productId: String?): Float =
            (productId?.let { maxWeightById[it] } ?: DEFAULT_MAX_WEIGHT).toFloat()

        /** Ids of the products in the cart. */
        @JvmStatic
        fun getBpnsIds(): List<String>? =
            (cartQtyById.keys + cartWeightById.keys).distinct().takeIf { it.isNotEmpty() }

        /** Made-to-order items: at most this many in the cart. */
        @JvmStatic
        fun getMaxQtyMTO(): Int = MTO_MAX_ITEMS

        @JvmStatic
        fun getMtoMaxItemsInCart(): String = MTO_MAX_ITEMS.toString()

        /**
         * Message shown at the made-to-order limit. It holds the placeholder string
         * max_items_mto_message_replace_value, which callers replace with the limit.
         */
        @JvmStatic
        fun getMtoCustomiseMaxQuantityError(): String {
            val placeholder = GetSingltone().appContext.getString(R.string.max_items_mto_message_replace_value)
            return "You can add up to $placeholder made-to-order items per order."
        }

        // endregion

        // region Offers shown with cart items

        @JvmStatic
        fun addCartBogoUpc(upc: String?, endDate: String?) {
            if (upc.isNullOrEmpty() || endDate == null) return
            bogoEndDateByUpc[upc] = endDate
        }

        /** End date of the BOGO offer applied to the cart item with this UPC, null if none. */
        @JvmStatic
        fun getBogoUpcEndDate(upc: String?): String? = upc?.let { bogoEndDateByUpc[it] }

        @JvmStatic
        fun clearCartBogoUpcsArray() {
            bogoEndDateByUpc.clear()
        }

        @JvmStatic
        fun addOffersForDisplay(upc: String?, offerId: String?) {
            if (upc.isNullOrEmpty() || offerId == null) return
            offerIdsByUpc[upc] = offerId
        }

        @JvmStatic
        fun clearOffersForDisplay() {
            offerIdsByUpc.clear()
        }

        // endregion

        // region Out-of-stock product the user looks for a replacement of

        private var oosProductModel: ProductModel? = null

        @JvmStatic
        fun setOosProductModel(productModel: ProductModel?) {
            oosProductModel = productModel
        }

        @JvmStatic
        fun getOosProductModel(): ProductModel? = oosProductModel

        private var oosProductId: String? = null

        @JvmStatic
        fun setOosProductId(productId: String?) {
            oosProductId = productId
        }

        @JvmStatic
        fun getOosProductId(): String? = oosProductId

        @JvmStatic
        fun clearOosProductModel() {
            oosProductModel = null
            oosProductId = null
        }

        // endregion

        private var loginSessionTime: Long = 0L

        /** Time (ms) of the current sign-in session's start; 0 when signed out. */
        @JvmStatic
        fun getLoginSessionTime(): Long = loginSessionTime

        @JvmStatic
        fun setLoginSessionTime(time: Long) {
            loginSessionTime = time
        }

        private const val DEFAULT_MAX_QTY = 99
        private const val DEFAULT_MAX_WEIGHT = 99.0
        private const val MTO_MAX_ITEMS = 10
    }
}
