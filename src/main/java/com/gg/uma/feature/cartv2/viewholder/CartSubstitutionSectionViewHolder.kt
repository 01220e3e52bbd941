/*
 * Binds one cart item's substitution section, which holds a "don't substitute" toggle and a
 * horizontal, snap-paged list of substitute products. onBindData reads the bound preference model
 * and pushes the current choice and selected substitute id into the SubstitutionV2FlowViewModel
 * that also serves as the click listener. It then installs a scroll listener that does two jobs:
 * it asks for more substitutes when a loading card reaches the front of the list, and it reports
 * each product's impression once. The load goes through the binding's viewModel, whose success and
 * failure callbacks clear the isSubstituteLoading flag that the scroll listener checks before
 * asking again.
 */
package com.gg.uma.feature.cartv2.viewholder

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.extension.requestVoiceOver
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel
import com.gg.uma.feature.deals.adapter.SnapHelperPaginated
import com.gg.uma.util.Util
import com.gg.uma.util.ViewVisibilityChecker
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderSubstitutionSectionBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.DialogButton
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/**
 * Expects onClick to be a SubstitutionV2FlowViewModel; onBindData casts it unconditionally, so any
 * other listener type throws ClassCastException on bind.
 */
class CartSubstitutionSectionViewHolder(
    private val viewBinding: ViewholderSubstitutionSectionBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val showScrollAnimation: Boolean
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {
    /**
     * Set just before a load starts and cleared only in the success or failure callback, so
     * scrolling while a request runs does not fire duplicate getAllSubstitutesForItem calls.
     */
    private var isSubstituteLoading: Boolean = false
    /**
     * Kept so the next bind of this recycled holder can remove the old listener first; otherwise
     * listeners would stack, each holding an older dataModel and reporting impressions again.
     */
    private var substitutionScrollListener: RecyclerView.OnScrollListener? = null
    override fun onBindData(data: BaseUiModel) {
        // Only CartSubstitutionPreferenceUiModel is accepted; any other model type throws here.
        val dataModel = data as CartSubstitutionPreferenceUiModel
        viewBinding.apply {
            this.dataModel = dataModel
            viewModel = onClick as SubstitutionV2FlowViewModel
            listener = onClick
            position = absoluteAdapterPosition
            shouldShowScrollAnimation = showScrollAnimation
            // A RecyclerView has a fling listener once a snap helper is attached, so this check
            // attaches the paginated helper only on the first bind of the list and not again on
            // rebinds.
            if (cvSubstitutionList.onFlingListener == null) {
                val helper = SnapHelperPaginated()
                helper.setSnapListener(snapListener)
                helper.attachToRecyclerView(cvSubstitutionList)
            }
            // The feature flag picks a checkbox-style drawable; otherwise the same control is
            // drawn as a neutral gray radio button.
            rbDontSubstitute.buttonDrawable = if (UtilFeatureFlagRetriever.enablePastChoiceSubstitution())
                AppCompatResources.getDrawable(viewBinding.root.context, R.drawable.checkbox_selector_drawable)
            else
                AppCompatResources.getDrawable(viewBinding.root.context, R.drawable.uma_radio_selector_bg_neutral_gray)
            // The branches are checked in order, so an explicit "Do Not Substitute" wins over
            // every other preference. The "Substitute With" branch runs only while the one-shot
            // setSubstitutionPreference flag is set, and "Best Available" counts only when
            // proactive substitution is enabled.
            if (dataModel.substitutionPreference == "Do Not Substitute" || dataModel.isDontSubstituteSelected) {
                rbDontSubstitute.isChecked = true
                (onClick as SubstitutionV2FlowViewModel).isSubstitutionPreferenceSelected = true
            } else if (dataModel.setSubstitutionPreference && dataModel.substitutionPreference == "Substitute With") {
                rbDontSubstitute.isChecked = false
                (onClick as SubstitutionV2FlowViewModel).isSubstitutionPreferenceSelected = true
                // indexOfFirst gives -1 when no item is selected, and the elvis 0 applies only to
                // a null list, which the next guard skips. Example: for [A, B*, C] the index is 1,
                // so B's id is stored and the list scrolls to it; with no selection the index is
                // -1, so nothing is stored and nothing scrolls.
                val substituteItem = (dataModel.substitutionDataList?.indexOfFirst { it.isItemSelected}) ?: 0
                if (substituteItem >= 0 && !dataModel.substitutionDataList.isNullOrEmpty()) {
                    (onClick as SubstitutionV2FlowViewModel).selectedSubstituteItemId = dataModel.substitutionDataList?.get(substituteItem)?.id
                }
                // Only scroll if a valid item is found and it's not the first one (index > 0)
                if (substituteItem > 0) {
                    cvSubstitutionList.smoothScrollToPosition(substituteItem)
                }
            } else if ((onClick as SubstitutionV2FlowViewModel).isProActiveSubsEnabled
                && dataModel.substitutionPreference == "Best Available") {
                rbDontSubstitute.isChecked = false
                // Only promotes the flag to true, and only when some substitute is already
                // selected; an earlier true value is never cleared here.
                if (!onClick.isSubstitutionPreferenceSelected) {
                    onClick.isSubstitutionPreferenceSelected =
                    (dataModel.substitutionDataList?.indexOfFirst { it.isItemSelected} ?: -1) != -1
                }
                val substituteItem = (dataModel.substitutionDataList?.indexOfFirst { it.isItemSelected}) ?: 0
                if (substituteItem >= 0 && !dataModel.substitutionDataList.isNullOrEmpty()) {
                    (onClick as SubstitutionV2FlowViewModel).selectedSubstituteItemId = dataModel.substitutionDataList?.get(substituteItem)?.id
                }
                // Only scroll if a valid item is found and it's not the first one (index > 0)
                if (substituteItem > 0) {
                    cvSubstitutionList.smoothScrollToPosition(substituteItem)
                }
            } else {
                // Both branches leave the toggle unchecked, so any preference not matched above
                // shows as "substitute".
                if (dataModel.substitutionDataList?.any { it.isItemSelected } == true) {
                    // Deselect 'Do Not Substitute' if any item is selected
                    rbDontSubstitute.isChecked = false
                } else {
                    rbDontSubstitute.isChecked = false
                }
            }

            // Drops the listener from the previous bind before adding one bound to the current
            // dataModel.
            substitutionScrollListener?.let { cvSubstitutionList.removeOnScrollListener(it) }
            substitutionScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A positive dx means the list moved toward later items. A load is requested
                    // only when the first visible view is the loading card, which means the user
                    // has paged onto it.
                    if (dx > 0) {
                        if(isSubstituteLoading.not()) {
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                            val firstVisibleView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())
                            if (firstVisibleView?.id == R.id.cl_substitution_card_loading) {
                                isSubstituteLoading = true
                                getAllSubstitutesForItem()
                            }
                        }
                    }
                    // Tracks the first visible card while scrolling. The idle handler below does
                    // the same for the last visible card, which this check does not cover.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    if (layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
                        val position = layoutManager.findFirstVisibleItemPosition()
                        val viewHolder: RecyclerView.ViewHolder? = recyclerView.findViewHolderForAdapterPosition(position)
                        if (viewHolder is CartSubstitutionCardViewHolder) {
                            dataModel.substitutionDataList?.apply {
                                if (!isEmpty()) {
                                    // Reports only when the position is inside the list, the
                                    // product was not already tracked, ViewVisibilityChecker
                                    // passes with threshold 40, and no progress is showing.
                                    // Setting impressionTracked afterwards means each product in
                                    // this model is reported at most once.
                                    if (position < dataModel.substitutionDataList?.size!!
                                        && dataModel.substitutionDataList?.get(
                                            position
                                        )?.smartProductModel?.impressionTracked != true
                                        && ViewVisibilityChecker.isVisible(
                                            layoutManager.findViewByPosition(position), 40
                                        )
                                        && !dataModel.showProgress
                                    ) {
                                        reportImpression(dataModel.substitutionDataList?.get(position), dataModel)
                                        dataModel.substitutionDataList?.get(
                                            position
                                        )?.smartProductModel?.impressionTracked = true
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The !! on the next line throws if the list has no layout manager.
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                        if (layoutManager!!.findLastVisibleItemPosition() != RecyclerView.NO_POSITION) {
                            val position = layoutManager.findLastVisibleItemPosition()
                            val viewHolder: RecyclerView.ViewHolder? = recyclerView.findViewHolderForAdapterPosition(position)
                            if (viewHolder is CartSubstitutionCardViewHolder) {
                                dataModel.substitutionDataList?.apply {
                                    if (!isEmpty()) {
                                        if (position < dataModel.substitutionDataList?.size!!
                                            && dataModel.substitutionDataList?.get(
                                                position
                                            )?.smartProductModel?.impressionTracked != true
                                            && ViewVisibilityChecker.isVisible(
                                                layoutManager.findViewByPosition(position), 40
                                            )
                                            && !dataModel.showProgress
                                        ) {
                                            reportImpression(dataModel.substitutionDataList?.get(position), dataModel)
                                            dataModel.substitutionDataList?.get(
                                                position
                                            )?.smartProductModel?.impressionTracked = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }.also { cvSubstitutionList.addOnScrollListener(it) }
            // Clears the one-shot flag after it has been applied, so later rebinds of the same
            // model skip the "Substitute With" branch and its auto-scroll.
            dataModel.setSubstitutionPreference = false
            // The empty state shows only when nothing is loading and the list is null or empty.
            // While showProgress is true the list stays visible even if it is empty.
            if (!dataModel.showProgress && dataModel.substitutionDataList.isNullOrEmpty()) {
                cvSubstitutionList.visibility = View.GONE
                tvReplaceWith.visibility = View.GONE
                tvPickYourOwn.visibility = View.GONE
                ivEmptyIcon.visibility = View.VISIBLE
                tvEmptyMessage.visibility = View.VISIBLE
            } else {
                cvSubstitutionList.visibility = View.VISIBLE
                tvReplaceWith.visibility = View.VISIBLE
                tvPickYourOwn.visibility = View.VISIBLE
                ivEmptyIcon.visibility = View.GONE
                tvEmptyMessage.visibility = View.GONE
            }
            // Applies the binding variables set above right away, so a recycled holder does not
            // draw a frame with the previous item's data.
            executePendingBindings()
        }
    }

    /**
     * Sends one Adobe impression action, then the server-side tag, both built from the same
     * product and section model; a null product sends nothing.
     */
    private fun reportImpression(
        products: ProductModel?,
        uiModel: CartSubstitutionPreferenceUiModel
    ) {
        products?.apply {
            // Uses the product's own preference unless it is an empty string, in which case it
            // falls back to the section's preference. A null product preference stays null.
            val prefI = substitutionPreferenceV2?.ifEmpty { uiModel.substitutionPreference }
            AdobeAnalytics.trackAction(
                AnalyticsAction.SUBSTITUTE_PRODUCT_IMPRESSIONS.adobeAction, hashMapOf(
                    DataKeys.PRODUCT_ID to id,
                    DataKeys.COROUSEL_TITLE to uiModel.substitutionTitle,
                    DataKeys.PREFERENCE to Util.getPreference(prefI),
                    DataKeys.SUBSTITUTION_METRICS to smartProductModel?.smartProductImpressions()
                )
            )
            trackOneTagProductImpressionForSubstitutions(this, uiModel)
        }
    }

    private fun trackOneTagProductImpressionForSubstitutions(
        productModel: ProductModel,
        uiModel: CartSubstitutionPreferenceUiModel
    ) {
        // Hands the context data built from the product and section model to the server-side tag
        // agent as a state event.
        ServerSideTagAgent.trackState(ServerSideTrackingHelper.generateUAEContextDataForSubstitutions(productModel, uiModel))
    }

    /**
     * Forward scrolls to the last visible position and backward to the first visible one, so each
     * step brings the partly shown edge card fully into view; onSnap does nothing.
     */
    private val snapListener =
        object : SnapHelperPaginated.SnapListener {
            override fun onSnap(view: View) {
            }

            override fun smoothScrollForward() {
                viewBinding.cvSubstitutionList.smoothScrollToPosition(
                    (viewBinding.cvSubstitutionList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                )
            }

            override fun smoothScrollBackward() {
                viewBinding.cvSubstitutionList.smoothScrollToPosition(
                    (viewBinding.cvSubstitutionList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                )
            }
        }

    /**
     * Reads viewModel and dataModel from the binding, so it works only after onBindData has set
     * them. If viewModel is null, nothing is requested.
     */
    private fun getAllSubstitutesForItem() {
        viewBinding.apply {
            viewModel?.getAllSubstitutesForItem(
                dataModel?.productId,
                { errorCode ->
                    onGetSubstitutionsFailure(errorCode)
                }
            ) { onGetSubstitutionsSuccess() }
        }
    }
    /**
     * Clears the loading guard so a later scroll can load again, then announces the result for
     * accessibility.
     */
    private fun onGetSubstitutionsSuccess() {
        isSubstituteLoading = false
        viewBinding.apply {
            root.announceForAccessibility(
                root.context.getString(R.string.ada_substitute_status_loaded)
            )
            // Posted so the focus change runs after the list has laid out the newly loaded items.
            // Focus then moves to the first visible card.
            root.post {
                with(cvSubstitutionList.layoutManager as LinearLayoutManager) {
                    val viewToBeFocused = findViewByPosition(findFirstVisibleItemPosition())
                    viewToBeFocused?.run {
                        viewToBeFocused.requestVoiceOver()
                    }
                }
            }
        }
    }
    /**
     * Clears the guard and scrolls back to the start, which moves the loading card away from the
     * front so it does not stay on screen after the failure.
     */
    private fun onGetSubstitutionsFailure(errorCode: String) {
        isSubstituteLoading = false
        viewBinding.cvSubstitutionList.apply {
            smoothScrollToPosition(0)
            // Only these two error codes show a dialog; any other code fails silently after the
            // scroll reset.
            if (errorCode == "ALL_SUBS_NETWORK_NOT_AVAILABLE") {
                Utils.showMessageDialog(
                    context.getString(R.string.network_problem_title),
                    Utils.formatNoInternetMessages(context.getString(R.string.no_internet_connection), context),
                    DialogButton(context.getString(R.string.ok)) { dialog, _ ->
                        dialog.dismiss()
                    },
                )
            } else if (errorCode == "ALL_SUBS_API_ERROR"){
                Utils.showMessageDialog(
                    context.getString(R.string.service_problem_title),
                    context.getString(R.string.service_problem_text_new),
                    DialogButton(context.getString(com.dornerel.pharmacy.R.string.dismiss)) { dialog, _ ->
                        dialog.dismiss()
                    },
                    DialogButton(context.getString(R.string.tryagain_placeholder)) { dialog, _ ->
                        dialog.dismiss()
                        // Try again starts a new load directly from the dialog; the scroll
                        // listener does not set the loading flag for this retry.
                        getAllSubstitutesForItem()
                    },
                )
            }
        }
    }

}
