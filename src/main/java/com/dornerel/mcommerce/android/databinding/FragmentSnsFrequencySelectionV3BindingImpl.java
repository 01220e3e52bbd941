/*
 * Binds a bottom-sheet layout's views to a product model and a click target, keeping pending work
 * in a dirty-flag bitmask. Each setter stores its value, sets its bit and asks for a rebind.
 * executeBindings later copies and clears the bits. It reloads the product image when the product
 * bit or the initial bit is set. It installs the click, accessibility and content-description
 * setup only when the initial bit is set. Four click callbacks, tagged with source ids 1 to 4,
 * come back through _internalCallbackOnClick, which forwards every one of them to the same
 * listener's onClick with the clicked view.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentSnsFrequencySelectionV3BindingImpl extends FragmentSnsFrequencySelectionV3Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no binding expression, each mapped to its slot in the 13-slot
        // bindings array that mapBindings fills.
        sViewsWithIds.put(R.id.iv_sns_recurring, 8);
        sViewsWithIds.put(R.id.tv_sns_desc, 9);
        sViewsWithIds.put(R.id.rv_frequency_title, 10);
        sViewsWithIds.put(R.id.rv_frequency, 11);
        sViewsWithIds.put(R.id.tv_selected_frequency_desc, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback173;
    private final android.view.View.OnClickListener mCallback171;
    private final android.view.View.OnClickListener mCallback172;
    private final android.view.View.OnClickListener mCallback170;

    public FragmentSnsFrequencySelectionV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and returns the views indexed by slot; the
        // private constructor casts each slot to the view type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSnsFrequencySelectionV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Tags on bound views are cleared once mapBindings has located them.
        this.bottomSheetHead.setTag(null);
        this.btnNotNow.setTag(null);
        this.btnSnsDropDownClose.setTag(null);
        this.btnSubscribe.setTag(null);
        this.ivSnsProduct.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLearnMore.setTag(null);
        this.tvSnsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback173 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback171 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback172 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback170 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // The callbacks must exist before this first invalidation, because the bind it schedules
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten with 0x4 rather than ORed. No pending bit is lost,
                // because the image block tests 0x5 and so also runs on 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to the typed setter and returns false for ids this layout
        // doesn't declare. An object of the wrong type fails on the cast.
        if (1247 == variableId) {
            setProductModel((com.dornerel.mcommerce.android.model.ProductModel) variable);
        }
        else if (1066 == variableId) {
            setOnClickListener((com.gg.uma.feature.cartv2.ui.SnsFrequencySelectionBottomSheetV3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProductModel(@Nullable com.dornerel.mcommerce.android.model.ProductModel ProductModel) {
        this.mProductModel = ProductModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass reload the product image without repeating the click
            // setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1247);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable com.gg.uma.feature.cartv2.ui.SnsFrequencySelectionBottomSheetV3 OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 has no block of its own in executeBindings. The callbacks read
            // mOnClickListener when a click happens, so a new listener takes effect without
            // touching the views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1066);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so field-change notifications never mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.model.ProductModel productModel = mProductModel;
        com.gg.uma.feature.cartv2.ui.SnsFrequencySelectionBottomSheetV3 onClickListener = mOnClickListener;
        java.lang.String productModelImageUrl = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null product the URL stays null, and that null is still passed to
                // setProductImageUrl.
                if (productModel != null) {
                    // read productModel.imageUrl
                    productModelImageUrl = productModel.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.bottomSheetHead.setContentDescription(this.bottomSheetHead.getResources().getString(R.string.select_item_frequency));
            }
            // These views and callbacks never change after construction, so the debounced click
            // handlers and announcements are set only when the initial bit is present.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnNotNow, this.mCallback173);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnNotNow, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnSnsDropDownClose, this.mCallback170);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnSubscribe, this.mCallback172);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvLearnMore, this.mCallback171);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvLearnMore, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvSnsTitle, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: after setProductModel the flags are 0x1. Since 0x1 & 0x5 is not 0, the
            // image updates; since 0x1 & 0x4 is 0, the click setup above is skipped.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setProductImageUrl(this.ivSnsProduct, productModelImageUrl);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four source ids share one branch, so the receiver's onClick has to tell the buttons
        // apart by the view it is given.
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                // onClickListener
                com.gg.uma.feature.cartv2.ui.SnsFrequencySelectionBottomSheetV3 onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {




                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productModel
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
