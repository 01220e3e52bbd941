/*
 * Builds product-impression analytics for personalization carousels and passes them to
 * PersonalizationAnalytics. reportProductImpressions turns the title into a hyphenated carousel
 * name, then walks the sorted product map to build one eVar215 code per product. It writes that
 * code and the carousel section back onto each product's productModelForAnalytics, and joins all
 * products into one "&&products" string in cdata. The result is sent through
 * trackOneTagProductImpression only when reportToOneTag is set. trackActionPersonalization is a
 * separate path: it stamps the action and a generated page name into the caller's cdata, then
 * tracks it.
 */
package com.gg.uma.feature.personalization.commons.analytics

import android.util.Log
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.commons.PersonalizationAnalyticsInterface
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getRecommendations
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Locale
import java.util.SortedMap
import java.util.concurrent.ConcurrentHashMap

class ProductImpressionsAnalytics : PersonalizationAnalyticsInterface{

    /**
     * Changes the caller's cdata: sf.action is always overwritten, but sf.pagename only when
     * pageName is non-null, so an earlier page name survives a null one.
     */
    override fun trackActionPersonalization(action: String, pageName: String?, cdata: ConcurrentHashMap<String, Any?>, params: HashMap<DataKeys, Any?>, segmentId: String?) {
        cdata["sf.action"] = action

        pageName?.let {
            cdata["sf.pagename"] = PersonalizationAnalytics.generatePageName(it)
        }

        PersonalizationAnalytics.trackAction(action, cdata)
    }

    fun reportProductImpressions(
        productsMap : SortedMap<String,ProductModel>,
        title : String?,
        subTitle: String?,
        dietaryPreferenceType : String? = null,
        dietaryPreference: String? = null,
        reportToOneTag : Boolean = true,
        isDrawer : Boolean = false,
        dynamicCarouselRow: String? = null,
        mType: String? = null
    ) {
        try {
            var carouselNameHtml= title

            if (title?.contains("h6") == true) { // titles with h6 markup are reported as plain text
                carouselNameHtml = fromHtml(title).trim().toString()
            }
            val cdata = ConcurrentHashMap<String, Any?>()
            val context = Settings.GetSingltone().appContext
            val loginPreferences = LoginPreferences(context)
            val context1 = Settings.GetSingltone().appContext
            val preferencesUtil = UserPreferences(context1)

            // add common params from AdobeAnalytics
            PersonalizationAnalytics.addCommonParamsFromAdobeAnalytics(cdata, hashMapOf())
            // Starts empty and is never reset inside the loop, so a product that matches neither
            // case below inherits the previous product's name; if no product ever matches, the
            // empty string is reported.
            var carouselNamesmartproduct: String? = ""
            val subTitleSuffix = subTitle?.let { "-$it" } ?: ""
            // Example: title "Deals For You" with subTitle "Fresh" gives "deals-for-you-fresh",
            // and with isDrawer set it gives "deals-for-you-fresh-drawer".
            var carouselNameAnalytics = (carouselNameHtml + subTitleSuffix).lowercase().replace(" ", "-")
            if (isDrawer) {
                carouselNameAnalytics = "$carouselNameAnalytics-drawer"
            }
            // A logged-out user reports empty strings for both customer status and order count
            // instead of the stored values.
            cdata["sf.customerstatus"] = if (!loginPreferences.isLoggedIn) "" else preferencesUtil.customerStatusBasedOnOrders
            cdata["sf.ordercount"] = if (!loginPreferences.isLoggedIn) "" else preferencesUtil.orderCount
            // Default marker appended to every eVar215. Like the carousel name it carries over, so
            // once a product supplies a marker, later products without one reuse it.
            var spMarker = "#####"
            // An empty map builds nothing and sends nothing.
            if (productsMap.isNotEmpty()) {
                var sb = StringBuilder()
                for ((k, v) in productsMap) {
                        // The !! throws when a product has no smart product model, and the catch
                        // at the end then abandons the whole batch, including products already
                        // annotated.
                        val smartProductImpressionsMarker= v.smartProductModel!!.smartProductImpressions()
                        if(smartProductImpressionsMarker != null) {
                            spMarker = smartProductImpressionsMarker.replace(" ", "-")
                        }
                         if(smartProductImpressionsMarker != null){
                            carouselNamesmartproduct = carouselNameAnalytics
                        }else if(dietaryPreferenceType != null && dietaryPreference != null){
                            carouselNamesmartproduct = getDietaryCarouselNameAnalytics(dietaryPreferenceType.toString(), dietaryPreference.toString())
                        }
                        var rowValue :String = "1"
                        if(dynamicCarouselRow != null)
                            rowValue = dynamicCarouselRow.toString()
                        var pageName = "home"
                        if(cdata.containsKey("sf.pagename")) {
                            // Takes the fourth colon-separated part together with everything after
                            // it, e.g. "a:b:c:d:e" yields "d:e"; a page name with fewer than four
                            // parts throws and ends the report.
                            pageName = (cdata["sf.pagename"] as String?)!!.split(":".toRegex(), 4).toTypedArray()[3]
                            if(AdobeAnalytics.getPreviousPage() != null) {
                                val temppage = AdobeAnalytics.getPreviousPage().toString().split(":".toRegex(), 2).toTypedArray()
                                // Drawer carousels take the page from the previous page instead:
                                // the part after its first colon, or the whole string if it has no
                                // colon.
                                if(carouselNamesmartproduct != null && carouselNamesmartproduct.contains("drawer") && temppage.isNotEmpty()){
                                    pageName = temppage[temppage.size - 1]
                                    if(pageName == "buy-it-again"){
                                        pageName = AdobeAnalytics.getPreviousPage().toString().split(":".toRegex(), 2).toTypedArray()[1]
                                    }
                                }
                            }
                        }

                        // The page name fills the customerSegmentType slot and the map key is the
                        // spot, so the code reads
                        // page#carousel#non-search#recommendations#r0row#key.
                        val evar215 = getEvar215(carouselNamesmartproduct, k, rowValue, pageName.toString(), v)

                        v.productModelForAnalytics.evar215 = evar215
                        v.productModelForAnalytics.carouselSection = carouselNamesmartproduct
                        // Each entry reads ";id;1;price;event79=1;eVar215=code" with the marker
                        // attached directly and a trailing comma, e.g.
                        // ";A;1;2.99;event79=1;eVar215=home#...#####,".
                        sb.append(";").append(v.id).append(";1;").append(v.price)
                            .append(";event79=1;")
                            .append("eVar215=").append(evar215)
                            .append(spMarker).append(",")
                }
                // Cuts at the last comma, which is the trailing one left by the final product.
                if (sb.isNotEmpty()) {
                    val index: Int = sb.toString().lastIndexOf(',')
                    sb = StringBuilder(sb.substring(0, index))
                }
                cdata["&&products"] = sb.toString()
                // When false, the products are still annotated but nothing is sent and cdata is
                // discarded.
                if(reportToOneTag) {
                    PersonalizationAnalytics.trackOneTagProductImpression(
                        "product-impressions",
                        cdata["sf.pagename"],
                        productsMap,
                        carouselNamesmartproduct,
                        cdata["sf.sellerID"],
                        mType)
                }
            }
        } catch (e: Throwable) {
            // Any failure, including the null assertions above, is only logged; no impression is
            // sent.
            Log.e(TAG, "Exception during trackAction $TAG", e)
        }
    }

