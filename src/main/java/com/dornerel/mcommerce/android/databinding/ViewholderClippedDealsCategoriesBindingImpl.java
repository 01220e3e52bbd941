/*
 * Binds one clipped-deals category row. A ClippedDealUiModel supplies the name, count, image and
 * progress visibility, and a click on the container passes the current model and position to an
 * OnClick listener. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views that the set bits
 * cover. The click path reads the fields when the click happens, so it does not depend on a rebind
 * having run.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class ViewholderClippedDealsCategoriesBindingImpl extends ViewholderClippedDealsCategoriesBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by resource id instead of by binding tag, each mapped to its slot in the
        // bindings array: the separator goes to slot 5 and the arrow image to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.img_clipped_deals_category_arrow, 6);
    }

    /**
     * The single click callback, with source id 1; clicks on the container are routed back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback513;

    /**
     * Pending-work bits: 0x1 view model field change, 0x2 uiModel, 0x4 pos, 0x8 itemClickListener,
     * 0x10 full invalidate. The constructor's invalidateAll replaces the starting value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ViewholderClippedDealsCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 7 slots, indices 0 to 6, and the
        // private constructor unpacks that array by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewholderClippedDealsCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one local field, slot 0, is observed, and onFieldChange
        // handles that slot. The casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[4]
                , (android.view.View) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Clears the tags left on the bound views once they have been located.
        this.clippedDealsListContainer.setTag(null);
        this.imgClippedDealsCategoryImage.setTag(null);
        this.progressBar.setTag(null);
        this.tvClippedDealsCategoryCount.setTag(null);
        this.tvClippedDealsCategoryName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback513 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x10 is the bit that attaches the click callback, and
                // it also lies inside the 0x12 mask, so a full pass refreshes every view.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each numeric variable id routes to one typed setter. An unknown id leaves variableSet
        // false so the caller knows the variable is not part of this layout. A value of the wrong
        // type fails at the cast.
        if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.wallet.model.ClippedDealUiModel) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (854 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.wallet.model.ClippedDealUiModel UiModel) {
        // The field is written before the bit is set, so a rebind that sees 0x2 reads the new
        // model.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        // pos and the listener are read only by the click callback, so bits 0x4 and 0x8 trigger a
        // rebind that updates no view.
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel Viewmodel) {
        // Stores the reference only; no dirty bit, notification or rebind follows.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModel Viewmodel, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. A change to a single property returns
        // false and schedules nothing.
        if (fieldId == com.dornerel.mcommerce.android.BR._all) {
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
        // The flags are read and reset under the same lock the setters use. A setter that runs
        // during this pass therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelCategoryCount = null;
        boolean uiModelUmaProgressVisible = false;
        com.gg.uma.feature.wallet.model.ClippedDealUiModel uiModel = mUiModel;
        java.lang.Integer uiModelImageRes = null;
        java.lang.String uiModelImageUrl = null;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        java.lang.String uiModelCategoryName = null;

        // 0x12 covers a new uiModel (0x2) or a full invalidate (0x10). For example, after only
        // setUiModel the flags are 0x2: 0x2 & 0x12 is nonzero, so the views refresh, while 0x2 &
        // 0x10 is zero, so the listener is not attached again.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null model every value keeps its default, so the texts and image are
                // bound with null and the progress view with false.
                if (uiModel != null) {
                    // read uiModel.count
                    uiModelCategoryCount = uiModel.getCount();
                    // read uiModel.isUmaProgressVisible()
                    uiModelUmaProgressVisible = uiModel.isUmaProgressVisible();
                    // read uiModel.imageRes
                    uiModelImageRes = uiModel.getImageRes();
                    // read uiModel.imageId
                    uiModelImageUrl = uiModel.getImageId();
                    // read uiModel.categoryName
                    uiModelCategoryName = uiModel.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click callback is attached only on a full invalidate, which the constructor
            // triggers.
            InstrumentationCallbacks.setOnClickListenerCalled(this.clippedDealsListContainer, mCallback513);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // bindImage receives both the image id and the image resource and chooses between them
            // itself.
            DataBindingAdapter.bindImage(this.imgClippedDealsCategoryImage, uiModelImageUrl, uiModelImageRes);
            com.dornerel.coreui.adapter.CustomUmaProgressDialogBindingAdaptersKt.setVisibility(this.progressBar, uiModelUmaProgressVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClippedDealsCategoryCount, uiModelCategoryCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClippedDealsCategoryName, uiModelCategoryName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // pos
        java.lang.Integer pos = mPos;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // uiModel
        com.gg.uma.feature.wallet.model.ClippedDealUiModel uiModel = mUiModel;



        // The fields are read at click time, so the listener gets the latest model and position
        // even if no rebind has run. With no listener the click is ignored, and sourceId is not
        // checked.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
            // Passes a fixed event name and the container view along with the model and position.
            itemClickListener.onClick(uiModel, pos, "CLIPPED_DEALS_DEPARTMENT_EXPANDED", clippedDealsListContainer);
        }
    }
}
