package com.dornerel.coreui.customviews

/**
 * One in-app message of the content system for a page ("home", "zipcode"...): its text, and an
 * optional link shown under it. linkType tells how the link opens: LINK_DEEP inside the app's
 * navigation, LINK_INTERNAL in an in-app web view, LINK_EXTERNAL in the browser.
 */
data class ContentExperience(
    val pageName: String? = null,
    val message: String? = null,
    val linkText: String? = null,
    val linkUrl: String? = null,
    val linkType: String? = null,
    val campaignCode: String? = null
) {
    companion object {
        const val LINK_DEEP = "deeplink"
        const val LINK_INTERNAL = "internal"
        const val LINK_EXTERNAL = "external"
    }
}
