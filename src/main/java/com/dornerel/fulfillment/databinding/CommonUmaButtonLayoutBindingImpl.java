/*
 * Binds six variables to a submit button inside a card: label text, content description, enabled
 * state, click listener and card visibility. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. Bit 0x40 stands for a full refresh and is
 * part of every mask, so the constructor's call to invalidateAll pushes all values once. The
 * enabled state combines two variables, a null description falls back to the label, and a null
 * visibility means visible.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.fulfillment.BR;

public class CommonUmaButtonLayoutBindingImpl extends CommonUmaButtonLayoutBinding {

    /**
     * Both are null, so mapBindings has no included layouts to handle and finds the views from
     * their tags alone.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public CommonUmaButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two bound views into an array; index 0 is the card and index 1
        // the button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonUmaButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.commonSubmitBtn.setTag(null);
        this.layoutSubmit.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit, replacing the all-ones start value, so the first
        // executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x40 alone is enough: every mask in
                // executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare and leaves every field unchanged.
        boolean variableSet = true;
        if (BR.isUMAEnabled == variableId) {
            // The cast to primitive boolean throws NullPointerException on unboxing if variable is
            // null; every other branch accepts null.
            setIsUMAEnabled((boolean) variable);
        }
        else if (BR.buttonContentDescription == variableId) {
            setButtonContentDescription((java.lang.String) variable);
        }
        else if (BR.isEnabled == variableId) {
            setIsEnabled((java.lang.Boolean) variable);
        }
        else if (BR.isVisible == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.buttonLabelName == variableId) {
            setButtonLabelName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsUMAEnabled(boolean IsUMAEnabled) {
        this.mIsUMAEnabled = IsUMAEnabled;
        synchronized(this) {
            // Bit map: 0x1 isUMAEnabled, 0x2 content description, 0x4 isEnabled, 0x8 isVisible,
            // 0x10 onClick, 0x20 label, 0x40 full refresh.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's property, then schedules the view update instead of
        // applying it at once.
        notifyPropertyChanged(BR.isUMAEnabled);
        super.requestRebind();
    }
    @Override
    public void setButtonContentDescription(@Nullable java.lang.String ButtonContentDescription) {
        this.mButtonContentDescription = ButtonContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonContentDescription);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(@Nullable java.lang.Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEnabled);
        super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setButtonLabelName(@Nullable java.lang.String ButtonLabelName) {
        this.mButtonLabelName = ButtonLabelName;
        synchronized(this) {
            // The label bit 0x20 is in two masks: 0x60 for the text and 0x62 for the content
            // description, which can fall back to the label.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.buttonLabelName);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so changes inside bound
        // objects never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs meanwhile sets fresh
            // bits for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isUMAEnabled = mIsUMAEnabled;
        java.lang.String buttonContentDescription = mButtonContentDescription;
        java.lang.Boolean IsEnabled = mIsEnabled;
        java.lang.Boolean IsVisible = mIsVisible;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEnabled = false;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String buttonLabelName = mButtonLabelName;
        boolean buttonContentDescriptionNull = false;
        boolean isVisibleNull = false;
        boolean isVisibleNullJavaLangBooleanTrueIsVisible = false;
        java.lang.String buttonContentDescriptionNullButtonLabelNameButtonContentDescription = null;
        boolean isEnabledIsUMAEnabledJavaLangBooleanFalse = false;

        // Mask 0x62 covers full refresh, label or description. Example: with a null description
        // and the label "Submit", the description computed below becomes "Submit".
        if ((dirtyFlags & 0x62L) != 0) {
            // read buttonContentDescription == null
            buttonContentDescriptionNull = (buttonContentDescription) == (null);
            if((dirtyFlags & 0x62L) != 0) {
                if(buttonContentDescriptionNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Mask 0x45 covers full refresh, isEnabled or isUMAEnabled; safeUnbox turns a null
        // isEnabled into false.
        if ((dirtyFlags & 0x45L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isEnabled)
            androidxDatabindingViewDataBindingSafeUnboxIsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(IsEnabled);
            if((dirtyFlags & 0x45L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Mask 0x48 covers full refresh or isVisible; a null isVisible is treated as true below.
        if ((dirtyFlags & 0x48L) != 0) {
            // read isVisible == null
            isVisibleNull = (IsVisible) == (null);
            if((dirtyFlags & 0x48L) != 0) {
                if(isVisibleNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read isVisible == null ? true : isVisible
                isVisibleNullJavaLangBooleanTrueIsVisible = (isVisibleNull) ? (true) : (IsVisible);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // read buttonContentDescription == null ? buttonLabelName : buttonContentDescription
            buttonContentDescriptionNullButtonLabelNameButtonContentDescription = (buttonContentDescriptionNull) ? (buttonLabelName) : (buttonContentDescription);
        }
        // The button is enabled only when both flags are true. A null or false isEnabled gives
        // false whatever isUMAEnabled holds, and isEnabled true with isUMAEnabled false also gives
        // false.
        if ((dirtyFlags & 0x45L) != 0) {
            // read isEnabled ? isUMAEnabled : false
            isEnabledIsUMAEnabledJavaLangBooleanFalse = (androidxDatabindingViewDataBindingSafeUnboxIsEnabled) ? (isUMAEnabled) : (false);
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 4

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                // The content description is written only when the runtime reports API level 4 or
                // higher.
                this.commonSubmitBtn.setContentDescription(buttonContentDescriptionNullButtonLabelNameButtonContentDescription);
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // api target 1

            this.commonSubmitBtn.setEnabled(isEnabledIsUMAEnabledJavaLangBooleanFalse);
        }
        // Mask 0x50 covers full refresh or onClick; the listener is passed to
        // InstrumentationCallbacks.setOnClickListenerCalled rather than set on the view directly.
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.commonSubmitBtn, onClick);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commonSubmitBtn, buttonLabelName);
        }
        // Visibility applies to the whole card, not only the button, through the project's
        // setVisibility adapter with the boolean computed above.
        if ((dirtyFlags & 0x48L) != 0) {
            // api target 1

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutSubmit, isVisibleNullJavaLangBooleanTrueIsVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
