/*
 * Holds one personalized grid request: placement and screen, a next-page token, a facets flag,
 * optional sort, filter and extra parameters, and private store and shopper context.
 */
package com.gg.uma.feature.personalization.commons.entities

import java.util.ArrayList
import java.util.HashMap

/**
 * Every field has a default, so callers name only what they set; private fields can be passed in
 * but not read back, yet still count in equals, hashCode and copy.
 */
data class P13NGridRequest(
    val placement: String? = null,
    val screenName: String? = null,
    val nextPageToken: String? = null,
    val includeFacets: Boolean = false,
    val additionalParams: HashMap<String,String>? = null,
    val sort: ArrayList<P13NSortOptionRequest>? = null,
    val filter: ArrayList<P13NFilterOption>? = null,

    private val zone: String? = null,
    private val assortmentChannel: String? = null,
    private val banner: String? = null,
    private val platform: String? = null,
    private val householdId: String? = null,
    private val uiPageSize: Int? = null,
    private val zipCode: String? = null,
    private val host: String? = null,
    private val pageURL: String? = null,
    private val storeId: String? = null,
    private val pageId: String? = null,
    private val modelConfigurationId: String? = null,
    private val traceId: String? = null
)
