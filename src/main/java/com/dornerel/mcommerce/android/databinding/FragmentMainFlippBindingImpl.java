/*
 * Binds a flyer screen layout to two view models. It maps four views from the inflated root and
 * keeps a bit mask of which inputs changed. On each rebinding pass it pushes the flyer list and
 * both view models into the RecyclerView, and a not-yet-loaded flag into the loader image. Setters
 * and observer callbacks only set dirty bits and request a rebind; executeBindings later reads and
 * clears the mask under the lock and updates just the views whose bits are set. Observed slots are
 * 0 for the main activity view model, 1 for the flyer-loaded LiveData and 2 for the flipp view
 * model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.flipp.viewmodel.FlippViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

import java.util.List;

public class FragmentMainFlippBindingImpl extends FragmentMainFlippBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the compose header is looked up by id; it lands in slot 3 of the bindings array,
        // which the constructor casts to ComposeView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flyer_sheet_header_compose_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Pending-change mask: 0x1 main activity view model, 0x2 flyer-loaded LiveData, 0x4 flipp view
     * model, 0x10 view model field 639, 0x20 full invalidation. It starts with every bit set, and
     * the constructor's invalidateAll call then narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    private FragmentMainFlippBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull
            View root,
            @NonNull Object[] bindings
    ) {
        // 3 is the number of observable slots registered later (0 to 2); bindings[2], [3] and [1]
        // become the loader image, header compose view and list.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.compose.ui.platform.ComposeView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // views
        this.flyerLoader.setTag(null);
        this.listView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FragmentMainFlippBindingImpl(
            @NonNull DataBindingComponent bindingComponent,

            @NonNull View root
    ) {
        // mapBindings walks the root into a four-element array, with index 0 holding the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x20 alone forces a full redraw, because both masks tested in executeBindings
            // include it.
            mDirtyFlags = 32L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings(){

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids leave all state untouched and return false, telling the caller this layout
        // has no such variable.
        if (928 == variableId) {
            setMainActivityViewModel((MainActivityViewModel) variable);
        } else if (1066 == variableId) {
            setOnClickListener((OnClick) variable);
        } else if (1898 == variableId) {
            setViewModel((FlippViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainActivityViewModel(@Nullable MainActivityViewModel MainActivityViewModel) {
        // Moves the slot-0 observer to the new object, so its later changes reach
        // onChangeMainActivityViewModel.
        updateRegistration(0, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(928);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable OnClick OnClickListener) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mOnClickListener = OnClickListener;
    }

    @Override
    public void setViewModel(@Nullable FlippViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration; returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModel((MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelFlyerDataLoaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((FlippViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(MainActivityViewModel MainActivityViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlyerDataLoaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFlyerDataLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(FlippViewModel ViewModel, int fieldId) {
        // Field 0 means the whole object changed (0x4, which rebinds both the list and the
        // loader). Field 639 sets only 0x10, which the list mask 0x35 includes and the loader mask
        // 0x26 does not.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 639) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change arriving mid-pass sets fresh
        // bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        FlippViewModel viewModel = mViewModel;
        List viewModelFlyers = null;
        boolean viewModelFlyerDataLoadedBooleanValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFlyerDataLoaded = null;
        java.lang.Boolean viewModelFlyerDataLoadedGetValue = null;
        boolean viewModelFlyerDataLoadedValueNotViewModelFlyerDataLoadedGetValue = false;

        if ((dirtyFlags & 0x37L) != 0) {


            // 0x35 covers the main activity view model, the flipp view model, field 639 and full
            // invalidation. For example, a flyer-loaded change alone (0x2) skips this read.
            if (((dirtyFlags & 0x35L) != 0) && (viewModel != null)) {
                    // read viewModel.flyers
                    viewModelFlyers = viewModel.getFlyers();
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    // read viewModel.flyerDataLoaded
                    viewModelFlyerDataLoaded = (viewModel != null) ? viewModel.getFlyerDataLoaded() : null;
                    // Re-registered on every matching pass, so slot 1 follows whichever LiveData
                    // the current view model returns, or null when there is no view model.
                    updateLiveDataRegistration(1, viewModelFlyerDataLoaded);


                    if (viewModelFlyerDataLoaded != null) {
                        // read viewModel.flyerDataLoaded.getValue()
                        viewModelFlyerDataLoadedGetValue = viewModelFlyerDataLoaded.getValue();
                    }


                    // read !viewModel.flyerDataLoaded.getValue()
                    viewModelFlyerDataLoadedValueNotViewModelFlyerDataLoadedGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlyerDataLoadedGetValue);

                viewModelFlyerDataLoadedBooleanValue = viewModelFlyerDataLoadedValueNotViewModelFlyerDataLoadedGetValue;
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // Runs for 0x26: a new flipp view model, a change in its flyer-loaded LiveData, or
            // full invalidation.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.flyerLoader, viewModelFlyerDataLoadedBooleanValue);
        }
        if ((dirtyFlags & 0x35L) != 0) {

            // viewModelFlyers stays null when there is no view model; the adapter still receives
            // it together with both view models.
            com.gg.uma.databinding.DataBindingAdapter.setFlippListItemRecyclerViewProperties(this.listView, viewModelFlyers, viewModel, mainActivityViewModel);
        }
    }
}
