/*
 * Binds button labels, click listeners, an enabled value and a visibility value onto a card that
 * holds two buttons, using a long bit mask of dirty flags to decide which view properties to
 * refresh. Each setter stores its value, marks one bit under the object lock and schedules a
 * rebind. executeBindings later takes and clears the mask in one locked step and updates only the
 * views whose inputs changed. A shared content description, when present, is given to both buttons
 * for accessibility; otherwise each button announces its own label. Null visibility and enabled
 * values are treated as true.
 */
package com.dornerel.fulfillment.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler;

public class CommonButtonLayoutDoubleButtonUmaBindingImpl extends CommonButtonLayoutDoubleButtonUmaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that have ids but no binding expressions to slots 3 and 4 of the
        // array that mapBindings fills; slots 0 to 2 hold the card and the two buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.guideline, 4);
    }

    public CommonButtonLayoutDoubleButtonUmaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects five views from the inflated tree into one array, whose indices match the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonButtonLayoutDoubleButtonUmaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable field is tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (CardView) bindings[0]
            );
        // Clears the tags on the bound views and marks the root as belonging to this binding
        // before the first bind runs.
        this.commonSubmitBtnLeftUMA.setTag(null);
        this.commonSubmitBtnRightUMA.setTag(null);
        this.layoutSubmit.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the single invalidate-all bit, so the first
        // executeBindings refreshes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask that executeBindings tests, so this one bit
                // forces every view update in the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including invalidate-all, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false and leave all state unchanged; a value of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.buttonContentDescription == variableId) {
            setButtonContentDescription((String) variable);
        }
        else if (BR.isEnabled == variableId) {
            // The Boolean cast accepts null, and executeBindings later reads a null as true.
            setIsEnabled((Boolean) variable);
        }
        else if (BR.buttonLabelNameRight == variableId) {
            setButtonLabelNameRight((String) variable);
        }
        else if (BR.entryPointHandler == variableId) {
            setEntryPointHandler((com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler) variable);
        }
        else if (BR.onClickRight == variableId) {
            setOnClickRight((android.view.View.OnClickListener) variable);
        }
        else if (BR.buttonLabelNameLeft == variableId) {
            setButtonLabelNameLeft((String) variable);
        }
        else if (BR.isVisible == variableId) {
            setIsVisible((Boolean) variable);
        }
        else if (BR.onClickLeft == variableId) {
            setOnClickLeft((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonContentDescription(@Nullable String ButtonContentDescription) {
        // Every setter follows the same order: store the field, set its bit under the lock so
        // executeBindings sees a consistent mask, notify property observers, then schedule a
        // rebind. Several calls made before that rebind are merged into a single pass.
        this.mButtonContentDescription = ButtonContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonContentDescription);
        super.requestRebind();
    }
    public void setIsEnabled(@Nullable Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEnabled);
        super.requestRebind();
    }
    public void setButtonLabelNameRight(@Nullable String ButtonLabelNameRight) {
        this.mButtonLabelNameRight = ButtonLabelNameRight;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.buttonLabelNameRight);
        super.requestRebind();
    }
    public void setEntryPointHandler(@Nullable EntryPointClickHandler EntryPointHandler) {
        this.mEntryPointHandler = EntryPointHandler;
    }
    public void setOnClickRight(@Nullable android.view.View.OnClickListener OnClickRight) {
        this.mOnClickRight = OnClickRight;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClickRight);
        super.requestRebind();
    }
    public void setButtonLabelNameLeft(@Nullable String ButtonLabelNameLeft) {
        this.mButtonLabelNameLeft = ButtonLabelNameLeft;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.buttonLabelNameLeft);
        super.requestRebind();
    }
    public void setIsVisible(@Nullable Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }
    public void setOnClickLeft(@Nullable android.view.View.OnClickListener OnClickLeft) {
        this.mOnClickLeft = OnClickLeft;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onClickLeft);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask atomically, so a setter that runs during this method sets its
        // bit in the fresh mask and triggers another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every field once into locals, so all views updated in this pass use the same
        // snapshot.
        java.lang.String buttonContentDescription = mButtonContentDescription;
        java.lang.Boolean isEnabled = mIsEnabled;
        java.lang.String buttonLabelNameRight = mButtonLabelNameRight;
        android.view.View.OnClickListener onClickRight = mOnClickRight;
        java.lang.String buttonLabelNameLeft = mButtonLabelNameLeft;
        java.lang.Boolean isVisible = mIsVisible;
        android.view.View.OnClickListener onClickLeft = mOnClickLeft;
        boolean descriptionIsNull = false;
        boolean isEnabledJavaLangBooleanNull = false;
        boolean isVisibleJavaLangBooleanNull = false;
        boolean isEnabledValue = false;
        boolean isVisibleValue = false;
        java.lang.String rightContentDescription = null;
        java.lang.String leftContentDescription = null;

        // Mask 0x125 covers the description, either label and invalidate-all; any of these means
        // at least one button's accessibility text must be recomputed.
        if ((dirtyFlags & 0x125L) != 0) {
            // read buttonContentDescription == null
            descriptionIsNull = (buttonContentDescription == null);
            // The 0x800/0x1000 and 0x2000/0x4000 pairs record in the local mask which side of the
            // null test applies to the right button and to the left button, as named in the flag
            // mapping below.
            if((dirtyFlags & 0x105L) != 0) {
                if(descriptionIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x121L) != 0) {
                if(descriptionIsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Mask 0x102 is isEnabled plus invalidate-all.
        if ((dirtyFlags & 0x102L) != 0) {
            // read isEnabled == null
            isEnabledJavaLangBooleanNull = (isEnabled == null);
            if(isEnabledJavaLangBooleanNull) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // read isVisible == null
            isVisibleJavaLangBooleanNull = (isVisible == null);
            if(isVisibleJavaLangBooleanNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

        // A null isVisible counts as visible. For example, if setIsVisible is never called,
        // isVisible stays null, so after invalidateAll isVisibleValue is true and the card is
        // shown.
        if ((dirtyFlags & 0x140L) != 0) {
            // read isVisible == null ? true : isVisible
            isVisibleValue = isVisibleJavaLangBooleanNull ? true : isVisible.booleanValue();
        }
        // A null isEnabled likewise leaves the right button enabled.
        if ((dirtyFlags & 0x102L) != 0) {
            // read isEnabled == null ? true : isEnabled
            isEnabledValue = isEnabledJavaLangBooleanNull ? true : isEnabled.booleanValue();
        }
        // When a description is set, both buttons receive that same text, because masks 0x105 and
        // 0x121 both include bit 0x1.
        if ((dirtyFlags & 0x105L) != 0) {
            // without a content description the button label is announced
            rightContentDescription = descriptionIsNull ? buttonLabelNameRight : buttonContentDescription;
        }
        // Example: calling setButtonLabelNameLeft("Back") with no description sets only 0x20. That
        // bit hits 0x125 and 0x121 but not 0x105, so only the left button gets "Back" as its
        // description and the right button is not touched.
        if ((dirtyFlags & 0x121L) != 0) {
            leftContentDescription = descriptionIsNull ? buttonLabelNameLeft : buttonContentDescription;
        }

        if ((dirtyFlags & 0x121L) != 0) {
            // View.setContentDescription exists from API level 4, so this check guards older
            // platforms.
            if(getBuildSdkInt() >= 4) {
                this.commonSubmitBtnLeftUMA.setContentDescription(leftContentDescription);
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The left listener is passed on only when onClickLeft or invalidate-all changed; a
            // null listener is passed through unchanged.
            InstrumentationCallbacks.setOnClickListenerCalled(this.commonSubmitBtnLeftUMA, onClickLeft);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.commonSubmitBtnLeftUMA, buttonLabelNameLeft);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.commonSubmitBtnRightUMA.setContentDescription(rightContentDescription);
            }
        }
        // isEnabled drives only the right button, through mask 0x102.
        if ((dirtyFlags & 0x102L) != 0) {
            this.commonSubmitBtnRightUMA.setEnabled(isEnabledValue);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            InstrumentationCallbacks.setOnClickListenerCalled(this.commonSubmitBtnRightUMA, onClickRight);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.commonSubmitBtnRightUMA, buttonLabelNameRight);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Visibility is applied to the root card, layoutSubmit, by passing the boolean to
            // CustomBindingAdaptersKt.setVisibility.
            CustomBindingAdaptersKt.setVisibility(this.layoutSubmit, isVisibleValue);
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x100; the block
     * below names each bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonContentDescription
        flag 1 (0x2L): isEnabled
        flag 2 (0x4L): buttonLabelNameRight
        flag 4 (0x10L): onClickRight
        flag 5 (0x20L): buttonLabelNameLeft
        flag 6 (0x40L): isVisible
        flag 7 (0x80L): onClickLeft
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L), flag 10 (0x400L): isVisible == null
        flag 11 (0x800L), flag 12 (0x1000L): buttonContentDescription == null (right button)
        flag 13 (0x2000L), flag 14 (0x4000L): buttonContentDescription == null (left button)
        flag 15 (0x8000L), flag 16 (0x10000L): isEnabled == null
    flag mapping end*/
}
