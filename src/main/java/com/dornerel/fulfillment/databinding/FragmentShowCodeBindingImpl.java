/*
 * Binds a screen that shows a four-part code, a delay message, an illustration and four included
 * ad layouts to a ShowCodeViewModel, a shimmer flag and an AdsUIModel. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits, reads only the values whose bits are set, writes only the matching views, and then runs
 * the included bindings. The view model is observed as local field 5 and its isWaitTimeOver
 * LiveData as local field 0, so changes to either come back through onFieldChange as more dirty
 * bits. Every access to mDirtyFlags is synchronized on this binding, so changes from other threads
 * are not lost.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.BR;

public class FragmentShowCodeBindingImpl extends FragmentShowCodeBinding  {

    /**
     * Describes the 15-slot binding array: the included layouts sit inside slot 1 (parentLayout)
     * and fill slots 9 to 12, in the same order as the layout names and resource ids in the
     * parallel arrays.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"non_endemic_ad_view", "ad_wait_info_layout", "viewholder_medium_banner_google", "rokt_ad_view"},
            new int[] {9, 10, 11, 12},
            new int[] {com.dornerel.andzonecomponent.R.layout.non_endemic_ad_view, com.dornerel.fulfillment.R.layout.ad_wait_info_layout, com.dornerel.andzonecomponent.R.layout.viewholder_medium_banner_google, com.dornerel.andzonecomponent.R.layout.rokt_ad_view});
        // Maps view ids to slots 13 and 14 for the views that are found by id rather than by
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.barrier_bag, 13);
        sViewsWithIds.put(com.dornerel.fulfillment.R.id.foodItemView, 14);
    }

    /**
     * mapBindings walks the inflated root once and fills a 15-element array, using sIncludes and
     * sViewsWithIds to place each view or included binding in its slot.
     */
    public FragmentShowCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to super is the number of observable local fields, ids 0 to 5 as handled in
     * onFieldChange. The casts must follow the superclass constructor's parameter order, not slot
     * order; a wrong slot throws ClassCastException or binds the wrong view.
     */
    private FragmentShowCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.dornerel.andzonecomponent.databinding.ViewholderMediumBannerGoogleBinding) bindings[11]
            , (com.dornerel.andzonecomponent.databinding.RoktAdViewBinding) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.dornerel.andzonecomponent.databinding.NonEndemicAdViewBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.dornerel.fulfillment.databinding.AdWaitInfoLayoutBinding) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The tags were only needed to find views during mapping; clearing them leaves each view's
        // tag free for other uses.
        this.codeFourTextView.setTag(null);
        this.codeOneTextView.setTag(null);
        this.codeThreeTextView.setTag(null);
        this.codeTwoTextView.setTag(null);
        this.imageView2.setTag(null);
        // Marks each included binding as contained in this one, so that its rebind requests go
        // through this binding.
        setContainedBinding(this.layoutEndemicGAMBanner);
        setContainedBinding(this.layoutRoktBanner);
        this.layoutScrollView.setTag(null);
        setContainedBinding(this.nonEndemicAd);
        this.parentLayout.setTag(null);
        this.sorryForDelayText.setTag(null);
        setContainedBinding(this.waitLayout);
        this.weWillBeText.setTag(null);
        // Stores this binding on the root view, so it can be looked up from the view later.
        setRootTag(root);
        // Sets flag 18 so that the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces the all-ones start value with just flag 18
                // (0x40000). Every mask in executeBindings includes that bit, so every expression
                // is re-read and every view is written.
                mDirtyFlags = 0x40000L;
        }
        // Included layouts keep their own dirty state, so each one has to be invalidated as well.
        nonEndemicAd.invalidateAll();
        waitLayout.invalidateAll();
        layoutEndemicGAMBanner.invalidateAll();
        layoutRoktBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nonEndemicAd.hasPendingBindings()) {
            return true;
        }
        if (waitLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutEndemicGAMBanner.hasPendingBindings()) {
            return true;
        }
        if (layoutRoktBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Sends each known BR id to its typed setter. It returns false for any other id, so
        // callers can tell that this layout does not use that variable. A value of the wrong type
        // throws ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.showShimmer == variableId) {
            setShowShimmer((java.lang.Boolean) variable);
        }
        else if (BR.aemZoneUiModel == variableId) {
            setAemZoneUiModel((com.dornerel.andzonecomponent.model.AdsUIModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowShimmer(@Nullable java.lang.Boolean ShowShimmer) {
        this.mShowShimmer = ShowShimmer;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showShimmer);
        super.requestRebind();
    }
    @Override
    public void setAemZoneUiModel(@Nullable com.dornerel.andzonecomponent.model.AdsUIModel AemZoneUiModel) {
        this.mAemZoneUiModel = AemZoneUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.aemZoneUiModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel ViewModel) {
        // Moves observation of local field 5 to the new view model, so property changes on it
        // reach onFieldChange case 5. Flag 5 (0x20) is in every mask that reads the view model, so
        // a new instance causes all its values to be read again.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner. The isWaitTimeOver LiveData registered at
        // local field 0 is only observed once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        nonEndemicAd.setLifecycleOwner(lifecycleOwner);
        waitLayout.setLifecycleOwner(lifecycleOwner);
        layoutEndemicGAMBanner.setLifecycleOwner(lifecycleOwner);
        layoutRoktBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends each change to the handler for its local field: 0 is the LiveData, 1 to 4 are the
        // included bindings, and 5 is the view model. Returning true makes the base class schedule
        // a rebind; any unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsWaitTimeOver((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNonEndemicAd((com.dornerel.andzonecomponent.databinding.NonEndemicAdViewBinding) object, fieldId);
            case 2 :
                return onChangeLayoutEndemicGAMBanner((com.dornerel.andzonecomponent.databinding.ViewholderMediumBannerGoogleBinding) object, fieldId);
            case 3 :
                return onChangeLayoutRoktBanner((com.dornerel.andzonecomponent.databinding.RoktAdViewBinding) object, fieldId);
            case 4 :
                return onChangeWaitLayout((com.dornerel.fulfillment.databinding.AdWaitInfoLayoutBinding) object, fieldId);
            case 5 :
                return onChangeViewModel((com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change of the LiveData marks flag 0; any other fieldId is ignored and
     * returns false.
     */
    private boolean onChangeViewModelIsWaitTimeOver(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsWaitTimeOver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * None of the masks in executeBindings test bits 1 to 4. This only makes the pending check
     * report true and lets a rebind reach the executeBindingsOn calls at the end; the same holds
     * for the next three handlers.
     */
    private boolean onChangeNonEndemicAd(com.dornerel.andzonecomponent.databinding.NonEndemicAdViewBinding NonEndemicAd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEndemicGAMBanner(com.dornerel.andzonecomponent.databinding.ViewholderMediumBannerGoogleBinding LayoutEndemicGAMBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRoktBanner(com.dornerel.andzonecomponent.databinding.RoktAdViewBinding LayoutRoktBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWaitLayout(com.dornerel.fulfillment.databinding.AdWaitInfoLayoutBinding WaitLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel ViewModel, int fieldId) {
        // A whole-object change sets flag 5, which refreshes every view-model value. A single
        // property sets only its own bit, from 8 to 17. For example, firstDigit sets 0x200: it
        // passes the outer mask 0x7ff21 and matches only 0x40220, so only codeOneTextView is
        // rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showWaitText) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.firstDigit) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.secondDigit) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.thirdDigit) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.fourthDigit) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.showIllustration) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.showNonEndemicBanner) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.showWaitLayout) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.showEndemicBanner) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.showRoktAd) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock as one step. A change that arrives during
        // binding then sets new bits for the next pass and is not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a setter called mid-pass cannot mix old and new
        // values within this pass.
        java.lang.Boolean showShimmer = mShowShimmer;
        boolean showIllustration = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsWaitTimeOver = null;
        java.lang.String firstDigit = null;
        com.dornerel.andzonecomponent.model.AdsUIModel aemZoneUiModel = mAemZoneUiModel;
        boolean showRoktAd = false;
        java.lang.String fourthDigit = null;
        java.lang.String secondDigit = null;
        com.dornerel.fulfillment.dugarrivalV2.viewmodel.ShowCodeViewModel viewModel = mViewModel;
        boolean showWaitText = false;
        boolean showWaitLayout = false;
        boolean showEndemicBanner = false;
        java.lang.String thirdDigit = null;
        boolean isWaitTimeOver = false;
        boolean showNonEndemicBanner = false;

        // 0x7ff21 covers flags 0, 5 and 8 to 18, meaning any change that needs a view-model read.
        // A pass caused only by shimmer or the ad model skips every read.
        if ((dirtyFlags & 0x7ff21L) != 0) {
            // read showIllustration
            showIllustration = ((dirtyFlags & 0x42020L) != 0) ? ((viewModel != null) ? viewModel.getShowIllustration() : false) : false;
            // 0x40021 is flags 0, 5 and 18. The LiveData is re-registered at local field 0,
            // replacing any earlier one. safeUnbox turns a null LiveData or a null value into
            // false.
            if ((dirtyFlags & 0x40021L) != 0) {
                // read viewModel.isWaitTimeOver()
                viewModelIsWaitTimeOver = (viewModel != null) ? viewModel.isWaitTimeOver() : null;
                updateLiveDataRegistration(0, viewModelIsWaitTimeOver);
                // read viewModel.isWaitTimeOver().getValue()
                isWaitTimeOver = ViewDataBinding.safeUnbox((viewModelIsWaitTimeOver != null) ? viewModelIsWaitTimeOver.getValue() : null);
            }
            // read showRoktAd
            showRoktAd = ((dirtyFlags & 0x60020L) != 0) ? ((viewModel != null) ? viewModel.getShowRoktAd() : false) : false;
            // read fourthDigit
            fourthDigit = ((dirtyFlags & 0x41020L) != 0) ? ((viewModel != null) ? viewModel.getFourthDigit() : null) : null;
            // read secondDigit
            secondDigit = ((dirtyFlags & 0x40420L) != 0) ? ((viewModel != null) ? viewModel.getSecondDigit() : null) : null;
            // read firstDigit
            firstDigit = ((dirtyFlags & 0x40220L) != 0) ? ((viewModel != null) ? viewModel.getFirstDigit() : null) : null;
            // read showWaitLayout
            showWaitLayout = ((dirtyFlags & 0x48020L) != 0) ? ((viewModel != null) ? viewModel.getShowWaitLayout() : false) : false;
            // read showEndemicBanner
            showEndemicBanner = ((dirtyFlags & 0x50020L) != 0) ? ((viewModel != null) ? viewModel.getShowEndemicBanner() : false) : false;
            // read showWaitText
            showWaitText = ((dirtyFlags & 0x40120L) != 0) ? ((viewModel != null) ? viewModel.getShowWaitText() : false) : false;
            // read thirdDigit
            thirdDigit = ((dirtyFlags & 0x40820L) != 0) ? ((viewModel != null) ? viewModel.getThirdDigit() : null) : null;
            // read showNonEndemicBanner
            showNonEndemicBanner = ((dirtyFlags & 0x44020L) != 0) ? ((viewModel != null) ? viewModel.getShowNonEndemicBanner() : false) : false;
        }
        // Each write uses the same mask as the read above it, so a value left at its default
        // because it was not read is never written. If only 0x200 is set, fourthDigit stays null
        // here, but codeFourTextView keeps its old text.
        if ((dirtyFlags & 0x41020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeFourTextView, fourthDigit);
        }
        if ((dirtyFlags & 0x40220L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeOneTextView, firstDigit);
        }
        if ((dirtyFlags & 0x40820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeThreeTextView, thirdDigit);
        }
        if ((dirtyFlags & 0x40420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeTwoTextView, secondDigit);
        }
        // The illustration's visibility follows showIllustration from the view model, or false
        // when there is no view model.
        if ((dirtyFlags & 0x42020L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.imageView2, showIllustration);
        }
        if ((dirtyFlags & 0x50020L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutEndemicGAMBanner.getRoot(), showEndemicBanner);
        }
        // The ad model is forwarded only to layoutEndemicGAMBanner; the other included layouts
        // never receive it.
        if ((dirtyFlags & 0x40080L) != 0) {

            this.layoutEndemicGAMBanner.setAemZoneUiModel(aemZoneUiModel);
        }
        // Shimmer state goes to all four included layouts together, including waitLayout.
        if ((dirtyFlags & 0x40040L) != 0) {

            this.layoutEndemicGAMBanner.setShowShimmer(showShimmer);
            this.layoutRoktBanner.setShowShimmer(showShimmer);
            this.nonEndemicAd.setShowShimmer(showShimmer);
            this.waitLayout.setShowShimmer(showShimmer);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.layoutRoktBanner.getRoot(), showRoktAd);
        }
        if ((dirtyFlags & 0x44020L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.nonEndemicAd.getRoot(), showNonEndemicBanner);
        }
        // sorryForDelayText follows the LiveData value. Flag 0 is in this mask, so a LiveData
        // change alone updates it without re-reading the other view-model values.
        if ((dirtyFlags & 0x40021L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.sorryForDelayText, isWaitTimeOver);
        }
        if ((dirtyFlags & 0x48020L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.waitLayout.getRoot(), showWaitLayout);
        }
        if ((dirtyFlags & 0x40120L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.weWillBeText, showWaitText);
        }
        // Runs any pending work in each included binding now, after the new variables were pushed
        // to them above, so they draw their new state in this same pass.
        executeBindingsOn(nonEndemicAd);
        executeBindingsOn(waitLayout);
        executeBindingsOn(layoutEndemicGAMBanner);
        executeBindingsOn(layoutRoktBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isWaitTimeOver()
        flag 1 (0x2L): nonEndemicAd
        flag 2 (0x4L): layoutEndemicGAMBanner
        flag 3 (0x8L): layoutRoktBanner
        flag 4 (0x10L): waitLayout
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): showShimmer
        flag 7 (0x80L): aemZoneUiModel
        flag 8 (0x100L): viewModel.showWaitText
        flag 9 (0x200L): viewModel.firstDigit
        flag 10 (0x400L): viewModel.secondDigit
        flag 11 (0x800L): viewModel.thirdDigit
        flag 12 (0x1000L): viewModel.fourthDigit
        flag 13 (0x2000L): viewModel.showIllustration
        flag 14 (0x4000L): viewModel.showNonEndemicBanner
        flag 15 (0x8000L): viewModel.showWaitLayout
        flag 16 (0x10000L): viewModel.showEndemicBanner
        flag 17 (0x20000L): viewModel.showRoktAd
        flag 18 (0x40000L): invalidateAll
    flag mapping end*/
}
