/*
 * Describes a GET request for the status of one recognition job, with statusID as the last path
 * segment. The base handler, built with the given delegate, decodes the reply as
 * MyListOCRGetStatusResponse.
 */
package com.gg.uma.feature.mylist.handler

import com.gg.uma.feature.mylist.model.ocr.MyListOCRGetStatusResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/** Polls the text recognition of an uploaded list photo ([statusID] from the upload). */
class HandleMyListOCRGetStatus(
    private val statusID: String,
    delegate: NWHandlerBaseNetworkModule.Delegate<MyListOCRGetStatusResponse>
) : MyListSyncHandlerBase<MyListOCRGetStatusResponse>(delegate) {

    /**
     * Built on each read from the id given at construction.
     */
    override val servicePath: String get() = "/xapi/occl/ocr/status/$statusID"

    override val method: NetworkModuleHttpMethods get() = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<MyListOCRGetStatusResponse> = MyListOCRGetStatusResponse::class.java
}
