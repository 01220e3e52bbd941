/*
 * Binds a rewards row: the root LinearLayout's background colour follows the rewards data's
 * white-background flag, a text view is filled from that data, and an inner layout forwards taps
 * to an item click listener. Each setter stores its variable, raises one bit in the shared dirty
 * mask and requests a rebind. executeBindings later takes and clears that mask under the object
 * lock and updates only the views whose inputs changed. The click callback is attached once, on
 * the bit that invalidateAll sets, and the listener is read again at each tap, so replacing the
 * listener needs no rebind.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ViewholderRewardsBindingImpl extends ViewholderRewardsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 and 3 of the bindings array are found by view id and passed to the superclass as the
     * two image views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_rewards_giftbox, 3);
        sViewsWithIds.put(R.id.iv_rewards_arrow, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback347;

    public ViewholderRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array that mapBindings fills, indices 0 to 4, which
        // matches the highest slot the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewholderRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets the views in the order image view 4, image view 3, inner layout 1,
        // text view 2, not in slot order. The leading 0 means no observable fields are tracked,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags on the bound views means they hold nothing until a binding sets them.
        this.llRewardRoot.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRewards.setTag(null);
        setRootTag(root);
        // listeners
        mCallback347 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // invalidateAll replaces the all-ones starting mask with 0x4 alone. That bit passes both
        // the 0x4 test (click wiring) and the 0x5 test (background and text), so the first pass
        // binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning exactly 0x4 drops any other pending bits. Nothing is lost, because 0x4 falls
        // inside every mask executeBindings tests.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the numbers the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (1367 == variableId) {
            setRewardsUiData((com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData) variable);
        }
        else if (854 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardsUiData(@Nullable com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData RewardsUiData) {
        // Bit 0x1 makes the next pass recompute both the background colour and the text. The
        // rebind is only requested here and runs later.
        this.mRewardsUiData = RewardsUiData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1367);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        // No branch in executeBindings tests bit 0x2, so a new listener redraws nothing. The tap
        // handler reads the field directly.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A setter that runs during this pass
        // raises its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData rewardsUIData = mRewardsUiData;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        int ivRewardsArrow0 = 0;
        boolean safeUnboxViewShowWhiteBG = false;
        java.lang.Boolean viewShowWhiteBG = null;

        // Mask 0x5 covers the data bit and the initial-bind bit. For example, a change only to the
        // listener gives 0x2, and 0x2 & 0x5 = 0, so the colour lookup is skipped. The later 0x5
        // block that would use the colour is skipped too.
        if ((dirtyFlags & 0x5L) != 0) {



                // read rewardsUIData.showWhiteBG
                viewShowWhiteBG = (rewardsUIData != null) ? rewardsUIData.getShowWhiteBG() : null;
                // read safeUnbox(rewardsUIData.showWhiteBG)
                safeUnboxViewShowWhiteBG = androidx.databinding.ViewDataBinding.safeUnbox(viewShowWhiteBG);
            if((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null rewardsUIData or a null showWhiteBG into false, so
                // missing data selects uma_secondary_4 rather than white.
                if(safeUnboxViewShowWhiteBG) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(rewardsUIData.showWhiteBG) ? @color/white : @color/uma_secondary_4
                ivRewardsArrow0 = getColorFromResource(mboundView0, safeUnboxViewShowWhiteBG ? R.color.white : R.color.uma_secondary_4);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.llRewardRoot, mCallback347);
        }
        // The background and the text are written under the same test, so both come from the same
        // rewardsUIData value. The text adapter receives null when no data is set.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(ivRewardsArrow0));
            com.gg.uma.databinding.DataBindingAdapter.setData(this.tvRewards, rewardsUIData);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // Nullable
        // itemClickListener != null


        if (itemClickListener != null) {
            // callback

            itemClickListener.onClick(callbackArg_0, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardsUIData
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(rewardsUIData.showWhiteBG) is false
        flag 4 (0x10L): safeUnbox(rewardsUIData.showWhiteBG) is true
    flag mapping end*/
}
