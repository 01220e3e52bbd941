/*
 * Fetches the support configuration from the network only when the timestamp preferences say a
 * call is due. On success it records the call time, stores the DUG arrival store list as JSON in
 * preferences and publishes the response. The caller gets back the same LiveData that the callback
 * sets later. When no call is due, that LiveData is returned unchanged, so observers see only
 * whatever value it already held.
 */
package com.dornerel.mcommerce.android.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.mcommerce.android.model.AEMSupportModel
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils

import java.util.Date

class  DugArrivalRepository {
     val ts = TimeStampPreferences(Settings.GetSingltone().appContext)
     /**
      * Resolved on first access, so the preferences singleton is only fetched once a successful
      * response needs to be stored.
      */
     val aemSupportPreferences: AEMSupportPreferences by lazy {
          val context: Context = Settings.GetSingltone().appContext
          AEMSupportPreferences.getInstance(context)
     }
 /**
   * Calls the AEM support API when the cached response is stale and stores the DUG arrival stores.
   */
  @JvmOverloads
  fun callAEMSupportApi(liveData: MutableLiveData<DataWrapper<AEMSupportModel>> = MutableLiveData()): LiveData<DataWrapper<AEMSupportModel>>  {
      if(ts.isAEMSupportCallNeeded) {
          NetworkFactory.getNetworkInstance<GeneralNetworkFactory>(GeneralNetworkFactory::class.java)
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<AEMSupportModel> {
              override fun onError(error: NetworkError) {
                // Failure leaves the cache time and the stored stores untouched; only the success
                // path records them.
                liveData.value = DataWrapper(null, DataWrapper.STATUS.FAILED)
              }
              override fun onSuccess(response: AEMSupportModel) {
                // Stamped in epoch milliseconds before the stores are saved, marking this moment
                // as the latest successful fetch.
                ts.setAEMSupportApiCacheTime(Date().getTime())
                  aemSupportPreferences?.apply {
                      // Only the dugArrivalStores part of the response is serialized and kept, not
                      // the whole model.
                      aemSupportResponse = Utils.toJson(response.dugArrivalStores)
                  }
                liveData.value = DataWrapper(response, DataWrapper.STATUS.SUCCESS)

              }
            })
            .handleAEMSupportApi()
            .startNwConnection()
      }
      // Returned right away, before any network result arrives.
      return liveData
  }

}
