/*
 * Binds a feedback list row whose text view shows an aisle item title and, when tapped, reports a
 * fixed action name to a click listener. The item, position and listener setters each mark a dirty
 * bit and request a rebind. executeBindings rewrites the title only when the item bit or the
 * full-rebind bit is set, and installs the debounced click handler and the button announcement
 * once per full rebind. The tap path in _internalCallbackOnClick reads the latest item, position
 * and listener at click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderFeedbackAisleItemBindingImpl extends ViewholderFeedbackAisleItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The separator has no binding expression, so it is found by id and stored in slot 2; slot
        // 0 is the root and slot 1 is the title text view.
        sViewsWithIds.put(R.id.separator, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback638;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderFeedbackAisleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewholderFeedbackAisleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAisleFeedbackItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback638 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Requests a full rebind so the first pass sets the title and installs the click handling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings are 0x1 item, 0x2 position, 0x4 listener and 0x8 full rebind.
                // Resetting to 0x8 runs both the 0x8 branch and the 0x9 branch.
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
        // Dispatches by variable id to the matching setter; any other id changes nothing and
        // returns false.
        boolean variableSet = true;
        if (853 == variableId) {
            setItem((com.gg.uma.feature.mylist.model.AisleFeedbackUiModel) variable);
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
    public void setItem(@Nullable com.gg.uma.feature.mylist.model.AisleFeedbackUiModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(853);
        super.requestRebind();
    }
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            // The position and listener bits trigger no view update. Their values are only read
            // when a tap arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1200);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // Copying and clearing the flags under the lock keeps bits set by a concurrent setter
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.mylist.model.AisleFeedbackUiModel item = mItem;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String itemTitle = null;

        // With a null item, itemTitle stays null and is passed on to setText as such.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The debounced click handler uses mCallback638 and is attached to the title text
            // view, not to the root layout.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvAisleFeedbackItem, mCallback638);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvAisleFeedbackItem, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAisleFeedbackItem, itemTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // item
        com.gg.uma.feature.mylist.model.AisleFeedbackUiModel item = mItem;
        // pos
        java.lang.Integer pos = mPos;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;



        // Calls the listener only when one is set. The item is passed even if it is null, and the
        // third argument is a fixed action string rather than the item title.
        if ((listener)!=null) {
            listener.onClick(item, pos.intValue(), "AISLE_FEEDBACK_ITEM_CLICKED", callbackArg_0);
        }
    }
}
