/*
 * Binds a toolbar layout: a title text with its colour and size, a back button and a divider line,
 * each driven by a nullable boxed variable. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings copies the bits and unboxes only the values
 * whose bit is set, turning the two booleans into visibilities before applying them. Null booleans
 * and numbers become false or zero through safeUnbox.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolBarBindingImpl extends ToolBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to the full-refresh
     * bit 0x40.
     */
    private long mDirtyFlags = -1L;

    public ToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 bound views, slots 0 to 3; no views are looked up by id alone because sViewsWithIds is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.ImageButton) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.barTitle.setTag(null);
        this.dividerLine.setTag(null);
        this.dugBack.setTag(null);
        this.toolbarConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask tested in executeBindings, so a full refresh reapplies
            // text, colour, size and both visibilities.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Values are cast to boxed types, so a null variable is accepted and later unboxed to
        // false or zero.
        if (1451 == variableId) {
            setSetToolBarText((String) variable);
        } else if (90 == variableId) {
            setBackArrow((Boolean) variable);
        } else if (459 == variableId) {
            setDivisorLine((Boolean) variable);
        } else if (641 == variableId) {
            setFontSize((Float) variable);
        } else if (1065 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else if (640 == variableId) {
            setFontColor((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 matches only the 0x41 mask, which sets the title text.
     */
    public void setSetToolBarText(@Nullable String SetToolBarText) {
        this.mSetToolBarText = SetToolBarText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1451);
        super.requestRebind();
    }

    /**
     * Bit 0x2 matches the 0x42 mask, which drives the back button's visibility.
     */
    public void setBackArrow(@Nullable Boolean backArrow) {
        this.mBackArrow = backArrow;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    /**
     * Bit 0x4 matches the 0x44 mask, which drives the divider line's visibility.
     */
    public void setDivisorLine(@Nullable Boolean DivisorLine) {
        this.mDivisorLine = DivisorLine;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(459);
        super.requestRebind();
    }

    /**
     * Bit 0x8 matches the 0x48 mask, which sets the title's text size.
     */
    public void setFontSize(@Nullable Float fontSize) {
        this.mFontSize = fontSize;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(641);
        super.requestRebind();
    }

    /**
     * Only stores the listener: no dirty bit is set, and executeBindings never reads mOnClick.
     */
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    /**
     * Colour uses bit 0x20; bit 0x10 is not set by any setter shown here.
     */
    public void setFontColor(@Nullable Integer FontColor) {
        this.mFontColor = FontColor;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(640);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no registered observables, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so updates made during binding schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String setToolBarText = this.mSetToolBarText;
        Boolean backArrow = this.mBackArrow;
        Boolean divisorLine = this.mDivisorLine;
        Float fontSize = this.mFontSize;
        Integer fontColor = this.mFontColor;
        int boxingBoxingIntegerFontColorFontColor = 0;
        int backArrowAndroidDatabindingViewDataBindingSafeUnboxBackArrowViewGONEViewVISIBLE = 0;
        int boxingBoxingBooleanDivisorLineDivisorLineDividerLineVISIBLEDividerLineGONE = 0;
        float androidxDatabindingViewDataBindingSafeUnboxFontSize = 0.0f;
        boolean backArrowAndroidDatabindingViewDataBindingSafeUnboxBackArrow = false;
        boolean divisorLineAndroidDatabindingViewDataBindingSafeUnboxDivisorLine = false;

        if ((dirtyFlags & 0x42L) != 0) {

            // safeUnbox turns a null Boolean into false.
            backArrowAndroidDatabindingViewDataBindingSafeUnboxBackArrow = androidx.databinding.ViewDataBinding.safeUnbox(backArrow);
            if ((dirtyFlags & 0x42L) != 0) {
                if (backArrowAndroidDatabindingViewDataBindingSafeUnboxBackArrow) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // The mapping is inverted: true hides the back button (GONE), while false or null
            // shows it (VISIBLE).
            backArrowAndroidDatabindingViewDataBindingSafeUnboxBackArrowViewGONEViewVISIBLE = ((backArrowAndroidDatabindingViewDataBindingSafeUnboxBackArrow) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // A null font size becomes 0.0f and is still passed to setTextSize.
            androidxDatabindingViewDataBindingSafeUnboxFontSize = androidx.databinding.ViewDataBinding.safeUnbox(fontSize);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null colour becomes 0, the fully transparent ARGB value, and is still applied to
            // the title.
            boxingBoxingIntegerFontColorFontColor = androidx.databinding.ViewDataBinding.safeUnbox(fontColor);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            divisorLineAndroidDatabindingViewDataBindingSafeUnboxDivisorLine = androidx.databinding.ViewDataBinding.safeUnbox(divisorLine);
            if ((dirtyFlags & 0x44L) != 0) {
                if (divisorLineAndroidDatabindingViewDataBindingSafeUnboxDivisorLine) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // Here true shows the divider and false or null hides it, which is the opposite of the
            // back-button mapping.
            boxingBoxingBooleanDivisorLineDivisorLineDividerLineVISIBLEDividerLineGONE = ((divisorLineAndroidDatabindingViewDataBindingSafeUnboxDivisorLine) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setSetToolBarText("Cart") leaves flags at 0x1, so only this block runs and the
        // other four masks are skipped.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barTitle, setToolBarText);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.barTitle.setTextColor((int) boxingBoxingIntegerFontColorFontColor);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.barTitle, androidxDatabindingViewDataBindingSafeUnboxFontSize);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.dividerLine.setVisibility(boxingBoxingBooleanDivisorLineDivisorLineDividerLineVISIBLEDividerLineGONE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.dugBack.setVisibility(backArrowAndroidDatabindingViewDataBindingSafeUnboxBackArrowViewGONEViewVISIBLE);
        }
    }
}
