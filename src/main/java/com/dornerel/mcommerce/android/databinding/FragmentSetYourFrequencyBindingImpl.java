/*
 * Binds a frequency-selection screen's views to a MainActivityViewModel, a from-cart flag and a
 * SetYourFrequencyFragment that receives clicks. Setters store a value, raise a bit in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits
 * and refreshes only the view groups whose bits are set. The view model's PDS-integration flag
 * picks which of two parallel sets of views is shown. Clicks on three views arrive through
 * numbered callbacks and all go to the fragment's onClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentSetYourFrequencyBindingImpl extends FragmentSetYourFrequencyBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding tag to slots 14 to 18 of bindingComponents.
        // Slots 0 to 13 are filled from tagged views, which is why mapBindings is asked for 19
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.set_your_frequency_text_view_layout, 14);
        sViewsWithIds.put(R.id.barrier, 15);
        sViewsWithIds.put(R.id.set_your_frequency_text_sub_view_rel_layout, 16);
        sViewsWithIds.put(R.id.btn_select_and_continue_constraint_layout, 17);
        sViewsWithIds.put(R.id.uma_progress_dialog, 18);
    }
    /**
     * Dirty bits: 0x1 for the view model, 0x4 for isFromCart, 0x8 for the click listener and 0x80
     * for a full invalidation. It starts as -1, all bits set, until invalidateAll in the
     * constructor replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.view.View.OnClickListener mCallback593;
    @NonNull
    private final android.view.View.OnClickListener mCallback594;
    @NonNull
    private final android.view.View.OnClickListener mCallback595;

    public FragmentSetYourFrequencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        // mapBindings walks root once and returns an array of 19 views, indexed by tag number or
        // by the sViewsWithIds slot.
        this(bindings, root, mapBindings(bindings, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSetYourFrequencyBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // The 1 is the number of observed objects, local field id 0 being the view model. Each
        // cast takes the slot the layout gave that view, so a wrong index fails with
        // ClassCastException during construction.
        super(bindings, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindingComponents[8]
            , (androidx.recyclerview.widget.RecyclerView) bindingComponents[7]
            , (androidx.constraintlayout.widget.Barrier) bindingComponents[15]
            , (android.view.View) bindingComponents[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindingComponents[4]
            , (android.widget.Button) bindingComponents[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[17]
            , (androidx.compose.ui.platform.ComposeView) bindingComponents[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[0]
            , (android.widget.TextView) bindingComponents[5]
            , (androidx.compose.ui.platform.ComposeView) bindingComponents[6]
            , (android.widget.RelativeLayout) bindingComponents[16]
            , (android.widget.TextView) bindingComponents[2]
            , (android.widget.RelativeLayout) bindingComponents[14]
            , (androidx.compose.ui.platform.ComposeView) bindingComponents[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindingComponents[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingComponents[11]
            , (androidx.compose.ui.platform.ComposeView) bindingComponents[13]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindingComponents[18]
            );
        // Clears the binding tags that mapBindings used to find these views, so the views keep no
        // leftover tag values.
        this.availableFrequencyComposeview.setTag(null);
        this.availableFrequencyRv.setTag(null);
        this.bottomSheetHead.setTag(null);
        this.btnClose.setTag(null);
        this.btnSelectAndContinue.setTag(null);
        this.btnSelectAndContinuePds.setTag(null);
        this.root.setTag(null);
        this.setYourFrequencyTextSubView.setTag(null);
        this.setYourFrequencyTextSubViewPds.setTag(null);
        this.setYourFrequencyTextView.setTag(null);
        this.setYourFrequencyTextViewPds.setTag(null);
        this.textFaqLink.setTag(null);
        this.textFaqTerms.setTag(null);
        this.textFaqTermsCompose.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the full-invalidation pass in
        // executeBindings attaches them to their views.
        mCallback593 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        mCallback594 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback595 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x80. Every block in executeBindings tests a mask
                // containing 0x80 (0x80, 0x81, 0x84), so one full pass refreshes every view group.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including ones raised since the last pass, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR variable id and returns false for ids this layout does not declare.
        // A value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (1386 == variableId) {
            setScheduleSaveInfoText((java.lang.String) variable);
        }
        else if (800 == variableId) {
            setIsFromCart((java.lang.Boolean) variable);
        }
        else if (1066 == variableId) {
            setOnClickListener((com.gg.uma.feature.saveandschedule.ui.SetYourFrequencyFragment) variable);
        }
        else if (1240 == variableId) {
            setProductEndDate((java.lang.String) variable);
        }
        else if (1261 == variableId) {
            setProductTitle((java.lang.String) variable);
        }
        else if (928 == variableId) {
            setMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) variable);
        }
        else if (1243 == variableId) {
            setProductImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleSaveInfoText(@Nullable java.lang.String ScheduleSaveInfoText) {
        // Stores the value without raising a dirty bit or requesting a rebind.
        this.mScheduleSaveInfoText = ScheduleSaveInfoText;
    }
    @Override
    public void setIsFromCart(@Nullable java.lang.Boolean IsFromCart) {
        this.mIsFromCart = IsFromCart;
        synchronized(this) {
            // Bit 0x4 makes the next pass recompute the bottom sheet heading description.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(800);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable com.gg.uma.feature.saveandschedule.ui.SetYourFrequencyFragment OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // No block in executeBindings tests 0x8. The listener is read at click time in
            // _internalCallbackOnClick, so swapping it needs no view updates.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1066);
        super.requestRebind();
    }
    @Override
    public void setProductEndDate(@Nullable java.lang.String ProductEndDate) {
        this.mProductEndDate = ProductEndDate;
    }
    @Override
    public void setProductTitle(@Nullable java.lang.String ProductTitle) {
        this.mProductTitle = ProductTitle;
    }
    @Override
    public void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel) {
        // Moves observation at local field id 0 from the old view model to the new one. Later
        // change notifications from it arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, MainActivityViewModel);
        this.mMainActivityViewModel = MainActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(928);
        super.requestRebind();
    }
    @Override
    public void setProductImageUrl(@Nullable java.lang.String ProductImageUrl) {
        this.mProductImageUrl = ProductImageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0 is registered. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMainActivityViewModel((com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainActivityViewModel(com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainActivityViewModel, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks the view model dirty. A change
        // to any other single property returns false and triggers no rebind.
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
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFromCart = mIsFromCart;
        com.gg.uma.feature.saveandschedule.ui.SetYourFrequencyFragment onClickListener = mOnClickListener;
        com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel = mMainActivityViewModel;
        java.lang.String faqTermsUrl = null;
        java.util.List<com.gg.uma.feature.subscriptionsall.model.SnsFrequency> availableFrequencyDataList = null;
        java.lang.String bottomSheetHeadContentDescription = null;
        java.lang.String frequencyTitleContentDesc = null;
        java.lang.String frequencySubText = null;
        java.lang.String faqTermsContentDescription = null;
        boolean isSnsPdsIntegrationEnabled = false;
        boolean isSnsPdsIntegrationDisabled = false;
        android.graphics.drawable.Drawable btnCloseDrawable = null;
        int btnCloseTintColor = 0;
        int pdsViewVisibility = 0;
        int nonPdsViewVisibility = 0;
        int textFaqTermsVisibility = 0;
        int textFaqTermsComposeVisibility = 0;

        if ((dirtyFlags & 0x84L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null flag gives the
            // set_your_frequency heading.
            boolean isFromCartValue = androidx.databinding.ViewDataBinding.safeUnbox(isFromCart);
            if ((dirtyFlags & 0x84L) != 0) {
                if (isFromCartValue) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // heading reads differently when opened from the cart
            bottomSheetHeadContentDescription = isFromCartValue
                    ? this.bottomSheetHead.getResources().getString(R.string.select_item_frequency)
                    : this.bottomSheetHead.getResources().getString(R.string.set_your_frequency);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // With a null view model every local keeps its default. PDS is then off, so the
            // non-PDS views show, and the texts and the list are null.
            if (mainActivityViewModel != null) {
                frequencyTitleContentDesc = mainActivityViewModel.getFrequencyTitleContentDesc();
                faqTermsUrl = mainActivityViewModel.getSnsFrequencyLearnMoreFaqTermsUrlV2();
                isSnsPdsIntegrationEnabled = mainActivityViewModel.isSnsPDSIntegrationEnabled();
                availableFrequencyDataList = mainActivityViewModel.getAvailableFrequencyDataList();
                frequencySubText = mainActivityViewModel.getSnsFrequencySubText();
            }
            if ((dirtyFlags & 0x81L) != 0) {
                if (isSnsPdsIntegrationEnabled) {
                    dirtyFlags |= 0x2a2a00L;
                }
                else {
                    dirtyFlags |= 0x151500L;
                }
            }
            // Plain concatenation, so a URL "terms" gives "termslink", and a null URL gives
            // "nulllink".
            faqTermsContentDescription = faqTermsUrl + "link";
            // The PDS views and the non-PDS views always take opposite visibilities. For example,
            // enabled gives VISIBLE for the PDS group and GONE for the other.
            pdsViewVisibility = isSnsPdsIntegrationEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
            isSnsPdsIntegrationDisabled = !isSnsPdsIntegrationEnabled;
            nonPdsViewVisibility = isSnsPdsIntegrationEnabled ? android.view.View.GONE : android.view.View.VISIBLE;
            textFaqTermsComposeVisibility = isSnsPdsIntegrationEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
            // The close icon switches both its drawable and its tint with the PDS flag. The colour
            // is resolved here so the view update below only applies it.
            btnCloseTintColor = isSnsPdsIntegrationEnabled
                    ? getColorFromResource(this.btnClose, R.color.colorPrimary)
                    : getColorFromResource(this.btnClose, R.color.neutral_brown_text_color);
            btnCloseDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.btnClose.getContext(),
                    isSnsPdsIntegrationEnabled ? R.drawable.close_outlined_24 : R.drawable.close_vector);
            textFaqTermsVisibility = isSnsPdsIntegrationEnabled ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The compose list and the RecyclerView are toggled by opposite booleans, so exactly
            // one of them is visible.
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.availableFrequencyComposeview, isSnsPdsIntegrationEnabled);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.availableFrequencyRv, isSnsPdsIntegrationDisabled);
            // The list and the view model are handed to the adapter together, so the RecyclerView
            // is refilled whenever the view model is marked dirty.
            com.gg.uma.databinding.DataBindingAdapter.setAvailableFrequencyRecyclerViewData(this.availableFrequencyRv, availableFrequencyDataList, mainActivityViewModel);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnClose, btnCloseDrawable);
            this.btnSelectAndContinue.setVisibility(nonPdsViewVisibility);
            this.btnSelectAndContinuePds.setVisibility(pdsViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setYourFrequencyTextSubView, frequencySubText);
            this.setYourFrequencyTextSubView.setVisibility(nonPdsViewVisibility);
            this.setYourFrequencyTextSubViewPds.setVisibility(pdsViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.setYourFrequencyTextView, frequencyTitleContentDesc);
            this.setYourFrequencyTextView.setVisibility(nonPdsViewVisibility);
            this.setYourFrequencyTextViewPds.setVisibility(pdsViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFaqLink, faqTermsUrl);
            this.textFaqTerms.setVisibility(textFaqTermsVisibility);
            this.textFaqTermsCompose.setVisibility(textFaqTermsComposeVisibility);
            // setImageTintList exists only from API 21, so older devices keep the drawable's own
            // colours.
            if (getBuildSdkInt() >= 21) {
                this.btnClose.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(btnCloseTintColor));
            }
            // Content descriptions mirror the visible texts, so screen readers announce the same
            // title, sub text and FAQ label.
            if (getBuildSdkInt() >= 4) {
                this.setYourFrequencyTextSubView.setContentDescription(frequencySubText);
                this.setYourFrequencyTextView.setContentDescription(frequencyTitleContentDesc);
                this.textFaqTerms.setContentDescription(faqTermsContentDescription);
                this.textFaqTermsCompose.setContentDescription(faqTermsContentDescription);
            }
        }
        // This is set only when isFromCart changed or on a full pass, not when only the view model
        // changed.
        if ((dirtyFlags & 0x84L) != 0) {

                if (getBuildSdkInt() >= 4) {

                    this.bottomSheetHead.setContentDescription(bottomSheetHeadContentDescription);
                }
        }
        // This one-time setup runs only on full invalidation, such as construction. It attaches
        // the three click callbacks, the accessibility announcements, the FAQ link underline and
        // the fixed save label.
        if ((dirtyFlags & 0x80L) != 0) {

                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.btnClose, true);
                // mCallback593 (source 1) goes to the close button, 594 (source 2) to the non-PDS
                // save button and 595 (source 3) to the FAQ terms text.
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnClose, mCallback593);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.btnSelectAndContinue, mCallback594);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSelectAndContinue, this.btnSelectAndContinue.getResources().getString(R.string.save));
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.setYourFrequencyTextSubView, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.setYourFrequencyTextView, true);
                com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.textFaqLink, true);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setUnderline(this.textFaqLink, true);
                com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.textFaqTerms, mCallback595);
                if (getBuildSdkInt() >= 4) {

                    this.btnSelectAndContinue.setContentDescription(this.btnSelectAndContinue.getResources().getString(R.string.save));
                }
                // setAccessibilityTraversalAfter exists only from API 22. It makes screen readers
                // reach the title after the close button.
                if (getBuildSdkInt() >= 22) {

                    this.setYourFrequencyTextView.setAccessibilityTraversalAfter(R.id.btn_close);
                }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sources 1-3 (close, save, FAQ terms) all go to the fragment
        if (sourceId != 1 && sourceId != 2 && sourceId != 3) {
            return;
        }
        // The listener is copied to a local first, so the null check and the call both use the
        // same reference even if setOnClickListener runs in between.
        boolean onClickListenerNotNull = false;
        com.gg.uma.feature.saveandschedule.ui.SetYourFrequencyFragment mOnClickListener = this.mOnClickListener;

        onClickListenerNotNull = (mOnClickListener) != (null);
        if (onClickListenerNotNull) {

            // With no listener set, the click is dropped without error.
            mOnClickListener.onClick(callbackArg_0);
        }
    }
}
