/*
 * Implements the single-button binding with a 64-bit dirty mask. Each setter stores its value,
 * sets its own bit and requests a rebind; executeBindings later takes and clears the mask under
 * the object lock and pushes only the affected values into the views. Bits 0x1 to 0x20 stand for
 * the six variables, and 0x40 stands for a full refresh set by invalidateAll, so every apply step
 * also tests 0x40. Derived values come first (null defaults, the UMA or common drawable for the
 * enabled or disabled state, and the content-description fallback) and are then applied to the
 * button and card in one batch.
 */
package com.dornerel.fulfillment.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class CommonButtonLayoutBindingImpl extends CommonButtonLayoutBinding {

    /**
     * Both stay null because the layout has no included layouts and no extra id-only views, so
     * mapBindings finds the two views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CommonButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of size 2 from the inflated tree; the private constructor
        // reads index 0 as the CardView and index 1 as the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommonButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clears the tags mapBindings used to find these views, and setRootTag then ties this
        // binding to the root view.
        this.commonSubmitBtn.setTag(null);
        this.layoutSubmit.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pushes every value, defaults
        // included, into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask, because 0x40 alone makes every apply step in
                // executeBindings run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, the full-refresh bit included, means executeBindings still has work
            // to do; the read is under the same lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter and returns false for ids this layout does not
     * declare. Each cast throws ClassCastException on a wrong type, and the isUMAEnabled branch
     * unboxes, so a null value there throws NullPointerException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isUMAEnabled == variableId) {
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

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * observers of the BR property, then request a rebind. Bit 0x1 (isUMAEnabled) feeds only the
     * background choice.
     */
    @Override
    public void setIsUMAEnabled(boolean IsUMAEnabled) {
        this.mIsUMAEnabled = IsUMAEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isUMAEnabled);
        super.requestRebind();
    }
    /**
     * Bit 0x2 marks the content description, which affects only the button's accessibility text.
     */
    @Override
    public void setButtonContentDescription(@Nullable String ButtonContentDescription) {
        this.mButtonContentDescription = ButtonContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonContentDescription);
        super.requestRebind();
    }
    /**
     * Bit 0x4 marks isEnabled, which drives both setEnabled and the background drawable.
     */
    @Override
    public void setIsEnabled(@Nullable Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEnabled);
        super.requestRebind();
    }
    /**
     * Bit 0x8 marks isVisible, which is used only for the card's visibility.
     */
    @Override
    public void setIsVisible(@Nullable Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }
    /**
     * Bit 0x10 marks the listener, and only the click-handler step reads it.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    /**
     * Bit 0x20 marks the label, used for the button text and as the content-description fallback.
     */
    @Override
    public void setButtonLabelName(@Nullable String ButtonLabelName) {
        this.mButtonLabelName = ButtonLabelName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.buttonLabelName);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed inside the lock, so a setter running during this pass sets
        // a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, and all derived values in this pass come from
        // those locals.
        boolean isUMAEnabled = mIsUMAEnabled;
        java.lang.String buttonContentDescription = mButtonContentDescription;
        java.lang.Boolean isEnabled = mIsEnabled;
        java.lang.Boolean isVisible = mIsVisible;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String buttonLabelName = mButtonLabelName;
        Drawable safeUnboxIsEnabledEnabledBackgroundDisabledBackground = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEnabled = false;
        java.lang.String isButtonContentDescriptionNullButtonLabelNameButtonContentDescription = null;
        Drawable isUMAEnabledUmaButtonDugDisabledCommonButtonDisabledBackground = null;
        Drawable isUMAEnabledUmaButtonDugCommonButtonBackground = null;
        boolean isEnabledNull = false;
        boolean isVisibleNull = false;
        boolean isEnabledNullTrueIsEnabled = false;
        boolean isVisibleNullTrueIsVisible = false;
        boolean isButtonContentDescriptionNull = false;

        // 0x62 is the content description (0x2), the label (0x20) or a full refresh (0x40); any of
        // them recomputes the content-description fallback. Bits 0x40000 and 0x20000 record which
        // side of the null test applies.
        if ((dirtyFlags & 0x62L) != 0) {

                    // read buttonContentDescription == null
                    isButtonContentDescriptionNull = (buttonContentDescription) == (null);
            if((dirtyFlags & 0x62L) != 0) {
                if(isButtonContentDescriptionNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // 0x45 is isUMAEnabled, isEnabled or a full refresh, the inputs of the background.
        // safeUnbox turns a null Boolean into false, so a null isEnabled takes the disabled side:
        // 0x1000 asks for the enabled drawable and 0x800 for the disabled one.
        if ((dirtyFlags & 0x45L) != 0) {

                    // read safeUnbox(isEnabled)
                    androidxDatabindingViewDataBindingSafeUnboxIsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isEnabled);
            if((dirtyFlags & 0x45L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // 0x44 narrows to isEnabled or a full refresh, so a change to isUMAEnabled alone never
            // recomputes the enabled state.
            if ((dirtyFlags & 0x44L) != 0) {

                    // read isEnabled == null
                    isEnabledNull = (isEnabled) == (null);
                if((dirtyFlags & 0x44L) != 0) {
                    if(isEnabledNull) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
        }
        // 0x48 is isVisible or a full refresh.
        if ((dirtyFlags & 0x48L) != 0) {

                    // read isVisible == null
                    isVisibleNull = (isVisible) == (null);
            if((dirtyFlags & 0x48L) != 0) {
                if(isVisibleNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Only the drawable actually chosen is loaded, resolved against the button's context. For
        // example, isEnabled true and isUMAEnabled false set 0x1000 and 0x2000, so only
        // common_button_background is fetched and the disabled local stays null.
        if ((dirtyFlags & 0x1800L) != 0) {
            if((dirtyFlags & 0x800L) != 0) {
                if(isUMAEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {
                if(isUMAEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            if ((dirtyFlags & 0x800L) != 0) {
                    // read isUMAEnabled ? @drawable/uma_button_dug_disabled : @drawable/common_button_disabled_background
                    isUMAEnabledUmaButtonDugDisabledCommonButtonDisabledBackground = AppCompatResources.getDrawable(commonSubmitBtn.getContext(), (isUMAEnabled) ? (R.drawable.uma_button_dug_disabled) : (R.drawable.common_button_disabled_background));
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                    // read isUMAEnabled ? @drawable/uma_button_dug : @drawable/common_button_background
                    isUMAEnabledUmaButtonDugCommonButtonBackground = AppCompatResources.getDrawable(commonSubmitBtn.getContext(), (isUMAEnabled) ? (R.drawable.uma_button_dug) : (R.drawable.common_button_background));
            }
        }

        // A null isVisible becomes true before it reaches the visibility adapter.
        if ((dirtyFlags & 0x48L) != 0) {

                // read isVisible == null ? true : isVisible
                isVisibleNullTrueIsVisible = ((isVisibleNull) ? (true) : (isVisible.booleanValue()));
        }
        // Here a null isEnabled means enabled, while the background step above maps null to false
        // through safeUnbox.
        if ((dirtyFlags & 0x44L) != 0) {

                // read isEnabled == null ? true : isEnabled
                isEnabledNullTrueIsEnabled = ((isEnabledNull) ? (true) : (isEnabled.booleanValue()));
        }
        if ((dirtyFlags & 0x45L) != 0) {

                // read safeUnbox(isEnabled) ? enabled background : disabled background
                safeUnboxIsEnabledEnabledBackgroundDisabledBackground = ((androidxDatabindingViewDataBindingSafeUnboxIsEnabled) ? (isUMAEnabledUmaButtonDugCommonButtonBackground) : (isUMAEnabledUmaButtonDugDisabledCommonButtonDisabledBackground));
        }
        // Falls back to the label only when the description is null. With a null description and
        // the label "Submit", the content description becomes "Submit"; any non-null description,
        // even an empty one, is used as is.
        if ((dirtyFlags & 0x62L) != 0) {

                // read buttonContentDescription == null ? buttonLabelName : buttonContentDescription
                isButtonContentDescriptionNullButtonLabelNameButtonContentDescription = ((isButtonContentDescriptionNull) ? (buttonLabelName) : (buttonContentDescription));
        }
        // batch finished
        if ((dirtyFlags & 0x45L) != 0) {

                // Applies the drawable chosen above whenever isUMAEnabled, isEnabled or a full
                // refresh is pending.
                ViewBindingAdapter.setBackground(this.commonSubmitBtn, safeUnboxIsEnabledEnabledBackgroundDisabledBackground);
        }
        // setContentDescription needs API level 4, hence the build SDK check alongside the dirty
        // test.
        if (((dirtyFlags & 0x62L) != 0) && (getBuildSdkInt() >= 4)) {

                commonSubmitBtn.setContentDescription(isButtonContentDescriptionNullButtonLabelNameButtonContentDescription);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                commonSubmitBtn.setEnabled(isEnabledNullTrueIsEnabled);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // 0x50 is the listener or a full refresh; the listener, possibly null, is handed with
            // the button to the instrumentation callback.
            InstrumentationCallbacks.setOnClickListenerCalled(this.commonSubmitBtn, onClick);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // 0x60 is the label or a full refresh, so a label change alone updates both this text
            // and the description fallback above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commonSubmitBtn, buttonLabelName);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                // Passes the defaulted visibility boolean for the card container, not the button,
                // to the shared visibility adapter.
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutSubmit, isVisibleNullTrueIsVisible);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isUMAEnabled
        flag 1 (0x2L): buttonContentDescription
        flag 2 (0x4L): isEnabled
        flag 3 (0x8L): isVisible
        flag 4 (0x10L): onClick
        flag 5 (0x20L): buttonLabelName
        flag 6 (0x40L): null
        flag 7 (0x80L): isVisible == null ? true : isVisible
        flag 8 (0x100L): isVisible == null ? true : isVisible
        flag 9 (0x200L): isUMAEnabled ? @drawable/uma_button_dug_disabled : @drawable/common_button_disabled_background
        flag 10 (0x400L): isUMAEnabled ? @drawable/uma_button_dug_disabled : @drawable/common_button_disabled_background
        flag 11 (0x800L): safeUnbox(isEnabled) ? enabled background : disabled background
        flag 12 (0x1000L): safeUnbox(isEnabled) ? enabled background : disabled background
        flag 13 (0x2000L): isUMAEnabled ? @drawable/uma_button_dug : @drawable/common_button_background
        flag 14 (0x4000L): isUMAEnabled ? @drawable/uma_button_dug : @drawable/common_button_background
        flag 15 (0x8000L): isEnabled == null ? true : isEnabled
        flag 16 (0x10000L): isEnabled == null ? true : isEnabled
        flag 17 (0x20000L): buttonContentDescription == null ? buttonLabelName : buttonContentDescription
        flag 18 (0x40000L): buttonContentDescription == null ? buttonLabelName : buttonContentDescription
    flag mapping end*/
}
