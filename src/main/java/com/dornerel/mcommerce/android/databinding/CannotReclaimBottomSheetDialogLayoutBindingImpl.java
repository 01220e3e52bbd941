/*
 * Binds the cannot-reclaim bottom sheet. The listener variable is a
 * CannotReclaimBottomSheetDialogFragment that both supplies the details text and handles the close
 * button. setListener sets bit 0x1 and requests a rebind. executeBindings then calls
 * listener.cannotReclaimSubTitle() and puts the result on the details view. The initial pass (bit
 * 0x2) wires the close button and sets the title's spoken description. A tap on the close button
 * reaches _internalCallbackOnClick through mCallback96, which reads the current listener at tap
 * time and calls dismissBottomSheet.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class CannotReclaimBottomSheetDialogLayoutBindingImpl extends CannotReclaimBottomSheetDialogLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Header, info icon and footer have no expressions and take slots 4 to 6. The bound views use
     * 0 to 3, giving 7 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 4);
        sViewsWithIds.put(R.id.iv_info_icon, 5);
        sViewsWithIds.put(R.id.bottom_sheet_footer, 6);
    }
    /**
     * Built once in the constructor and reused on every pass. Its source id 1 comes back as
     * sourceId in _internalCallbackOnClick, which does not branch on it because this layout has a
     * single click source.
     */
    private final android.view.View.OnClickListener mCallback96;

    public CannotReclaimBottomSheetDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CannotReclaimBottomSheetDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags the binding used to locate the four bound views.
        this.btnClose.setTag(null);
        this.redeemCardLayout.setTag(null);
        this.txtCannotReclaimDetails.setTag(null);
        this.txtCannotReclaimTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x2 so the first pass wires the close button and title description even when no
        // listener has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (908 == variableId) {
            // A value of another type under this id throws ClassCastException at the cast rather
            // than returning false.
            setListener((com.gg.uma.feature.reward.ui.CannotReclaimBottomSheetDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(com.gg.uma.feature.reward.ui.CannotReclaimBottomSheetDialogFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 together with 0x2 makes up the 0x3 mask that re-reads the details text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with one listener even if setListener
        // runs meanwhile.
        com.gg.uma.feature.reward.ui.CannotReclaimBottomSheetDialogFragment listener = mListener;
        android.text.SpannableString txtCannotReclaimDetailsAndroidStringCannotReclaimSubTitleListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no listener the text stays null, so the details view is given null text.
                if(listener != null) {
                    // read listener.cannotReclaimSubTitle()
                    txtCannotReclaimDetailsAndroidStringCannotReclaimSubTitleListener = listener.cannotReclaimSubTitle();
                }
        }
        // Runs only on the initial or invalidated pass, since the listener wiring and the title
        // description do not depend on any variable.
        if ((dirtyFlags & 0x2L) != 0) {

            InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback96);
            // setContentDescription is only called on API level 4 and above, where View provides
            // it.
            if(getBuildSdkInt() >= 4) {
                // The append_header_for_talkback template is filled via String.format with the
                // cannot_reclaim_title_text string, and the result becomes the title's content
                // description.
                this.txtCannotReclaimTitle.setContentDescription(java.lang.String.format(txtCannotReclaimTitle.getResources().getString(R.string.append_header_for_talkback), txtCannotReclaimTitle.getResources().getString(R.string.cannot_reclaim_title_text)));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs after a listener change or on the initial pass, pushing the subtitle taken from
            // the listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCannotReclaimDetails, txtCannotReclaimDetailsAndroidStringCannotReclaimSubTitleListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // verify null safe call
        com.gg.uma.feature.reward.ui.CannotReclaimBottomSheetDialogFragment listener = mListener;
        // Reads mListener at tap time, so a listener set after binding still receives taps. With a
        // null listener a tap does nothing.
        if(listener != null) {
        listener.dismissBottomSheet();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
