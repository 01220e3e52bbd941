/*
 * Shows a list of product images in a nearly full-height bottom sheet, with a ViewPager2 of large
 * images above a RecyclerView strip of thumbnails. onCreate reads the image list, the starting
 * index and the review-page flag from the arguments, and onViewCreated binds both adapters with
 * this fragment as their click and zoom listener. From then on, page swipes and thumbnail taps
 * both set activePosition and mark that thumbnail active, and they reset zoom state. Zoom touches
 * from the pager adapter switch the pager between a taller layout with swiping locked and the
 * normal one. The binding is lateinit, so no view method can run before onCreateView.
 */
package com.dornerel.coreui.customviews.multipleImages.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.R
import com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageCTAListener
import com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageRvAdapter
import com.dornerel.coreui.customviews.multipleImages.adapters.MultipleImageViewPagerAdapter
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.coreui.databinding.FragmentProductImageBottomSheetLayoutBinding
import com.dornerel.coreui.util.getDisplayHeight
import com.dornerel.coreui.util.getDisplayWidth

class ProductImgBottomSheetFragment : BottomSheetDialogFragment(), MultipleImageCTAListener {

    companion object {
        val TAG = "ProductImgBottomSheetFragment"

        fun getInstance() = ProductImgBottomSheetFragment()

        /**
         * Argument keys for the starting index and the image list; the next two constants are
         * event names passed to the analytics listener.
         */
        const val ACTIVE_IMAGE_POSITION = "activeImagePosition"
        const val MULTIPLE_IMAGE = "multipleImage"
        const val MULTIPLE_IMAGES_ON_CLICK = "multipleImagesOnClick"
        const val TRACK_MULTIPLE_IMG_BOTTOM_SHEET = "trackMultipleImgBottomSheet"

        const val ARG_KEY_IS_COMING_FROM_REVIEW_PAGE = "ARG_KEY_IS_COMING_FROM_REVIEW_PAGE"
    }

    lateinit var binding: FragmentProductImageBottomSheetLayoutBinding
    var multipleImageAnalyticsListener: MultipleImageAnalyticsListener<MultipleImgModel>? = null
    lateinit var multipleImageCTAListener: MultipleImageCTAListener
    var showBottomView: Boolean = false
    /**
     * Filled in only by setProductImageViewPager, and only for the review page, so it is still 0
     * when onCreateView first applies the unzoomed layout.
     */
    private var topMarginForReviewImages: Int = 0
    /**
     * Stays -1 only when there are no arguments; getInt gives 0 when the key is absent.
     */
    var activePosition: Int = -1
    var multipleImageList: ArrayList<MultipleImgModel> = arrayListOf()

