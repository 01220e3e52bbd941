/*
 * RecyclerView view holders for a list screen: category headers, an empty header, deal cards, deal
 * cards with an expandable eligible-items panel, item cards and margin spacers. The deal and item
 * card holders call bindTalkBack, which gives their slide-to-reveal layout focus and turns a
 * context-menu label into a click constant passed back through OnClick. Most onBindData methods
 * check or cast the model, set binding variables, then execute pending bindings. The
 * eligible-items holder keeps its expanded state on the model and calls displayData again on every
 * toggle, which builds a new ProductAdapter each time.
 */
package com.gg.uma.feature.mylist

import android.view.View
import android.view.ViewGroup
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.ViewDataBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderDealsCategoryBinding
import com.dornerel.mcommerce.android.databinding.ViewholderHorizontalDealsCardBinding
import com.dornerel.mcommerce.android.databinding.ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding
import com.dornerel.mcommerce.android.databinding.ViewholderEmptyHeaderBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMarginViewBinding
import com.dornerel.mcommerce.android.databinding.ViewholderMyListItemCardBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The private constructor lets only the nested holders below extend this base; each one passes its
 * binding, whose root becomes itemView.
 */
abstract class MyListViewHolder private constructor(viewBinding: ViewDataBinding) :
    BaseViewHolder<BaseUiModel>(viewBinding.root) {

    /**
     * Compared against the context-menu label to pick the delete constant.
     */
    private val DELETE = "Delete"
    private val fourDp = itemView.resources.getDimension(com.dornerel.andztp.R.dimen.margin_4).toInt()
    /**
     * getDimension returns pixels as a float, and toInt truncates it; each value is read once per
     * holder instance.
     */
    protected val twoDp = itemView.resources.getDimension(com.dornerel.andztp.R.dimen.margin_2).toInt()
    protected val zeroDp = itemView.resources.getDimension(com.dornerel.andztp.R.dimen.margin_0).toInt()

    /**
     * Callers pass a lambda that receives a click constant rather than the raw menu label.
     */
    fun bindTalkBack(
        umaSlideToRevealLayout: UMASlideToRevealLayout,
        action: (fragmentLabel: String) -> Unit,
    ) {
        // Input focus is requested before accessibility focus is set, so the screen reader lands
        // on this card.
        umaSlideToRevealLayout.requestFocus()
        umaSlideToRevealLayout.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
        // For example, the label "Delete" gives MY_LIST_CARD_DELETE_CLICKED, and any other label
        // gives MY_LIST_ITEM_CARD_CLICKED.
        umaSlideToRevealLayout.setAdaContextMenuClickListener {
            action(getClickConstant(it))
        }
    }

    /**
     * Exact, case-sensitive equality.
     */
    private fun getClickConstant(label: String) =
        if (label == DELETE) "MY_LIST_CARD_DELETE_CLICKED" else "MY_LIST_ITEM_CARD_CLICKED"

    /**
     * View holder for My List category header
     */
    class MyListCategoryHeaderViewHolder(
        val binding: ViewholderDealsCategoryBinding,
        val onClick: OnClick<BaseUiModel>,
        val isForShoppingList: Boolean?
    ) : MyListViewHolder(binding) {
        /**
         * Throws ClassCastException if the model is not a MyListUiModel.
         */
        override fun onBindData(data: BaseUiModel) {
            (data as MyListUiModel).let { uiModel ->
                if (uiModel.sectionTitle == "Added Items") {
                    // Changes the model itself, so the title stays renamed on later binds.
                    uiModel.sectionTitle = "Misc items"
                }
                binding.uiModel = uiModel
                //Hide the forward arrow when clipped deals are enabled
                if(MyListFeatureFlagUtils.isClippedDealsEnabled()){
                    // There is no else branch: when the flag is off, the arrow keeps whatever
                    // visibility the layout or an earlier bind left it with.
                    binding.icForward.visibility = View.GONE
                }
                // Shown only when isForShoppingList is true (null counts as false) and the title
                // starts with "Checked", e.g. "Checked items" gives "Checked", which matches; a
                // null title gives false.
                binding.clUncheckAllFromList.visibility = if(isForShoppingList == true && uiModel.sectionTitle?.take(7).equals("Checked")) View.VISIBLE else View.GONE
                // The button reports the header model through the two-argument onClick.
                binding.btnUncheckAllFromList.setOnClickListener {
                    onClick.onClick(it, uiModel)
                }
                binding.executePendingBindings()
            }
        }
    }

    /**
     * View holder for empty header
     */
    class EmptyHeaderViewHolder(
        private val binding: ViewholderEmptyHeaderBinding,
        private var hide: Boolean = false
    ) : MyListViewHolder(binding) {

        /**
         * Takes effect only on the next onBindData, so set it before binding.
         */
        fun hide(flag: Boolean) {
            hide = flag
        }

        override fun onBindData(data: BaseUiModel) {
            binding.hideHeader = hide
            binding.executePendingBindings()
        }
    }

    /**
     * View holder for deals items
     */
    class MyListDealsViewHolder(
        private val binding: ViewholderHorizontalDealsCardBinding,
        private val onClick: OnClick<BaseUiModel>,
    ) : MyListViewHolder(binding) {

        /**
         * Models of other types are ignored without error.
         */
        override fun onBindData(data: BaseUiModel) {
            if (data is MyListDealsUiModel) {
                // absoluteAdapterPosition is read inside the lambda, so the position is the one
                // current at click time, not at bind time.
                bindTalkBack(binding.slideToRefreshLayout) {
                    onClick.onClick(
                        data,
                        absoluteAdapterPosition,
                        it,
                        binding.root
                    )
                }
                binding.uiModel = data
                binding.clickListener = onClick
                // Unlike the TalkBack callback, this is the position at bind time.
                binding.position = absoluteAdapterPosition
                binding.executePendingBindings()
            }
        }

        /**
         * Get adjacent item data and add margin to deal card ui.
         * If the next item is also a deal card, margins are 0dp
         * except a 2dp bottom margin between the adjacent cards.
         */
        fun onBindDataV2(currentData: BaseUiModel, nextData: BaseUiModel) {
            // Margins change only when the next item is also a deal; otherwise the holder keeps
            // whatever margins it already has.
            if (nextData is MyListDealsUiModel) {
                setMarginForDealCardUi(
                    left = zeroDp,
                    top = zeroDp,
                    right = zeroDp,
                    bottom = twoDp
                )
            }
            // Binding runs after the margins are adjusted.
            onBindData(currentData)
        }

        /**
         * Close the slide-to-reveal layout.
         */
        fun closeSlideToRevealLayout() {
            binding.slideToRefreshLayout.close()
        }

        private fun setMarginForDealCardUi(left: Int, top: Int, right: Int, bottom: Int) {
            // The cast requires that the parent gives MarginLayoutParams; assigning the params
            // back makes the view lay out again.
            var lp = binding.clMyListDealsItemUnderlay.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(left, top, right, bottom)
            binding.clMyListDealsItemUnderlay.layoutParams = lp
            // The same values are also used as padding on both underlay and overlay, e.g. bottom
            // gets a 2dp margin plus 2dp padding.
            binding.clMyListDealsItemUnderlay.setPadding(left, top, right, bottom)
            binding.cvMyListDealsItemOverlay.setPadding(left, top, right, bottom)

        }
    }
    /**
     * View holder for deals items
     */
    class MyListDealsWithEligibleItemsViewHolder(
        private val binding: ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding,
        private val onClick: OnClick<BaseUiModel>,
        private val mainViewModel: MainActivityViewModel,
        private val isForShoppingList:Boolean? = false,
    ) : MyListViewHolder(binding) {

        override fun onBindData(data: BaseUiModel) {
            // A hard cast: any other model type throws.
            val modelData = data as MyListDealsWithEligibleItemsUiModel
            bindTalkBack(binding.slideToRefreshLayout) {
                onClick.onClick(
                    data,
                    absoluteAdapterPosition,
                    it,
                    binding.root
                )
            }
            binding.uiModel = modelData
            binding.isForShoppingList = isForShoppingList
            binding.layoutEligibleItemsCta.isForShoppingList = isForShoppingList
            binding.position = absoluteAdapterPosition
            binding.clickListener = onClick
            // The position is also stored on the model, so the model carries its own row index.
            modelData.position = absoluteAdapterPosition

            // Reset on each bind because a recycled holder may still be GONE from the empty-upcs
            // branch.
            binding.layoutEligibleItemsCta.eligibleItems.visibility = View.VISIBLE

            // The panel is filled only when the upcs are non-null and non-empty.
            if(modelData.upcs.isNullOrEmpty().not()) {
                // The first render follows the expanded flag already saved on the model.
                displayData(
                    binding = binding,
                    modelData = modelData,
                    mainViewModel = mainViewModel,
                    expanded = modelData.expanded,
                    onShowMoreClick = {
                        onClick.onClick(
                            modelData,
                            absoluteAdapterPosition,
                            "OFFER_CARD_DETAILS",
                            it
                        )
                    })
                // The shopping list uses the llEligibleItems container as the tap target; other
                // lists use eligibleItems.
                if(isForShoppingList == true){
                    binding.layoutEligibleItemsCta.llEligibleItems.setOnClickListener { view ->
                        onClick.onClick(modelData)
                        // The flag is flipped before redrawing and lives on the model, so the
                        // state survives rebinding.
                        modelData.expanded = !modelData.expanded // toggle
                        displayData(
                            binding = binding,
                            modelData = modelData,
                            mainViewModel = mainViewModel,
                            expanded = modelData.expanded,
                            onShowMoreClick = {
                                onClick.onClick(
                                    modelData,
                                    absoluteAdapterPosition,
                                    "OFFER_CARD_DETAILS",
                                    it
                                )
                            })
                    }
                }else{
                    binding.layoutEligibleItemsCta.eligibleItems.setOnClickListener { view ->
                        onClick.onClick(modelData)
                        modelData.expanded = !modelData.expanded // toggle
                        displayData(
                            binding = binding,
                            modelData = modelData,
                            mainViewModel = mainViewModel,
                            expanded = modelData.expanded,
                            onShowMoreClick = {
                                onClick.onClick(
                                    modelData,
                                    absoluteAdapterPosition,
                                    "OFFER_CARD_DETAILS",
                                    it
                                )
                            })
                    }
                }
            }else{
                // Without upcs, the whole eligible-items section is hidden.
                binding.layoutEligibleItemsCta.eligibleItems.visibility = View.GONE
            }
        }
    }

    class MyListMarginViewHolder(
        private val binding: ViewholderMarginViewBinding,
    ) : MyListViewHolder(binding) {

        /**
         * Only gives spacing; there is no data to bind.
         */
        override fun onBindData(modelData: BaseUiModel) = Unit
    }

    class MyListItemViewHolder(
        private val binding: ViewholderMyListItemCardBinding,
        private val onClick: OnClick<BaseUiModel>,
    ) : MyListViewHolder(binding) {

        override fun onBindData(data: BaseUiModel) {
            // Models of other types are ignored without error.
            if (data is MyListItemUiModel) {
                bindTalkBack(binding.slideToRefreshLayout) {
                    onClick.onClick(
                        data,
                        absoluteAdapterPosition,
                        it,
                        binding.root
                    )
                }
                binding.uiModel = data
                binding.clickListener = onClick
                binding.position = absoluteAdapterPosition
                binding.executePendingBindings()
            }
        }

        /**
         * Close the slide-to-reveal layout.
         */
        fun closeSlideToRevealLayout() {
            binding.slideToRefreshLayout.close()
        }
    }

    /**
     * Redraws the eligible-items panel for the given expanded state; it is called once at bind
     * time and again on each toggle.
     */
    fun displayData(
        binding: ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding,
        modelData: MyListDealsWithEligibleItemsUiModel,
        mainViewModel: MainActivityViewModel,
        expanded: Boolean,
        onShowMoreClick: View.OnClickListener
    ) {
        val eligibleItemsLayout = binding.layoutEligibleItemsCta

        // Set up a new adapter for the eligible items
        eligibleItemsLayout.eligibleItemsRecyclerView.apply {
            // Casting the context fails if the list is not hosted in MainActivity; a new adapter
            // is made on every call, replacing any earlier list.
            adapter = ProductAdapter(
                mainViewModel,
                (context as MainActivity).productListener,
                true
            )
        }

        // Determine drawable
        val drawableRes = if (!expanded) {
            // Collapsed shows a down arrow, and expanded shows an up arrow.
            com.dornerel.mcommerce.android.R.drawable.ic_arrow_down_uma
        } else {
            com.dornerel.mcommerce.android.R.drawable.ic_arrow_up_uma
        }

        // Set RecyclerView visibility
        eligibleItemsLayout.eligibleItemsRecyclerView.visibility =
            if (!expanded) View.GONE else View.VISIBLE

        // Set drawable and color on the icon for the current list type
        if(eligibleItemsLayout.isForShoppingList==true) {
            // The shopping list layout tints llIcDown; the other layout tints icDown.
            eligibleItemsLayout.llIcDown.setImageResource(drawableRes)
            eligibleItemsLayout.llIcDown.setColorFilter(binding.root.context.getColor(com.obdaria.menu.R.color.uma_primary_1))
        }else{
            eligibleItemsLayout.icDown.setImageResource(drawableRes)
            eligibleItemsLayout.icDown.setColorFilter(binding.root.context.getColor(com.obdaria.menu.R.color.uma_primary_1))
        }

        // Set RecyclerView visibility
        eligibleItemsLayout.eligibleItemsRecyclerView.visibility =
            if (expanded) View.VISIBLE else View.GONE


        // With a null list, the new adapter stays empty.
        modelData.eligibleProductsList?.let { list ->
            val adapter = eligibleItemsLayout.eligibleItemsRecyclerView.adapter as ProductAdapter
            // The cast matches the adapter assigned at the start of this call.
            adapter.setEligibleDataModelList(list, onShowMoreClick)
        }
    }
}
