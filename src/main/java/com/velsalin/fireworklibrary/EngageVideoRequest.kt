/*
 * Sends a video's engagement JSON as a string to the web service with the SDK request header,
 * running the call immediately and discarding its response.
 */
package com.velsalin.fireworklibrary

import com.velsalin.fireworklibrary.api.FireworkWebService
import org.json.JSONObject

internal fun postEngageVideoRequest(service: FireworkWebService, videoId: String, body: JSONObject) {
    service
        .postEngageVideo(videoId, body.toString(), FwSDK.getRequestHeader())
        .execute()
}
