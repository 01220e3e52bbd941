/*
 * Shows a list of offer rows inside an inflated layout, and hides the whole layout when there are
 * no non-null offers. setCouponViewData is the entry point. It first compares the incoming list
 * with the stored previous list to build an accessibility announcement, then stores the new list
 * and syncs the row views to it. Rows in llOffers are reused by index, surplus rows are removed
 * from the end, and missing rows are inflated and appended, so the child count ends equal to the
 * offer count unless an exception is caught.
 */
package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.UmaCouponScpLayoutBinding
import com.dornerel.mcommerce.android.databinding.UmaCouponSubstitutionItemBinding
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UMACouponSubstitutionView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the last non-empty offer list shown, so the next update can be compared against it. An
     * update that hides the view leaves it unchanged.
     */
    private var offers: List<OfferObject>? = null
    private val binding: UmaCouponScpLayoutBinding =
        UmaCouponScpLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCouponViewData(data: UMACouponViewData, announceOffersChange: Boolean) {
        // Null entries are dropped first. An empty or all-null list hides the view and neither
        // touches the stored list nor removes existing rows.
        val offers = data.offers?.filterNotNull()
        if (!offers.isNullOrEmpty()) {
            displayComponent(true)

            if (announceOffersChange && Utils.isAccessibilityEnabled(context)) {
                announceChangeOnOffer(offers)
            }

            // Assigned only after announcing, because announceChangeOnOffer reads this field as
            // the previous state.
            this@UMACouponSubstitutionView.offers = offers
            formatOffers(offers)
        } else {
            displayComponent(false)
        }
    }

    private fun displayComponent(display: Boolean) {
        binding.root.visibility = if (display) View.VISIBLE else View.GONE
    }

    private fun formatOffers(offers: List<OfferObject>) {
        try {
            // Read before any removal. When offers outnumber rows nothing is removed, and
            // otherwise every offer index stays below the remaining child count, so this earlier
            // value still decides reuse correctly.
            val viewCount = binding.llOffers.childCount
            val offersCount = offers.size
            removeExtraViews(offersCount, viewCount)

            // Reuse existing item views where possible, inflate the rest
            offers.forEachIndexed { index, offer ->
                displayOffer(
                    offerViewBinding =
                    if (index < viewCount) UmaCouponSubstitutionItemBinding.bind(
                        binding.llOffers.getChildAt(index)
                    ) else addOfferView(),
                    offer = offer
                )
            }
        } catch (e: Exception) {
            // Any failure while syncing rows is only printed, which can leave the row list partly
            // updated.
            e.printStackTrace()
        }
    }

    fun displayOffer(offerViewBinding: UmaCouponSubstitutionItemBinding, offer: OfferObject) {
        offerViewBinding.offer = offer
        // Applies the new offer to the row immediately rather than on the next frame.
        offerViewBinding.executePendingBindings()
    }

    private fun addOfferView(): UmaCouponSubstitutionItemBinding {
        // attachToRoot is false so the binding is returned; its root is added explicitly on the
        // next step.
        val view = UmaCouponSubstitutionItemBinding.inflate(
            LayoutInflater.from(binding.root.context),
            binding.llOffers,
            false
        )

        binding.llOffers.addView(view.root)
        return view
    }

    // Announces offers whose price is unchanged but whose applied state has flipped
    private fun announceChangeOnOffer(newOffers: List<OfferObject>) {
        // Only lists of equal size are compared, with offers paired by index. For example, old
        // [price 2, not applied] and new [price 2, applied] give one phrase using applied_text,
        // while a changed price at that index gives no phrase.
        if (offers != null && newOffers.size == offers!!.size) {
            val announcementTxt = StringBuilder()

            newOffers.forEachIndexed { index, offer ->
                if (offer.price == offers!![index].price && offer.isApplied != offers!![index].isApplied) {
                    val stateAnnouncement =
                        getOfferChangeAnnouncement(offer.price, if (offer.isApplied) R.string.applied_text else R.string.clipped_text)

                    val txtAlreadyAdded = announcementTxt.isNotEmpty()
                    if (txtAlreadyAdded) {
                        announcementTxt.append(ANNOUNCEMENT_TEXT_SEPARATOR)
                    }

                    announcementTxt.append(stateAnnouncement)
                }
            }

            if (announcementTxt.isNotEmpty()) {
                sendAccessibilityMessage(announcementTxt.toString())
            }
        }
    }

    fun sendAccessibilityMessage(announcementText: String) {
        // Creates a new main-dispatcher scope per call, so the announcement is posted to the main
        // thread instead of running inline.
        CoroutineScope(Dispatchers.Main).launch {
            this@UMACouponSubstitutionView.announceForAccessibility(announcementText)
        }
    }

    /**
     * Fills coupon_offer_change_announcement with the offer's price text and the resolved state
     * string.
     */
    private fun getOfferChangeAnnouncement(offerText: String, offerState: Int): String {
        return binding.root.context.getString(
            R.string.coupon_offer_change_announcement,
            offerText,
            binding.root.context.getString(offerState)
        )
    }

    /**
     * Removes children from the last index down to offersCount; going downward keeps the lower
     * indices valid. With 5 rows and 3 offers it removes index 4, then 3. The check is the same as
     * offersCount < createdViews.
     */
    private fun removeExtraViews(offersCount: Int, createdViews: Int) {
        if (offersCount <= createdViews - 1) {
            (createdViews - 1 downTo offersCount).forEach {
                binding.llOffers.removeViewAt(it)
            }
        }
    }

    companion object {
        private const val ANNOUNCEMENT_TEXT_SEPARATOR: String = ", "
    }
}
