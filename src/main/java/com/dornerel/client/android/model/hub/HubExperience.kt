/*
 * Holds a hub experience string read by Gson and derives two settings from it. The string is split
 * on underscores into exactly two parts: the first part picks the landing type and the second
 * picks the hub type. For example, "ForcedLanding_SimpleHub" yields FORCED and SIMPLE.
 */
package com.dornerel.client.android.model.hub

import com.google.gson.annotations.SerializedName

data class HubExperience (
    @SerializedName("experience")
    val experience: String? = null,
    @SerializedName("isRepeat")
    val isRepeat: String? = null
) {
    enum class HubType(var value: String) {
        HOLDOUT("Holdout"),
        CONTROL("Control"),
        SIMPLE("SimpleHub"),
        SIMPLE_IMAGE("SimpleHubWithImages"),
        COMPLEX("ComplexHub");

        companion object {
            private val map = HubType.values().associateBy(HubType::value)
            /**
             * Returns null for text that matches no value exactly, because the map is keyed by the
             * case-sensitive value text.
             */
            fun fromValue(type: String) = HubType.map[type]
        }
    }

    val hubType: HubType
        get() {
            experience?.let {
                val experience = it.split("_")
                // Any other part count, such as "SimpleHub" alone or "A_B_C", falls back to
                // HOLDOUT, as does a null experience.
                if (experience.size == 2) {
                    return HubType.fromValue(experience[1]) ?: HubType.HOLDOUT
                }
            }
            return HubType.HOLDOUT
        }

    enum class LandingType(var value: String) {
        FORCED("ForcedLanding"),
        NORMAL("NormalLanding");

        companion object {
            private val map = LandingType.values().associateBy(LandingType::value)
            fun fromValue(type: String) = LandingType.map[type]
        }
    }

    val landingType: LandingType
        get() {
            experience?.let {
                val experience = it.split("_")
                if (experience.size == 2) {
                    return LandingType.fromValue(experience[0]) ?: LandingType.NORMAL
                }
            }
            return LandingType.NORMAL
        }
}
