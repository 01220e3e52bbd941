/*
 * Binds the sign-in-to-continue layout to a SignInToContinueFragment and a GuestModeViewModel. The
 * constructor maps the root into a six-slot array. Setters record which inputs changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later consumes those bits to push the view
 * model's cards into the RecyclerView and, on a full refresh, attach the sign-in click listener
 * and header announcement. A tap on the sign-in button returns through _internalCallbackOnClick,
 * which forwards it to the view model together with the fragment.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class FragmentSignInToContinueBindingImpl extends FragmentSignInToContinueBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions go past slots 0 to 3, which hold the root and the
        // three views whose tags are cleared below: title takes slot 4 and iv_back slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback733;

    public FragmentSignInToContinueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the total slot count, slots 0 to 3 plus the two id-only views; mapBindings fills
        // the array and the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSignInToContinueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks, matching the single
        // registration slot 0 that setViewModel uses.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed by mapBindings to locate these views, so they are reset to
        // null once the views are held in fields.
        this.mboundView0.setTag(null);
        this.signinBtn.setTag(null);
        this.tvTitle.setTag(null);
        this.userFeatureList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback733 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings performs every binding, including
        // the one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone satisfies both masks in
                // executeBindings (0x8 and 0x9), so the view model and fragment bits need not be
                // set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending; after construction this stays true until the first
        // executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unrecognised id returns false so the caller knows the variable is not part of this
        // layout; a value of the wrong type under a known id fails its cast.
        boolean variableSet = true;
        if (685 == variableId) {
            setFragement((com.gg.uma.feature.guestmode.ui.SignInToContinueFragment) variable);
        }
        else if (1066 == variableId) {
            setOnClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragement(@Nullable com.gg.uma.feature.guestmode.ui.SignInToContinueFragment Fragement) {
        // Bit 0x2 is set, but no view binding reads the fragment; the new fragment only reaches
        // the view model through the click path on the next tap.
        this.mFragement = Fragement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(685);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick onClickListener) {
        this.mOnClickListener = onClickListener;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel viewModel) {
        // Registers the new view model under local field 0 before storing it, so its change
        // notifications reach onFieldChange; a null argument drops the previous registration.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists here; any other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the view model dirty; a notification for
            // one named property returns false and schedules no rebind.
            case com.dornerel.mcommerce.android.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving while views update
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.guestmode.ui.SignInToContinueFragment fragement = mFragement;
        java.util.List viewModelCards = null;
        com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel viewModel = mViewModel;

        // Mask 0x9 is the view model bit 0x1 plus the full-refresh bit 0x8. After setViewModel
        // alone the flags are 0x1: the cards are read and the list updated, but 0x1 & 0x8 is 0, so
        // the listener is not reattached.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null view model, null cards are passed to the list adapter.
                if (viewModel != null) {
                    // read viewModel.cards
                    viewModelCards = viewModel.getCards();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.signinBtn, mCallback733);
            // Runs only on a full refresh, since neither call depends on a variable.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.tvTitle, true);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            com.gg.uma.databinding.DataBindingAdapter.setGuestModeItemListRecyclerViewProperties(this.userFeatureList, viewModelCards);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragement
        com.gg.uma.feature.guestmode.ui.SignInToContinueFragment fragement = mFragement;
        // viewModel
        com.gg.uma.feature.guestmode.viewmodel.GuestModeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The fields were copied to locals first, so a concurrent setter cannot clear the view
        // model between this check and the call. A null view model makes the tap do nothing, while
        // a null fragment is passed through as is.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(fragement, 0, "GO_TO_SIGN_IN", callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragement
        flag 3 (0x8L): null
    flag mapping end*/
}
