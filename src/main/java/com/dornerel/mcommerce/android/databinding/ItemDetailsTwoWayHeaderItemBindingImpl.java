/*
 * Binds an ItemDetailsTwoWayHeaderUiModel and a MainActivityViewModel to a header with title text,
 * subtitle text and a divider. The title string comes from the view model's
 * getTwoWayOrderDetailsTitle(model), so it depends on both variables. The visibilities and the
 * subtitle depend on the model alone. The view model is the only observed variable: setViewModel
 * registers it at local slot 0, and a change it reports with field id 0 sets bit 0x1, just as the
 * setter does. Bit 0x2 marks the model and 0x4 a full invalidation; executeBindings picks which
 * views to update by masking with 0x7, 0x6 or 0x4.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemDetailsTwoWayHeaderItemBindingImpl extends ItemDetailsTwoWayHeaderItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout headerContainer;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemDetailsTwoWayHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 gives four mapped views: root 0, divider 1, title 2 and subtitle 3, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDetailsTwoWayHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single updateRegistration
        // slot used by setViewModel.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.headerTitle.setTag(null);
        this.headerContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.textViewSubTitle.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls in all three masks, so every view is rewritten and
                // addHeaderAnnounce runs.
                mDirtyFlags = 0x4L;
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
        // Each id is routed to its setter and matches that setter's notifyPropertyChanged id.
        // Unknown ids return false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel) {
        // Ties slot 0 to this view model so its change notifications arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so every other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty and returns true. Other field ids leave the
        // flags untouched and report no change.
        switch (fieldId) {
            // any property of the view model changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelShowOnlySubHeader = false;
        boolean viewDividerFALSEHideTopDivider = false;
        java.lang.String viewModelTwoWayOrderDetailsTitle = null;
        boolean viewDividerIsHideTopDivider = false;
        boolean textViewSubTitleIsShowSubTitle = false;
        com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel model = mModel;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel = mViewModel;
        boolean modelEventCreatedFALSEModelEventCreated = false;
        int modelSubTitleText = 0;
        boolean modelIsEventCreated = false;
        boolean headerTitleVisible = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // Model-derived values are read only when the model bit or the full bit is set. A
            // view-model-only change leaves them at their defaults, which is harmless because they
            // are applied only under the same 0x6 mask.
            if ((dirtyFlags & 0x6L) != 0) {

                // A null model leaves isEventCreated, hideTopDivider and showSubTitle false, and
                // the subtitle resource at 0.
                if (model != null) {
                    // read model.isEventCreated()
                    modelIsEventCreated = model.isEventCreated();
                    // read model.getSubTitleText()
                    modelSubTitleText = model.getSubTitleText();
                    // read model.getHideTopDivider()
                    viewDividerIsHideTopDivider = model.getHideTopDivider();
                    // read model.showSubTitle()
                    textViewSubTitleIsShowSubTitle = model.showSubTitle();
                }

                // read !model.isEventCreated()
                modelEventCreatedFALSEModelEventCreated = !modelIsEventCreated;
                // read !model.getHideTopDivider()
                viewDividerFALSEHideTopDivider = !viewDividerIsHideTopDivider;
            // 0x10 records that the event is not created, so showOnlySubHeader must be read for
            // the title visibility; 0x8 records the other branch.
            if((dirtyFlags & 0x6L) != 0) {
                if(modelEventCreatedFALSEModelEventCreated) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            }

                // Runs for any of the three bits because the title depends on both variables. The
                // model may be null when it is passed to the view model.
                if (viewModel != null) {
                    // read viewModel.getTwoWayOrderDetailsTitle(model)
                    viewModelTwoWayOrderDetailsTitle = viewModel.getTwoWayOrderDetailsTitle(model);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
                // Reached only when isEventCreated is false, so showOnlySubHeader is never called
                // for created events.
                if (model != null) {
                    // read model.showOnlySubHeader()
                    modelShowOnlySubHeader = model.showOnlySubHeader();
                }
            // read !model.showOnlySubHeader()
            modelShowOnlySubHeader = !modelShowOnlySubHeader;
        }
        // Worked cases: isEventCreated false with showOnlySubHeader false gives a visible title.
        // isEventCreated false with showOnlySubHeader true hides it. isEventCreated true hides it
        // without calling showOnlySubHeader.
        if ((dirtyFlags & 0x6L) != 0) {

                // read !model.isEventCreated() ? !model.showOnlySubHeader() : false
                headerTitleVisible = ((modelEventCreatedFALSEModelEventCreated) ? (modelShowOnlySubHeader) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, viewModelTwoWayOrderDetailsTitle);
        }
        // The divider is visible exactly when getHideTopDivider is false, and the subtitle is
        // visible when showSubTitle is true.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.headerTitle, headerTitleVisible);
            // TextView.setText(int) looks up a string resource, so getSubTitleText is used as a
            // resource id, not as text.
            this.textViewSubTitle.setText(modelSubTitleText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.textViewSubTitle, textViewSubTitleIsShowSubTitle);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.viewDivider, viewDividerFALSEHideTopDivider);
        }
        // Only a full invalidation, such as the one in the constructor, applies the header
        // announcement; model or view model changes alone skip it.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.headerTitle, true);
        }
    }
}
