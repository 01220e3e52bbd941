/*
 * Shows one media item of a review in a full-screen video player, with the review card laid over
 * it, and lets the user vote the review helpful or flag it. onCreate reads the review model and
 * media index from the arguments. onCreateView binds them to two layouts, gets an activity-scoped
 * AllReviewsViewModel, hides the main toolbar and wires the close, vote and flag buttons. A vote
 * puts the review's ids on the view model and observes the result, showing a spinner meanwhile. A
 * flag opens a bottom sheet that reports back through this fragment's ProductReviewCTAListener
 * methods, while full-screen toggles in the player switch the screen orientation.
 */
package com.gg.uma.feature.reviews

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.gg.uma.extension.ScreenName
import com.gg.uma.extension.setStatusBarColor
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.videoplayer.OnFullScreenListener
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentReviewsVideoPlayerBinding
import com.dornerel.mcommerce.android.databinding.ReviewsVideoPlayerTopviewLayoutBinding
import com.dornerel.mcommerce.android.ui.BaseFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReviewsVideoPlayerFragment : BaseFragment(), ProductReviewCTAListener {

    companion object {
        val TAG: String = "ReviewsVideoPlayerFragment"
        /**
         * Argument key for the index into the review's media list that picks the item to play.
         */
        const val ACTIVE_IMAGE_POSITION = "activeImagePosition"

        fun getInstance(): ReviewsVideoPlayerFragment {
            return ReviewsVideoPlayerFragment()
        }

        const val MONTH = "m"
        const val DAY = "d"
    }

    private lateinit var allReviewsViewModel: AllReviewsViewModel
    private lateinit var productReviewCTAListener: ProductReviewCTAListener
    /**
     * Never null after checkArgs, which falls back to an empty ReviewCardUiModel when the argument
     * is missing.
     */
    var mReviewCardUiModel: ReviewCardUiModel? = null
    lateinit var binding: FragmentReviewsVideoPlayerBinding
    lateinit var reviewCardBinding: ReviewsVideoPlayerTopviewLayoutBinding

    /**
     * Stays -1 only until checkArgs runs in onCreate, which happens before onCreateView uses it as
     * a list index.
     */
    var activePosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkArgs()
    }

    private fun checkArgs() {
        // Bundle.getInt already returns 0 for a missing key, so the elvis default only applies
        // when there are no arguments at all.
        activePosition = arguments?.getInt(ACTIVE_IMAGE_POSITION) ?: 0
        mReviewCardUiModel = arguments?.getParcelable<ReviewCardUiModel>("reviewsUiModel") ?: ReviewCardUiModel()
        // Set before binding so the card's show more or less text is drawn in white in this
        // screen.
        mReviewCardUiModel?.showMoreOrLessTxtColor = R.color.white
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = FragmentReviewsVideoPlayerBinding.inflate(inflater, container, false)
        // The player gets only the media entry at activePosition; if the model has no media list
        // the binding receives null.
        binding.uiModel = mReviewCardUiModel?.media?.get(activePosition)
        reviewCardBinding =
            ReviewsVideoPlayerTopviewLayoutBinding.inflate(inflater, container, false)
        reviewCardBinding.uiModel = mReviewCardUiModel
        reviewCardBinding.isVideoViewEnabled = true
        // The listener is read once here, so setOnClickListener must be called before the view is
        // created to reach the card.
        reviewCardBinding.cardReview.setListener(reviewsCardListener)
        binding.reviewCard = reviewCardBinding.root

        val factory = AllReviewsViewModel.Factory()
        // Scoped to the activity, so fragments of the same activity asking for this class share
        // one instance and its vote fields.
        allReviewsViewModel = ViewModelProvider(
            requireActivity(),
            factory
        ).get(AllReviewsViewModel::class.java)
        setUpToolbar()
        // The fragment is its own CTA listener; it is handed to the flag sheet so the sheet's
        // result arrives in productReviewFlagBtnOnClick.
        productReviewCTAListener = this
        setClickListener()
        return binding.root
    }

    var reviewsCardListener: ReviewCardListener? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPlay.apply {
            // Ties the player to the view lifecycle rather than the fragment lifecycle.
            attachLifeCycleOwner(viewLifecycleOwner)

        }

        binding.viewPlay.setOnFullScreenListener(object : OnFullScreenListener {
            override fun onFullScreen(isFullScreen: Boolean) {

                if (isFullScreen) {

                    // Entering full screen forces landscape; leaving it forces portrait.
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }

        })
    }

    fun setOnClickListener(listener: ReviewCardListener) {
        reviewsCardListener = listener
    }

    override fun onResume() {
        super.onResume()
        // Applied again in onHiddenChanged, because a hidden and re-shown fragment does not pass
        // through onResume.
        requireActivity().setStatusBarColor(ScreenName.REVIEWS_VIDEO_FULL_SCREEN)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            requireActivity().setStatusBarColor(ScreenName.REVIEWS_VIDEO_FULL_SCREEN)
        } else {
            // The call without a screen name resets the status bar color, as in onStop.
            requireActivity().setStatusBarColor()
        }
    }

    override fun onStop() {
        requireActivity().setStatusBarColor()
        super.onStop()
    }

    fun setUpToolbar() {
        // The one-millisecond delay defers hiding the main toolbar to a later pass instead of
        // doing it during view creation; if the activity is not a MainActivity nothing is hidden.
        lifecycleScope.launchWhenCreated {
            delay(1)
            val activity = activity as MainActivity?
            activity?.let {
                val toolbar: Toolbar? = it.toolbar
                toolbar?.visibility = View.GONE
            }
        }

        binding.toolbarReviewVideoFragment.findViewById<ImageView>(R.id.closeImg)
            .setOnClickListener {
                handleBackPress()
            }
    }


    /**
     * Holds the running close action so repeated taps can be ignored.
     */
    private var backPressJob: Job? = null

    /***

    Back press button on toolbar
     *
     *
     */
    fun handleBackPress() {
        // A second tap while the job is still active returns here, so the back stack is popped
        // only once.
        if (backPressJob?.isActive == true) return
        backPressJob = CoroutineScope(Dispatchers.Main).launch {
            // Portrait is requested first, and the 10 ms delay suspends before the pop so that
            // request is made ahead of leaving the screen.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            delay(10)
            requireActivity().supportFragmentManager.popBackStackImmediate()
        }
    }


    /*
    set vote and flag button click listener
    * */
    fun setClickListener() {
        //vote button click
        reviewCardBinding.cardReview.binding.btnVote.setOnClickListener {
            observeProductVoteDetails()
        }

        //flag button click
        reviewCardBinding.cardReview.binding.btnFlag.setOnClickListener {
            // The sheet receives this review's ugcId and createdDate and is shown on the
            // activity's fragment manager.
            val fragmentManager = requireActivity().supportFragmentManager
            val modalBottomSheet = FlagReviewBottomSheetFragment.getInstance()
            modalBottomSheet.arguments = bundleOf(
                "ugcId" to mReviewCardUiModel?.ugcId,
                "createdFrom" to mReviewCardUiModel?.createdDate
            )
            modalBottomSheet.setOnClickListener(productReviewCTAListener)
            modalBottomSheet.show(fragmentManager, FlagReviewBottomSheetFragment.TAG)
        }
    }

    /*
    Observes the product review vote
    * */
    private fun observeProductVoteDetails() {

        // When offline, the error is shown and the vote controls are left as they were.
        if (Utils.isNetworkAvailable().not()) {
            Utils.showNetworkNotAvailableError()
            return
        }

        // The vote button and count are swapped for a progress indicator until the observed result
        // arrives.
        reviewCardBinding.cardReview.binding.btnVote.visibility = View.GONE
        reviewCardBinding.cardReview.binding.tvHelpfullCount.visibility = View.GONE
        reviewCardBinding.cardReview.binding.umaProgressDialog.visibility = View.VISIBLE
        mReviewCardUiModel?.let {
            // The review's ids are copied to the shared view model before observing, since the
            // vote reads them from there.
            allReviewsViewModel.ugcId = it.ugcId
            allReviewsViewModel.createdDate = it.createdDate
        }
        // Every vote from this screen is sent as the helpful type.
        allReviewsViewModel.voteType = "helpful"
        allReviewsViewModel.merchantId = com.gg.uma.api.util.Utils.getReviewsMerchantId()
        // A new observer is registered on each tap and is bound to the view lifecycle.
        allReviewsViewModel.observeProductReviewVote().observe(viewLifecycleOwner) { response ->
            reviewCardBinding.cardReview.binding.umaProgressDialog.visibility = View.GONE
            // A null response hides the spinner but leaves the vote button and count hidden.
            if (response != null) {
                // On success only the thank-you text appears, so the user cannot vote again from
                // this card.
                if (response.status != null && response.status == DataWrapper.STATUS.SUCCESS) {
                    reviewCardBinding.cardReview.binding.tvThankYou.visibility = View.VISIBLE
                } else {
                    //  show message dialog
                    reviewCardBinding.cardReview.binding.btnVote.visibility = View.VISIBLE
                    reviewCardBinding.cardReview.binding.tvHelpfullCount.visibility = View.VISIBLE
                    Utils.showMessageDialog(
                        context?.getString(R.string.service_problem_title),
                        context?.getString(R.string.service_problem_text_new),
                        DialogButton(
                            context?.getString(R.string.dismiss),
                            DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() },
                        ),
                        null,
                        null,
                        Gravity.CENTER
                    ).show()
                }
            }
        }
    }


    /**
     * Left empty because voting is handled by the btnVote listener set in setClickListener.
     */
    override fun productReviewVoteBtnOnClick(
        position: Int,
        reviewCardUiModel: ReviewCardUiModel?
    ) {

    }

    override fun productReviewFlagBtnOnClick(isSuccess: Boolean, message: String) {
        // Only a successful flag shows a snackbar with the sheet's message; a failure shows
        // nothing here.
        if (isSuccess) {
            val parentLayout: View = binding.root
            val snackbar = CustomSnackbar.make(
                parentLayout,
                SpannableStringBuilder(message),
                CustomSnackbar.Type.CHECK,
                iconResId = R.drawable.ic_close_without_circle_outline,
                iconPadding = parentLayout.resources.getDimensionPixelOffset(R.dimen.margin_8)
            )
            snackbar?.show()
        }
    }

    /**
     * No rating or sort controls exist on this screen, so this callback does nothing.
     */
    override fun productRatingAndSortBtnOnClick(
        mSelectedRating: String?,
        mSelectedSortOption: String?
    ) {

    }

    /**
     * Media clicks are not handled here, since the screen already plays the selected item.
     */
    override fun productReviewMediaClickListener(
        reviewId: String?,
        mediaId: String?,
        mediaType: String?
    ) {
    }

}
