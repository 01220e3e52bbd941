/*
 * Binds one tool row of a list screen: a title text view whose text, content description and
 * enabled state come from the bound item, and a separator whose visibility depends on the row
 * position. Each setter stores a value, sets a bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes the flags, resets them to zero and refreshes only
 * the views whose masks overlap those bits. Clicks on the title go through one callback object
 * into _internalCallbackOnClick, which passes the current listener and item on.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderProductListToolsBindingImpl extends ViewholderProductListToolsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback430;

    public ViewholderProductListToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three slots: 0 is the root ConstraintLayout, 1 the separator and 2 the title view,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderProductListToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separator.setTag(null);
        this.tvToolsItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback430 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x8 set, and every mask in executeBindings includes that bit, so the
        // first pass binds the text, the visibility and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Routes a variable id to its typed setter; an unknown id returns false and changes
        // nothing, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (853 == variableId) {
            setItem((com.gg.uma.feature.mylist.model.MyListToolUiModel) variable);
        }
        else if (1200 == variableId) {
            setPos((java.lang.Integer) variable);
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
    public void setItem(@Nullable com.gg.uma.feature.mylist.model.MyListToolUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item and feeds mask 0x9, the title and enabled-state block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(853);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            // Bit 0x2 marks the position and only the separator block (mask 0xa) reacts to it; for
            // example setPos alone gives flags 0x2, and since 0x2 & 0x9 is 0 the title is left
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is tested by no mask below; the listener is read at click time, so changing
            // it needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next rebind instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.model.MyListToolUiModel item = mItem;
        java.lang.Integer pos = mPos;
        java.lang.String itemTitle = null;
        boolean itemEnable = false;
        com.gg.uma.base.listener.OnClick listener = mListener;

        boolean androidDatabindingViewDataBindingSafeUnboxPos0 = false;

        if ((dirtyFlags & 0x9L) != 0) {

                // With a null item the title stays null and enabled stays false, so the row is
                // cleared and disabled.
                if (item != null) {
                    // read item.enabled
                    itemEnable = item.getEnabled();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read ViewDataBinding.safeUnbox(pos) != 0
                androidDatabindingViewDataBindingSafeUnboxPos0 = androidx.databinding.ViewDataBinding.safeUnbox(pos) != 0;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.separator, androidDatabindingViewDataBindingSafeUnboxPos0);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.tvToolsItem.setEnabled(itemEnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolsItem, itemTitle);
            // The content description repeats the title and is set only when the build SDK is 4 or
            // higher.
            if(getBuildSdkInt() >= 4) {
                this.tvToolsItem.setContentDescription(itemTitle);
            }
        }
        // The click listener, the button announcement and the text color state list depend on no
        // variable, so they are applied only on the 0x8 pass after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.tvToolsItem, mCallback430);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvToolsItem, true);
            this.tvToolsItem.setTextColor(androidx.appcompat.content.res.AppCompatResources.getColorStateList(this.tvToolsItem.getContext(), R.color.product_list_tools_blank_state_text_color));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // item
        com.gg.uma.feature.mylist.model.MyListToolUiModel item = mItem;

        // The fields are copied to locals first so that a concurrent setter cannot change them
        // between the check and the call; with no listener the click is dropped, but a null item
        // is still passed through.
        if (listener != null) {

            listener.onClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
