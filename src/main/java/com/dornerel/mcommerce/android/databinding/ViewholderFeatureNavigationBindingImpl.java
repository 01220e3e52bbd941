/*
 * Tints a feature carousel's background from the home view model's isInISM LiveData: true gives
 * uma_primary_500, and false, null or no view model gives uma_neutral_4. setViewmodel observes the
 * view model as local field 1. Each executeBindings pass re-registers the current isInISM LiveData
 * as local field 0. Either source marks a dirty bit through onFieldChange, so a new value or a
 * swapped view model leads to a rebind that recomputes the color.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderFeatureNavigationBindingImpl extends ViewholderFeatureNavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views; the single slot holds the root CarouselView.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public ViewholderFeatureNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewholderFeatureNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[0]
            );
        this.cvFeatures.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 falls inside mask 0x7, so a full refresh recomputes the background.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration observes the new view model in slot 1 before it is stored and marked
     * dirty with 0x2.
     */
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel Viewmodel) {
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsInISM((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 marks bit 0x1, the bit for the isInISM LiveData value; other ids return false.
     */
    private boolean onChangeViewmodelIsInISM(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsInISM, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel Viewmodel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so updates that arrive during the pass are
     * rebound later.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel viewmodel = mViewmodel;
        int viewmodelIsInISMViewmodelGetValueColorUmaPrimary500ColorUmaNeutral4 = 0;
        boolean viewmodelIsInISMViewmodelGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsInISM = null;

        // Mask 0x7 covers a LiveData change (0x1), a new view model (0x2) and a full refresh
        // (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isInISM()
                    viewmodelIsInISM = viewmodel.isInISM();
                }
            // Re-registering on every pass moves observation to the LiveData of whichever view
            // model is current.
            updateLiveDataRegistration(0, viewmodelIsInISM);

                // read safeUnbox(viewmodel.isInISM().getValue())
                viewmodelIsInISMViewmodelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsInISM != null ? viewmodelIsInISM.getValue() : null);
            // Sets 0x10 or 0x8 to record the chosen color branch; neither bit is tested again in
            // this method.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelIsInISMViewmodelGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read safeUnbox(viewmodel.isInISM().getValue()) ? @color/uma_primary_500 : @color/uma_neutral_4
            viewmodelIsInISMViewmodelGetValueColorUmaPrimary500ColorUmaNeutral4 = viewmodelIsInISMViewmodelGetValue ? getColorFromResource(cvFeatures, R.color.uma_primary_500) : getColorFromResource(cvFeatures, R.color.uma_neutral_4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cvFeatures, androidx.databinding.adapters.Converters.convertColorToDrawable(viewmodelIsInISMViewmodelGetValueColorUmaPrimary500ColorUmaNeutral4));
        }
    }
}
