package com.gg.uma.feature.mylist.repository

/** The products the user looked at recently (shown again on the search entry screen). */
interface RecentlyViewProductRepository {
    /** Records that the product [bpnId] titled [title] was viewed now. */
    suspend fun insertRecentlyViewProduct(bpnId: String, title: String)
}
