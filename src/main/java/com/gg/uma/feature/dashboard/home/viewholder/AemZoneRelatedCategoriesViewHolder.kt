/*
 * Binds an AEM zone model to a related-categories section by setting the layout's data-binding
 * variables, optionally drawing a Compose section header and a marketplace background, and then
 * placing one category carousel in cvRelatedCategories. The carousel is found again by a fixed id
 * on each later bind. If the category list is unchanged, the existing adapter gets its own list
 * again. If the list has changed, the carousel is replaced, and only the first bind adds one. Both
 * paths end with executePendingBindings, so the new variables reach the views right away.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.adapter.AEMBottomSheetAdapter
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMZoneRelatedCategoriesSectionHeader
import com.gg.uma.feature.productlistl2.ui.ProductListL2Fragment
import com.gg.uma.util.CarouselViewUtils
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneRelatedCategoriesBinding

class AemZoneRelatedCategoriesViewHolder(
    private val binding: ViewholderAemZoneRelatedCategoriesBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val isDSSectionHeaderEnabled: Boolean = false,
    private val isForMkpLandingPage: Boolean = false
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {

    companion object {
        /**
         * Id used to add, look up and replace the carousel, which lets a rebind of this recycled
         * view find the carousel it added before.
         */
        private const val AEM_CATEGORY_CAROUSEL = "aem_category_carousel"
    }

    override fun onBindData(data: AEMZoneUiModel) {
        binding.model = data
        binding.listener = onClick
        binding.newDSSectionHeaderEnabled = isDSSectionHeaderEnabled
        binding.isForMkpLanding = isForMkpLandingPage
        // Is true only when the model enables the feature and the click listener is the
        // ProductListL2Fragment itself; any other listener gives false.
        binding.isL2AuthorableCategoryEnabled =
            data.isL2AuthorableCategoryEnabled() && onClick is ProductListL2Fragment

        if (isDSSectionHeaderEnabled){
            // The header content is rebuilt from the current data on every bind, replacing what an
            // earlier bind set.
            binding.sectionHeaderComposeView.setContent {
                AEMZoneRelatedCategoriesSectionHeader(clickListener = onClick, data = data)
            }
        }

        if (isForMkpLandingPage) {
            binding.parentLayout.setBackgroundColor(binding.root.context.getColor(R.color.marketplace_global_search_bg_color))
        }

        // Reuse the carousel added on an earlier bind instead of adding a second one
        val previouslyAddedCarousel = binding.cvRelatedCategories.getCarouselById(AEM_CATEGORY_CAROUSEL)
        if (previouslyAddedCarousel != null) {
            // This is element-wise List equality, so a new list instance holding the same items in
            // the same order counts as unchanged and skips building a new adapter; if the adapter
            // is not an AEMBottomSheetAdapter, nothing is resubmitted.
            if (data.categoryModelList == previouslyAddedCarousel.list) {
                (previouslyAddedCarousel.adapterSettings?.adapter as? AEMBottomSheetAdapter)?.submitData(previouslyAddedCarousel.list as List<AEMZoneUiModel>)
            } else {
                // A null category list leaves the earlier carousel in place.
                data.categoryModelList?.let {
                    binding.cvRelatedCategories.replaceCarousel(
                        CarouselViewUtils.getCarousel(
                            AEM_CATEGORY_CAROUSEL, "", it, false, false,
                            Carousel.AdapterSettings(
                                adapter = AEMBottomSheetAdapter(data.categoryModelList, onClick),
                                bindAdapter = { adapter, list ->
                                    (adapter as AEMBottomSheetAdapter).submitData(list as List<AEMZoneUiModel>)
                                    adapter.notifyDataSetChanged()
                                },
                            )
                        ) {}
                    )
                }
            }
            binding.executePendingBindings()
            // Returning here keeps the add path below from putting a second carousel with the same
            // id into the view.
            return
        }

        // Runs only on the first bind; with a null list no carousel is added, so the next bind
        // comes here again.
        data.categoryModelList?.let {
            // This bindAdapter ignores the list it is passed and always resubmits the list
            // captured at this bind.
            binding.cvRelatedCategories.addCarousel(
                CarouselViewUtils.getCarousel(
                    AEM_CATEGORY_CAROUSEL, "", it, false, false,
                    Carousel.AdapterSettings(
                        adapter = AEMBottomSheetAdapter(it, onClick),
                        bindAdapter = { adapter, _ ->
                            (adapter as AEMBottomSheetAdapter).submitData(it)
                            adapter.notifyDataSetChanged()
                        },
                    )
                ) {}
            )
        }

        binding.executePendingBindings()
    }
}
