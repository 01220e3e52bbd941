/*
 * Connects the multiple-image widget's callbacks to the product page. It turns action strings into
 * analytics calls and opens a bottom sheet of product images over the main activity. The listener
 * passed into the navigation method is stored on the sheet as its analytics listener, so the
 * sheet's own events can come back through trackAnalyticsForMultipleImages.
 */
package com.gg.uma.feature.productdetail.adapter

import android.os.Bundle
import android.os.Parcelable
import com.dornerel.coreui.customviews.multipleImages.listener.MultipleImageAnalyticsListener
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel
import com.dornerel.coreui.customviews.multipleImages.ui.ProductImgBottomSheetFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.pdp.PDPAdobeAnalytics
import java.util.ArrayList
import java.util.HashMap

internal class MultipleImageListener : MultipleImageAnalyticsListener<MultipleImgModel> {
    /**
     * Track the analytics for the multiple image
     * @param action - type of action
     */
    override fun trackAnalyticsForMultipleImages(action: String?) {
        // Both action branches send this same map, which holds only the subsection key; the
        // bottom-sheet state call builds its own empty map instead.
        val map = HashMap<DataKeys, Any>()
        map[DataKeys.SUBSECTION1] = "product-images"
        // Actions are matched by exact string, so a null or any other value sends no analytics at
        // all.
        if (action == "multipleImagesOnClick") {
            PDPAdobeAnalytics.pdpTrackAction(
                "cta:pdp|swipe",
                map
            )
        } else if (action == "MultipleImageOnZoomInAndOut") {
            PDPAdobeAnalytics.pdpTrackAction(
                "cta:pdp|zoom",
                map
            )
        } else if (action == "trackMultipleImgBottomSheet") {
            PDPAdobeAnalytics.pdpTrackState(
                AnalyticsScreen.PDP_MULTIPLE_IMAGES,
                HashMap<DataKeys, String>()
            )
        }
    }

    /**
     * Display the product image bottom sheet
     * @param selectedPosition - position of the selected image
     * @param imageList - list of the images
     * @param mMultipleImageAnalyticsListener - analytics listener
     */
    override fun navigateToProductImgBottomSheet(
        selectedPosition: Int,
        imageList: List<Parcelable>,
        mMultipleImageAnalyticsListener: MultipleImageAnalyticsListener<MultipleImgModel>
    ) {
        // The UI context is cast with as?, so when it is not a MainActivity the sheet is simply
        // not shown.
        val mainActivity = Settings.GetSingltone().getUiContext() as? MainActivity
        mainActivity?.supportFragmentManager?.let {
            // The arguments bundle and the listener are set on the instance before show is called,
            // so the fragment has them when it is created.
            ProductImgBottomSheetFragment.getInstance().run {
                val args = Bundle()
                args.putInt("activeImagePosition", selectedPosition)
                // putParcelableArrayList takes an ArrayList, so the incoming list is cast to that
                // type here.
                args.putParcelableArrayList("multipleImage", imageList as ArrayList<Parcelable>)
                // Calls from this listener always mark the sheet as not coming from the review
                // page.
                args.putBoolean(
                    "ARG_KEY_IS_COMING_FROM_REVIEW_PAGE", false)
                arguments = args
                multipleImageAnalyticsListener = mMultipleImageAnalyticsListener
                // The fragment's simple class name is used as the transaction tag.
                show(it, ProductImgBottomSheetFragment::class.simpleName)
            }
        }
    }

}
