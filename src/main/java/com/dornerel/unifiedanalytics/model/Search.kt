package com.dornerel.unifiedanalytics.model

/**
 * The search part of a [UAEContextData]: the [searchTerm] and [searchType] of the search, and for
 * a search picked from the suggestions the suggestion's [selPosition], the suggestion list's
 * [completionAttrToken] and [autoSearchFlag] "true".
 */
class Search(
    var searchTerm: String? = null,
    var searchType: String? = null,
    var resultCount: Int? = null,
    var selPosition: Int? = null,
    var completionAttrToken: String? = null,
    var autoSearchFlag: String? = null
)
