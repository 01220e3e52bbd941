package com.gg.uma.feature.reviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.reviews.model.ProductReviewVoteRequest
import com.gg.uma.feature.reviews.model.ProductReviewsResponse
import com.gg.uma.feature.reviews.repository.ReviewsRepositoryImpl
import com.gg.uma.feature.reviews.usecase.ReviewsUseCase
import com.gg.uma.feature.reviews.usecase.ReviewsUseCaseImpl
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.launch

/**
 * The reviews of one product, shared by the screens of an activity (product details, all reviews,
 * the review video player). The product details screen sets the product's ids and calls
 * [fetchAllReviewsDetails]; the outcome arrives once on [getApiStatusLiveData]. A vote on one
 * review (ugcId, createdDate, voteType) is sent by [observeProductReviewVote].
 */
class AllReviewsViewModel(private val reviewsUseCase: ReviewsUseCase) : BaseViewModel() {

    /** True while the reviews belong to a wine-shop product (styled as the wine shop). */
    @set:JvmName("updateFromWine")
    var isFromWine: Boolean = false

    fun setFromWine(fromWine: Boolean) {
        isFromWine = fromWine
    }

    /** True when the reviews were opened from the product details page. */
    var observeForProductDetailPage: Boolean = false
    var productImageUrl: String? = null
    var productName: String? = null
    var productUpcId: String = ""
    var productBpnId: String = ""
    var productId: String = ""
    var merchantId: String = ""
    var fromMarketplace: Boolean = false

    /** The review voted on, and the vote (e.g. "helpful"). */
    var ugcId: String = ""
    var createdDate: String = ""
    var voteType: String = ""

    /** The last fetched reviews of the product; null before a fetch and after [clearReviews]. */
    var productReviews: ProductReviewsResponse? = null
        private set

    /**
     * Outcome of [fetchAllReviewsDetails], delivered once: an observer added later does not get
     * an earlier product's outcome.
     */
    private val apiStatusLiveData = SingleLiveEvent<DataWrapper<ProductReviewsResponse>>()

    fun getApiStatusLiveData(): LiveData<DataWrapper<ProductReviewsResponse>> = apiStatusLiveData

    /** Drops the reviews held for the previous product. */
    fun clearReviews() {
        productReviews = null
    }

    /** Fetches the reviews of the product set in the fields above and posts the outcome. */
    fun fetchAllReviewsDetails() {
        viewModelScope.launch {
            val result = reviewsUseCase.fetchProductReviews(
                merchantId, productId, productUpcId, productBpnId, fromMarketplace
            )
            productReviews = result.data
            apiStatusLiveData.value = result
        }
    }

    /**
     * Each call returns new LiveData; its block reads the vote fields when it starts and emits
     * the one result.
     */
    fun observeProductReviewVote(): LiveData<DataWrapper<String>> = liveData {
        emit(reviewsUseCase.submitProductReviewVote(ProductReviewVoteRequest(ugcId, createdDate, merchantId, voteType)))
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AllReviewsViewModel(ReviewsUseCaseImpl(ReviewsRepositoryImpl())) as T
        }
    }
}
