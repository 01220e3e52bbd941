package com.dornerel.client.android.net

/**
 * Every environment's content comes from the app's server host (AllURLs); the env string names it.
 */
enum class VaccineContentEnv(private val env: String) {

    PROD(""),
    PERF("qa3"),
    QA1("qa1"),
    QA2("qa2"),
    STAGING("stage");

    val url: String
        get() = getWWWUrl(env)

    /**
     * Identical for every environment.
     */
    val headers: List<Pair<String, String>>
        get() = listOf(
            "banner" to "safeway",
            "appversion" to "10.9.0",
            "platform" to "Android"
        )
}
