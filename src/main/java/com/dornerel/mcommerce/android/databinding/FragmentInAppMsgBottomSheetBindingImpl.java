/*
 * Binds a bottom-sheet layout to seven variables and routes the learn-more click to a listener;
 * the layout holds a title, a details text, an icon, a close button and a learn-more button. Each
 * setter stores its value, sets its own bit in a shared dirty-flag mask, announces the change and
 * asks for a rebind. executeBindings later takes and clears that mask under the object lock and
 * updates only the views whose bits are set. Bit 0x80 means a full refresh, which invalidateAll
 * sets so that the first pass pushes every value and wires the click handling once.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;

public class FragmentInAppMsgBottomSheetBindingImpl extends FragmentInAppMsgBottomSheetBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the handle view is mapped by id, into slot 6, which is why seven slots are
        // requested below and bindings[6] is passed as the handle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewBsHandle, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback714;

    public FragmentInAppMsgBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array (indices 0 to 6) that the private constructor
        // unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInAppMsgBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Each mapped view's tag is reset to null once it has been mapped.
        this.btnLearnMore.setTag(null);
        this.ctaClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewDetails.setTag(null);
        this.viewIcon.setTag(null);
        this.viewTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback714 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones mask with the single
                // full-refresh bit. Every check in executeBindings includes 0x80, so all views
                // still refresh.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognized id calls one setter and returns true, while an unknown id changes
        // nothing and returns false. The variable is cast to the setter's type, so an object of
        // the wrong type throws ClassCastException.
        if (427 == variableId) {
            setDetails((String) variable);
        }
        else if (917 == variableId) {
            setLogo((Integer) variable);
        }
        else if (686 == variableId) {
            setFragment((com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment) variable);
        }
        else if (1797 == variableId) {
            setTitle((String) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (257 == variableId) {
            setClickConstant((String) variable);
        }
        else if (134 == variableId) {
            setBtnText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable String Details) {
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // All setters follow this order: store the field, set their bit under the lock, notify
        // with the same id setVariable uses, then request a rebind. No view update tests the
        // fragment, listener and clickConstant bits (0x4, 0x10, 0x20).
        notifyPropertyChanged(427);
        super.requestRebind();
    }
    @Override
    public void setLogo(@Nullable Integer Logo) {
        this.mLogo = Logo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(917);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1797);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setClickConstant(@Nullable String ClickConstant) {
        this.mClickConstant = ClickConstant;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    @Override
    public void setBtnText(@Nullable String BtnText) {
        this.mBtnText = BtnText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a setter running during this pass
            // sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String details = mDetails;
        java.lang.Integer logo = mLogo;
        java.lang.String title = mTitle;
        java.lang.String btnText = mBtnText;
        // Each mask pairs one variable's bit with 0x80. For example, after only setTitle the mask
        // is 0x8, so 0x8 & 0x88 is nonzero and the title and close-button description update,
        // while 0x81, 0x82 and 0xc0 all give zero.
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewDetails, details);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // safeUnbox turns a null logo into 0 before loadImage receives it.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.loadImage(this.viewIcon, androidx.databinding.ViewDataBinding.safeUnbox(logo));
        }
        if ((dirtyFlags & 0x88L) != 0) {
            if(android.os.Build.VERSION.SDK_INT >= 4){
            // The close button's accessibility description is info_bottomsheet_close formatted
            // with the title, so it follows every title change.
            this.ctaClose.setContentDescription(java.lang.String.format(this.ctaClose.getResources().getString(R.string.info_bottomsheet_close), title));
            }androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewTitle, title);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // This block runs only on a full refresh, so the click listener is attached and the
            // title is marked as a heading once per invalidateAll, not on each text change.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnLearnMore,this.mCallback714);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.viewTitle, true);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLearnMore, btnText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // These values are read at click time, so setters called after binding affect the next
        // click without any rebind.
        com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment fragment = mFragment;
        com.gg.uma.base.listener.OnClick listener = mListener;
        String clickConstant = mClickConstant;
            // listener != null
        boolean listenerJavaLangObjectNull = false;



            listenerJavaLangObjectNull = (listener) != (null);
            // With no listener set the click is dropped. sourceId is never checked because only
            // one callback exists.
            if (listenerJavaLangObjectNull) {




                // The second argument is always 0, and the fragment and click constant are passed
                // even when they are null.
                listener.onClick(fragment, 0, clickConstant, callbackArg_0);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): details
        flag 1 (0x2L): logo
        flag 2 (0x4L): fragment
        flag 3 (0x8L): title
        flag 4 (0x10L): listener
        flag 5 (0x20L): clickConstant
        flag 6 (0x40L): btnText
        flag 7 (0x80L): null
    flag mapping end*/
}
