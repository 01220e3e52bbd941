// Stands in for the Firework video SDK's entry point (served by no registry): the host initialises it with its client id;
// it keeps the feed client, one embed session per feed and logs the visitor events it is told. Serves no ads.
package com.velsalin.fireworklibrary

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import com.velsalin.fireworklibrary.models.AdModel
import com.velsalin.fireworklibrary.models.NowPlayingDataModel
import com.velsalin.fireworklibrary.models.Video
import com.velsalin.fireworklibrary.models.VideoContentStatus
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.OkHttpClient
import org.json.JSONObject

object FwSDK {
    private const val TAG = "FwSDK"
    lateinit var applicationContext: Context
    var clientId: String? = null
    val feedClient = OkHttpClient()
    @JvmField val requestHeader = HashMap<String, String>()
    @JvmField val nabooExceptionHandler = CoroutineExceptionHandler { _, e -> Log.e(TAG, "feed call failed", e) }
    val nowPlayingDataModel = NowPlayingDataModel
    val videoAd: Video? = null
    var displayStatusBar = true
        private set
    private val embedInstances = HashMap<Int, EmbedInstance>()

    /** 1 on a TV, 0 on phones and tablets. */
    val DEVICE_TYPE: Int
        get() = if (applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK ==
            Configuration.UI_MODE_TYPE_TELEVISION) 1 else 0

    fun initialize(context: Context, clientId: String, onInitialized: Runnable) {
        applicationContext = context.applicationContext
        this.clientId = clientId
        requestHeader["x-client-id"] = clientId
        onInitialized.run()
    }

    fun getRequestHeader(): Map<String, String> = requestHeader
    fun getNabooExceptionHandler() = nabooExceptionHandler
    fun getBaseShareUrl(): String? = null
    fun getCtaClickHandler(): CtaClickHandler? = null
    fun getImaSyncAd(tag: String): AdModel? = null
    fun getImaVideoAd(): Video? = null
    fun getHash(text: String): String = Integer.toHexString(text.hashCode())
    fun setDisplayStatusBar(display: Boolean) { displayStatusBar = display }

    fun getEmbedInstance(feedId: Int, parentFeedId: Int? = null): EmbedInstance =
        embedInstances.getOrPut(feedId) { EmbedInstance(feedId) }

    internal fun removeEmbedInstance(feedId: Int) { embedInstances.remove(feedId) }

    fun prepareVisitorEvents(eventType: String, contextType: String, embedInstance: EmbedInstance?, video: Video) =
        reportVisitorEvent(eventType, embedInstance, JSONObject().put("_video_id", video.encoded_id)
            .put("app_context_type", contextType).put("oauth_app_uid", clientId))

    fun reportVisitorEvent(eventType: String, embedInstance: EmbedInstance?, data: JSONObject) {
        Log.d(TAG, "$eventType feed=${embedInstance?.feedId} $data")
    }

    fun updatePlayerVideoContentStatus(status: VideoContentStatus, info: String) {
        Log.d(TAG, "content $status ($info)")
    }

    /** The host's own handling of a video's call-to-action; true when it took the click. */
    interface CtaClickHandler {
        fun ctaClicked(label: String, url: String?): Boolean
    }
}