    /**
     * The form of a data-driven carousel: its dietary [preferences] come as a list (reported joined
     * by commas), [dataDrivenUiData1] names the carousel's type and [displayOrder] its row.
     */
    fun reportProductImpressions(
        productsMap: SortedMap<String, ProductModel>,
        title: String?,
        subTitle: String?,
        dietaryPreferenceType: String?,
        preferences: List<String>?,
        dataDrivenUiData1: String?,
        displayOrder: String?
    ) = reportProductImpressions(
        productsMap, title, subTitle, dietaryPreferenceType, preferences?.joinToString(","),
        dynamicCarouselRow = displayOrder, mType = dataDrivenUiData1
    )

    /**
     * Example: "classic" in any case gives "picked-for-you", and "implicit" with "Gluten Free"
     * gives "gluten-free-picks-for-you". Any other type returns null, which the caller then stores
     * as the carousel name.
     */
    private fun getDietaryCarouselNameAnalytics(customerSegmentType: String, carouselName: String): String ? {
        var updatedCarouselNameAnalytics: String ?=null
        if(customerSegmentType.equals("classic", true)) updatedCarouselNameAnalytics ="picked-for-you"
        else if(customerSegmentType.equals("Implicit", true)) updatedCarouselNameAnalytics = carouselName.lowercase(Locale.getDefault()).replace(" ", "-")+"-picks-for-you"

        return updatedCarouselNameAnalytics
    }

    /**
     * Null arguments are concatenated as the text "null". Example: page "home", carousel "deals",
     * row "1" and key "3" give "home#deals#non-search#<recommendations>#r01#3".
     */
    private fun getEvar215(carouselName: String?, spot: String, row: String?, customerSegmentType: String?, v: ProductModel): String? {
        return customerSegmentType+"#"+carouselName+"#non-search#"+ getRecommendations(v)+"#r0"+row+"#"+spot
    }

    companion object {
        private const val TAG = "ProductImpressionsAnalytics"
    }

}
