/*
 * Binds a weekly deals grid carousel: the title and subtitle come from a plain model, while the
 * grid contents and the visibility flag for both titles come from a LiveData exposed by a view
 * model. setViewModel registers the view model in observed slot 2. Each pass that touches the grid
 * registers the view model's LiveData again in slot 1, so a new value or a property change reaches
 * onFieldChange, sets a dirty bit and schedules another executeBindings. That pass uses the model
 * bit to set the texts and the view model or LiveData bits to set the adapter and the title flags.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewholderAemDealGridCarouselBindingImpl extends ViewholderAemDealGridCarouselBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flags: 0x1 activityViewModel, 0x2 viewModel.dealsGridListLiveData, 0x4 viewModel, 0x8 model, 0x20 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderAemDealGridCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderAemDealGridCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots; onFieldChange dispatches cases 0 to 2, one per
        // slot.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.clCarouselLayout.setTag(null);
        this.rvWeeklyAdGrid.setTag(null);
        this.weeklyAdSubTitle.setTag(null);
        this.weeklyAdTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-bind bit 0x20 is kept; both masks in executeBindings, 0x28 and
                // 0x26, include it, so a full rebind follows.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id checked here is the one the matching setter passes to notifyPropertyChanged; any
        // other id returns false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.flipp.uimodel.DealWeeklySavingGridUIModel) variable);
        }
        else if (23 == variableId) {
            setActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.flipp.uimodel.DealWeeklySavingGridUIModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel ViewModel) {
        // updateRegistration moves slot 2 to the new view model: listening on the previous one
        // stops and, when the argument is non-null, starts on this one, so its property changes
        // arrive as onFieldChange(2, ...).
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; the
        // handlers return true only when they set a bit, and that is what causes a rebind to be
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelDealsGridListLiveData((androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ActivityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDealsGridListLiveData(androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> ViewModelDealsGridListLiveData, int fieldId) {
        // Only field id 0 marks the bit; any other field id returns false and leaves the views as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so bits set during this pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubTitle = null;
        com.gg.uma.feature.flipp.uimodel.DealWeeklySavingGridUIModel model = mModel;
        androidx.lifecycle.LiveData<com.gg.uma.base.RecyclerDataWrapper> viewModelDealsGridListLiveData = null;
        java.lang.String modelTitle = null;
        boolean viewModelDealsGridListLiveDataDataListIsEmpty = false;
        java.util.List<com.gg.uma.base.BaseUiModel> viewModelDealsGridListLiveDataDataList = null;
        com.gg.uma.base.RecyclerDataWrapper viewModelDealsGridListLiveDataGetValue = null;
        com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel viewModel = mViewModel;

        // 0x28 means model (0x8) or initial bind (0x20): setModel alone gives 0x8, and 0x8 & 0x28
        // = 0x8, so only the title and subtitle are read again.
        if ((dirtyFlags & 0x28L) != 0) {



                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subTitle
                    modelSubTitle = model.getSubTitle();
                }
        }
        // 0x26 means LiveData (0x2), view model (0x4) or initial bind (0x20); after the view model
        // changes, this block fetches its LiveData again.
        if ((dirtyFlags & 0x26L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dealsGridListLiveData
                    viewModelDealsGridListLiveData = viewModel.getDealsGridListLiveData();
                }
                // The LiveData is registered again on every such pass: if the view model now
                // returns a different LiveData, or null, observation moves to it or stops.
                updateLiveDataRegistration(1, viewModelDealsGridListLiveData);


                if (viewModelDealsGridListLiveData != null) {
                    // read viewModel.dealsGridListLiveData.getValue()
                    viewModelDealsGridListLiveDataGetValue = viewModelDealsGridListLiveData.getValue();
                }


                // A null anywhere along the chain from view model to LiveData, value and data list
                // leaves the empty flag false.
                if (viewModelDealsGridListLiveDataGetValue != null) {
                    // read viewModel.dealsGridListLiveData.getValue().dataList
                    viewModelDealsGridListLiveDataDataList = viewModelDealsGridListLiveDataGetValue.getDataList();
                }


                if (viewModelDealsGridListLiveDataDataList != null) {
                    // read viewModel.dealsGridListLiveData.getValue().dataList.isEmpty()
                    viewModelDealsGridListLiveDataDataListIsEmpty = viewModelDealsGridListLiveDataDataList.isEmpty();
                }


                // read !viewModel.dealsGridListLiveData.getValue().dataList.isEmpty()
                viewModelDealsGridListLiveDataDataListIsEmpty = !viewModelDealsGridListLiveDataDataListIsEmpty;
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // The adapter gets the LiveData and the view model themselves rather than the current
            // list.
            com.gg.uma.databinding.DataBindingAdapter.setWeeklyDealGridAdapterToRecyclerView(this.rvWeeklyAdGrid, viewModelDealsGridListLiveData, viewModel);
            // Both title views get the same flag, which is false only when a list exists and is
            // empty.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.weeklyAdSubTitle, viewModelDealsGridListLiveDataDataListIsEmpty);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.weeklyAdTitle, viewModelDealsGridListLiveDataDataListIsEmpty);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A null model leaves both strings null, so both text views are set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weeklyAdSubTitle, modelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weeklyAdTitle, modelTitle);
        }
    }
}
