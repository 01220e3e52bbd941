package com.gg.uma.feature.loyaltyhub.deals.ui

import androidx.fragment.app.Fragment

/**
 * The For U about page. Only what its callers use is here: the partner offers page, on its way back,
 * tells it whether the partner offers were opened from it.
 */
class ForUAboutPageFragment : Fragment() {

    companion object {
        private var isFromPartnerOffersPage = false

        @JvmStatic
        fun setFromPartnerOffersPage(fromPartnerOffersPage: Boolean) {
            isFromPartnerOffersPage = fromPartnerOffersPage
        }
    }
}
