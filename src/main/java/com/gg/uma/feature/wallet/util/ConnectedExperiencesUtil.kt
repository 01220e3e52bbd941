package com.gg.uma.feature.wallet.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.safeway.andwallet.ui.WalletActivity
import com.android.safeway.andwallet.util.configurations.ShopSettings
import com.android.safeway.andwallet.util.configurations.WalletSettings
import com.dornerel.andztp.ui.ZTPActivity
import com.dornerel.andztp.util.ZTPSettings
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings

/**
 * Opens the connected experiences from the shopping program: scan to pay in the ZTP host
 * ([ZTPActivity]), handed the signed-in user in its [ZTPSettings], and the wallet's payment cards
 * and shop pages in the wallet's host ([WalletActivity], with its [WalletSettings]); what the host
 * should show first travels beside them:
 * the ZTP deep link, the wallet entry ([EXTRA_SOURCE], e.g. "shop" or "freshPass"), the shop
 * page ([EXTRA_SHOP_SETTINGS]) and the shopper's details and analytics context.
 */
object ConnectedExperiencesUtil {

    const val EXTRA_DEEPLINK = "deeplink"
    const val EXTRA_SOURCE = "source"
    const val EXTRA_SHOP_SETTINGS = "shopSettings"
    const val EXTRA_CUSTOMER = "customer"
    const val EXTRA_ANALYTICS = "analyticsSettings"

    /** Opens scan to pay, optionally at the ZTP screen named by [deeplink]; [category] is a payment push's outcome. */
    fun navigateToZTP(
        context: Context,
        guid: String?,
        clubCard: String?,
        storeId: String?,
        zipCode: String?,
        accessToken: String,
        deeplink: String?,
        category: String? = null
    ) {
        start(context, settings(guid, clubCard, storeId, zipCode, accessToken), Bundle().apply {
            deeplink?.let { putString(EXTRA_DEEPLINK, it) }
            category?.let { putString("category", it) }
        })
    }

    /**
     * Opens the wallet's shop pages for an order (checkout, FreshPass): [shopSettings] says which
     * page and for which order; [source] the entry ("shop").
     */
    fun navigateToShop(
        context: Context,
        guid: String?,
        clubCard: String?,
        storeId: String?,
        fulfillmentStoreId: String?,
        zipCode: String?,
        uuid: String,
        firstName: String?,
        lastName: String?,
        accessToken: String,
        phoneNumber: String?,
        deeplink: String?,
        category: String?,
        email: String?,
        source: String,
        shopSettings: ShopSettings?,
        receiptId: String?,
        analyticsSettings: Bundle?
    ) {
        start(context, wallet(context, guid, source, settings(guid, clubCard, storeId, zipCode, accessToken)), Bundle().apply {
            putString(EXTRA_SOURCE, source)
            shopSettings?.let { putParcelable(EXTRA_SHOP_SETTINGS, it) }
            putBundle(EXTRA_CUSTOMER, customer(uuid, firstName, lastName, email, phoneNumber))
            deeplink?.let { putString(EXTRA_DEEPLINK, it) }
            category?.let { putString("category", it) }
            receiptId?.let { putString("id", it) }
            analyticsSettings?.let { putBundle(EXTRA_ANALYTICS, it) }
        })
    }

    /** Opens the wallet's payment cards (e.g. to pick the FreshPass card), entered from [source]. */
    fun navigateToWallet(
        context: Context,
        guid: String?,
        clubCard: String?,
        storeId: String?,
        zipCode: String?,
        uuid: String,
        firstName: String,
        lastName: String,
        accessToken: String,
        email: String = "",
        source: String = "",
        analyticsSettings: Bundle? = null
    ) {
        start(context, wallet(context, guid, source, settings(guid, clubCard, storeId, zipCode, accessToken)), Bundle().apply {
            putString(EXTRA_SOURCE, source)
            putBundle(EXTRA_CUSTOMER, customer(uuid, firstName, lastName, email, null))
            analyticsSettings?.let { putBundle(EXTRA_ANALYTICS, it) }
        })
    }

    private fun settings(guid: String?, clubCard: String?, storeId: String?, zipCode: String?, accessToken: String) =
        ZTPSettings(
            bannerName = BannerUtils.getBannerName(),
            guid = guid,
            clubCardNumber = clubCard,
            isDeveloping = false,
            accessToken = accessToken,
            refreshToken = "",
            env = 0,
            title = BannerUtils.getBannerName(),
            storeId = storeId.orEmpty(),
            zipCode = zipCode.orEmpty()
        )

    private fun customer(uuid: String, firstName: String?, lastName: String?, email: String?, phoneNumber: String?) =
        Bundle().apply {
            putString("uuid", uuid)
            putString("firstName", firstName)
            putString("lastName", lastName)
            putString("email", email)
            putString("phoneNumber", phoneNumber)
        }

    /**
     * The wallet ([WalletActivity]) of the customer [guid], in the flow named by [source] ("corewallet" without one);
     * [ztpSettings] hand the customer on to the ZTP screens where the wallet adds a card.
     */
    private fun wallet(context: Context, guid: String?, source: String, ztpSettings: ZTPSettings) =
        Intent(context, WalletActivity::class.java).putExtra(WalletActivity.ARG_SETTINGS, WalletSettings(
            BannerUtils.getBannerName(), source.ifEmpty { "corewallet" }, Settings.getServerEnv().host + "/wallet", guid.orEmpty(), ztpSettings
        ))

    private fun start(context: Context, settings: ZTPSettings, extras: Bundle) =
        start(context, Intent(context, ZTPActivity::class.java).putExtra(ZTPActivity.ARG_SETTINGS, settings), extras)

    /** The host keeps one wallet on top: an open one is reused and the screens above it close. */
    private fun start(context: Context, intent: Intent, extras: Bundle) {
        intent.apply {
            putExtras(extras)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
