/*
 * Carousel names: matched titles and reported labels for carousel analytics.
 */
package com.gg.uma.feature.dfta.analytics

const val BUY_IT_AGAIN_CAROUSEL_TAG = "buy-it-again"
internal const val RECOMMENDED_FOR_YOU = "recommended-for-you"
const val RECOMMEND_FOR_YOU_CAROUSEL_TAG = "recommend-for-you"
