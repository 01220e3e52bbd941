/*
 * Finds out whether the preferred store has the ZTP flag, posts the answer to the caller's live
 * data, and then calls back the fragment or, when no fragment is given, the main activity. A
 * cached flag is used while its timestamp is not stale and no pull to refresh was requested.
 * Otherwise the store is fetched by id, and on success the response is mapped into the legacy
 * store preferences, the flag and the fetch time are saved, and the new value is posted. On error
 * the cached flag is posted with FAILED status.
 */
package com.dornerel.client.android.repo

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.client.android.analytics.AnalyticsModuleHelper
import com.dornerel.client.android.model.sloc.SLocGetStoreResponse
import com.dornerel.client.android.net.HandleGetStoreInfoById
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences
import com.dornerel.client.android.preferences.ZtpPreferences
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.ui.BaseActivity
import com.dornerel.client.android.ui.BaseFragment
import com.dornerel.client.android.ui.SafewayMainActivity
import com.dornerel.client.android.util.BaseNetworkDelegate
import com.dornerel.client.android.util.LogAdapter
import com.dornerel.client.android.util.OmnitureTag
import com.dornerel.client.android.util.SLocUtils
import com.dornerel.core.component.data.DataWrapper
import java.net.HttpURLConnection
import java.util.Date

private const val TAG = "StoreLocatorRepository"

class StoreLocatorRepository {

    /**
     * Holds the time of the last successful fetch, which decides whether the cached flag is stale.
     */
    private val timeStampPreferences =
        GalleryTimeStampPreferences(GlobalSettings.getSingleton().appContext)
    private val ztpPreferences =
        ZtpPreferences(GlobalSettings.getSingleton().appContext)


    /* Fetches the store info from the service, or posts the cached ZTP value
     * while it is not stale and no pull to refresh was requested. */
    fun fetchStoreInfo(
        liveData: MutableLiveData<DataWrapper<Boolean>>,
        preferredStore: String,
        isPullToRefresh: Boolean,
        fragment: BaseFragment? = null,
        mainActivity: BaseActivity? = null,
        isStoreChanged: Boolean = false
    ) {
        // Both conditions must hold to skip the network: a pull to refresh always fetches, even
        // while the cache is fresh.
        if (!timeStampPreferences.isZtpResultStale && !isPullToRefresh) {
            LogAdapter.verbose(TAG, "Data is not stale so fetching value from preference")
            // The cached flag is posted with SUCCESS status, so observers cannot tell it apart
            // from a freshly fetched value.
            liveData.postValue(DataWrapper(ztpPreferences.isZtp, DataWrapper.STATUS.SUCCESS))

            // Notifies the fragment, or else the main activity, of the preferred store result.
            fragment?.onNetworkResultGetPreferredStore(
                1,
                "${HttpURLConnection.HTTP_OK}", "", isStoreChanged, false
            ) ?: run {
                // The activity is cast to the main activity type before the callback, and it is
                // only called when no fragment was given.
                if (mainActivity != null) {
                    (mainActivity as SafewayMainActivity).onNetworkResultGetPreferredStore(
                        1,
                        "${HttpURLConnection.HTTP_OK}", "", isStoreChanged, false
                    )
                }
            }
        } else {
            // Everything below runs in the delegate callbacks, after this method has already
            // returned.
            HandleGetStoreInfoById(object : BaseNetworkDelegate<SLocGetStoreResponse> {
                override fun onSuccess(response: SLocGetStoreResponse?) {
                    AnalyticsModuleHelper.appDynamicsLogVerbose(
                        TAG,
                        " : get store information by store ID is success ", true
                    )
                    /**
                     * SLocGetStoreResponse is mapped to the legacy
                     * store response in shared preferences
                     */
                    SLocUtils.mapSLocResponseToLegacyPref(response)

                    // If the response or its store is null, SUCCESS is posted with a null flag,
                    // while false is the value saved below.
                    liveData.postValue(
                        DataWrapper(
                            response?.store?.isZTPStore, DataWrapper.STATUS.SUCCESS
                        )
                    )

                    // Save it to preference value
                    ztpPreferences.setZtp((response?.store?.isZTPStore ?: false))
                    // Stores the current time in milliseconds so the next call within the
                    // freshness window uses the cache.
                    timeStampPreferences.ztpTimeStamp = Date().time

                    // Success reports status 1 with code 200, the same as the cached path.
                    fragment?.onNetworkResultGetPreferredStore(
                        1, "${HttpURLConnection.HTTP_OK}", "", isStoreChanged, false
                    ) ?: run {
                        (mainActivity as SafewayMainActivity?)
                            ?.onNetworkResultGetPreferredStore(
                                1,
                                "${HttpURLConnection.HTTP_OK}", "", isStoreChanged, false
                            )
                    }
                }

                // The error is sent to analytics before the live data and the callbacks are
                // updated.
                override fun onError(baseNetworkError: BaseNetworkError?) {
                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(
                        OmnitureTag.STOREINFO_BY_STOREID_ERROR,
                        "" + baseNetworkError?.httpStatus,
                        if (baseNetworkError != null) baseNetworkError.errorString else null
                    )
                    // Falls back to the last saved flag only when one exists; otherwise the data
                    // is null, and a missing error text or status becomes an empty string.
                    liveData.postValue(
                        DataWrapper(
                            if (ztpPreferences.ztpValueExists) ztpPreferences.isZtp else null,
                            DataWrapper.STATUS.FAILED,
                            baseNetworkError?.errorString ?: "",
                            baseNetworkError?.httpStatus?.toString() ?: ""
                        )
                    )

                    // Errors report status -2 with the HTTP status as text, using the same
                    // fragment-first, then activity, order as success.
                    fragment?.onNetworkResultGetPreferredStore(
                        -2,
                        "" + baseNetworkError?.httpStatus,
                        if (baseNetworkError != null) baseNetworkError.errorString else null, isStoreChanged, false
                    ) ?: run {
                        (mainActivity as SafewayMainActivity?)
                            ?.onNetworkResultGetPreferredStore(
                                -2, "" + baseNetworkError?.httpStatus,
                                if (baseNetworkError != null) baseNetworkError.errorString else null, isStoreChanged, false
                            )
                    }
                }
            }, preferredStore).startNwConnection()
        }
    }
}
