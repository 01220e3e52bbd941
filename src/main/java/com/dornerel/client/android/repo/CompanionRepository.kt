/*
 * Fetches companion offers for a store, splits them by offer type, saves each group to the
 * database in the background and reports the outcome to a fragment through a Handler. Control runs
 * from fetchCompanionOffers to the network callback, then to handleCompanionOffers, which starts
 * one AsyncTask per group; each task's onPostExecute calls sendResult. A successful fetch
 * therefore produces two onNetworkResult calls, and a failed one produces a single call with
 * result -2. sendResult also stamps the companion timestamp, and it delivers only while the
 * fragment is still added.
 */
package com.dornerel.client.android.repo

import android.os.AsyncTask
import android.os.Handler
import com.obdaria.core.analytics.audit.logVerbose
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.client.android.model.CompanionOffer
import com.dornerel.client.android.model.CompanionOfferModel
import com.dornerel.client.android.model.Offer
import com.dornerel.client.android.net.ExternalNwTaskHandler
import com.dornerel.client.android.net.HandleCompanionOffers
import com.dornerel.client.android.net.HandleManufactureCoupons
import com.dornerel.client.android.net.HandlePersonalizedDeals
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences
import com.dornerel.client.android.preferences.StoreInfoPreferences
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.ui.BaseFragment
import com.dornerel.client.android.util.BaseNetworkDelegate
import com.dornerel.client.android.util.Constants
import com.dornerel.client.android.util.OmnitureTag
import java.util.Date

private const val TAG = "CompanionRepository"

/**
 * To fetch data from CompanionOffers API and to save it in DB
 *
 * @see Offer
 */
class CompanionRepository {

  private var offersCount = 0;

  fun fetchCompanionOffers(fragment: BaseFragment, isForcePull: Boolean, isStoreSelect: Boolean, handler: Handler,
                           token: String, storeId: String) {
    // The delegate sends success to handleCompanionOffers and errors straight to sendResult, and
    // storeId goes to the request.
    val handleCompanionOffers = HandleCompanionOffers(object : BaseNetworkDelegate<CompanionOfferModel> {
      override fun onSuccess(companionOffers: CompanionOfferModel?) {
        this@CompanionRepository.handleCompanionOffers(companionOffers, isStoreSelect, fragment, handler)
      }

      override fun onError(error: BaseNetworkError?) {
        logVerbose(TAG, Constants.APITag.COMPANIONOFFER.name + "error response", true)
        OmnitureTag.getInstance().trackLinkCallForServiceCallError(
          OmnitureTag.COMPANION_OFFERS_ERROR,
          error?.httpStatus.toString() + "",
          error?.errorString
        )
        // The error path passes no error code or string to the fragment, and takes the status code
        // from ExternalNwTaskHandler.statusCode rather than from the error.
        sendResult(-2, Offer.OfferType.CompanionOffer, fragment, handler, false, ExternalNwTaskHandler.statusCode, null, null, isStoreSelect, offersCount)
      }
    }, storeId)
    handleCompanionOffers.startNwConnection()
  }

  /**
   * A null model does nothing at all: nothing is saved, no result is sent and no timestamp is
   * written. A non-null model with an empty or null list still saves two empty groups and sends
   * two results.
   */
  fun handleCompanionOffers(
    companionOffers: CompanionOfferModel?,
    isStoreSelect: Boolean,
    fragment: BaseFragment?,
    handler: Handler?
  ) {
    // Holds MF/SC offers under "MF" and personalized deals under "PD".
    val offerDataMap: MutableMap<String, List<CompanionOffer>> = HashMap()
    val mfOffers: MutableList<CompanionOffer> = ArrayList()
    val pdOffers: MutableList<CompanionOffer> = ArrayList()
    if (companionOffers != null) {
      val offersList = companionOffers.companionOffers
      if (offersList != null && offersList.size > 0) {
        val itr: Iterator<CompanionOffer> = offersList.iterator()
        while (itr.hasNext()) {
          val companionOffer = itr.next()
          // Offers with a null type or any type other than MF, SC or PD are dropped. For example,
          // types [MF, SC, PD, XX] give two offers in mfOffers and one in pdOffers.
          if (companionOffer.offerType != null && (companionOffer.offerType == "MF" || companionOffer.offerType == "SC")) {
            mfOffers.add(companionOffer)
          } else if (companionOffer.offerType != null && companionOffer.offerType == "PD") {
            pdOffers.add(companionOffer)
          }
        }
      }
      offerDataMap["MF"] = mfOffers
      offerDataMap["PD"] = pdOffers
      val settings = GlobalSettings.getSingleton()
      val context = settings.appContext
      val preferences = StoreInfoPreferences(context)
      // The store ID used for saving comes from StoreInfoPreferences, not from the storeId given
      // to fetchCompanionOffers.
      val storeId = preferences.externalStoreID
      // Both saves start without waiting for each other, and each reports its own result.
      filterCompanionOffersMF(offerDataMap["MF"], storeId, isStoreSelect, fragment, handler)
      filterCompanionOffersPD(offerDataMap["PD"], storeId, isStoreSelect, fragment, handler)
      val timeStampPreferences = GalleryTimeStampPreferences(context)
      // This is stamped as soon as the saves are launched, before they finish, and sendResult
      // stamps it again for each result.
      timeStampPreferences.setCompanionTs(Date().time)
    }
  }

