/*
 * Declares the callbacks a review screen invokes for rating and sort choices, flag results, votes
 * on a card by position, and media taps.
 */
package com.gg.uma.feature.reviews

interface ProductReviewCTAListener {
    fun productRatingAndSortBtnOnClick(mSelectedRating: String?, mSelectedSortOption: String?)
    fun productReviewFlagBtnOnClick(isSuccess: Boolean, message: String)

    fun productReviewVoteBtnOnClick(position: Int, reviewCardUiModel: ReviewCardUiModel?)
    fun productReviewMediaClickListener(reviewId: String?, mediaId: String?, mediaType: String?)
}
