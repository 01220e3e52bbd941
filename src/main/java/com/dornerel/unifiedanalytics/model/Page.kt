package com.dornerel.unifiedanalytics.model

/**
 * The page a server-side analytics event happened on: its [pageName], the site section it belongs
 * to ([siteSection] "shop", "wine-shop"...), its [pageType] ("search-results"...), a [pageVariant]
 * ("hpp" when sponsored tracking is off) and the [pageId] of the page template; the other fields
 * are the optional sub-sections, content, tab, filter, sort, search and error details of the page.
 */
data class Page(
    val pageName: String? = null,
    val siteSection: String? = null,
    val siteSubSection: String? = null,
    val pageType: String? = null,
    val pageVariant: String? = null,
    val subSection2: String? = null,
    val subSection3: String? = null,
    val subSection4: String? = null,
    val subSection5: String? = null,
    val contentId: String? = null,
    val contentName: String? = null,
    val contentType: String? = null,
    val pageId: String? = null,
    val tabName: String? = null,
    val filterName: String? = null,
    val sortName: String? = null,
    val searchTerm: String? = null,
    val searchType: String? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null
)
