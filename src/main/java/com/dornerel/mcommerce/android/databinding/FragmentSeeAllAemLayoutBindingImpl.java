/*
 * Binds a bottom sheet layout to a BottomSheetUiModel, a MainActivityViewModel and a
 * ProductListener. The model's HTML-derived title and its subtitle fill two text views, and its
 * data, the main view model and the listener go to a RecyclerView helper. The main view model is
 * also observed: its change callback marks it dirty and leads to a rebind of the list. mDirtyFlags
 * tracks which inputs changed, and executeBindings reads and clears it, then touches only the
 * views that depend on those inputs. The header announcement is applied only on a full pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentSeeAllAemLayoutBindingImpl extends FragmentSeeAllAemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 7 hold views reached only by id; slots 0 to 3 come from tagged views, giving
        // the 8 slots asked of mapBindings.
        sViewsWithIds.put(R.id.inc_progress_bar, 4);
        sViewsWithIds.put(R.id.top_view, 5);
        sViewsWithIds.put(R.id.bottom_sheet_close, 6);
        sViewsWithIds.put(R.id.horizontal_product_card_compose_view, 7);
    }

    public FragmentSeeAllAemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSeeAllAemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields, which match the two cases in onFieldChange: 0
        // for the main view model and 1 for the see-all view model.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            );
        this.aemList.setTag(null);
        this.bottomSheetSubTitle.setTag(null);
        this.bottomSheetTitle.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is tested by the header announcement and is part of every other
                // mask, so a full pass redoes every view.
                mDirtyFlags = 0x10L;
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
        // Dispatches on variable ids; an unknown id leaves everything unchanged and returns false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel) variable);
        }
        else if (930 == variableId) {
            setMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1410 == variableId) {
            setSeeAllViewModel((com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.dornerel.mcommerce.android.adapters.ProductListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel) {
        // Registers the new view model as observed local field 0 before storing it, so its later
        // change events reach onChangeMainViewModel.
        updateRegistration(0, MainViewModel);
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(930);
        super.requestRebind();
    }
    @Override
    public void setSeeAllViewModel(@Nullable com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModel SeeAllViewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested and nothing is
        // registered for observation.
        this.mSeeAllViewModel = SeeAllViewModel;
    }
    @Override
    public void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId picks which observed object reported the change; returning true
                // tells the base class to schedule a rebind.
                return onChangeMainViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
            case 1 :
                return onChangeSeeAllViewModel((com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel, int fieldId) {
        // Only field id 0 marks the main view model dirty; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeeAllViewModel(com.gg.uma.feature.dashboard.aembottomsheet.viewmodel.SeeAllAemViewModel SeeAllViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so changes that arrive while views are
            // being updated land in the next pass.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model = mModel;
        java.util.List modelData = null;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel = mMainViewModel;
        java.lang.CharSequence modelTitleFromHTML = null;
        com.dornerel.mcommerce.android.adapters.ProductListener listener = mListener;
        java.lang.String modelSubTitle = null;

        // 0x1d is main view model 0x1, model 0x4, listener 0x8 and full pass 0x10. Example: a
        // change event from the main view model gives dirtyFlags 0x1, so the list is rebound, but
        // 0x1 & 0x14 is 0 and both texts keep their values.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                }


                // The texts depend only on the model, so they are read only when bit 0x4 or 0x10
                // is set; with a null model both stay null.
                if (((dirtyFlags & 0x14L) != 0) && (model != null)) {
                    // read model.titleFromHTML
                    modelTitleFromHTML = model.getTitleFromHTML();
                    // read model.subTitle
                    modelSubTitle = model.getSubTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1dL) != 0) {

            // The helper's last argument is always null here.
            com.gg.uma.databinding.DataBindingAdapter.setAemBottomSheetRecyclerViewProperties(this.aemList, modelData, mainViewModel, listener, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Each text view's content description is set to the same value as its text, and is
            // set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.bottomSheetSubTitle.setContentDescription(modelSubTitle);
                this.bottomSheetTitle.setContentDescription(modelTitleFromHTML);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetSubTitle, modelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomSheetTitle, modelTitleFromHTML);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This depends on no variable, so it runs only on a full pass, not after each setter.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.bottomSheetTitle, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): seeAllViewModel
        flag 2 (0x4L): model
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
