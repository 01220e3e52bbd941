/*
 * Shows an autocomplete item's category and title in a row and sends clicks on the row's root to
 * an OnClick listener together with that item. setSearchItem sets dirty bit 0x1 and setListener
 * sets 0x2, while invalidateAll resets the flags to 0x4, the only bit that attaches the click
 * callback. The callback reads mListener and mSearchItem when the click happens, not when the row
 * binds, so replacing either value takes effect without rewiring the click.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderManualItemBindingImpl extends ViewholderManualItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The separator has an id but no bound expression, so it reaches slot 3 of the bindings
        // array by id only.
        sViewsWithIds.put(R.id.separator, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ViewholderManualItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderManualItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The root view is kept in a private field so executeBindings can attach the click
        // callback to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemCategory.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        // One reusable callback with source id 1 forwards clicks to _internalCallbackOnClick. It
        // is created before invalidateAll so the first pass can attach it.
        mCallback5 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is tested both for the text mask 0x5 and on its own to wire the click,
                // so a full invalidation does both.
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
        if (1395 == variableId) {
            setSearchItem((com.gg.uma.feature.mylist.model.AutoCompleteItem) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchItem(@Nullable com.gg.uma.feature.mylist.model.AutoCompleteItem SearchItem) {
        this.mSearchItem = SearchItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1395);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view reads the listener during binding, so with only this bit set executeBindings
            // updates nothing, and the new listener is picked up at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.model.AutoCompleteItem searchItem = mSearchItem;
        java.lang.String searchItemCategory = null;
        java.lang.String searchItemItem = null;
        com.gg.uma.base.listener.OnClick listener = mListener;

        // 0x5 combines the item bit and the invalidate bit. A null item leaves both texts null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (searchItem != null) {
                    // read searchItem.category
                    searchItemCategory = searchItem.getCategory();
                    // read searchItem.item
                    searchItemItem = searchItem.getItem();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attaches the click callback to the root only on a full invalidation, through the
            // InstrumentationCallbacks helper rather than a direct setOnClickListener call.
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView0, mCallback5);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCategory, searchItemCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, searchItemItem);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fields are read when the click happens. A null listener makes the click do nothing,
        // while a null item is passed to the listener unchanged.
        com.gg.uma.feature.mylist.model.AutoCompleteItem modelSearchItem = mSearchItem;
        com.gg.uma.base.listener.OnClick listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onClick(callbackArg_0, modelSearchItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
