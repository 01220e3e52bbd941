/*
 * Shows a full-height bottom sheet that lists store aisles, recipe zones or both, depending on
 * which factory built it. onCreateView builds a fragment-scoped BrowseViewModel. onViewCreated
 * sizes the sheet, then creates an AisleAdapter that sends taps back to this fragment, and setData
 * fills the view model from the two lists. Aisle taps lead to Buy It Again, a sales aisle or a
 * product list. Recipe taps go to the caller's listener. The close button, an outside touch and a
 * recipe tap each post "isShopByRecipeBottomSheetOpen" = false under "requestKey" before
 * dismissing.
 */
package com.gg.uma.feature.browse.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.feature.browse.viewmodel.BrowseViewModel
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListScreens
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.dornerel.mcommerce.android.databinding.FragmentBottomSheetCategoriesV2Binding
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import kotlin.jvm.JvmStatic

/**
 * The constructor values are kept only in fields, never in the fragment arguments, so a fragment
 * the system recreates gets all three as null; onCreate checks for this.
 */
class CategoriesV2BottomSheet(aisleList: List<AisleUiData>? = null, recipeList: List<AEMZoneUiModel>? = null, listener: OnClick<BaseUiModel>? = null) :
    BottomSheetDialogFragment(), OnClick<BaseUiModel> {

    val aisleList: List<AisleUiData>?
    val recipeList: List<AEMZoneUiModel>?
    val listener: OnClick<BaseUiModel>?
    var activity: MainActivity? = null
    var recyclerView: RecyclerView? = null
    private lateinit var binding: FragmentBottomSheetCategoriesV2Binding
    private lateinit var browseViewModel: BrowseViewModel
    private lateinit var activityViewModel: MainActivityViewModel
    /**
     * Created in onViewCreated before setData, which calls setForRecipeBottomSheet on it when
     * recipes are present.
     */
    lateinit var aisleAdapter: AisleAdapter
    init {
        this.aisleList = aisleList
        this.recipeList = recipeList
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog reads `theme` to build the
        // BottomSheetDialog.
        setStyle(DialogFragment.STYLE_NORMAL, com.dornerel.andztp.R.style.CustomBottomSheetDialogTheme)
        // Activity-scoped, so it is shared with the host; its flags choose the navigation paths in
        // launchBuyItAgain and launchProductView.
        activityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        // Recreated by the system without the factory's aisles or recipe listener: close instead of showing an empty sheet.
        if (aisleList == null && listener == null) dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Replaces the default outside-touch handler so that tapping the dim area also posts the
        // closed result before dismissing.
        dialog?.window?.decorView?.findViewById<View>(com.google.android.material.R.id.touch_outside)?.setOnClickListener {
            // Tell the parent that the sheet has been closed
            setFragmentResult("requestKey", bundleOf("isShopByRecipeBottomSheetOpen" to false))
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, com.dornerel.mcommerce.android.R.layout.fragment_bottom_sheet_categories_v2, container, false
        )
        val repository = AisleRepository()
        // Scoped to this fragment through ViewModelProvider(this, ...), so the data list lives
        // only as long as the sheet.
        val factory = BrowseViewModel.Factory(repository, AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext))
        browseViewModel = ViewModelProvider(
            this,
            factory
        )[BrowseViewModel::class.java]
        binding.viewModel = browseViewModel
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState : Bundle?) : Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The design_bottom_sheet view is looked up once the dialog is shown; MATCH_PARENT lets
        // the sheet grow to full height, together with isFitToContents = false below.
        dialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
            }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handle the BottomSheetBehavior
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.let { bottomSheetBehavior ->
            bottomSheetBehavior.isFitToContents = false
            // With isFitToContents off, the expanded sheet stops this dimension below the top of
            // the screen, and a half-expanded state becomes available.
            bottomSheetBehavior.expandedOffset = resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_56_dp).toInt()

            // The !! follows a non-empty check on the same property; a list counts as large only
            // above 6 entries.
            val hasLargeList = recipeList?.isNotEmpty() == true && recipeList!!.size > 6
            // Example: 4 recipes open half-expanded, while 8 recipes, an empty recipe list or an
            // aisle-only sheet (recipeList null) open fully expanded.
            bottomSheetBehavior.state = if (recipeList?.isNotEmpty() == true && !hasLargeList) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_EXPANDED
        }

        binding.close.setOnClickListener {
            setFragmentResult("requestKey",bundleOf("isShopByRecipeBottomSheetOpen" to false))
            dismiss()
        }

        aisleAdapter = AisleAdapter()
        aisleAdapter.setOnClickListener(this)

        // setData needs aisleAdapter to exist, because it flags the adapter for recipes before the
        // list reaches the view model.
        setData()
        initRecyclerView()
    }

    private fun setData(){
        // Aisles come first, then recipes; if both lists are null, an empty list is still passed
        // to the view model.
        val dataList: MutableList<Any> = mutableListOf()
        aisleList?.let { dataList.addAll(it) }
        recipeList?.let {
            dataList.addAll(it)
            aisleAdapter.setForRecipeBottomSheet(true)
        }
        browseViewModel.setDataList(dataList)
    }

    private fun initRecyclerView() {
        activity = getActivity() as MainActivity?
        recyclerView = binding.rvList
        recyclerView?.adapter = aisleAdapter
    }

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }

    /**
     * Routes the tap by model type; models that are neither AisleUiData nor AEMZoneUiModel are
     * ignored.
     */
    override fun onClick(view: View, dataModel: BaseUiModel?) {
        super.onClick(view, dataModel)
        when (dataModel) {
            is AisleUiData -> {
                if (dataModel.aisleId == "buyAgainId") {
                    // gets Buy It Again
                    launchBuyItAgain()
                } else if (dataModel.aisleId == "saleId") {
                    // gets Sales Aisles
                    launchSales(dataModel)
                } else {
                    // A regular aisle sends the adapter position plus one; a sales aisle sends it
                    // unchanged. For example, adapter position 2 gives selectedPosition 3 here and
                    // 2 in launchSales.
                    launchProductView(dataModel, position = aisleAdapter.getAisleCategoryObjectPosition(dataModel) + 1)
                }
            }
            is AEMZoneUiModel ->{
                listener?.onClick(view,dataModel)
                setFragmentResult("requestKey",bundleOf("isShopByRecipeBottomSheetOpen" to false))
                dismiss()
            }
        }
    }

    fun launchBuyItAgain() {
        //From Multilist Foundation handling
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            // When both multi-list checks pass, the multi-list Buy It Again screen opens and the
            // method returns before reaching the dashboard path below.
            if (activityViewModel.isMultiListExpBorCEnabled()) {
                activity?.launchMultiShoppingListScreen(ShoppingListScreens.SHOPPING_LIST_BIA_SCREEN)
                return
            }
        }
        ((parentFragment?.parentFragment?.parentFragment) as? DashBoardFragment)?.let {
            // Reached only when the fragment three parents up is a DashBoardFragment; otherwise
            // the tap does nothing. The static MyItemsFragment flags are set before the tab
            // switch.
            it.fromCategoriesBottomSheet = true
            MyItemsFragment.selectBuyItAgain = true
            MyItemsFragment.isFromAisle = true
            MyItemsFragment.isFromAisleDrawer = true
            it.setBottomNavigationViewTab(com.dornerel.mcommerce.android.R.id.myItemsContainerFragment)
            dismiss()
        }
    }

    private fun launchSales(dataModel: AisleUiData) {
        // Sales aisles send an empty selectionarg instead of their id, and turn off L3 categories.
        launchProductView(dataModel, position = aisleAdapter.getAisleCategoryObjectPosition(dataModel), isSales = true, displayL3ProductCategories = false)
    }

    fun launchProductView(aisleObject: AisleUiData?, aemCtaLinkModel: AEMCTALinkModel? = null, isAisleCtaNavigationEnabled: Boolean = false, aemZoneAnalytics: String? = null, position:Int? = null, isFromDrawer: Boolean? = false, isSales: Boolean = false, displayL3ProductCategories:Boolean=true) {
        aisleObject?.let { aisleObj ->
            val bundles = aemCtaLinkModel?.getAislesBundle()?: Bundle()
            bundles.putString("selectionarg", if (isSales) "" else aisleObj.aisleId)
            bundles.putString("selectionarg1", aisleObj.aisleName)
            bundles.putBoolean("isfromaisles", true)
            bundles.putBoolean("isFromCategoriesV2BottomSheet", true)
            position?.let {
                bundles.putInt("selectedPosition", it)
            }
            bundles.putBoolean("isFromHomeShopByAisle", isAisleCtaNavigationEnabled)
            bundles.putBoolean("isSalesAisle", isSales)
            bundles.putBoolean("displayL3ProductCategories", displayL3ProductCategories)
            aemZoneAnalytics?.let { bundles.putString("AEM_ZONE_ANALYTICS", aemZoneAnalytics) }
            // isFromDrawer defaults to false, so IS_FROM_DRAWER is written as false unless a
            // caller passes null.
            isFromDrawer?.let {
                bundles.putBoolean("IS_FROM_DRAWER", it)
            }
            // With the L2 flag on, the bundle is handed to the activity view model to navigate.
            // Otherwise a NavController is looked up by the view id of the current fragment's
            // parent, and the sheet closes only if that parent view is found.
            if (activityViewModel.shopL2FFEnabled) {
                activityViewModel.triggerToLaunchL2(bundles, com.dornerel.mcommerce.android.R.id.action_browsefragment_v2__bottomsheet_to_product_list_container)
                dismiss()
            } else {
                (Utils.getCurrentDisplayingUMAFragment(activity as BaseActivity?))?.let { currentFragment ->
                    currentFragment.parentFragment?.let { parentFragment ->
                        parentFragment.view?.let {
                            val id = it.id
                            activity?.let {
                                it.findNavController(id).navigate(com.dornerel.mcommerce.android.R.id.action_browsefragment_v2__bottomsheet_to_product_list_container,
                                    bundles)

                            }
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * newInstance leaves the recipe list and listener null, and newInstanceForRecipe leaves the
     * aisle list null. onCreate's recreation check passes as long as either the aisle list or the
     * listener is set.
     */
    companion object {
        @JvmStatic
        fun newInstance(aisleData: List<AisleUiData>): CategoriesV2BottomSheet {
            return CategoriesV2BottomSheet(aisleList = aisleData)
        }

        @JvmStatic
        fun newInstanceForRecipe(
            recipeData: List<AEMZoneUiModel>?,
            listener: OnClick<BaseUiModel>
        ): CategoriesV2BottomSheet {
            return CategoriesV2BottomSheet(recipeList = recipeData, listener = listener)
        }
    }
}
