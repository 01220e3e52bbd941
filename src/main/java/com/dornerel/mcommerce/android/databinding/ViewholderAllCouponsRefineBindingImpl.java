/*
 * Binds a coupon-list header row to three inputs: a click listener, a header text model and a
 * deals view model. Each setter or observed change sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes the bits under the lock, clears them, and updates only the
 * views whose mask overlaps the taken bits. The included sort/filter pills binding is invalidated,
 * given a lifecycle owner and executed together with this one. The two clickable views forward
 * taps to the current listener through numbered callbacks.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

/**
 * Implements the callback listener interface so that both click callbacks route back into
 * _internalCallbackOnClick with their source id.
 */
public class ViewholderAllCouponsRefineBindingImpl extends ViewholderAllCouponsRefineBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all; slot 5 holds the included pills layout, which is attached
        // under the root view at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_deals_sort_filter_pills"},
            new int[] {5},
            new int[] {com.dornerel.mcommerce.android.R.layout.layout_deals_sort_filter_pills});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback758;
    private final android.view.View.OnClickListener mCallback759;
    // bit set of the bindings that still need to be evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderAllCouponsRefineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six-element array that the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderAllCouponsRefineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: id 0 is the view model and id 1 is the
        // included pills binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.dornerel.mcommerce.android.databinding.LayoutDealsSortFilterPillsBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Registers the included binding as a child, so this binding sees its changes as local
        // field 1.
        setContainedBinding(this.dealsSortFilterPills);
        this.ivCategoryDetailsFilter.setTag(null);
        this.llAllDealsFragment.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is kept here because the superclass takes
        // no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAllDealsTotalDealCount.setTag(null);
        this.tvCategoryRefine.setTag(null);
        // Tags are cleared before the root tag is set, which leaves the root tag as the only
        // binding marker on this tree.
        setRootTag(root);
        // listeners
        mCallback758 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 pick the case in _internalCallbackOnClick.
        mCallback759 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Runs last, once every view and callback field is assigned, because it schedules a rebind
        // that reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit. Every mask in executeBindings includes it, so the
                // next pass rebinds everything, including the one-time click setup.
                mDirtyFlags = 0x80L;
        }
        // The child keeps its own dirty state, so it must be invalidated separately.
        dealsSortFilterPills.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (dealsSortFilterPills.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids come from the BR table; an id with no match returns false, which lets the caller
        // know the variable is not part of this layout.
        if (1201 == variableId) {
            // position
            setPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            // listener
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (366 == variableId) {
            // data
            setData((com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel) variable);
        }
        else if (73 == variableId) {
            // allDealsViewModel
            setAllDealsViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        // Sets no dirty bit and requests no rebind, because no binding expression shown here reads
        // position.
        this.mPosition = Position;
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        // Listener changes set bit 0x8. That bit appears in no view mask, because the callbacks
        // read mListener only at click time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    public void setData(@Nullable com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }
    public void setAllDealsViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel AllDealsViewModel) {
        // Starts observing the new view model as local field 0 and stops observing the old one, so
        // its property changes reach onChangeAllDealsViewModel.
        updateRegistration(0, AllDealsViewModel);
        this.mAllDealsViewModel = AllDealsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child binding needs the same owner to observe anything tied to a lifecycle.
        dealsSortFilterPills.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks this binding dirty; any other local id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAllDealsViewModel((com.gg.uma.feature.deals.viewmodel.DealsAllViewModel) object, fieldId);
            case 1 :
                return onChangeDealsSortFilterPills((com.dornerel.mcommerce.android.databinding.LayoutDealsSortFilterPillsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAllDealsViewModel(com.gg.uma.feature.deals.viewmodel.DealsAllViewModel AllDealsViewModel, int fieldId) {
        // A change to all properties sets the view-model bit 0x1, which is in every view-model
        // mask and so refreshes both visibility groups and the pills' view model.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1522) {
            // showDealsFilterPills
            synchronized (this) {
                    // Only the pills/list visibility mask 0xa1 contains 0x20, so a
                    // showDealsFilterPills change leaves the search-driven views alone.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1398) {
            // searchQuery
            synchronized (this) {
                    // Bit 0x40 is covered only by mask 0xc1, which drives the refine and filter
                    // icon visibility.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDealsSortFilterPills(com.dornerel.mcommerce.android.databinding.LayoutDealsSortFilterPillsBinding DealsSortFilterPills, int fieldId) {
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
            synchronized (this) {
                    // Bit 0x2 is not in any mask below; the child rebinds itself through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them together under the lock means a setter that runs
            // during this pass raises fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel data = mData;
        com.gg.uma.feature.deals.viewmodel.DealsAllViewModel allDealsViewModel = mAllDealsViewModel;
        java.lang.String dataText = null;
        int llAllDealsFragmentVISIBLEDealsSortFilterPillsVISIBLE = 0;
        boolean isViewModelSearchQueryNullOrLengthIsLessThan1 = false;
        int dealsSortFilterPillsVISIBLEllAllDealsFragmentGONE = 0;
        java.lang.String viewModelSearchQuery = null;

        // 0x90 is the data bit plus the full-refresh bit. For example, after only setData the
        // flags are 0x10, so the text rebinds, while 0x10 & 0xa1 is 0 and the visibility is not
        // recomputed.
        if ((dirtyFlags & 0x90L) != 0) {



                if (data != null) {
                    // read data.text
                    dataText = data.getText();
                }
        }
        // 0xe1 is the union of the two view-model masks below, so the view model is read only when
        // one of them may need it.
        if ((dirtyFlags & 0xe1L) != 0) {


                // A null view model leaves showDealsFilterPills false, which shows
                // llAllDealsFragment and hides the pills. The two visibilities are always
                // opposite.
                if ((dirtyFlags & 0xa1L) != 0) {

                        // read allDealsViewModel.showDealsFilterPills
                        boolean allDealsViewModelShowDealsFilterPills = false;
                        if (allDealsViewModel != null) {
                            // read allDealsViewModel.showDealsFilterPills
                            allDealsViewModelShowDealsFilterPills = allDealsViewModel.getShowDealsFilterPills();
                        }
                    // These local bits go unread later in this method; only the two visibility
                    // values computed below are applied.
                    if((dirtyFlags & 0xa1L) != 0) {
                        if(allDealsViewModelShowDealsFilterPills) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read !allDealsViewModel.showDealsFilterPills ? View.VISIBLE : View.GONE
                        llAllDealsFragmentVISIBLEDealsSortFilterPillsVISIBLE = ((allDealsViewModelShowDealsFilterPills) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read allDealsViewModel.showDealsFilterPills ? View.VISIBLE : View.GONE
                        dealsSortFilterPillsVISIBLEllAllDealsFragmentGONE = ((allDealsViewModelShowDealsFilterPills) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if ((dirtyFlags & 0xc1L) != 0) {

                        // read allDealsViewModel.searchQuery
                        viewModelSearchQuery = null;
                        if (allDealsViewModel != null) {
                            // read allDealsViewModel.searchQuery
                            viewModelSearchQuery = allDealsViewModel.getSearchQuery();
                        }


                        // read ((allDealsViewModel.searchQuery) != null) ? (allDealsViewModel.searchQuery.length()) : (0) < 1
                        isViewModelSearchQueryNullOrLengthIsLessThan1 = ((((viewModelSearchQuery) != null) ? (viewModelSearchQuery.length()) : (0)) < 1);
                }
        }

        // Applies the opposite pair: showDealsFilterPills true gives pills VISIBLE and
        // llAllDealsFragment GONE.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.dealsSortFilterPills.getRoot().setVisibility(dealsSortFilterPillsVISIBLEllAllDealsFragmentGONE);
            this.llAllDealsFragment.setVisibility(llAllDealsFragmentVISIBLEDealsSortFilterPillsVISIBLE);
        }
        // The same header model feeds both the pills binding and the total-count text. A null
        // model passes a null text.
        if ((dirtyFlags & 0x90L) != 0) {

            this.dealsSortFilterPills.setAllCouponsHeaderData(data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAllDealsTotalDealCount, dataText);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.dealsSortFilterPills.setAllDealsViewModel(allDealsViewModel);
        }
        // Click callbacks are wired only on a full refresh, since the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x80L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.ivCategoryDetailsFilter, mCallback759);
            InstrumentationCallbacks.setOnClickListenerCalled(this.tvCategoryRefine, mCallback758);
        }
        // The flag is true when the search query is null or empty. For example, "" has length 0,
        // which is less than 1, so it is true, while "ab" gives 2 and false. Both views get the
        // same value.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.ivCategoryDetailsFilter, isViewModelSearchQueryNullOrLengthIsLessThan1);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvCategoryRefine, isViewModelSearchQueryNullOrLengthIsLessThan1);
        }
        // Runs the child's pending bindings after this binding has pushed the data and view model
        // into it.
        executeBindingsOn(dealsSortFilterPills);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is tvCategoryRefine and source 2 is ivCategoryDetailsFilter. Both make the same
        // call, so the listener tells them apart only by the view argument.
        switch(sourceId) {
            case 1: {
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // data
                com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel data = mData;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The listener and data are read at tap time, not when bound, so a later setter
                // takes effect on the next tap without a rebind.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Always passes 0 and an empty string along with the current header data,
                    // which may be null.
                    listener.onClick(data, 0, "", callbackArg_0);
                }
                break;
            }
            // Same behaviour as case 1, only for the filter icon.
            case 2: {
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // data
                com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel data = mData;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(data, 0, "", callbackArg_0);
                }
                break;
            }
        }
    }
}
