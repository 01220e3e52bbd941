/*
 * Concrete SSE client that passes baseUrl and path straight to BaseSSEClient.
 */
package com.gg.uma.feature.yourorder.sse.client

import com.gg.uma.feature.yourorder.sse.BaseSSEClient

class YourOrderSSEClient(baseUrl: String = "", path: String = "") : BaseSSEClient(baseUrl, path)
