package com.gg.uma.feature.yourorder.sse.model

/**
 * The substitution items sent in a live order (server-sent) event.
 * Nothing in the app reads its fields yet, so it holds none.
 */
class SubstitutionItems
