package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.cartv2.analytics.CartAnalyticsHelperV2
import com.gg.uma.feature.cartv2.model.ProductSubstitutionRequest
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.personalization.remoteservices.pdreco.ISubstitutionUseCase
import com.gg.uma.feature.search.SearchUseCase
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.analytics.SubstitutionType
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import kotlinx.coroutines.launch

/**
 * The cart's second substitution flow: for the cart item being edited ([selectedProductModel]) it
 * loads the substitutes the service proposes ([substitutionV2UiModel]) and, on demand, the search
 * results the shopper can pick from ([searchProductList]). A tap on a substitute card selects it
 * ([selectedSubstituteItemId]); the flow's confirm then has a preference to save
 * ([isSubstitutionPreferenceSelected]).
 */
class SubstitutionV2FlowViewModel(
    private val substitutionUseCase: ISubstitutionUseCase,
    internal val searchUseCase: SearchUseCase,
    internal val cartUseCaseV2: CartUseCaseV2,
    internal val context: Context,
    val cartAnalyticsHelperV2: CartAnalyticsHelperV2
) : BaseObservableViewModel(), OnClick<BaseUiModel> {

    /** The offers of the search results are read here when auto-clip applies. */
    internal val offerRepository: OfferRepository = OfferRepository()

    /** The cart item whose substitute is chosen. */
    var selectedProductModel: ProductModel? = null

    /** The id of the substitute chosen so far (from the service's choice or a tap). */
    var selectedSubstituteItemId: String? = null

    /** Whether the shopper has a preference to save (a substitute or "don't substitute"). */
    var isSubstitutionPreferenceSelected: Boolean = false

    /** The screen the flow's analytics report. */
    var substitutionType: SubstitutionType = SubstitutionType.EDIT_SUBSTITUTION

    /** The best-available preference selects the service's own choice of substitute. */
    var isProActiveSubsEnabled: Boolean = false

    /** The flow substitutes one item on one screen (no list of items to step through). */
    var isSingleSubstitutionScreenEnabled: Boolean = false

    /** The substitution cards of the item(s): the proposed substitutes and the current choice. */
    var substitutionV2UiModel: List<CartSubstitutionPreferenceUiModel> = emptyList()
        set(value) {
            field = value
            notifyChange()
        }

    /** The products found by the shopper's search, for picking a substitute. */
    var searchProductList: List<ProductModel> = emptyList()
        set(value) {
            field = value
            _searchResults.value = value
        }

    /** True while a call of the flow runs. */
    var apiLoading: Boolean = false
        set(value) {
            field = value
            _loading.postValue(value)
        }

    private val _searchResults = MutableLiveData<List<ProductModel>>()
    private val _loading = MutableLiveData<Boolean>()
    private val _substitutionError = MutableLiveData<Boolean>()

    val searchResults: LiveData<List<ProductModel>> get() = _searchResults
    val loading: LiveData<Boolean> get() = _loading

    /** True when the proposed substitutes could not be read. */
    val substitutionError: LiveData<Boolean> get() = _substitutionError

    /** The start margin of the loading card at [position]: the first one lines up with the screen's edge. */
    fun getSubstitutionLoadingCardMargin(position: Int): Float =
        context.resources.getDimension(if (position == 0) R.dimen.margin_16 else R.dimen.margin_8)

    /** Reads the substitutes the service proposes for [product] ([request] names it and the store). */
    fun fetchSubstitutions(product: ProductModel, request: ProductSubstitutionRequest) {
        selectedProductModel = product
        selectedSubstituteItemId = product.substitutionValue
        apiLoading = true
        viewModelScope.launch {
            val result = substitutionUseCase.getSubstitutionForItem(product, request, false, cartUseCaseV2.isInModifyOrderMode())
            apiLoading = false
            val card = result.data
            if (result.status == DataWrapper.STATUS.SUCCESS && card != null) {
                substitutionV2UiModel = listOf(card)
            } else {
                _substitutionError.value = true
            }
        }
    }

    /** Searches [searchTerm] (in [departmentName] when given) for substitutes to pick from. */
    fun searchProducts(departmentName: String?, searchTerm: String?) {
        viewModelScope.launch { searchProductsApiCall(departmentName, searchTerm) }
    }

    /** The offers of [product] (by its UPC), shown on its card for clipping. */
    internal suspend fun fetchProductOffers(product: ProductModel, offerRepository: OfferRepository): List<OfferObject> =
        offerRepository.getOffersByUpcSuspend(product.upc, false, "", "", product.description)

    /** A tap on a substitute card selects that product (and only it) as the substitute. */
    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        if (dataModel !is ProductModel) return
        val cards = substitutionV2UiModel.flatMap { it.substitutionDataList.orEmpty() } + searchProductList
        cards.forEach { it.isItemSelected = it === dataModel }
        selectedSubstituteItemId = dataModel.id
        isSubstitutionPreferenceSelected = true
        substitutionV2UiModel.forEach { it.isDontSubstituteSelected = false }
        notifyChange()
    }
}
