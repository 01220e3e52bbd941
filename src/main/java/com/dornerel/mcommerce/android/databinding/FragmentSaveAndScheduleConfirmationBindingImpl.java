/*
 * Pushes the four bindable variables into the confirmation views. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed, while bit 0x10, set by invalidateAll,
 * drives the one-time setup of adapters and click listeners. The three click listeners route
 * through _internalCallbackOnClick, which forwards every click to the fragment stored in
 * mOnClickListener. Every read and write of mDirtyFlags happens under the object lock, so setters
 * on other threads do not lose bits.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener so the three OnClickListener objects built in the constructor
 * can call back into _internalCallbackOnClick with their source id.
 */
public class FragmentSaveAndScheduleConfirmationBindingImpl extends FragmentSaveAndScheduleConfirmationBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 8);
        sViewsWithIds.put(R.id.save_schedule_desc_txt, 9);
        sViewsWithIds.put(R.id.uma_progress_dialog, 10);
    }
    /**
     * Each listener is created once and reused; the number it is built with, 1, 2 or 3, is how
     * _internalCallbackOnClick tells them apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback272;
    @Nullable
    private final android.view.View.OnClickListener mCallback270;
    @Nullable
    private final android.view.View.OnClickListener mCallback271;

    public FragmentSaveAndScheduleConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds 11 views, slots 0 to 10, in one pass over the tree and hands the array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSaveAndScheduleConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. The array slots map onto the superclass parameters
        // in order; for example, slot 2 is btnClose and slot 3 is visitAccount.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The views in slots 0 to 7 are reset to a null tag, and setRootTag then marks the root so
        // that a later bind on that view can find this binding.
        this.btnClose.setTag(null);
        this.continueShopping.setTag(null);
        this.productImage.setTag(null);
        this.productTitles.setTag(null);
        this.root.setTag(null);
        this.saveScheduleInfoTxt.setTag(null);
        this.upcomingOrderText.setTag(null);
        this.visitAccount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback272 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        mCallback270 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback271 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Calling invalidateAll last schedules the first full bind, so listeners and adapters are
        // applied even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. The value 0x10 alone suffices because every mask
                // tested in executeBindings includes 0x10, so a full invalidation re-runs every
                // block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings stay pending while any bit is set; the lock keeps this check consistent
            // with setters running on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id is the same one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, while a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (988 == variableId) {
            setScheduledDate((java.lang.String) variable);
        }
        else if (914 == variableId) {
            setProductTitle((java.lang.String) variable);
        }
        else if (753 == variableId) {
            setOnClickListener((com.gg.uma.feature.saveandschedule.ui.ScheduleConfirmationFragment) variable);
        }
        else if (902 == variableId) {
            setProductImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduledDate(@Nullable String ScheduledDate) {
        // The field is written before the flag is raised. The other three setters follow the same
        // order with bits 0x2, 0x4 and 0x8.
        this.mScheduledDate = ScheduledDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(988);
        super.requestRebind();
    }
    @Override
    public void setProductTitle(@Nullable String ProductTitle) {
        this.mProductTitle = ProductTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(914);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable com.gg.uma.feature.saveandschedule.ui.ScheduleConfirmationFragment OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // No block in executeBindings tests bit 0x4. A new listener takes effect because
            // _internalCallbackOnClick reads mOnClickListener at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(753);
        super.requestRebind();
    }
    @Override
    public void setProductImageUrl(@Nullable String ProductImageUrl) {
        this.mProductImageUrl = ProductImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(902);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setter called during binding sets a
        // fresh bit and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringFormatUpcomingOrderTextResourcesStringScheduleSaveUpcomingOrderScheduledDate = null;
        java.lang.String scheduledDate = mScheduledDate;
        java.lang.String productTitle = mProductTitle;
        com.gg.uma.feature.saveandschedule.ui.ScheduleConfirmationFragment onClickListener = mOnClickListener;
        java.lang.String productImageUrl = mProductImageUrl;

        // For example, setScheduledDate alone leaves dirtyFlags at 0x1. Then 0x1 & 0x11 is
        // nonzero, so the text is reformatted, while 0x10, 0x12 and 0x18 each give zero and leave
        // the other views alone.
        if ((dirtyFlags & 0x11L) != 0) {
                    javaLangStringFormatUpcomingOrderTextResourcesStringScheduleSaveUpcomingOrderScheduledDate = java.lang.String.format(upcomingOrderText.getResources().getString(R.string.schedule_save_upcoming_order), scheduledDate);
        }
        // This block runs only on a full invalidation. It attaches the three listeners and applies
        // the button-announcement adapter to the three clickable views. It applies the underline
        // adapter to the two text links and the header-announcement adapter to the info text.
        if ((dirtyFlags & 0x10L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnClose, true);
            this.btnClose.setOnClickListener(mCallback270);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.continueShopping, true);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.continueShopping, true);
            this.continueShopping.setOnClickListener(mCallback272);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.saveScheduleInfoTxt, true);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.visitAccount, true);
            this.visitAccount.setOnClickListener(mCallback271);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.visitAccount, true);
        }
        // The title is used twice: as the text of productTitles and as the content description of
        // productImage, the latter only when the SDK check passes.
        if ((dirtyFlags & 0x12L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.productImage.setContentDescription(productTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTitles, productTitle);
        }
        // Image loading is handed to the custom adapter with the URL exactly as stored, null
        // included.
        if ((dirtyFlags & 0x18L) != 0) {
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setProductImageUrl(this.productImage, productImageUrl);
        }
        // This block uses the same mask as the formatting block, so the formatted string is always
        // computed before it is set here.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upcomingOrderText, javaLangStringFormatUpcomingOrderTextResourcesStringScheduleSaveUpcomingOrderScheduledDate);
        }
    }
    // sourceId 1: close button, 2: visit account, 3: continue shopping
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three sources forward the clicked View to the same fragment method, so the fragment
        // has to tell the buttons apart by that view. When no listener is set, the click is
        // ignored.
        switch(sourceId) {
            case 3: {
                com.gg.uma.feature.saveandschedule.ui.ScheduleConfirmationFragment onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                com.gg.uma.feature.saveandschedule.ui.ScheduleConfirmationFragment onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.gg.uma.feature.saveandschedule.ui.ScheduleConfirmationFragment onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduledDate
        flag 1 (0x2L): productTitle
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): productImageUrl
        flag 4 (0x10L): null
      flag mapping end*/
}