    /**
     * Lets the first onPageSelected at page 0 pass without an analytics event; after any selection
     * it becomes false and every later selection is tracked.
     */
    var isViewPagerDefaultPageSelected = true
    private var isComingFromReviewPage: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Reads the arguments in onCreate so that the list is in place before onCreateView checks
        // its size.
        checkArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = FragmentProductImageBottomSheetLayoutBinding.inflate(inflater, container, false)
        // The thumbnail strip is shown only when there is more than one image.
        binding.showBottomView = multipleImageList.size > 1
        multipleImageCTAListener = this
        // Applies the unzoomed pager layout before the view is returned.
        setPaddingToProductImageViewPager()
        return binding.root
    }

    private fun checkArgs() {
        arguments?.apply {
            activePosition = getInt(ACTIVE_IMAGE_POSITION)
            // The list argument must be present, because a null result fails this non-null cast.
            multipleImageList = getParcelableArrayList<MultipleImgModel>(MULTIPLE_IMAGE) as ArrayList<MultipleImgModel>
            isComingFromReviewPage = getBoolean(ARG_KEY_IS_COMING_FROM_REVIEW_PAGE)
                updateContextDescription()
        }
    }

    /**
     * Gives the model at activePosition the button description and every other model the plain
     * one, each built from its 1-based position and the total. For example, with 3 images and
     * activePosition 1, the second model gets the button string with (2, 3). If activePosition is
     * out of range, no model is marked active.
     */
    fun updateContextDescription() {
        multipleImageList.forEachIndexed { index, model ->
            val position = index + 1
            if (index == activePosition) {
                model.isActive = true
                model.contentDescForBottomView = resources.getString(
                    R.string.content_description_product_image_button,
                    position,
                    multipleImageList.size
                )
            } else {
                model.isActive = false
                model.contentDescForBottomView = resources.getString(
                    R.string.content_description_product_image,
                    position,
                    multipleImageList.size
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismiss() }
        (binding.imageRv.adapter as? MultipleImageRvAdapter)?.apply {
            submitList(multipleImageList)
        } ?: run {
            binding.imageRv.adapter =
                MultipleImageRvAdapter(multipleImageList, multipleImageCTAListener)
        }
        multipleImageAnalyticsListener?.trackAnalyticsForMultipleImages(TRACK_MULTIPLE_IMG_BOTTOM_SHEET)
        setProductImageViewPager()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container looked up in the show listener belongs to the dialog, so its height
        // and state can only be set once the dialog is shown.
        dialog.setContentView(R.layout.fragment_product_image_bottom_sheet_layout)

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as? BottomSheetDialog)
                ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                // Sets the height before expanding, so the sheet opens at 95% of the window.
                // skipCollapsed makes the behavior skip the collapsed state when the sheet is
                // dragged down.
                setupBottomSheetHeight(it)
                val behavior = BottomSheetBehavior.from(it)
                behavior.run {
                    // Set the initial state to expanded
                    state = BottomSheetBehavior.STATE_EXPANDED

                    // Disable collapse behavior
                    skipCollapsed = true
                }
            }
        }
        return dialog
    }

    private fun setProductImageViewPager() {
        // For the review page, the top margin is margin_50 with more than one image and margin_22
        // with one. The pager is sized to the display width and height wherever those helpers
        // return a value.
        if (isComingFromReviewPage == true) {
            topMarginForReviewImages = if (multipleImageList.size > 1)
                resources.getDimensionPixelSize(R.dimen.margin_50)
            else
                resources.getDimensionPixelSize(R.dimen.margin_22)
            val layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            layoutParams.gravity = Gravity.CENTER
            activity.getDisplayWidth()?.let { layoutParams.width = it }
            activity.getDisplayHeight()?.let { layoutParams.height = it }
            layoutParams.setMargins(0, topMarginForReviewImages, 0, 0)
            binding.productImageViewPager.layoutParams = layoutParams
        }

        val productImageViewPagerAdapter =
            MultipleImageViewPagerAdapter(
                multipleImageList,
                multipleImageAnalyticsListener,
                this,
                true
            )

        binding.productImageViewPager.apply {
            adapter = productImageViewPagerAdapter
            // Keeps one page on each side of the current page attached.
            offscreenPageLimit = 1
            currentItem = activePosition
            // Removing the callback before adding it keeps repeated calls from registering the
            // same instance twice.
            unregisterOnPageChangeCallback(onPageChangeListener)
            registerOnPageChangeCallback(onPageChangeListener)
        }
    }

    /**
     * Runs only when the system accessibility setting is on. It moves focus and accessibility
     * focus to the root_layout of the thumbnail at the given position.
     */
    private fun performAccessibilityActions(position: Int) {
        if (isAccessibilityEnabled(requireContext())) {
            // Posting runs the holder lookup and the focus request after the current message, once
            // the list has been laid out again after notifyDataSetChanged.
            view?.handler?.post {
                // This returns null when that thumbnail has no bound holder, for example when it
                // is scrolled off-screen, and then nothing is focused.
                val viewHolder =
                    binding.imageRv.findViewHolderForAdapterPosition(position)

                (viewHolder?.itemView?.findViewById<ConstraintLayout>(R.id.root_layout))?.apply {
                    requestFocus()
                    performAccessibilityAction(
                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null
                    )
                }
            }
        } 
    }

    /**
     * Created at construction, so setProductImageViewPager always removes and re-adds this same
     * instance.
     */
    private val onPageChangeListener: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { }

            override fun onPageSelected(position: Int) {
                // Order matters: zoom is cleared and the normal layout restored before
                // activePosition and the thumbnails move to the new page, then analytics runs and
                // focus is moved last.
                resetZoomingOption()
                setPaddingToProductImageViewPager()
                activePosition = position
                updateViewBasedOnActivePosition(position)
                if (isViewPagerDefaultPageSelected.not() || position != 0)
                    multipleImageAnalyticsListener?.trackAnalyticsForMultipleImages(MULTIPLE_IMAGES_ON_CLICK)
                isViewPagerDefaultPageSelected = false
                performAccessibilityActions(position = position)
            }

            override fun onPageScrollStateChanged(state: Int) { }
        }

    /**
     * Flags every image to reset its zoom and then rebinds every page so the flag takes effect.
     */
    fun resetZoomingOption() {
        val viewPagerAdapter = binding.productImageViewPager.adapter
        if (viewPagerAdapter is MultipleImageViewPagerAdapter) {
            viewPagerAdapter.imageList.forEach {
                it.resetZoomOption = true
            }
        }
        binding.productImageViewPager.adapter?.notifyDataSetChanged()
    }

    /**
     * This method is used to adjust horizontal scroll position of bottom image view
     */
    fun updateViewBasedOnActivePosition(pos: Int) {
        val bottomViewApter = binding.imageRv.adapter
        if (bottomViewApter is MultipleImageRvAdapter) {
            bottomViewApter.itemList.forEachIndexed { index, multipleImgModel ->
                multipleImgModel.isActive = false
                multipleImgModel.contentDescForBottomView = resources.getString(
                    R.string.content_description_product_image,
                    index + 1,
                    bottomViewApter.multipleImageList.size
                )
            }
            // pos must be a valid index into itemList.
            bottomViewApter.itemList[pos].isActive = true
            bottomViewApter.itemList[pos].contentDescForBottomView = resources.getString(
                R.string.content_description_product_image_button,
                pos + 1,
                bottomViewApter.multipleImageList.size
            )

            // Posted so the layout manager reports visible positions after the current layout
            // pass. If thumbnails 2..5 are visible, pos 5 scrolls to 6 to show the next one and
            // pos 2 scrolls to 1; pos 0 as the first visible item scrolls to 0. Any position
            // strictly inside the visible range causes no scroll.
            binding.imageRv.post {
                val layoutManager = binding.imageRv.layoutManager as LinearLayoutManager
                var lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                var firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (pos == lastVisibleItemPosition) {
                    lastVisibleItemPosition += 1
                    binding.imageRv.smoothScrollToPosition(lastVisibleItemPosition)
                } else if (pos == firstVisibleItemPosition) {
                    if (firstVisibleItemPosition > 0) {
                        firstVisibleItemPosition -= 1
                        binding.imageRv.smoothScrollToPosition(firstVisibleItemPosition)
                    } else {
                        binding.imageRv.smoothScrollToPosition(firstVisibleItemPosition)
                    }
                }
            }
        }
        // Rebinds the strip so the new active flag and descriptions appear.
        binding.imageRv.adapter?.notifyDataSetChanged()
    }

    private fun setupBottomSheetHeight(bottomSheet: View) {
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        val bottomSheetDialogDefaultHeight = getBottomSheetDialogDefaultHeight()
        layoutParams.height = bottomSheetDialogDefaultHeight
        bottomSheet.layoutParams = layoutParams
    }

    private fun getBottomSheetDialogDefaultHeight() =
        getWindowHeight() * 95 / 100

    private fun getWindowHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // Without an activity the metrics stay zero, so the height is 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Called by the thumbnail adapter. Setting currentItem to a different page also fires
     * onPageSelected, so the thumbnail update can run twice for one tap.
     */
    override fun multipleProductImageOnClick(selectedPosition: Int, dataModel: MultipleImgModel) {
        activePosition = selectedPosition
        binding.productImageViewPager.currentItem = activePosition
        updateViewBasedOnActivePosition(selectedPosition)
        
            (binding.productImageViewPager.adapter as? MultipleImageViewPagerAdapter)
                ?.apply {
                    // Clears the pager adapter's zoom events after a thumbnail tap.
                    resetZoomEventsToDefault()
                }
    }

    /**
     * Called by the pager adapter when a zoom touch starts or ends.
     */
    override fun onTouchListener(isZoomed: Boolean) {
        if (isZoomed) {
            setPaddingToProductImageViewPager(isZoomed = true)
        } else {
            setPaddingToProductImageViewPager()
        }
    }

    /**
     * Builds new params on each call, which replaces the display-sized width and height that
     * setProductImageViewPager set for the review page. When zoomed, margins are removed,
     * non-review pages get height_593, and swiping is disabled. When not zoomed, non-review pages
     * get height_348 with a 20 px top margin (raw pixels), and review pages keep a MATCH_PARENT
     * height with topMarginForReviewImages.
     */
    private fun setPaddingToProductImageViewPager(isZoomed: Boolean = false) {
        val layoutParams = FrameLayout.LayoutParams(
            MATCH_PARENT, MATCH_PARENT
        )
        layoutParams.gravity = Gravity.CENTER
        if (isZoomed) {
            layoutParams.setMargins(0, 0, 0, 0)
            if (isComingFromReviewPage == false)
                layoutParams.height = resources.getDimension(R.dimen.height_593).toInt()
            binding.productImageViewPager.isUserInputEnabled = false
        } else {
            if (isComingFromReviewPage == false) {
                layoutParams.height = resources.getDimension(R.dimen.height_348).toInt()
                layoutParams.setMargins(0, 20, 0, 0)
            } else
                layoutParams.setMargins(0, topMarginForReviewImages, 0, 0)
            binding.productImageViewPager.isUserInputEnabled = true
        }
        binding.productImageViewPager.layoutParams = layoutParams
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tells the parent fragment, if there is one, that it is visible again.
        parentFragment?.onHiddenChanged(false)
    }

    /**
     * Reads Settings.Secure ACCESSIBILITY_ENABLED. Any exception, such as the setting not being
     * found, gives false, and only the value 1 gives true.
     */
    fun isAccessibilityEnabled(context: Context): Boolean {
        try {
            val accessibilityEnabled = Settings.Secure.getInt(
                context.applicationContext.contentResolver,
                Settings.Secure.ACCESSIBILITY_ENABLED
            )
            if (accessibilityEnabled == 1) return true
        } catch (e: Exception) { }
        return false
    }
}
