/*
 * Implements the games verification binding by filling the view slots, wiring three click
 * callbacks and applying bindings in batches. Setters store a variable, OR its bit into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and applies only the blocks whose bits are set. Bits are 0x1 view model, 0x2 model, 0x4
 * fragment, 0x8 OnClick and 0x10 full invalidation. Clicks return through
 * _internalCallbackOnClick, which dispatches on source id to the view model or fragment held at
 * click time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentGamesVerificationBindingImpl extends FragmentGamesVerificationBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to slots 5 through 10; slots 0
        // through 4 are filled from the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_verification, 5);
        sViewsWithIds.put(R.id.iv_title_flavor_adventure_verification, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.first_name, 8);
        sViewsWithIds.put(R.id.last_name, 9);
        sViewsWithIds.put(R.id.email_name, 10);
    }
    /**
     * Field names don't follow source-id order: 442 is id 1 (container), 443 is id 2 (check box),
     * 444 is id 3 (start button).
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback443;
    @NonNull
    private final android.view.View.OnClickListener mCallback442;
    @NonNull
    private final android.view.View.OnClickListener mCallback444;

    public FragmentGamesVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count and must be one more than the highest index used, here 10 for the
        // email field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentGamesVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in its parameter order, for example slot 4 to the start button,
        // slot 0 to the root container and slot 1 to the title text.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.coreui.customviews.UMAPartnerEditText) bindings[10]
            , (com.dornerel.coreui.customviews.UMAPartnerEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.dornerel.coreui.customviews.UMAPartnerEditText) bindings[9]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the lookup tags on the slot 0 to 4 views now that they are held in fields.
        this.btnFlavorAdvStartVerification.setTag(null);
        this.containerVerification.setTag(null);
        this.radioButton.setTag(null);
        this.txtContactInfoSubtitleVerification.setTag(null);
        this.txtContactInfoTitleVerification.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback443 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Each wrapper forwards its click to _internalCallbackOnClick with its source id: 1 for
        // the container, 2 for the check box, 3 for the start button.
        mCallback442 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback444 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Runs last so the view fields and all three callbacks exist before the first binding pass
        // uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with just 0x10. The
                // next pass therefore runs both blocks, since 0x10 matches both the 0x10 and 0x18
                // masks.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including variable bits that no block tests, such as 0x2, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id not listed, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged.
        if (692 == variableId) {
            setModel((com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel) variable);
        }
        else if (529 == variableId) {
            setFragment((com.gg.uma.feature.episodicgames.ui.GamesVerificationFragment) variable);
        }
        else if (751 == variableId) {
            setOnClick((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1335 == variableId) {
            setViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is tested by no block in executeBindings; the model is read only when the check box
     * click arrives (source id 2).
     */
    public void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(692);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is likewise unused by executeBindings; the fragment is read only on the start button
     * click (source id 3).
     */
    public void setFragment(@Nullable com.gg.uma.feature.episodicgames.ui.GamesVerificationFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls in the 0x18 mask, so a new listener re-applies only the check box's clickable
     * state.
     */
    public void setOnClick(@Nullable com.gg.uma.base.listener.OnClick OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(751);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel ViewModel) {
        // Moves local field 0's observation from the old view model to this one before storing it,
        // so later notifications from the new instance reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1335);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets the view model bit and returns true to trigger a rebind; every other
        // id returns false without setting a bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals gives this pass one consistent set of values even if a
        // setter replaces a field meanwhile.
        com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel model = mModel;
        com.gg.uma.feature.episodicgames.ui.GamesVerificationFragment fragment = mFragment;
        com.gg.uma.base.listener.OnClick onClick = mOnClick;
        com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel viewModel = mViewModel;

        // Only invalidateAll sets 0x10, so listeners, ripple, subtitle text and header
        // announcement are applied on a full invalidation and not on variable changes.
        if ((dirtyFlags & 0x10L) != 0) {
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.btnFlavorAdvStartVerification, mCallback444);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addRipple(this.btnFlavorAdvStartVerification, true);
            this.containerVerification.setOnClickListener(mCallback442);
            this.radioButton.setOnClickListener(mCallback443);
            // The subtitle format string gets a second string resource as its argument, both
            // resolved through the view's own resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContactInfoSubtitleVerification, java.lang.String.format(txtContactInfoSubtitleVerification.getResources().getString(R.string.verification_contact_info_subtitle), txtContactInfoSubtitleVerification.getResources().getString(R.string.safeway)));
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.txtContactInfoTitleVerification, true);
        }
        // Mask 0x18 covers OnClick (0x8) and full invalidation (0x10). For example, setOnClick
        // after the first pass leaves flags 0x8, so only this block runs.
        if ((dirtyFlags & 0x18L) != 0) {
            com.gg.uma.feature.episodicgames.adapter.GamesDialogueBindingAdapterKt.setClickable(this.radioButton, onClick);
        }
    }
    /**
     * Reads fields at click time rather than bind time, so it sees variables set after the last
     * binding pass.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;


                // A click before a view model is set does nothing.
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel1.hideKeyboard();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel model1 = mModel;
                // viewModel
                com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;


                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // Passes the current model, which may be null, together with 0, a fixed event
                    // string and the clicked view.
                    viewModel2.onClick(model1, 0, "GAMES_CHECK_CLICK", (android.view.View) (callbackArg_0));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                com.gg.uma.feature.episodicgames.ui.GamesVerificationFragment fragment1 = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull1 = false;


                // Without a fragment set, the start button click is ignored.
                fragmentJavaLangObjectNull1 = (fragment1) != (null);
                if (fragmentJavaLangObjectNull1) {




                    fragment1.handlerPlayNowClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
