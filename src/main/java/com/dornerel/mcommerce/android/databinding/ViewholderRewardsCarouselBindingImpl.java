/*
 * Binds a rewards carousel section whose show-all button sends taps to a listener, together with
 * the carousel model and the item position. Three setters store position, listener and model,
 * raise bits 0x1, 0x2 and 0x4, and request a rebind. executeBindings acts only on bit 0x8, which
 * invalidateAll sets, and uses it to attach the click callback once. None of the stored values is
 * written into a view; the click handler reads them at tap time and names the action with the
 * fixed string "SHOW_ALL_REWARDS".
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderRewardsCarouselBindingImpl extends ViewholderRewardsCarouselBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2, 3 and 4 are found by view id. They become the header text, the description text and
     * the carousel view passed to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_rewards_header, 2);
        sViewsWithIds.put(R.id.tv_rewards_redeem_desc, 3);
        sViewsWithIds.put(R.id.cv_rewards, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback345;

    public ViewholderRewardsCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4. The root (slot 0) and the show-all button (slot 1) are not in the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderRewardsCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the carousel (4), the button (1), the header (2) and the
        // description (3), in that order rather than slot order.
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and the show-all button, the two views not located
        // through sViewsWithIds.
        this.showAllRewards.setTag(null);
        setRootTag(root);
        // listeners
        mCallback345 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit executeBindings tests, so setting it alone is enough for a
                // full pass.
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
        // An unknown id returns false and leaves every field unchanged.
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1836 == variableId) {
            setUicarouselmodel((com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // No test in executeBindings reads bits 0x1, 0x2 or 0x4, the same being true for
        // setListener and setUicarouselmodel. These setters request a pass that changes no view,
        // and the new value takes effect at the next tap.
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
    public void setUicarouselmodel(@Nullable com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel Uicarouselmodel) {
        this.mUicarouselmodel = Uicarouselmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1836);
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
        com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel uicarouselmodel = mUicarouselmodel;
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.showAllRewards, mCallback345);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        java.lang.Integer position = mPosition;
        // listener
        com.gg.uma.base.listener.OnClick listener = mListener;
        // uicarouselmodel
        com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel uicarouselmodel = mUicarouselmodel;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null

        listenerJavaLangObjectNull = (listener) != (null);
        // With a null listener the tap does nothing. position is unboxed with intValue, so
        // setPosition must have received a non-null value before the button is tapped.
        if (listenerJavaLangObjectNull) {

            // The arguments are the carousel model first, then the unboxed position, the action
            // string, and finally the tapped view.
            listener.onClick(((com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel) (uicarouselmodel)), position.intValue(), "SHOW_ALL_REWARDS", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): listener
        flag 2 (0x4L): uicarouselmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
