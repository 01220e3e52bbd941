/*
 * Binds the schedule-and-save drop-down sheet, which embeds a frequency drop-down layout as a
 * child binding, to a click target and a product image URL. Setters and the child's change reports
 * set bits in a mask. executeBindings snapshots and clears the mask, sets up a content
 * description, debounced clicks and accessibility announcements on full invalidation, loads the
 * product image on a URL change or full invalidation, and then runs the child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the child, so
 * parent and child behave as one. Four views route clicks through _internalCallbackOnClick to the
 * listener's onClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornerel.mcommerce.android.R;

public class FragmentScheduleAndSaveDropDownBindingImpl extends FragmentScheduleAndSaveDropDownBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots in total; slot 5, the selectFrequencyLayout container, holds one include of
        // frequency_dropdown_constraintlayout, whose binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(5, 
            new String[] {"frequency_dropdown_constraintlayout"},
            new int[] {9},
            new int[] {R.layout.frequency_dropdown_constraintlayout});
        // Slots 10 and 11 are views found by id; slots 0 to 8 are tagged views or the include,
        // read directly in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sns_desc, 10);
        sViewsWithIds.put(R.id.dropDownIcon, 11);
    }
    /**
     * Callback ids: mCallback496 is 4 (btnNotNow), mCallback493 is 1 (btnSnsDropDownClose),
     * mCallback495 is 3 (btnSubscribe) and mCallback494 is 2 (tvLearnMore); all four end in the
     * same onClick, so only the view argument tells them apart.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback496;
    @NonNull
    private final android.view.View.OnClickListener mCallback493;
    @NonNull
    private final android.view.View.OnClickListener mCallback495;
    @NonNull
    private final android.view.View.OnClickListener mCallback494;

    public FragmentScheduleAndSaveDropDownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 matches the IncludedLayouts size, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleAndSaveDropDownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the included binding, which setContainedBinding
        // registers below.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.dornerel.mcommerce.android.databinding.FrequencyDropdownConstraintlayoutBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.bottomSheetHead.setTag(null);
        this.btnNotNow.setTag(null);
        this.btnSnsDropDownClose.setTag(null);
        this.btnSubscribe.setTag(null);
        // Registers the child so its change reports come back through onFieldChange as local field
        // 0.
        setContainedBinding(this.frequencyDropdownLayout);
        this.ivSnsProduct.setTag(null);
        this.root.setTag(null);
        this.selectFrequencyLayout.setTag(null);
        this.tvLearnMore.setTag(null);
        this.tvSnsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback496 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 4);
        mCallback493 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback495 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback494 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks are built, because the first executeBindings passes them to
        // setClickWithDebouncer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0b1 is a child change, 0b10 the listener, 0b100 the image URL and 0b1000
                // full invalidation; only the last is set here.
                mDirtyFlags = 0b1000L;
        }
        // The child is invalidated too, so a full refresh also redraws the drop-down.
        frequencyDropdownLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the child keeps its own mask.
        if (frequencyDropdownLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1066 == variableId) {
            setOnClickListener((com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet) variable);
        }
        else if (1243 == variableId) {
            setProductImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet OnClickListener) {
        mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0b10 matches no mask in executeBindings; the callbacks read mOnClickListener at
            // click time.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(1066);
        super.requestRebind();
    }
    public void setProductImageUrl(@Nullable String ProductImageUrl) {
        this.mProductImageUrl = ProductImageUrl;
        synchronized(this) {
            // Example: 0b100 & 0b1100 is nonzero, so the image reloads, while 0b100 & 0b1000 is
            // zero, so click setup is not repeated.
            mDirtyFlags |= 0b100L;
        }
        notifyPropertyChanged(1243);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner, so anything it observes follows the same
        // lifecycle as this binding.
        frequencyDropdownLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFrequencyDropdownLayout((com.dornerel.mcommerce.android.databinding.FrequencyDropdownConstraintlayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFrequencyDropdownLayout(com.dornerel.mcommerce.android.databinding.FrequencyDropdownConstraintlayoutBinding FrequencyDropdownLayout, int fieldId) {
        // Only field id 0 sets bit 0b1 and requests a rebind; that bit alone matches neither
        // branch in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during the view work marks a
        // fresh rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet onClickListener = mOnClickListener;
        java.lang.String productImageUrl = mProductImageUrl;
        if ((dirtyFlags & 0b1000L) != 0) {
            // The content description is set only when this SDK check passes.
            if (getBuildSdkInt() >= 4) {

                    this.bottomSheetHead.setContentDescription(bottomSheetHead.getResources().getString(R.string.select_item_frequency));
            }

                // The click handlers are fixed objects, so installing them once per full
                // invalidation covers later listener changes.
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnNotNow, mCallback496);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnNotNow, true);
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnSnsDropDownClose, mCallback493);
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnSubscribe, mCallback495);
                com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.tvLearnMore, mCallback494);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.tvLearnMore, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvSnsTitle, true);
        }
        if ((dirtyFlags & 0b1100L) != 0) {
                // A null URL is passed on as well; setProductImageUrl decides what it shows.
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setProductImageUrl(this.ivSnsProduct, productImageUrl);
        }
        // Runs last and on every pass, so the child's pending changes are applied even when this
        // mask held only bit 0b1.
        executeBindingsOn(frequencyDropdownLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Each case reads the listener once and skips the call when it is null, so clicks
            // before setOnClickListener do nothing.
            case 1: {
                // localize variables for thread safety
                com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet onClickListener = mOnClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet onClickListener = mOnClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet onClickListener = mOnClickListener;
                if (onClickListener != null) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.gg.uma.feature.cartv2.ui.ScheduleAndSaveDropDownBottomSheet onClickListener = mOnClickListener;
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
