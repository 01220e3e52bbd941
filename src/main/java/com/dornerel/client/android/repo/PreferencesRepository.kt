/*
 * Wraps the preference service calls that read and update the digital receipt opt-in and the
 * category masking preference. Each public method builds an anonymous network delegate, then hands
 * it with a request body, two category codes and an HTTP method to HandlePreferences and starts
 * the call. The two receipt methods report through the caller's live data as a ResponseDataWrapper
 * with status 1 on success or -2 on error. The two category methods return nothing: on success
 * they pass the wrapper to PreferenceUtils, and on error they only send an analytics error event.
 */
package com.dornerel.client.android.repo

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.client.android.model.PreferenceObject
import com.dornerel.client.android.model.PreferenceRequestData
import com.dornerel.client.android.model.PreferenceResponse
import com.dornerel.client.android.model.SaveOptChoice
import com.dornerel.client.android.model.Store
import com.dornerel.client.android.net.HandlePreferences
import com.dornerel.client.android.net.ResponseDataWrapper
import com.dornerel.client.android.preferences.StoreInfoPreferences
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.BaseNetworkDelegate
import com.dornerel.client.android.util.OmnitureTag
import com.dornerel.client.android.util.PreferenceUtils

/**
 * Category code sent only by the category masking read, paired with the sub-category written
 * inline in that call.
 */
private const val CUSTOMER_PREFERENCE_CATEGORY_CODE = "DISPLAY"
/**
 * Receipt category and sub-category codes, sent as arguments by the receipt read and inside the
 * request body by the receipt update.
 */
private const val DIGITAL_RECEIPTS_CATEGORY_CODE = "RECEIPT"
private const val DIGITAL_RECEIPTS_SUB_CATEGORY_CODE = "DIGITAL"
/**
 * Channel placed in the receipt update's preference object; the receipt read does not send it.
 */
private const val CHANNEL_VALUE = "EMAIL"

class PreferencesRepository {

    /**
     * Sends the receipt opt-in choice as a PATCH and posts the result to liveData; isChecked true
     * sends OPT_IN and false sends OPT_OUT.
     */
    fun updatePreferenceApiResponse(
        liveData: MutableLiveData<ResponseDataWrapper<PreferenceResponse>>,
        isChecked: Boolean
    ) {
        // Posting from the callback with postValue lets the result reach observers from whatever
        // thread the network layer calls back on.
        val updatePreferencesNetworkDelegate = object : BaseNetworkDelegate<PreferenceResponse?> {
            override fun onSuccess(body: PreferenceResponse?) {
                val preferenceResponse = ResponseDataWrapper<PreferenceResponse>()
                preferenceResponse.status = 1
                preferenceResponse.data = body
                liveData.postValue(preferenceResponse)
            }

            override fun onError(baseNetworkError: BaseNetworkError?) {
                val preferenceResponse = ResponseDataWrapper<PreferenceResponse>()
                preferenceResponse.status = -2
                preferenceResponse.errorString = baseNetworkError?.errorString
                // The HTTP status is turned into text by concatenation, so a 404 is stored as the
                // code "404".
                preferenceResponse.errorCode = "" + baseNetworkError?.httpStatus
                liveData.postValue(preferenceResponse)
            }
        }

        val optCode = if (isChecked) "OPT_IN" else "OPT_OUT"

        // The request holds exactly one opt choice for exactly one preference object.
        val saveOptChoice = listOf(
            SaveOptChoice(optCode)
        )

        val preferenceObject = listOf(
            PreferenceObject(CHANNEL_VALUE,
                DIGITAL_RECEIPTS_CATEGORY_CODE,
                DIGITAL_RECEIPTS_SUB_CATEGORY_CODE,
                null, saveOptChoice)
        )

        val preferenceRequest = PreferenceRequestData(
            preferenceObject
        )

        // The receipt codes go in the request body here, so no category codes are passed as
        // arguments.
        HandlePreferences(
            updatePreferencesNetworkDelegate,
            preferenceRequest,
            "",
            "", NetworkModuleHttpMethods.PATCH
        ).startNwConnection()
    }