  private fun filterCompanionOffersMF(
    companionOffers: List<CompanionOffer>?, storeId: String?, isStoreSelect: Boolean,
    fragment: BaseFragment?, handler: Handler?) {
    var bIfTruncated = false
    var offersCount = 0

    // doInBackground runs the database save off the main thread, and onPostExecute runs on the
    // main thread with the returned map.
    object : AsyncTask<Void, Void, Map<String, Any>>() {
      override fun doInBackground(vararg voids: Void): Map<String, Any> {
        return HandleManufactureCoupons.saveCCListinDB(companionOffers, storeId, false)
      }

      override fun onPostExecute(mfResults: Map<String, Any>) {
        super.onPostExecute(mfResults)
        // The save must return "bIfTruncated" as a Boolean and "offersCount" as an Int, otherwise
        // these casts throw.
        bIfTruncated = mfResults["bIfTruncated"] as Boolean
        offersCount = mfResults["offersCount"] as Int
        // The result is -1 when the save reported truncation and 1 otherwise.
        sendResult(
          if (bIfTruncated) -1 else 1, Offer.OfferType.CompanionOffer, fragment, handler, false,
          ExternalNwTaskHandler.statusCode, null, null, isStoreSelect, offersCount
        )
      }
    }.execute()
  }

  /**
   * This matches the MF path but uses savePDListinDB, and it also reports
   * OfferType.CompanionOffer, so the fragment cannot tell the two results apart by type.
   */
  private fun filterCompanionOffersPD(companionOffers: List<CompanionOffer>?, storeId: String?,
                                      isStoreSelect: Boolean, fragment: BaseFragment?, handler: Handler?) {
    var bIfTruncated = false
    var offersCount = 0

    object : AsyncTask<Void, Void, Map<String, Any>>() {
      override fun doInBackground(vararg voids: Void): Map<String, Any> {
        return HandlePersonalizedDeals.savePDListinDB(companionOffers, storeId)
      }

      override fun onPostExecute(mfResults: Map<String, Any>) {
        super.onPostExecute(mfResults)
        bIfTruncated = mfResults["bIfTruncated"] as Boolean
        offersCount = mfResults["offersCount"] as Int
        sendResult(
          if (bIfTruncated) -1 else 1, Offer.OfferType.CompanionOffer, fragment, handler, false,
          ExternalNwTaskHandler.statusCode, null, null, isStoreSelect, offersCount
        )
      }
    }.execute()
  }

  fun sendResult(
    result: Int, offerType: Offer.OfferType, fragment: BaseFragment?,
    handler: Handler?, iSHeirarchy: Boolean, statusCode: Int, error_code: String?,
    error_string: String?, isStoreSelect: Boolean, offersCount: Int
  ) {

    val settings = GlobalSettings.getSingleton()
    val context = settings.appContext
    val timeStampPreferences = GalleryTimeStampPreferences(context)
    timeStampPreferences.setCompanionTs(Date().time)

    // With a null handler or fragment, the timestamp is still updated but no result is delivered.
    if (handler != null && fragment != null) {
      handler.post {
        // isAdded is checked when the posted runnable runs, so a fragment that was detached after
        // posting gets no callback.
        if (fragment.isAdded) {
          fragment.onNetworkResult(
            result, offerType, iSHeirarchy, statusCode,
            error_code, error_string, isStoreSelect, offersCount
          )
        }
      }
    }
  }
}
