package com.dornerel.client.android.util

import android.text.TextUtils
import com.dornerel.client.android.libnet.NetworkConnectionHttps
import com.dornerel.client.android.model.Offer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale

// Adobe Analytics tagging for UPC offer edits and offer detail page views.
class OmnitureTagKt {
    /**
     * Every write below goes through ?.let, so while this is null each tagging step is skipped
     * rather than failing.
     */
    private var adobeTagAdaptor: AdobeTagAdaptorKt? = null

    /**
     * Read by trackOfferDetailPageViewOnly through this@OmnitureTagKt, because that method's
     * offerType parameter shadows it. A null value takes the non-UPC branch.
     */
    private var offerType: Offer.OfferType? = null
    private var pagePrefix = "mobileand:"
    private val channelPrefix = ""

    fun setOfferType(type: Offer.OfferType) {
        offerType = type
    }


    /**
     * Tracks an edit of a UPC offer item as a link event.
     *
     * @param offerId
     */
    fun UpdateUPCOfferCount(offerId: String?): Job {
        // Each call launches on a fresh IO scope. The returned Job is the only handle for waiting
        // on or cancelling the send.
        return CoroutineScope(Dispatchers.IO).launch {
            adobeTagAdaptor?.let {
                // Cleared first so an event left by an earlier call, such as event61, is not sent
                // with this link.
                it.events = null
            }
            adobeTagAdaptor?.let {
                it.products = ";" + offerId
            }
            adobeTagAdaptor?.let {
                // No separator is added, so offerId "123" gives the link name "Edited UPC
                // item123", and a null id gives "Edited UPC itemnull".
                it.trackLink(null, "o", "Edited UPC item" + offerId)
            }
            // reset property vars.
            resetVars()
        }
    }

    fun trackOfferDetailPageViewOnly(
        parentView: Int,
        categoryName: String?, offerType: String?, offerId: String?,
        offerTitle: String?, isSendOnFollowup: Boolean
    ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            val pageNameType = getPagenameByType(parentView)
            // Nothing is tracked unless all three values are non-empty. The reset at the end still
            // runs either way.
            if (!TextUtils.isEmpty(pageNameType) && !TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(
                    offerType
                )
            ) {
                setUserprofileEvars(null)
                if (this@OmnitureTagKt.offerType != Offer.OfferType.UPC) {
                    adobeTagAdaptor?.let {
                        // For example, this gives "mobileand:j4u:offerdetails". pageName copies
                        // eVar5 on the next step, so eVar5 must be set first.
                        it.eVar5 = pagePrefix + "j4u:offerdetails"
                    }
                    adobeTagAdaptor?.let {
                        it.pageName = adobeTagAdaptor?.eVar5
                    }
                } else {
                    // UPC offers are tagged with their own page name
                    adobeTagAdaptor?.let {
                        it.eVar5 = pagePrefix + "j4u:mylist:upctype"
                    }
                    adobeTagAdaptor?.let {
                        it.pageName = adobeTagAdaptor?.eVar5
                    }
                }
                //channel
                adobeTagAdaptor?.let {
                    it.channel = channelPrefix + "j4u"
                }

                //Product Strings
                adobeTagAdaptor?.let {
                    it.products = ";" + offerId
                }

                adobeTagAdaptor?.let {
                    it.events = "event61"
                }
                adobeTagAdaptor?.let {
                    it.eVar20 = offerType // offer type
                }
                adobeTagAdaptor?.let {
                    it.eVar21 = offerId // offerCode
                }
                adobeTagAdaptor?.let {
                    it.prop72 = offerTitle //offer name
                }
                // A parentView not listed here leaves prop18 and eVar50 as they were. 81000000
                // clears both.
                when (parentView) {
                    12000000 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = "Coupon Center"
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                    13000000 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = "Personalized Deals"
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                    30000000 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = "My List"
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                    20000001 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = "My Card"
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                    70000000 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = "Just 4 U"
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                    15000000 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = "All Offers"
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                    11000000 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = "Weekly Ad"
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                    81000000 -> {
                        adobeTagAdaptor?.let {
                            it.prop18 = null //reset prop18
                        }
                        adobeTagAdaptor?.let {
                            it.eVar50 = adobeTagAdaptor?.prop18
                        }
                    }
                }
                adobeTagAdaptor?.let {
                    it.prop6 =
                        NetworkConnectionHttps.brandName
                            .lowercase(Locale.getDefault())
                }
                // This copies prop6, so it must stay after the prop6 assignment.
                adobeTagAdaptor?.let {
                    it.eVar4 = adobeTagAdaptor?.prop6
                }
                //is HandPickedJFU
                if (categoryName == "Handpicked just for U") {
                    adobeTagAdaptor?.let {
                        it.eVar39 =
                            "Hand Picked JFU"
                    }
                    adobeTagAdaptor?.let {
                        // This is the literal text "null", not a null value.
                        it.eVar41 = "null"
                    }
                    adobeTagAdaptor?.let {
                        it.eVar42 =
                            pageNameType + ":Hand Picked JFU"
                    }
                } else if (categoryName == "Related Offers") {
                    adobeTagAdaptor?.let {
                        it.eVar39 = "Related Offers"
                    }
                    adobeTagAdaptor?.let {
                        it.eVar41 = pageNameType + ":related offers"
                    }
                    adobeTagAdaptor?.let {
                        it.eVar42 = "null"
                    }
                } else {
                    adobeTagAdaptor?.let {
                        it.eVar39 = "null"
                    }
                    // The outer check already rules out empty, so in practice this only skips a
                    // single space. In that case eVar41 keeps its earlier value.
                    if (!TextUtils.isEmpty(categoryName) && categoryName != " ") {
                        adobeTagAdaptor?.let {
                            // For example, page "a" and category "Dairy" give "a:Dairy".
                            it.eVar41 = "$pageNameType:$categoryName"
                        }
                    }
                    adobeTagAdaptor?.let {
                        it.eVar42 = "null"
                    }
                }
                adobeTagAdaptor?.let {
                    it.track()
                }
            }
            // When isSendOnFollowup is true, the values set above are left in place after the
            // track. Otherwise they are reset, and setOption, prop18 and eVar50 are cleared.
            if (!isSendOnFollowup) {
                resetVars()
                setOption = ""
                adobeTagAdaptor?.let {
                    it.prop18 = null
                }
                adobeTagAdaptor?.let {
                    it.eVar50 = adobeTagAdaptor?.prop18
                }
            }
        }
    }
}
