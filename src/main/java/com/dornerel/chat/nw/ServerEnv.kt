package com.dornerel.chat.nw

/**
 * The chat service the module talks to. Each environment is a path on serverHost, which the host
 * app may point at another server before the chat starts.
 */
enum class ServerEnv(private val path: String) {
    QA("/chat/qa"),
    PROD("/chat");

    /**
     * Base address of this environment's chat service, without a trailing slash.
     */
    val baseUrl: String
        get() = serverHost.trimEnd('/') + path

    companion object {
        @JvmStatic
        var serverHost: String = "http://127.0.0.1:8080"
    }
}