    /**
     * Reads the current receipt preference with a GET and posts it to liveData, using the same 1
     * and -2 statuses as the update.
     */
    fun getPreferenceApiResponse(liveData: MutableLiveData<ResponseDataWrapper<PreferenceResponse>>) {
        val getPreferencesNetworkDelegate = object : BaseNetworkDelegate<PreferenceResponse?> {
            override fun onSuccess(body: PreferenceResponse?) {
                val preferenceResponse = ResponseDataWrapper<PreferenceResponse>()
                preferenceResponse.status = 1
                preferenceResponse.data = body
                liveData.postValue(preferenceResponse)
            }

            override fun onError(baseNetworkError: BaseNetworkError?) {
                val preferenceResponse = ResponseDataWrapper<PreferenceResponse>()
                preferenceResponse.status = -2
                preferenceResponse.errorString = baseNetworkError?.errorString
                preferenceResponse.errorCode = "" + baseNetworkError?.httpStatus
                liveData.postValue(preferenceResponse)
            }
        }

        // Unlike the update, there is no request body, and the receipt category and sub-category
        // are passed as arguments.
        HandlePreferences(getPreferencesNetworkDelegate, null,
            DIGITAL_RECEIPTS_CATEGORY_CODE,
            DIGITAL_RECEIPTS_SUB_CATEGORY_CODE, NetworkModuleHttpMethods.GET
        ).startNwConnection()
    }

    /**
     * Reads the hidden-category preference; the caller gets nothing back, because the response is
     * handled inside the success callback.
     */
    fun getCategoryPreferenceApiResponse() {
        val getCategoryPreferencesNetworkDelegate =
            object : BaseNetworkDelegate<PreferenceResponse?> {
                override fun onSuccess(body: PreferenceResponse?) {
                    val preferenceResponse = ResponseDataWrapper<PreferenceResponse?>()
                    preferenceResponse.status = 1
                    preferenceResponse.data = body

                    // A fresh PreferenceUtils is created for each response, so the handling keeps
                    // no state between calls.
                    PreferenceUtils().handleCategoryMaskingResponse(preferenceResponse)
                }

                override fun onError(baseNetworkError: BaseNetworkError?) {
                    val preferenceResponse = ResponseDataWrapper<PreferenceResponse?>()
                    preferenceResponse.status = -2
                    preferenceResponse.errorString = baseNetworkError?.errorString
                    preferenceResponse.errorCode = "" + baseNetworkError?.httpStatus
                    // Errors are not posted anywhere; they are only sent as an analytics event
                    // under the category masking error key.
                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(
                        OmnitureTag.CATEGORIES_MASKING_ERROR,
                        preferenceResponse.errorCode, preferenceResponse.errorString
                    )
                }
            }

        HandlePreferences(
            getCategoryPreferencesNetworkDelegate, null,
            CUSTOMER_PREFERENCE_CATEGORY_CODE,
            "HIDDEN_CATEGORY", NetworkModuleHttpMethods.GET
        ).startNwConnection()
    }

    /**
     * Sends the caller's preference objects as a PATCH body; the list is passed through without
     * being checked.
     */
    fun updateCategoryPreferenceApiResponse(preferenceObjectList: List<PreferenceObject>) {
        val updateCategoryPreferencesNetworkDelegate =
            object : BaseNetworkDelegate<PreferenceResponse?> {
                override fun onSuccess(body: PreferenceResponse?) {
                    val preferenceResponse = ResponseDataWrapper<PreferenceResponse?>()
                    preferenceResponse.status = 1
                    preferenceResponse.data = body

                    // Success goes through the same handler as the category read, so both calls
                    // process their response the same way.
                    PreferenceUtils().handleCategoryMaskingResponse(preferenceResponse)
                }

                override fun onError(baseNetworkError: BaseNetworkError?) {
                    val preferenceResponse = ResponseDataWrapper<PreferenceResponse?>()
                    preferenceResponse.status = -2
                    preferenceResponse.errorString = baseNetworkError?.errorString
                    preferenceResponse.errorCode = "" + baseNetworkError?.httpStatus
                    // Uses its own error key, so failed updates can be told apart from failed
                    // reads in analytics.
                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(
                        OmnitureTag.SET_CATEGORY_MASKING_ERROR,
                        preferenceResponse.errorCode, preferenceResponse.errorString
                    )
                }
            }

        HandlePreferences(
            updateCategoryPreferencesNetworkDelegate,
            PreferenceRequestData(preferenceObjectList),
            "",
            "", NetworkModuleHttpMethods.PATCH
        ).startNwConnection()
    }

    /*
    * Returns the selected store for Preferences
    * */
    fun getSelectedStore(): Store {
        // Builds a new preferences reader on every call and returns whatever store it has saved.
        val storeInfoPreferences = StoreInfoPreferences(GlobalSettings.getSingleton().appContext)
        return storeInfoPreferences.selectedStore
    }
}
