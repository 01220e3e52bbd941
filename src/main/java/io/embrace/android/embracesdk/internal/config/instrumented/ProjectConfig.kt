package io.embrace.android.embracesdk.internal.config.instrumented

@Swazzled
object ProjectConfig {
    /** A unique identifier of your app, also known as an Application Id. */
    val appId: String?
        get() = "appId"

    /** A unique identifier of your app's build, also known as a Build UID. */
    val buildId: String?
        get() = "AB26BB2B89F24284A10A9377438BD1E5"

    /** The type of build (e.g. "release", "debug") as defined by your build system. */
    val buildType: String
        get() = "release"

    /**
     * Unlike appId and buildId, this is never null.
     */
    val buildFlavor: String
        get() = "safeway"

    /**
     * Always null, so callers must handle a missing framework.
     */
    val appFramework: String?
        get() = null
}
