/*
 * Fills the wine-shop bottom sheet: a title, a subtitle, a header view and a product RecyclerView,
 * laid out differently when the UI model's screen name is MTO_LANDING_PAGE. Setters store their
 * variable, set a dirty bit and request a rebind. Only the MainActivityViewModel is registered as
 * observed, so its change notifications also arrive through onFieldChange. executeBindings
 * snapshots the bits, derives margins, padding and header visibility from the screen name, sets
 * the texts, and passes the data, main view model, listener and screen name to a shared adapter
 * for the list.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentDialogWineShopSeeAllBindingImpl extends FragmentDialogWineShopSeeAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The close view is found by id and lands in slot 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_close, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentDialogWineShopSeeAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: 0 is the root RelativeLayout, 1 the header, 2 the title, 3 the
        // subtitle, 4 the list and 5 the close view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDialogWineShopSeeAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field: the main view model in slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags are cleared only on the tag-mapped views; the close view was found by id.
        this.aemList.setTag(null);
        this.bottomSheetHead.setTag(null);
        this.bottomSheetSubTitle.setTag(null);
        this.bottomSheetTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Begins with only the full-refresh bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes the 0x1b, 0x18 and 0x10 checks in executeBindings, so every
                // binding reruns.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit, including the branch bits, counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Four ids are accepted; any other id returns false.
        if (908 == variableId) {
            setListener((com.dornerel.mcommerce.android.adapters.ProductListener) variable);
        }
        else if (725 == variableId) {
            setHandleFetchAEMZoneScreenName((com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName) variable);
        }
        else if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener Listener) {
        // The listener is not registered. Its bit 0x2 is inside 0x1b but not 0x18, so a listener
        // change reruns only the list adapter.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setHandleFetchAEMZoneScreenName(@Nullable com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName HandleFetchAEMZoneScreenName) {
        // Stores the value for the getter only; it sets no dirty bit, sends no notification and
        // requests no rebind.
        this.mHandleFetchAEMZoneScreenName = HandleFetchAEMZoneScreenName;
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Registers the main view model as observed slot 0, so its notifications reach
        // onFieldChange.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(930);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel ViewModel) {
        // Bit 0x8 lies in both 0x18 and 0x1b, so a new UI model recomputes the layout values and
        // texts and also refreshes the list.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Only fieldId 0 marks the main view model dirty, which reruns the list adapter through
        // the 0x1b check.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.adapters.ProductListener listener = mListener;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName viewModelScreenName = null;
        boolean viewModelScreenNameEqualsMTO_LANDING_PAGEViewModelScreenName = false;
        com.gg.uma.feature.wineshop.uimodel.WineBottomSheetUiModel viewModel = mViewModel;
        java.util.List viewModelData = null;
        java.lang.String viewModelSubTitle = null;
        java.lang.String viewModelTitle = null;
        // These default to zero and are applied only inside the 0x18 block, which always computes
        // them first.
        float bottomSheetTitlePadding = 0;
        float bottomSheetSubTitleTopMargin = 0;
        float aemListTopMargin = 0;
        int bottomSheetHeadVisibility = 0;

        // 0x1b is 0x1 | 0x2 | 0x8 | 0x10. The screen name and data are read here because the list
        // adapter needs them even when only the main view model or listener changed.
        if ((dirtyFlags & 0x1bL) != 0) {



                if (viewModel != null) {
                    // read viewModel.screenName
                    viewModelScreenName = viewModel.getScreenName();
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
            // The screen-name layout values are recomputed only on a UI model change or full
            // refresh.
            if ((dirtyFlags & 0x18L) != 0) {

                // read viewModel.screenName == MTO_LANDING_PAGE
                viewModelScreenNameEqualsMTO_LANDING_PAGEViewModelScreenName = (viewModelScreenName) == (com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone.ScreenName.MTO_LANDING_PAGE);
                // The comparison is by reference to the enum constant; a null UI model gives a
                // null screen name, which compares false. For example, on the landing page the
                // title gets padding_30, the subtitle margin is 18, the list margin is 8 and the
                // header is VISIBLE; on any other screen they are padding_6, 28, 28 and GONE.
                if(viewModelScreenNameEqualsMTO_LANDING_PAGEViewModelScreenName) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }

                // read viewModelScreenName == MTO_LANDING_PAGE ? @dimen/padding_30 : @dimen/padding_6
                bottomSheetTitlePadding = ((viewModelScreenNameEqualsMTO_LANDING_PAGEViewModelScreenName) ? (bottomSheetTitle.getResources().getDimension(R.dimen.padding_30)) : (bottomSheetTitle.getResources().getDimension(R.dimen.padding_6)));
                // read viewModelScreenName == MTO_LANDING_PAGE ? @dimen/aem_subtitle_margin_dp_18 : @dimen/aem_subtitle_margin_dp_28
                bottomSheetSubTitleTopMargin = ((viewModelScreenNameEqualsMTO_LANDING_PAGEViewModelScreenName) ? (bottomSheetSubTitle.getResources().getDimension(R.dimen.aem_subtitle_margin_dp_18)) : (bottomSheetSubTitle.getResources().getDimension(R.dimen.aem_subtitle_margin_dp_28)));
                // read viewModelScreenName == MTO_LANDING_PAGE ? View.VISIBLE : View.GONE
                bottomSheetHeadVisibility = ((viewModelScreenNameEqualsMTO_LANDING_PAGEViewModelScreenName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModelScreenName == MTO_LANDING_PAGE ? @dimen/aem_subtitle_margin_dp_8 : @dimen/aem_subtitle_margin_dp_28
                aemListTopMargin = ((viewModelScreenNameEqualsMTO_LANDING_PAGEViewModelScreenName) ? (aemList.getResources().getDimension(R.dimen.aem_subtitle_margin_dp_8)) : (aemList.getResources().getDimension(R.dimen.aem_subtitle_margin_dp_28)));

                // The title and subtitle are read only within this block, so a listener-only
                // change leaves them untouched.
                if (viewModel != null) {
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getSubTitle();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
            }
        }
        // Applies the derived margins, padding, visibility and texts together, so they always
        // match the same screen name.
        if ((dirtyFlags & 0x18L) != 0) {

            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.aemList, aemListTopMargin);
            this.bottomSheetHead.setVisibility(bottomSheetHeadVisibility);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.bottomSheetSubTitle, bottomSheetSubTitleTopMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetSubTitle, viewModelSubTitle);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.bottomSheetTitle, bottomSheetTitlePadding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetTitle, viewModelTitle);
            // Content descriptions are set only when the build SDK value is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.bottomSheetSubTitle.setContentDescription(viewModelSubTitle);
                this.bottomSheetTitle.setContentDescription(viewModelTitle);
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The screen name is passed to the adapter, so the list setup can vary by screen as
            // well.
            com.gg.uma.databinding.DataBindingAdapter.setAemBottomSheetRecyclerViewProperties(this.aemList, viewModelData, mainViewModel, listener, viewModelScreenName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on the full-refresh bit.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.bottomSheetTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flags 5-12 (0x20L-0x1000L): branches of viewModel.screenName == MTO_LANDING_PAGE
    flag mapping end*/
}
