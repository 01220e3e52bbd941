/*
 * Connects the save-info sheet views to two variables, an image URL and a click target, by
 * recording changes as bits in a mask and applying them in executeBindings. Each setter sets a bit
 * and requests a rebind. executeBindings snapshots and clears the mask under the lock, loads the
 * product image when the URL bit or the full-invalidation bit is set, and installs debounced click
 * handlers, a button announcement and an underline only on full invalidation. The back and FAQ
 * views call into _internalCallbackOnClick with ids 1 and 2, and both ids forward the clicked view
 * to the current listener's onClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentSaveInfoBottomSheetV3BindingImpl extends FragmentSaveInfoBottomSheetV3Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so null is what mapBindings receives here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its slot in the bindings array; slots 0 to 3 hold the root,
        // snsV3Back, ivSnsProduct and snsV3Faq, which the constructor reads from bindings[0], [1],
        // [2] and [3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 4);
        sViewsWithIds.put(R.id.iv_sns_recurring, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.iv_info_recurring, 8);
        sViewsWithIds.put(R.id.recurring_label, 9);
        sViewsWithIds.put(R.id.recurring_label_desc, 10);
        sViewsWithIds.put(R.id.iv_info_save, 11);
        sViewsWithIds.put(R.id.save_label, 12);
        sViewsWithIds.put(R.id.save_label_desc, 13);
        sViewsWithIds.put(R.id.iv_info_preference, 14);
        sViewsWithIds.put(R.id.preference_label, 15);
        sViewsWithIds.put(R.id.preference_label_desc, 16);
    }
    /**
     * Built once in the constructor with id 1 and installed on snsV3Back; its clicks arrive in
     * case 1 of _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback276;
    /**
     * Built with id 2 and installed on snsV3Faq; its clicks arrive in case 2.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback277;

    public FragmentSaveInfoBottomSheetV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, covering slots 0 to 16, where 16 is the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSaveInfoBottomSheetV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        // Each cast matches its slot in sViewsWithIds; for example, R.id.title maps to 6, and
        // bindings[6] is passed as title.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags these views carried so they could be found during mapping; setRootTag
        // then attaches this binding to the root view.
        this.ivSnsProduct.setTag(null);
        this.root.setTag(null);
        this.snsV3Back.setTag(null);
        this.snsV3Faq.setTag(null);
        setRootTag(root);
        // listeners
        mCallback276 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback277 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, because the first executeBindings hands mCallback276
        // and mCallback277 to the click adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only the full-invalidation bit 0b100;
                // the variable bits are 0b1 for imageUrl and 0b10 for the listener.
                mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false, which tells the caller that this layout does not
        // declare that variable.
        if (759 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (1066 == variableId) {
            setOnClickListener((com.gg.uma.feature.cartv2.ui.SnsSaveInfoBottomSheetV3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        // Example: an empty mask becomes 0b1; in executeBindings, 0b1 & 0b101 is nonzero, so the
        // image is reloaded, while 0b1 & 0b100 is zero, so click setup is skipped.
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        // The id passed here is the same one setVariable accepts for the image URL.
        notifyPropertyChanged(759);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable com.gg.uma.feature.cartv2.ui.SnsSaveInfoBottomSheetV3 OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0b10 matches neither mask in executeBindings, so a new listener causes no view
            // work; clicks read mOnClickListener when they happen.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(1066);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked step, so a setter running during the view work
        // marks the mask again and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        com.gg.uma.feature.cartv2.ui.SnsSaveInfoBottomSheetV3 onClickListener = mOnClickListener;
        if ((dirtyFlags & 0b101L) != 0) {
                // Runs for a null URL too; setProductImageUrl decides what a null URL shows.
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setProductImageUrl(this.ivSnsProduct, imageUrl);
        }
        if ((dirtyFlags & 0b100L) != 0) {
                // Only on full invalidation: the callbacks are fixed objects, so installing them
                // once per full refresh is enough.
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.snsV3Back, mCallback276);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.snsV3Back, true);
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.snsV3Faq, mCallback277);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.snsV3Faq, true);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.cartv2.ui.SnsSaveInfoBottomSheetV3 onClickListener = mOnClickListener;
                // A null listener makes the click a no-op; both cases pass the clicked view, so
                // the listener tells back from FAQ by that view.
                if (onClickListener != null) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.cartv2.ui.SnsSaveInfoBottomSheetV3 onClickListener = mOnClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
