/*
 * Binds one BOGO category row from a BogoCategoriesUiModel: a container, the category image, name
 * and count texts, an expand arrow, a progress dialog and a Compose carousel. Each setter stores
 * its variable, sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the instance lock, and pushes values to the views only when the full-refresh bit 0x10
 * or the ui-model bit 0x2 is set. A click on the container goes through a callback object into
 * _internalCallbackOnClick, which reads the listener, ui model and position at click time. The
 * constructor must call invalidateAll so the first pass binds every view and attaches the click
 * callback.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback listener interface so the click wrapper built in the constructor can
 * call back into this binding with source id 1.
 */
public class ViewholderBogoCategoriesBindingImpl extends ViewholderBogoCategoriesBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The carousel has no binding expressions, so it is found by view id and mapped to slot 7
        // of the bindings array, the slot the constructor casts to CarouselView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_bogo_deals, 7);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback506;

    public ViewholderBogoCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 8 slots: 0 to 6 are found through
        // binding tags and 7 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewholderBogoCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to track one observable field, the view model handled in
        // onFieldChange with local id 0; slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags set on the bound views for lookup are cleared once the array is built, and
        // setRootTag then ties this binding to the root.
        this.bogoDealsListContainer.setTag(null);
        this.carousalProductCardComposeView.setTag(null);
        this.imgBogoCategoryArrow.setTag(null);
        this.imgBogoCategoryImage.setTag(null);
        this.progressBar.setTag(null);
        this.tvBogoCategoryCount.setTag(null);
        this.tvBogoCategoryName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback506 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings binds every view and attaches the
        // click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bit 0x10 alone already selects every branch of
                // executeBindings, and it replaces the all-ones starting value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including 0x1 from a view model change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was ignored; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (854 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel UiModel) {
        // Bit 0x2 makes the next pass reread every uiModel property; notifyPropertyChanged informs
        // observers of this binding, and requestRebind schedules the pass.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        // executeBindings never tests bit 0x4; pos is read only when a click arrives.
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        // Like pos, the listener is read at click time, so bit 0x8 only marks the binding as
        // pending.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel Viewmodel) {
        // Only stores the reference; no dirty bit, notification or rebind follows.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.deals.viewmodel.BogoDealsViewModel Viewmodel, int fieldId) {
        // Only field id 0 sets bit 0x1; any other field id returns false and leaves the flags
        // alone.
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
        // The flags are copied and cleared under the lock, so a setter called during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel uiModel = mUiModel;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.String uiModelImageId = null;
        java.lang.String uiModelCategoryName = null;
        boolean uiModelIsBogoCarouselVisible = false;
        java.lang.String uiModelCount = null;
        boolean uiModelIsUmaProgressVisible = false;
        float imgBogoCategoryArrowRotation = 0f;
        java.lang.String imgBogoCategoryArrowContentDescription = null;

        // 0x12 is the full-refresh bit 0x10 plus the ui-model bit 0x2. For example, after
        // setUiModel on a row already bound, the flags are 0x2, and 0x2 & 0x12 is nonzero, so the
        // row is rebound.
        if ((dirtyFlags & 0x12L) != 0) {
                // With a null ui model the defaults stand: carousel and progress hidden, texts
                // null, and the arrow at 0 degrees with the collapsed description.
                if (uiModel != null) {
                    // read uiModel.imageId
                    uiModelImageId = uiModel.getImageId();
                    // read uiModel.categoryName
                    uiModelCategoryName = uiModel.getCategoryName();
                    // read uiModel.isBogoCarouselVisible
                    uiModelIsBogoCarouselVisible = uiModel.isBogoCarouselVisible();
                    // read uiModel.count
                    uiModelCount = uiModel.getCount();
                    // read uiModel.isUmaProgressVisible()
                    uiModelIsUmaProgressVisible = uiModel.isUmaProgressVisible();
                }

                if((dirtyFlags & 0x12L) != 0) {
                    if(uiModelIsBogoCarouselVisible) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20L;
                    }
                }

                // read uiModel.isBogoCarouselVisible ? expanded : collapsed arrow description
                imgBogoCategoryArrowContentDescription = imgBogoCategoryArrow.getResources().getString(uiModelIsBogoCarouselVisible ? R.string.bogo_deals_expanded_arrow_description : R.string.bogo_deals_collapsed_arrow_description);
                // read uiModel.isBogoCarouselVisible ? 180f : 0f
                if (uiModelIsBogoCarouselVisible) {
                    // An open carousel turns the arrow to 180 degrees; a closed one leaves it at
                    // 0.
                    imgBogoCategoryArrowRotation = 180f;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Both visibility adapters take the booleans read above, so the carousel and the
            // progress dialog follow the ui model on each rebind.
            CustomBindingAdaptersKt.setVisibility(this.carousalProductCardComposeView, uiModelIsBogoCarouselVisible);
            DataBindingAdapter.bindAisleImage(this.imgBogoCategoryImage, uiModelImageId);
            CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressBar, uiModelIsUmaProgressVisible);
            TextViewBindingAdapter.setText(this.tvBogoCategoryCount, uiModelCount);
            TextViewBindingAdapter.setText(this.tvBogoCategoryName, uiModelCategoryName);
            // api target 4
            if (getBuildSdkInt() >= 4) {
                // Guarded by the running SDK level, as read through getBuildSdkInt.
                imgBogoCategoryArrow.setContentDescription(imgBogoCategoryArrowContentDescription);
            }
            // api target 11
            if (getBuildSdkInt() >= 11) {
                imgBogoCategoryArrow.setRotation(imgBogoCategoryArrowRotation);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The callback object never changes, so it is attached only on a full refresh (0x10),
            // not on every ui-model update.
            InstrumentationCallbacks.setOnClickListenerCalled(this.bogoDealsListContainer, mCallback506);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // uiModel
        com.gg.uma.feature.deals.uimodel.BogoCategoriesUiModel uiModel = mUiModel;
        // pos
        java.lang.Integer pos = mPos;

        // A null listener turns the click into a no-op; when a listener is set, pos must be
        // non-null because it is unboxed with intValue.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
            // Passes the current ui model, the position, a fixed event label and the container as
            // the clicked view.
            itemClickListener.onClick(uiModel, pos.intValue(), "See_All_BOGO_Deals_Button_Clicked", bogoDealsListContainer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
