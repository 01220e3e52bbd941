/*
 * Concrete binding for the dwell banner row: a root ConstraintLayout includes a main banner
 * layout, and a LinearLayoutCompat includes two sub-banner layouts, each with its own child
 * binding. The children are observable slots 0 to 2, so their change notifications mark this
 * binding dirty. setModel and setListener set bits; executeBindings pushes the title, banner items
 * and main-banner visibility into the views and children, gives all three children the same
 * listener and, on full invalidation, applies the section-header feature flag. It then runs the
 * children's bindings at once. invalidateAll, hasPendingBindings and setLifecycleOwner each extend
 * to all three children.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderDwellBannerBindingImpl extends ViewholderDwellBannerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0 includes dwell_banner_main into slot 4, and the
        // LinearLayoutCompat at slot 3 includes the two sub layouts into slots 5 and 6, so
        // bindings[4] to bindings[6] hold child bindings rather than views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"dwell_banner_main"},
            new int[] {4},
            new int[] {R.layout.dwell_banner_main});
        sIncludes.setIncludes(3, 
            new String[] {"dwell_banner_sub_one", "dwell_banner_sub_two"},
            new int[] {5, 6},
            new int[] {R.layout.dwell_banner_sub_one,
                R.layout.dwell_banner_sub_two});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewholderDwellBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewholderDwellBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 covers the three child bindings, observed as slot 0 for sub-two, 1 for sub-one and
        // 2 for main, matching onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.DwellBannerMainBinding) bindings[4]
            , (com.dornerel.mcommerce.android.databinding.DwellBannerSubOneBinding) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.DwellBannerSubTwoBinding) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.layoutDwellBanner.setTag(null);
        // Records this binding as the container of each child binding.
        setContainedBinding(this.layoutDwellBannerMain);
        setContainedBinding(this.layoutDwellBannerSubOne);
        setContainedBinding(this.layoutDwellBannerSubTwo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionHeaderComposeView.setTag(null);
        this.tvECommunityTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is also part of the 0x28 and 0x30 masks, so a full invalidation reruns
                // every block in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too so their next pass rebinds every view they own.
        layoutDwellBannerMain.invalidateAll();
        layoutDwellBannerSubOne.invalidateAll();
        layoutDwellBannerSubTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any child still has bits set.
        if (layoutDwellBannerMain.hasPendingBindings()) {
            return true;
        }
        if (layoutDwellBannerSubOne.hasPendingBindings()) {
            return true;
        }
        if (layoutDwellBannerSubTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the model id 979 and the listener id 908; unknown ids return false.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 selects the model block (mask 0x28) in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x10 selects the listener block (mask 0x30) in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children share this binding's lifecycle owner, so all three are tied to the same
        // lifecycle.
        layoutDwellBannerMain.setLifecycleOwner(lifecycleOwner);
        layoutDwellBannerSubOne.setLifecycleOwner(lifecycleOwner);
        layoutDwellBannerSubTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A child's whole-object change sets 0x1, 0x2 or 0x4, and no mask in executeBindings
        // includes those bits, so such a change only leads to a pass that reruns the children's
        // bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDwellBannerSubTwo((com.dornerel.mcommerce.android.databinding.DwellBannerSubTwoBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDwellBannerSubOne((com.dornerel.mcommerce.android.databinding.DwellBannerSubOneBinding) object, fieldId);
            case 2 :
                return onChangeLayoutDwellBannerMain((com.dornerel.mcommerce.android.databinding.DwellBannerMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDwellBannerSubTwo(com.dornerel.mcommerce.android.databinding.DwellBannerSubTwoBinding LayoutDwellBannerSubTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDwellBannerSubOne(com.dornerel.mcommerce.android.databinding.DwellBannerSubOneBinding LayoutDwellBannerSubOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDwellBannerMain(com.dornerel.mcommerce.android.databinding.DwellBannerMainBinding LayoutDwellBannerMain, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer banners = null;
        com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiData model = mModel;
        java.lang.String modelTitle = null;
        com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem modelDwellSubBanner2 = null;
        com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem modelDwellSubBanner1 = null;
        com.gg.uma.feature.dashboard.home.uimodel.DwellBannerUiItem modelDwellMainBanner = null;
        com.gg.uma.base.listener.OnClick listener = mListener;
        boolean modelBannersInt3Boolean = false;

        // With a null model every local stays null; safeUnbox turns a null banners count into 0,
        // so modelBannersInt3Boolean is false.
        if ((dirtyFlags & 0x28L) != 0) {



                if (model != null) {
                    // read model.banners
                    banners = model.getBanners();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.dwellSubBanner2
                    modelDwellSubBanner2 = model.getDwellSubBanner2();
                    // read model.dwellSubBanner1
                    modelDwellSubBanner1 = model.getDwellSubBanner1();
                    // read model.dwellMainBanner
                    modelDwellMainBanner = model.getDwellMainBanner();
                }


                // read (model.banners) == (3)
                modelBannersInt3Boolean = (androidx.databinding.ViewDataBinding.safeUnbox(banners)) == (3);
        }

        if ((dirtyFlags & 0x28L) != 0) {

            // The main banner is shown only when the count is exactly 3: banners 3 passes true,
            // while 2 or null pass false.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutDwellBannerMain.getRoot(), modelBannersInt3Boolean);
            // Each child gets its own banner item, which may be null when the model is null.
            this.layoutDwellBannerMain.setModel(modelDwellMainBanner);
            this.layoutDwellBannerSubOne.setModel(modelDwellSubBanner1);
            this.layoutDwellBannerSubTwo.setModel(modelDwellSubBanner2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvECommunityTitle, modelTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The feature flag is read only on full invalidation, so a later flag change takes
            // effect only after invalidateAll; when it is on the compose header shows and the main
            // banner's constraints change, and when it is off only the plain title view shows.
            com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnSectionHeaderOnDwellBannerlayout(this.layoutDwellBannerMain.getRoot(), com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sectionHeaderComposeView, com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.tvECommunityTitle, !com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled());
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // All three children receive the same listener instance, null included.
                this.layoutDwellBannerMain.setListener(listener);
                this.layoutDwellBannerSubOne.setListener(listener);
                this.layoutDwellBannerSubTwo.setListener(listener);
        }
        // Runs the children's pending bindings at once, so the models and listeners set above
        // reach their views during this same pass.
        executeBindingsOn(layoutDwellBannerMain);
        executeBindingsOn(layoutDwellBannerSubOne);
        executeBindingsOn(layoutDwellBannerSubTwo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDwellBannerSubTwo
        flag 1 (0x2L): layoutDwellBannerSubOne
        flag 2 (0x4L): layoutDwellBannerMain
        flag 3 (0x8L): model
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
