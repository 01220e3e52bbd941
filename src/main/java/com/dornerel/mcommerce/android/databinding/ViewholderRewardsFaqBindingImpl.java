/*
 * Binds an FAQ block with a points button and a rewards button. Each sends taps to one listener
 * together with the FAQ model, the item position and a string naming the button. Setters for
 * position, listener and data store the value, raise bit 0x1, 0x2 or 0x4, and request a rebind.
 * executeBindings reacts only to bit 0x8 from invalidateAll and attaches both click callbacks in
 * one pass. The callbacks carry source ids 1 and 2; _internalCallbackOnClick switches on that id
 * to choose "POINTS_FAQ" or "REWARDS_FAQ" and reads the other values at tap time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderRewardsFaqBindingImpl extends ViewholderRewardsFaqBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 8 are found by view id: the two cards and the header and text views inside each.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.points_card, 3);
        sViewsWithIds.put(R.id.tv_more_points_header, 4);
        sViewsWithIds.put(R.id.tv_more_points_text, 5);
        sViewsWithIds.put(R.id.rewards_card, 6);
        sViewsWithIds.put(R.id.tv_more_rewards_header, 7);
        sViewsWithIds.put(R.id.tv_more_rewards_text, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback497;
    @Nullable
    private final android.view.View.OnClickListener mCallback498;

    public ViewholderRewardsFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8. Slot 0 is the root, and slots 1 and 2 are the two buttons, which are
        // not in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewholderRewardsFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the buttons (1, 2), then the cards (3, 6), then the points texts
        // (4, 5) and the rewards texts (7, 8), grouped by card rather than in slot order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.btnPointsFaq.setTag(null);
        this.btnRewardsFaq.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback497 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback498 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit executeBindings tests, so it alone triggers the wiring pass.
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
        boolean variableSet = true;
        // 1201 and 908 are the same ids the carousel binding uses for its position and listener
        // setters. An unknown id returns false.
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (366 == variableId) {
            setData((com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // No branch in executeBindings tests bits 0x1, 0x2 or 0x4, so these setters change no
        // view. The handler picks up the new value at the next tap.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel Data) {
        // The handler passes data through unchanged, so the listener receives null when no data
        // has been set.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask under the lock keeps bits raised during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel data = mData;
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnPointsFaq, mCallback497);
            // Both buttons are wired in the same block, so one pass always attaches both.
            InstrumentationCallbacks.setOnClickListenerCalled(this.btnRewardsFaq, mCallback498);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Case 1 is mCallback497 on btnPointsFaq. The switch has no default, so any other id
            // does nothing.
            case 1: {
                // position
                java.lang.Integer position = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // data
                com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel data = mData;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null

                listenerJavaLangObjectNull = (listener) != (null);
                // With a null listener the tap does nothing. position is unboxed with intValue, so
                // a position must be set before either button is tapped.
                if (listenerJavaLangObjectNull) {

                    // The data is passed first, then the position, the string "POINTS_FAQ" and the
                    // tapped view.
                    listener.onClick(((com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel) (data)), position.intValue(), "POINTS_FAQ", callbackArg_0);
                }
                break;
            }
            // Case 2 is mCallback498 on btnRewardsFaq. It follows the same steps as case 1 with a
            // different action string.
            case 2: {
                // position
                java.lang.Integer position = mPosition;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // data
                com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel data = mData;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    // Only the action string "REWARDS_FAQ" differs from the points case.
                    listener.onClick(((com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel) (data)), position.intValue(), "REWARDS_FAQ", callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): listener
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
