/*
 * Binds a scrollable email and phone rewards form to a view model and a fragment. Setters and
 * property-change callbacks only set bits in mDirtyFlags. executeBindings later takes those bits,
 * reads just the view-model values they cover and pushes them into the views. The email and phone
 * fields are two-way: typed text is written back into the view model's observable fields, which
 * marks them dirty again. The close and closeBtn clicks go to the fragment's onCloseClicked with
 * false or true. All dirty-bit reads and writes synchronize on the binding itself.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback Listener so the two click listeners built in the constructor call back
 * into _internalCallbackOnClick with their source ids, 1 or 2.
 */
public class FragmentEmailRewardsBindingImpl extends FragmentEmailRewardsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout declares no nested included bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 to 16 of the bindings array, for views that have ids but no
     * binding expressions; slots 0 to 11 hold the views that expressions write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the indices the constructor casts, for example
        // groupContainer at 15 and progress_bar at 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_head, 12);
        sViewsWithIds.put(R.id.ppRewardsPointsText, 13);
        sViewsWithIds.put(R.id.learnMoreArrow, 14);
        sViewsWithIds.put(R.id.groupContainer, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback323;
    /**
     * mCallback323 carries source id 1 and is set on close; mCallback324 carries source id 2 and
     * is set on closeBtn. Both are set once, in the full-invalidation block of executeBindings.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback324;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each email text change once the text watcher is installed. It reads mViewModel
        // at call time, so it always writes to the current view model. Setting the field raises
        // field id 0 on slot 2. That sets bit 0x4 and triggers a rebind that pushes the value back
        // into emailText.
        @Override
        public void onChange() {
            // writes the typed text back into viewModel.linkedEmail
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailText);
            com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel viewModel = mViewModel;
            // With no view model, or a null linkedEmail field, the typed text is kept only in the
            // view and never reaches the model.
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelLinkedEmail = viewModel.getLinkedEmail();
                if (viewModelLinkedEmail != null) {
                    viewModelLinkedEmail.set(textString);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneNumberTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back path as the email listener, for phoneNumberTxt. The field set raises
        // field id 0 on slot 1, which marks bit 0x2 dirty.
        @Override
        public void onChange() {
            // writes the typed text back into viewModel.loggedPhoneNumber
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberTxt);
            com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelLoggedPhoneNumber = viewModel.getLoggedPhoneNumber();
                if (viewModelLoggedPhoneNumber != null) {
                    viewModelLoggedPhoneNumber.set(textString);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a 17-entry array; the private constructor then
     * reads views out of it by slot.
     */
    public FragmentEmailRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentEmailRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, 0 to 3, used by updateRegistration. The casts
        // that follow must keep the base class's parameter order, each taken from its fixed slot.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.Button) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[16]
            );
        // Clears the tags mapBindings used to locate each bound view, leaving the tags free once
        // the views are cached in fields.
        this.close.setTag(null);
        this.closeBtn.setTag(null);
        this.emailRewardPhoneInfo.setTag(null);
        this.emailText.setTag(null);
        this.linkDescription.setTag(null);
        this.linkHeading.setTag(null);
        this.marketCommunicationCheckbox.setTag(null);
        this.marketCommunicationDescription.setTag(null);
        this.marketCommunicationDescriptionSubText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumberTxt.setTag(null);
        this.ppRewardsEarnPointsSubTitle.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback323 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 are the case labels in _internalCallbackOnClick; changing one here
        // means changing the matching case.
        mCallback324 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flag value with just 0x8000. Every mask in executeBindings
        // includes 0x8000, so the first pass computes and applies every binding, listeners
        // included.
        invalidateAll();
    }

    /**
     * Setting exactly 0x8000 drops any other pending bits. That loses nothing, because 0x8000
     * alone re-runs every block. The rebind is requested outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports only this binding's own dirty bits; the layout has no included child bindings to
     * check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any other variable id so the caller knows nothing was set. A value of the
     * wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 686: fragment
        if (686 == variableId) {
            setFragment((com.gg.uma.feature.progressiveprofiling.ui.PPEmailRewardsFragment) variable);
        }
        // 1898: viewModel
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The click handlers read mFragment when a click happens, so a fragment set here is used on
     * the next click without waiting for a rebind.
     */
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.progressiveprofiling.ui.PPEmailRewardsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    /**
     * The view model is registered in slot 3 before it is stored, so its property notifications
     * arrive as onFieldChange case 3. Bit 0x8 is part of every view-model mask, so a new or null
     * view model refreshes every value taken from it. With null, each value read stays null, false
     * or 0.
     */
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    /**
     * The local field id is the slot given to updateRegistration: 0 to 2 for the three observable
     * fields registered in executeBindings, and 3 for the view model. A true result tells the base
     * class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentDescForMarketCommunicationCheckboxDescTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoggedPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLinkedEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentDescForMarketCommunicationCheckboxDescTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelContentDescForMarketCommunicationCheckboxDescTxt, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField reports on set; any other id
        // returns false and leaves nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoggedPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelLoggedPhoneNumber, int fieldId) {
        // Marks bit 0x2, which is tested through mask 0x800a to re-read and show the phone number.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLinkedEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelLinkedEmail, int fieldId) {
        // Marks bit 0x4, which is tested through mask 0x800c to re-read and show the linked email.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel ViewModel, int fieldId) {
        // A whole-object notification marks bit 0x8, the same bit setViewModel sets, so every
        // view-model-driven view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1593) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1447) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1659) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1273) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1197) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 940) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 974) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 937) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 938) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 1378) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Property ids not listed above return false, so those changes never cause a rebind.
        return false;
    }

    /**
     * Works in two phases: it first computes every value whose mask matches the dirty bits, then
     * writes to the views under the same masks. So each view write uses a value computed in this
     * pass, and blocks whose bits are clear are skipped whole.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock. A change that arrives while
        // binding sets fresh bits in mDirtyFlags, which leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSaveButtonText = null;
        java.lang.String viewModelProgressiveDescriptionText = null;
        com.gg.uma.feature.progressiveprofiling.ui.PPEmailRewardsFragment fragment = mFragment;
        java.lang.String viewModelContentDescForMarketCommunicationCheckboxDescTxtGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContentDescForMarketCommunicationCheckboxDescTxt = null;
        java.lang.String viewModelLoggedPhoneNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLoggedPhoneNumber = null;
        java.lang.String viewModelLinkedEmailGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLinkedEmail = null;
        java.lang.String viewModelMarketCommunicationCheckboxSubText = null;
        java.lang.String viewModelMarketCommunicationCheckboxDesc = null;
        com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel viewModel = mViewModel;
        java.lang.String viewModelPointsAllocationSubTitle = null;
        java.lang.String viewModelSignUpFlowDescText = null;
        java.lang.String viewModelMarketCommunicationCheckboxTitle = null;
        boolean viewModelSetClubInfoChanges = false;
        java.lang.String viewModelSetClubInfoChanges_0linkHeadingAndroidStringClubAccountInfoAndroidStringEmailRewardsHeader = null;
        java.lang.String viewModelSetClubInfoChanges_0viewModelSignUpFlowDescTextViewModelProgressiveDescriptionText = null;

        // setClubInfoChanges is read when the heading or the description may change, including
        // when only a description bit such as 0x80 is dirty, because it decides which description
        // to use.
        if ((dirtyFlags & 0x81c8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.setClubInfoChanges
                    viewModelSetClubInfoChanges = viewModel.getSetClubInfoChanges();
                }
            if((dirtyFlags & 0x8048L) != 0) {
                if(viewModelSetClubInfoChanges) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // The bits 0x80000000 and 0x40000000 go only into the local copy and choose which
            // description getter runs below, so these checks must come before those reads.
            // Example: setClubInfoChanges false with dirty 0x80 sets 0x40000000, so only
            // progressiveDescriptionText is read and signUpFlowDescText stays null.
            if((dirtyFlags & 0x81c8L) != 0) {
                if(viewModelSetClubInfoChanges) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }

        if ((dirtyFlags & 0xc008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.saveButtonText
                    viewModelSaveButtonText = viewModel.getSaveButtonText();
                }
        }
        if ((dirtyFlags & 0x80000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.signUpFlowDescText
                    viewModelSignUpFlowDescText = viewModel.getSignUpFlowDescText();
                }
        }
        if ((dirtyFlags & 0x40000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressiveDescriptionText
                    viewModelProgressiveDescriptionText = viewModel.getProgressiveDescriptionText();
                }
        }
        // Both heading strings come from resources through linkHeading, so they follow that view's
        // configuration, such as its locale.
        if ((dirtyFlags & 0x8048L) != 0) {

            // read viewModel.setClubInfoChanges ? @string/club_account_info : @string/email_rewards_header
            viewModelSetClubInfoChanges_0linkHeadingAndroidStringClubAccountInfoAndroidStringEmailRewardsHeader = ((viewModelSetClubInfoChanges) ? (linkHeading.getResources().getString(R.string.club_account_info)) : (linkHeading.getResources().getString(R.string.email_rewards_header)));
        }
        if ((dirtyFlags & 0x81c8L) != 0) {
            // read viewModel.setClubInfoChanges ? viewModel.signUpFlowDescText : viewModel.progressiveDescriptionText
            viewModelSetClubInfoChanges_0viewModelSignUpFlowDescTextViewModelProgressiveDescriptionText = ((viewModelSetClubInfoChanges) ? (viewModelSignUpFlowDescText) : (viewModelProgressiveDescriptionText));
        }
        if ((dirtyFlags & 0xa008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.marketCommunicationCheckboxSubText
                    viewModelMarketCommunicationCheckboxSubText = viewModel.getMarketCommunicationCheckboxSubText();
                }
        }
        // Re-registers slot 0 against the field the current view model returns, so after a
        // view-model swap the new field is observed. With no view model the slot is registered
        // with null and the value stays null.
        if ((dirtyFlags & 0x8009L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getContentDescForMarketCommunicationCheckboxDescTxt()
                    viewModelContentDescForMarketCommunicationCheckboxDescTxt = viewModel.getContentDescForMarketCommunicationCheckboxDescTxt();
                }
                updateRegistration(0, viewModelContentDescForMarketCommunicationCheckboxDescTxt);


                if (viewModelContentDescForMarketCommunicationCheckboxDescTxt != null) {
                    // read viewModel.getContentDescForMarketCommunicationCheckboxDescTxt().get()
                    viewModelContentDescForMarketCommunicationCheckboxDescTxtGet = viewModelContentDescForMarketCommunicationCheckboxDescTxt.get();
                }
        }
        if ((dirtyFlags & 0x800aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoggedPhoneNumber()
                    viewModelLoggedPhoneNumber = viewModel.getLoggedPhoneNumber();
                }
                // Same re-registration for slot 1, so a later set on the phone field marks bit
                // 0x2.
                updateRegistration(1, viewModelLoggedPhoneNumber);


                if (viewModelLoggedPhoneNumber != null) {
                    // read viewModel.getLoggedPhoneNumber().get()
                    viewModelLoggedPhoneNumberGet = viewModelLoggedPhoneNumber.get();
                }
        }
        if ((dirtyFlags & 0x800cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLinkedEmail()
                    viewModelLinkedEmail = viewModel.getLinkedEmail();
                }
                // Same re-registration for slot 2, the field the email inverse listener writes to.
                updateRegistration(2, viewModelLinkedEmail);


                if (viewModelLinkedEmail != null) {
                    // read viewModel.getLinkedEmail().get()
                    viewModelLinkedEmailGet = viewModelLinkedEmail.get();
                }
        }
        if ((dirtyFlags & 0x9008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.marketCommunicationCheckboxDesc
                    viewModelMarketCommunicationCheckboxDesc = viewModel.getMarketCommunicationCheckboxDesc();
                }
        }
        if ((dirtyFlags & 0x8208L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pointsAllocationSubTitle
                    viewModelPointsAllocationSubTitle = viewModel.getPointsAllocationSubTitle();
                }
        }
        // These keep their defaults when mask 0x8028 does not match; the matching write block uses
        // the same mask, so the defaults are never applied.
        int viewModelShowPointsAllocationTextI8I0 = 0;
        int viewModelShowPointsAllocationTextGone0 = 0;
        float viewModelShowPointsAllocationTextMarketCommunicationCheckboxPaddingStart = 0;
        int viewModelShowPointsAllocationTextEmailTextColor = 0;
        int viewModelShowPointsAllocationTextPhoneNumberTxtColor = 0;
        int intViewModelShowPointsAllocationTextViewEmailrewardsclubpolicyInfoTextlight_Gray_CII0viewEmailrewardsclubpolicyInfoTextneutral_high0 = 0;
        float intViewModelShowPointsAllocationTextPPRewardEmailBottomSheetCheckboxTextSize1412TextSizeLarge = 0;
        float intViewModelShowPointsAllocationTextPPRewardsEmailBottomSheetTextSizeTinyTextSizeTinyTextSize10 = 0;
        float intViewModelShowPointsAllocationTextPPRewardsEmailBottomSheetMarginStartEndPPRewardsEmailBottomSheetMarginStartEnd0 = 0;
        float viewModelShowPointsAllocationTextEmailRewardPhoneInfoPaddingStart = 0;
        float viewModelShowPointsAllocationTextMarketCommunicationDescriptionSubTextPaddingStart = 0;
        boolean viewModelShowPointsAllocationText = false;

        // One boolean picks between two complete styles. True gives linkHeading and
        // linkDescription the value 8, ppRewardsEarnPointsSubTitle VISIBLE, checkbox padding
        // margin_8 and text size text_size_14. False gives 0, GONE, margin_16 and text_size_12.
        if ((dirtyFlags & 0x8028L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showPointsAllocationText
                    viewModelShowPointsAllocationText = viewModel.getShowPointsAllocationText();
                }
            if((dirtyFlags & 0x8028L) != 0) {
                if(viewModelShowPointsAllocationText) {
                        dirtyFlags |= 0xaaa222a0000L;
                }
                else {
                        dirtyFlags |= 0x55511150000L;
                }
            }

            // Colors are resolved through each target view with getColorFromResource, with
            // neutral_high on true and light_gray_CI or uma_neutral_1 on false.
            intViewModelShowPointsAllocationTextViewEmailrewardsclubpolicyInfoTextlight_Gray_CII0viewEmailrewardsclubpolicyInfoTextneutral_high0 = ((viewModelShowPointsAllocationText) ? (getColorFromResource(this.marketCommunicationDescriptionSubText, R.color.neutral_high)) : (getColorFromResource(this.marketCommunicationDescriptionSubText, R.color.light_gray_CI)));
            viewModelShowPointsAllocationTextEmailTextColor = ((viewModelShowPointsAllocationText) ? (getColorFromResource(this.emailText, R.color.neutral_high)) : (getColorFromResource(this.emailText, R.color.uma_neutral_1)));
            viewModelShowPointsAllocationTextPhoneNumberTxtColor = ((viewModelShowPointsAllocationText) ? (getColorFromResource(this.phoneNumberTxt, R.color.neutral_high)) : (getColorFromResource(this.phoneNumberTxt, R.color.uma_neutral_1)));
            viewModelShowPointsAllocationTextMarketCommunicationCheckboxPaddingStart = ((viewModelShowPointsAllocationText) ? (this.marketCommunicationCheckbox.getResources().getDimension(R.dimen.margin_8)) : (this.marketCommunicationCheckbox.getResources().getDimension(R.dimen.margin_16)));
            intViewModelShowPointsAllocationTextPPRewardEmailBottomSheetCheckboxTextSize1412TextSizeLarge = ((viewModelShowPointsAllocationText) ? (((float) this.marketCommunicationCheckbox.getResources().getDimension(R.dimen.text_size_14))) : (((float) this.marketCommunicationCheckbox.getResources().getDimension(R.dimen.text_size_12))));
            intViewModelShowPointsAllocationTextPPRewardsEmailBottomSheetTextSizeTinyTextSizeTinyTextSize10 = ((viewModelShowPointsAllocationText) ? (((float) this.marketCommunicationDescription.getResources().getDimension(R.dimen.text_size_tiny))) : (((float) this.marketCommunicationDescription.getResources().getDimension(R.dimen.text_size_10))));
            viewModelShowPointsAllocationTextGone0 = ((viewModelShowPointsAllocationText) ? (View.VISIBLE) : (View.GONE));
            // 8 and 0 are the values of View.GONE and View.VISIBLE, so the heading and description
            // are hidden exactly when the subtitle on the line above is shown.
            viewModelShowPointsAllocationTextI8I0 = ((viewModelShowPointsAllocationText) ? (8) : (0));
            intViewModelShowPointsAllocationTextPPRewardsEmailBottomSheetMarginStartEndPPRewardsEmailBottomSheetMarginStartEnd0 = ((viewModelShowPointsAllocationText) ? ((float) this.marketCommunicationDescription.getResources().getDimension(R.dimen.margin_32)) : ((float) this.marketCommunicationDescription.getResources().getDimension(R.dimen.margin_45)));
            viewModelShowPointsAllocationTextEmailRewardPhoneInfoPaddingStart = ((viewModelShowPointsAllocationText) ? (this.emailRewardPhoneInfo.getResources().getDimension(R.dimen.margin_32)) : (this.emailRewardPhoneInfo.getResources().getDimension(R.dimen.margin_45)));
            viewModelShowPointsAllocationTextMarketCommunicationDescriptionSubTextPaddingStart = ((viewModelShowPointsAllocationText) ? (this.marketCommunicationDescriptionSubText.getResources().getDimension(R.dimen.margin_32)) : (this.marketCommunicationDescriptionSubText.getResources().getDimension(R.dimen.margin_45)));
        }

        boolean viewModelIsMobilePointsAllocationFlow = false;
        int intViewModelIsMobilePointsAllocationFlowI8I0 = 0;
        // emailRewardPhoneInfo is shown only while isMobilePointsAllocationFlow is true, and is
        // otherwise GONE.
        if ((dirtyFlags & 0x8808L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMobilePointsAllocationFlow()
                    viewModelIsMobilePointsAllocationFlow = viewModel.isMobilePointsAllocationFlow();
                }
            if((dirtyFlags & 0x8808L) != 0) {
                if(viewModelIsMobilePointsAllocationFlow) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

            // read isMobilePointsAllocationFlow ? View.VISIBLE : View.GONE
            intViewModelIsMobilePointsAllocationFlowI8I0 = ((viewModelIsMobilePointsAllocationFlow) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x8408L) != 0) {

                if (viewModel != null) {
                    // read viewModel.marketCommunicationCheckboxTitle
                    viewModelMarketCommunicationCheckboxTitle = viewModel.getMarketCommunicationCheckboxTitle();
                }
        }

        // Only invalidateAll sets 0x8000. So the click listeners, the accessibility helpers and
        // the text watchers are installed once per full invalidation, not again on each property
        // change.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.close.setOnClickListener(mCallback323);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.close, true);
            this.closeBtn.setOnClickListener(mCallback324);
            // Only the after-change hook is passed, and it is the inverse listener, so each text
            // edit writes back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailText, null, null, null, emailTextandroidTextAttrChanged);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.linkHeading, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberTxt, null, null, null, phoneNumberTxtandroidTextAttrChanged);
        }
        // The write blocks from here on reuse the read-phase masks, so a view is touched only when
        // one of its inputs, or the whole binding, was marked dirty.
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeBtn, viewModelSaveButtonText);
        }
        if ((dirtyFlags & 0x8028L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.emailRewardPhoneInfo, viewModelShowPointsAllocationTextEmailRewardPhoneInfoPaddingStart);
            this.emailText.setTextColor(viewModelShowPointsAllocationTextEmailTextColor);
            this.linkDescription.setVisibility(viewModelShowPointsAllocationTextI8I0);
            this.linkHeading.setVisibility(viewModelShowPointsAllocationTextI8I0);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.marketCommunicationCheckbox, viewModelShowPointsAllocationTextMarketCommunicationCheckboxPaddingStart);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.marketCommunicationCheckbox, intViewModelShowPointsAllocationTextPPRewardEmailBottomSheetCheckboxTextSize1412TextSizeLarge);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.marketCommunicationDescription, intViewModelShowPointsAllocationTextPPRewardsEmailBottomSheetMarginStartEndPPRewardsEmailBottomSheetMarginStartEnd0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.marketCommunicationDescription, intViewModelShowPointsAllocationTextPPRewardsEmailBottomSheetTextSizeTinyTextSizeTinyTextSize10);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.marketCommunicationDescriptionSubText, viewModelShowPointsAllocationTextMarketCommunicationDescriptionSubTextPaddingStart);
            this.marketCommunicationDescriptionSubText.setTextColor(intViewModelShowPointsAllocationTextViewEmailrewardsclubpolicyInfoTextlight_Gray_CII0viewEmailrewardsclubpolicyInfoTextneutral_high0);
            this.phoneNumberTxt.setTextColor(viewModelShowPointsAllocationTextPhoneNumberTxtColor);
            this.ppRewardsEarnPointsSubTitle.setVisibility(viewModelShowPointsAllocationTextGone0);
        }
        if ((dirtyFlags & 0x8808L) != 0) {

            this.emailRewardPhoneInfo.setVisibility(intViewModelIsMobilePointsAllocationFlowI8I0);
        }
        if ((dirtyFlags & 0x800cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelLinkedEmailGet);
        }
        if ((dirtyFlags & 0x81c8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkDescription, viewModelSetClubInfoChanges_0viewModelSignUpFlowDescTextViewModelProgressiveDescriptionText);
        }
        if ((dirtyFlags & 0x8048L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkHeading, viewModelSetClubInfoChanges_0linkHeadingAndroidStringClubAccountInfoAndroidStringEmailRewardsHeader);
        }
        if ((dirtyFlags & 0x8408L) != 0) {

            // Content descriptions are set only on API level 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.marketCommunicationCheckbox.setContentDescription(viewModelMarketCommunicationCheckboxTitle);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCommunicationCheckbox, viewModelMarketCommunicationCheckboxTitle);
        }
        if ((dirtyFlags & 0x9008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCommunicationDescription, viewModelMarketCommunicationCheckboxDesc);
        }
        // The description's content description comes from an observable field, so it updates on
        // bit 0x1 as well as on view-model changes.
        if ((dirtyFlags & 0x8009L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.marketCommunicationDescription.setContentDescription(viewModelContentDescForMarketCommunicationCheckboxDescTxtGet);
            }
        }
        if ((dirtyFlags & 0xa008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marketCommunicationDescriptionSubText, viewModelMarketCommunicationCheckboxSubText);
        }
        // This write also runs after the phone inverse listener sets the field, pushing the same
        // text back into phoneNumberTxt.
        if ((dirtyFlags & 0x800aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberTxt, viewModelLoggedPhoneNumberGet);
        }
        if ((dirtyFlags & 0x8208L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ppRewardsEarnPointsSubTitle, viewModelPointsAllocationSubTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the close view and 2 is closeBtn, matching the ids given to the two
        // OnClickListener instances in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailRewardsFragment fragment = mFragment;



                // mFragment is read once into a local, and a click is ignored while no fragment is
                // set.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // The close view passes false to onCloseClicked.
                    fragment.onCloseClicked(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.gg.uma.feature.progressiveprofiling.ui.PPEmailRewardsFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // closeBtn, whose label is saveButtonText, passes true to onCloseClicked.
                    fragment.onCloseClicked(true);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
