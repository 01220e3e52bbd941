/*
 * Binds a bottom sheet layout to a BottomSheetUiModel and a SeeAllHaloNavFragment, which acts as
 * listener. The model's data and the fragment go to a RecyclerView helper, and a close button gets
 * a debounced click handler. The handler forwards clicks to whatever listener is set at click
 * time. Setters mark bits in mDirtyFlags and request a rebind. executeBindings reads and clears
 * them, then refreshes only what changed, and attaches the click handler only on a full pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implementing the callback interface lets the shared click object call back into
 * _internalCallbackOnClick with its source id.
 */
public class FragmentSeeAllHaloNavBindingImpl extends FragmentSeeAllHaloNavBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 and 4 hold views reached only by id; slots 0 to 2 come from tagged views, giving
        // the 5 slots passed to mapBindings.
        sViewsWithIds.put(R.id.root_bottom_sheet, 3);
        sViewsWithIds.put(R.id.bottom_sheet_head, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback457;

    public FragmentSeeAllHaloNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSeeAllHaloNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.bottomSheetClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvStoreListBottomSheet.setTag(null);
        setRootTag(root);
        // listeners
        mCallback457 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in the list mask 0x7 and alone drives the click setup, so a full pass
                // redoes both.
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
        // Any other variable id returns false and changes nothing.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllHaloNavFragment) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllHaloNavFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so setters that run during the pass mark
            // the next one.
            mDirtyFlags = 0;
        }
        java.util.List modelData = null;
        com.gg.uma.feature.dashboard.home.uimodel.BottomSheetUiModel model = mModel;
        com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllHaloNavFragment listener = mListener;

        // 0x7 covers model 0x1, listener 0x2 and full pass 0x4. Example: after only setModel,
        // dirtyFlags is 0x1, so the list is rebound but the click handler is not attached again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.data
                    modelData = model.getData();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full pass, which the constructor triggers, because the handler
            // reads the listener on each click and so needs no update when the listener changes.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.bottomSheetClose, mCallback457);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same helper as the category-tiles sheet; a null model passes a null list.
            com.gg.uma.databinding.DataBindingAdapter.setAEMCategoryTilesRecyclerViewProperties(this.rvStoreListBottomSheet, modelData, listener);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllHaloNavFragment listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onClick(callbackArg_0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
