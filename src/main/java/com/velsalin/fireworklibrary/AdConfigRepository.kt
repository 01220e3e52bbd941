/*
 * Turns an ad config JSON response into an AdConfig. Implementers supply the three fetch calls for
 * channel, playlist and app ids, while the default methods do the parsing. parseRespose unwraps a
 * successful Retrofit body and passes it to parseAdConfig. parseAdConfig reads the dedupe flag and
 * id, then builds one Ad per placement with its ad tags and adds it to the config under its
 * placement type.
 */
package com.velsalin.fireworklibrary

import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

interface AdConfigRepository {

    suspend fun getAdConfigForChannel(id: String): AdConfig?
    suspend fun getAdConfigForPlaylist(id: String): AdConfig?
    suspend fun getAdConfigForApp(id: String): AdConfig?

    @Throws(JSONException::class)
    fun parseRespose(response: Response<String>): AdConfig? {
        // Any non-successful response returns null without looking at the body.
        if (response.isSuccessful) {
            val jsonString = response.body()
            return if (jsonString != null) {
                parseAdConfig(jsonString)
            } else {
                null
            }
        }
        return null
    }

    @Throws(JSONException::class)
    fun parseAdConfig(jsonStr: String?): AdConfig? {
        // Null, empty or strings shorter than 12 characters yield null before JSON parsing is
        // attempted.
        if (jsonStr.isNullOrEmpty() || jsonStr.length < 12) {
            return null
        }

        val json = JSONObject(jsonStr)

        val config = AdConfig()
        // Note the JSON key is "dedupe_direct_ads"; a missing key leaves deduplication off.
        config.dedupDirectAds = json.optBoolean("dedupe_direct_ads", false)

        val id = json.optString("id", "")
        config.id = id

        val placementsArray = json.optJSONArray("placements")
        if (placementsArray != null) {
            val length = placementsArray.length()
            if (length > 0) {
                for (i in 0 until length) {
                    val placement = placementsArray.optJSONObject(i)
                    if (placement != null) {
                        val type = placement.optString("placement_type")
                        // A placement without placement_type gives an empty type string from
                        // optString, and that placement is still parsed.
                        if (type != null) {
                            val tags = ArrayList<AdTag>()
                            val adTagsArray = placement.optJSONArray("ad_tags")
                            if (adTagsArray != null) {
                                val tagsLength = adTagsArray.length()
                                if (tagsLength > 0) {
                                    for (j in 0 until tagsLength) {
                                        val adTag = adTagsArray.optJSONObject(j)
                                        // A missing tag field becomes an empty string, so an AdTag
                                        // is created for each element of ad_tags.
                                        val tagData = AdTag(
                                            adTag.optString("id", ""),
                                            adTag.optString("ad_tag") ?: "",
                                            adTag.optString("ad_sdk") ?: "",
                                            adTag.optString("ad_format") ?: "",
                                            adTag.optString("ad_insertion_method") ?: ""
                                        )
                                        tags.add(tagData)
                                    }
                                }
                            }
                            // Used as the default for the video and refresh intervals when the
                            // placement omits them.
                            val adFeedInterval = 0

                            // For interstitial placements the video interval and initial offset
                            // are shifted down by 2, for example ad_video_interval 8 and
                            // initial_offset 3 become 6 and 1. A missing interval then gives -2.
                            if (type.lowercase(Locale.ROOT) == "interstitial") {
                                val ad = Ad(
                                    placement.optString("id", ""),
                                    placement.optInt("ad_video_interval", adFeedInterval) - 2,
                                    placement.optInt("initial_offset", 0) - 2,
                                    placement.optInt("refresh_interval", adFeedInterval),
                                    tags
                                )
                                // Ads are keyed by the type string as received, not lowercased, so
                                // "Interstitial" and "interstitial" are added under different
                                // keys.
                                config.addAd(type, ad)
                            } else {
                                val ad = Ad(
                                    placement.optString("id", ""),
                                    placement.optInt("ad_video_interval", adFeedInterval),
                                    placement.optInt("initial_offset", 0),
                                    placement.optInt("refresh_interval", adFeedInterval),
                                    tags
                                )
                                config.addAd(type, ad)
                            }
                        }
                    }
                }
            }
        }
        return config
    }
}
