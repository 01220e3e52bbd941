package com.gg.uma.common

import java.util.Locale

/**
 * Decides what to do with a search's keyword redirect (a destination name such as "wineshop" or
 * "aemlandingpage", possibly with a leading "/" and a query). The destinations are the sections
 * the app's deep-link navigation (DeepLinkMap) opens; the protected ones are those it opens only
 * for a signed-in user.
 */
object KeywordRedirectUtil {

    private val supportedDestinations = setOf(
        "weeklyad", "scanocrentrybottomsheet", "mylistproductswapsearchresultsfragment",
        "mylistproductswapfragment", "scanocrtermsconditonsbottomsheet",
        "mylistscanocrpreviewfragment", "mylistmagicmomentfragment", "memberqrcode", "wayfinder",
        "mylisttocartfragment", "mylistonboardingfragment", "orderdetails", "orders",
        "productdetails", "gamesprizes", "epigamepost", "community", "mnps",
        "scheduleandsavemsipage", "aislel3", "aisles", "aisle", "home", "rxdetails",
        "healthactioncenter", "healthdeeplink", "health", "healthdashboard", "deals", "justforu",
        "j4u", "member", "pharmacydug", "healthnutritioninsights", "pharmacy", "pharmacylanding",
        "pharmacydashboard", "pharmacydeeplink", "rewardsevent", "weeklyaddeals", "seweeklyad",
        "couponevent", "pastpurchases", "rewards", "stationfinder", "ptshistory", "freshpass",
        "familymembers", "fpmanage", "fpwallet", "rdrewards", "dealscategories",
        "manageschedulesave", "projectmenu", "mealssdk", "crosssellersearch", "mkpwalledsearch",
        "walledsearch", "sellerlanding", "marketplace", "mkpproductdetails", "mkpaisle",
        "ctatypeaisles", "mkpsellerlanding", "rxtransfer", "vaccinescheduler", "allrewards",
        "clipdeals", "dealsbogo", "dealsabout", "dealsevents", "bonuspath", "gamecenter",
        "gamedetail", "cart", "editordercart", "search", "rxsearch", "wallet", "commpref",
        "profilepref", "petcard", "ismdeals", "instoremode", "instoremodelink", "mtolanding",
        "external", "landing-page", "flashlandingpage", "sheet", "ztpaddpayment", "offer",
        "wineshop", "winepdp", "winesearch", "magicalpush", "dugarrival", "quickadd", "dealspromo",
        "buyitagain", "ismhomepage", "prodlist", "couponoffer", "gridlanding", "partneroffer",
        "fppartneroffers", "bfypartneroffers", "yearendreview", "referearn", "customcake",
        "createaccount", "aemlandingpage"
    )

    private val protectedDestinations = setOf(
        "scanocrentrybottomsheet", "mylistproductswapsearchresultsfragment",
        "mylistproductswapfragment", "scanocrtermsconditonsbottomsheet",
        "mylistscanocrpreviewfragment", "mylistmagicmomentfragment", "mylisttocartfragment",
        "mylistonboardingfragment", "community", "scheduleandsavemsipage", "healthdeeplink",
        "health", "healthdashboard", "pastpurchases", "rewards", "stationfinder", "ptshistory",
        "freshpass", "familymembers", "clipdeals", "quickadd", "prodlist", "partneroffer",
        "fppartneroffers", "bfypartneroffers"
    )

    /** True when the app can open the redirect destination [keyWord]. */
    @JvmStatic
    fun isNavigationSupported(keyWord: String?): Boolean =
        destination(keyWord)?.let { it in supportedDestinations } == true

    /** True when the redirect destination [redirectedUrl] needs a signed-in user. */
    @JvmStatic
    fun isKeywordRedirectProtected(redirectedUrl: String?): Boolean =
        destination(redirectedUrl)?.let { it in protectedDestinations } == true

    private fun destination(redirect: String?): String? =
        redirect?.substringBefore('?')?.trim()?.trim('/')?.lowercase(Locale.US)?.takeIf { it.isNotEmpty() }
}
