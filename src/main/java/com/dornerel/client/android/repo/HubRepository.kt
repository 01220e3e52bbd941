/*
 * Decides whether delivery or DUG is supported for a zip code and posts the answer, wrapped in
 * DataWrapper, to the caller's LiveData. A cached preference value is used while the
 * store-resolver timestamp is fresh, and otherwise the store resolver API is called. A successful
 * response is turned into a Boolean, which is cached along with a new timestamp. An error posts
 * FAILED with the last cached value, if one exists.
 */
package com.dornerel.client.android.repo

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.client.android.model.storeResolver.StoreResolverResponse
import com.dornerel.client.android.net.HandleStoreResolverForHub
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences
import com.dornerel.client.android.preferences.StoreResolverPreferences
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.BaseNetworkDelegate
import com.dornerel.client.android.util.LogAdapter
import com.dornerel.core.component.data.DataWrapper
import java.util.Date

private const val TAG = "HubRepository"

/**
 * Repository class for Hub
 *
 * @see StoreResolverResponse
 */
class HubRepository {
  private val storeResolverPreferences: StoreResolverPreferences
  private val timeStampPreferences: GalleryTimeStampPreferences

  /**
   * Both preference objects are built once from the app context held by GlobalSettings.
   */
  init {
    val settings = GlobalSettings.getSingleton()
    val context = settings.appContext
    this.storeResolverPreferences = StoreResolverPreferences(context)
    this.timeStampPreferences = GalleryTimeStampPreferences(context)
  }

  fun fetchIsDugOrDeliverySupported(
    liveData: MutableLiveData<DataWrapper<Boolean>>,
    zip: String,
    isPullToRefresh: Boolean
  ) {
    // Pull-to-refresh forces a network call even when the cached value is still fresh.
    if (!timeStampPreferences.isStoreResolverResultStale && !isPullToRefresh) {
      LogAdapter.verbose(TAG, "Data is not stale so fetching value from preference")
      liveData.postValue(
        DataWrapper(
          storeResolverPreferences.deliveryOrDug,
          DataWrapper.STATUS.SUCCESS
        )
      )
    } else {
      LogAdapter.verbose(TAG, "Data is stale so fetching value from api")
      HandleStoreResolverForHub(object : BaseNetworkDelegate<StoreResolverResponse?> {
        override fun onSuccess(response: StoreResolverResponse?) {
          liveData.postValue(
            DataWrapper(
              getIsDeliveryOrDug(response),
              DataWrapper.STATUS.SUCCESS
            )
          )
        }

        // The error path writes neither the value nor the timestamp, so the data stays stale and
        // the next call tries the API again.
        override fun onError(error: BaseNetworkError?) {
          liveData.postValue(
            DataWrapper(
              if (storeResolverPreferences.deliveryDugValueExists) storeResolverPreferences.deliveryOrDug else null,
              DataWrapper.STATUS.FAILED,
              error?.errorString ?: "",
              if (error != null) error.httpStatus.toString() else ""
            )
          )
        }
      }, zip).startNwConnection()
    }
  }

  /**
   * The delivery operatingStatus takes priority when it is present: "ACTIVE" gives true, and any
   * other status gives false even if pickup stores exist. When the status is absent, the result is
   * true only if there are pickup stores. A null response gives false.
   */
  private fun getIsDeliveryOrDug(response: StoreResolverResponse?): Boolean {
    var isDeliveryOrDug = false
    if (response != null) {
      val deliveryStoreStatus: String? = response.delivery?.stores?.operatingStatus
      isDeliveryOrDug = if (deliveryStoreStatus != null) {
        deliveryStoreStatus == "ACTIVE"
      } else {
        !response.pickup?.stores.isNullOrEmpty()
      }
    }

    // The result is cached and timestamped even for a null response, so a false from an empty
    // reply counts as fresh.
    storeResolverPreferences.setDeliveryOrDug(isDeliveryOrDug)
    timeStampPreferences.setStoreResolverTimeStamp(Date().time)

    return isDeliveryOrDug
  }
}
