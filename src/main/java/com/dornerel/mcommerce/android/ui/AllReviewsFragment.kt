package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.reviews.AllReviewsViewModel

/**
 * All reviews of the product the product page shows: the product's name, its average rating and
 * review count, then one row per review (its date and how many photos or videos it carries).
 * The reviews come from the activity's [AllReviewsViewModel], which the product page filled
 * before opening this screen.
 */
class AllReviewsFragment : BaseFragment() {

    private lateinit var allReviewsViewModel: AllReviewsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        allReviewsViewModel = ViewModelProvider(
            requireActivity(),
            AllReviewsViewModel.Factory()
        ).get(AllReviewsViewModel::class.java)
        val context = requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        fun row(text: String) = list.addView(TextView(context).apply { this.text = text })
        row(allReviewsViewModel.productName.orEmpty())
        val response = allReviewsViewModel.productReviews
        response?.summary?.let { summary ->
            row("${summary.avgRating} (${summary.reviewCount} reviews)")
        }
        response?.reviews.orEmpty().forEach { review ->
            val mediaCount = review.media?.size ?: 0
            row(listOfNotNull(review.createdDate, if (mediaCount > 0) "$mediaCount photos/videos" else null)
                .joinToString(" - "))
        }
        return ScrollView(context).apply { addView(list) }
    }
}
