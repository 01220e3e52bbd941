/*
 * Binds the profile-completion screen, driven by one view model and one fragment. The screen is a
 * root ConstraintLayout with an inner ConstraintLayout that holds nine included sub-layouts, plus
 * an included footer, a progress view and an image handle. Setters and observer callbacks never
 * touch views: they OR bits into the shared mDirtyFlags word under the instance lock and ask for a
 * rebind. executeBindings later takes a snapshot of that word and clears it. It then re-reads only
 * the view-model LiveData whose bit, the view-model bit or the full-refresh bit is set, and pushes
 * UI models and VISIBLE/GONE values into the included bindings before flushing them. Invalidation,
 * pending-binding checks and the lifecycle owner are passed on to all ten included bindings, so
 * parent and children stay in step.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class CompleteProfileCompleteFragmentBindingImpl extends CompleteProfileCompleteFragmentBinding {

    /**
     * Include map for the 14 binding slots. Slot 0, the root, includes the footer at slot 12. Slot
     * 1, the inner ConstraintLayout, includes the nine profile sub-layouts at slots 3 to 11.
     * mapBindings reads this table to put each included layout's binding into its slot, and the
     * private constructor then casts those slots to the child binding types.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by android:id rather than by binding tag. Only the image handle is listed, and
     * mapBindings stores it in slot 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the total slot count and must equal the size passed to mapBindings in the public
        // constructor. Indexes 0 to 13 are exactly the positions the private constructor casts, so
        // adding a view here means growing both numbers together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The footer is included directly under the root view at index 0, apart from the other
        // includes, and its binding lands in slot 12. That is why it is the only include whose
        // slot is not between 3 and 11.
        sIncludes.setIncludes(0, 
            new String[] {"user_profile_complete_footer"},
            new int[] {12},
            new int[] {com.dornerel.mcommerce.android.R.layout.user_profile_complete_footer});
        // The three arrays must line up position by position: the i-th layout name, slot index and
        // layout resource describe the same include. For example, user_profile_complete_birthday
        // is third in each array, so it goes to slot 5, which the private constructor casts to the
        // birthday binding.
        sIncludes.setIncludes(1, 
            new String[] {"user_profile_complete_header", "user_profile_complete_phone", "user_profile_complete_birthday", "user_profile_complete_email", "user_profile_complete_verify_phone", "user_profile_points_earned_screen", "user_profile_add_name", "user_profile_incomplete_screen", "user_profile_completion"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11},
            new int[] {com.dornerel.mcommerce.android.R.layout.user_profile_complete_header, com.dornerel.mcommerce.android.R.layout.user_profile_complete_phone, com.dornerel.mcommerce.android.R.layout.user_profile_complete_birthday, com.dornerel.mcommerce.android.R.layout.user_profile_complete_email, com.dornerel.mcommerce.android.R.layout.user_profile_complete_verify_phone, com.dornerel.mcommerce.android.R.layout.user_profile_points_earned_screen, com.dornerel.mcommerce.android.R.layout.user_profile_add_name, com.dornerel.mcommerce.android.R.layout.user_profile_incomplete_screen, com.dornerel.mcommerce.android.R.layout.user_profile_completion});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 13 is cast to AppCompatImageView and passed as the first view argument of the
        // superclass constructor.
        sViewsWithIds.put(R.id.imageHandle, 13);
    }
    /**
     * Inner container from slot 1 that hosts the nine included sub-layouts. Unlike the other views
     * it has no field in the superclass, so it is kept here so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Public entry point. mapBindings walks the inflated tree once and fills a 14-element array
     * using sIncludes for included layouts and sViewsWithIds for id-based views. The private
     * constructor then casts that array slot by slot.
     */
    public CompleteProfileCompleteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Assigns every view and child binding from the mapped array, links the children to this
     * binding and schedules the first full bind. The casts assume the array layout described by
     * sIncludes and sViewsWithIds; a slot holding a different type would fail here with
     * ClassCastException.
     */
    private CompleteProfileCompleteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 28 is the number of observable slots this binding can register, local field ids 0 to 27,
        // the same ids onFieldChange dispatches on. Each later argument picks one array slot. For
        // example, slot 2 becomes the progress view that isProgressBarShown toggles, and slot 0
        // becomes the root ConstraintLayout.
        super(bindingComponent, root, 28
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.dornerel.mcommerce.android.databinding.UserProfileAddNameBinding) bindings[9]
            , (com.dornerel.mcommerce.android.databinding.UserProfileCompleteBirthdayBinding) bindings[5]
            , (com.dornerel.mcommerce.android.databinding.UserProfileCompleteEmailBinding) bindings[6]
            , (com.dornerel.mcommerce.android.databinding.UserProfileCompleteFooterBinding) bindings[12]
            , (com.dornerel.mcommerce.android.databinding.UserProfileCompleteHeaderBinding) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.UserProfileCompletePhoneBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.mcommerce.android.databinding.UserProfileCompleteVerifyPhoneBinding) bindings[7]
            , (com.dornerel.mcommerce.android.databinding.UserProfileCompletionBinding) bindings[11]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[2]
            , (com.dornerel.mcommerce.android.databinding.UserProfileIncompleteScreenBinding) bindings[10]
            , (com.dornerel.mcommerce.android.databinding.UserProfilePointsEarnedScreenBinding) bindings[8]
            );
        // The inner container is the only mapped view kept outside the superclass fields. It is
        // read from slot 1, the parent of the nine main includes.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the tag left on the view from layout inflation, once the view has been placed in
        // its slot.
        this.mboundView1.setTag(null);
        // setContainedBinding links each child binding to this one as its container. A child's
        // rebind request is then handled through this binding, so one executeBindings pass
        // refreshes parent and children together.
        setContainedBinding(this.userProfileAddName);
        setContainedBinding(this.userProfileCompleteBirthday);
        setContainedBinding(this.userProfileCompleteEmail);
        setContainedBinding(this.userProfileCompleteFooter);
        setContainedBinding(this.userProfileCompleteHeader);
        setContainedBinding(this.userProfileCompletePhone);
        // The root view's tag is cleared like the inner container's once it has been mapped.
        this.userProfileCompleteRoot.setTag(null);
        setContainedBinding(this.userProfileCompleteVerifyPhone);
        setContainedBinding(this.userProfileCompletion);
        // The progress view is a plain view, not an include, so its tag is cleared here instead of
        // linking a contained binding.
        this.userProfileCompletionProgressBar.setTag(null);
        setContainedBinding(this.userProfileInCompleteLayout);
        setContainedBinding(this.userProfilePointsEarnedLayout);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come last. It sets the full-refresh bit and schedules the first executeBindings,
        // and by then every cast field and contained-binding link above is already in place.
        invalidateAll();
    }

    /**
     * Forces a complete refresh of this binding and of every child binding on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the word instead of ORing into it, leaving only bit 29 (0x20000000). Every
            // mask in executeBindings includes 0x20000000, so every block and every apply step
            // fires. For example, 0x22000002 & 0x20000000 is non-zero, so the email visibility is
            // re-read.
            mDirtyFlags = 0x20000000L;
        }
        // Children keep their own dirty words, separate from this one, so each must be invalidated
        // on its own or it would keep stale values.
        userProfileCompleteHeader.invalidateAll();
        userProfileCompletePhone.invalidateAll();
        userProfileCompleteBirthday.invalidateAll();
        userProfileCompleteEmail.invalidateAll();
        userProfileCompleteVerifyPhone.invalidateAll();
        userProfilePointsEarnedLayout.invalidateAll();
        userProfileAddName.invalidateAll();
        userProfileInCompleteLayout.invalidateAll();
        userProfileCompletion.invalidateAll();
        userProfileCompleteFooter.invalidateAll();
        // Only schedules executeBindings; nothing is recomputed until that scheduled pass runs.
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's own word is non-zero; otherwise it asks each include
     * in turn. It returns false only when this binding and all ten includes report nothing
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the word under the same lock that setters and change callbacks use when they OR in
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userProfileCompleteHeader.hasPendingBindings()) {
            return true;
        }
        if (userProfileCompletePhone.hasPendingBindings()) {
            return true;
        }
        if (userProfileCompleteBirthday.hasPendingBindings()) {
            return true;
        }
        if (userProfileCompleteEmail.hasPendingBindings()) {
            return true;
        }
        if (userProfileCompleteVerifyPhone.hasPendingBindings()) {
            return true;
        }
        if (userProfilePointsEarnedLayout.hasPendingBindings()) {
            return true;
        }
        if (userProfileAddName.hasPendingBindings()) {
            return true;
        }
        if (userProfileInCompleteLayout.hasPendingBindings()) {
            return true;
        }
        if (userProfileCompletion.hasPendingBindings()) {
            return true;
        }
        if (userProfileCompleteFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id. 686 goes to setFragment and 1902 to setViewmodel, the
     * same ids those setters pass to notifyPropertyChanged. Any other id leaves everything
     * unchanged and returns false, so a caller can tell the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (686 == variableId) {
            // The cast throws ClassCastException for an object of the wrong type. A null passes
            // through and clears the fragment.
            setFragment((com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment) variable);
        }
        else if (1902 == variableId) {
            // A null passes through here too, and setViewmodel then unregisters slot 25.
            setViewmodel((com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel) variable);
        }
        else {
            // Unknown ids are not an error; the false result is the only signal.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment without observing it, so changes inside the fragment never trigger a
     * rebind. Its bit 28 (0x10000000) is tested only by the 0x30000000 mask in executeBindings,
     * which passes the fragment on to the verify-phone include. The outer LiveData block skips it,
     * since 0x2f181bff lacks bit 28.
     */
    @Override
    public void setFragment(@Nullable com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // ORs rather than assigns, so bits already pending from other changes are kept for the
            // same pass.
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(686);
        // A rebind is scheduled even when the same fragment instance is set again.
        super.requestRebind();
    }
    /**
     * updateRegistration(25, ...) observes the view model itself in slot 25 and replaces whatever
     * was registered there before. Bit 25 (0x2000000) is part of every view-model mask, so a new
     * view model makes the next pass re-read and re-register all fourteen LiveData fields. With a
     * null view model, every visibility turns GONE and every UI model is passed as null.
     */
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel Viewmodel) {
        // Registration comes before the field is stored. From then on a change reported by the
        // view model reaches onChangeViewmodel through slot 25.
        updateRegistration(25, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 25 alone is enough to refresh everything derived from the view model. For
            // example, 0x22000020 & 0x2000000 is non-zero, so the progress flag is read again.
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(1902);
        super.requestRebind();
    }

    /**
     * LiveData registered by this binding and by its includes is observed only while a lifecycle
     * owner is set. The owner is given to the superclass first and then to each of the ten
     * includes, so every child observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userProfileCompleteHeader.setLifecycleOwner(lifecycleOwner);
        userProfileCompletePhone.setLifecycleOwner(lifecycleOwner);
        userProfileCompleteBirthday.setLifecycleOwner(lifecycleOwner);
        userProfileCompleteEmail.setLifecycleOwner(lifecycleOwner);
        userProfileCompleteVerifyPhone.setLifecycleOwner(lifecycleOwner);
        userProfilePointsEarnedLayout.setLifecycleOwner(lifecycleOwner);
        userProfileAddName.setLifecycleOwner(lifecycleOwner);
        userProfileInCompleteLayout.setLifecycleOwner(lifecycleOwner);
        userProfileCompletion.setLifecycleOwner(lifecycleOwner);
        userProfileCompleteFooter.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when an object observed in one of slots 0 to 27 reports a change.
     * The slot number picks the handler, which casts the object back to the type registered in
     * that slot. Slots 0 to 9, 11, 12, 19, 20, 24, 26 and 27 hold view-model LiveData, slot 25
     * holds the view model, and the other slots hold included bindings. An unknown slot returns
     * false, and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUserProfileCompleteFooterUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel>) object, fieldId);
            case 1 :
                return onChangeViewmodelAddEmailBodyUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelVerifyBodyUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelUserProfileCompleteAddNameUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel>) object, fieldId);
            case 4 :
                return onChangeViewmodelFooterUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelIsProgressBarShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelUserProfileCompleteBirthdayUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel>) object, fieldId);
            case 7 :
                return onChangeViewmodelUserProfileCompletePhoneUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel>) object, fieldId);
            case 8 :
                return onChangeViewmodelHeaderUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewmodelProfileCompletionUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeUserProfileCompleteHeader((com.dornerel.mcommerce.android.databinding.UserProfileCompleteHeaderBinding) object, fieldId);
            case 11 :
                return onChangeViewmodelBodyUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewmodelBirthdayBodyUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeUserProfileAddName((com.dornerel.mcommerce.android.databinding.UserProfileAddNameBinding) object, fieldId);
            case 14 :
                return onChangeUserProfileCompletion((com.dornerel.mcommerce.android.databinding.UserProfileCompletionBinding) object, fieldId);
            case 15 :
                return onChangeUserProfileCompleteVerifyPhone((com.dornerel.mcommerce.android.databinding.UserProfileCompleteVerifyPhoneBinding) object, fieldId);
            case 16 :
                return onChangeUserProfileInCompleteLayout((com.dornerel.mcommerce.android.databinding.UserProfileIncompleteScreenBinding) object, fieldId);
            case 17 :
                return onChangeUserProfileCompleteFooter((com.dornerel.mcommerce.android.databinding.UserProfileCompleteFooterBinding) object, fieldId);
            case 18 :
                return onChangeUserProfilePointsEarnedLayout((com.dornerel.mcommerce.android.databinding.UserProfilePointsEarnedScreenBinding) object, fieldId);
            case 19 :
                return onChangeViewmodelUserProfileCompleteVerifyPhoneUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel>) object, fieldId);
            case 20 :
                return onChangeViewmodelInCompleteBodyUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeUserProfileCompleteEmail((com.dornerel.mcommerce.android.databinding.UserProfileCompleteEmailBinding) object, fieldId);
            case 22 :
                return onChangeUserProfileCompleteBirthday((com.dornerel.mcommerce.android.databinding.UserProfileCompleteBirthdayBinding) object, fieldId);
            case 23 :
                return onChangeUserProfileCompletePhone((com.dornerel.mcommerce.android.databinding.UserProfileCompletePhoneBinding) object, fieldId);
            case 24 :
                return onChangeViewmodelPointsEarnedBodyUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeViewmodel((com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel) object, fieldId);
            case 26 :
                return onChangeViewmodelUserProfileCompleteHeaderUIModel((androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel>) object, fieldId);
            case 27 :
                return onChangeViewmodelAddNameBodyUIVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, the footer UI model LiveData. It reacts only to fieldId 0, the id a whole-value
     * change is reported with; other ids return false so no rebind is requested. Bit 0x1 feeds
     * mask 0x22000001, which re-reads the value and hands it to the footer include.
     */
    private boolean onChangeViewmodelUserProfileCompleteFooterUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel> ViewmodelUserProfileCompleteFooterUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the add-email visibility LiveData. Bit 0x2 feeds mask 0x22000002, which recomputes
     * VISIBLE or GONE for the email include's root view.
     */
    private boolean onChangeViewmodelAddEmailBodyUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAddEmailBodyUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the verify visibility LiveData. Bit 0x4 feeds mask 0x22000004, which shows or hides
     * the verify-phone include.
     */
    private boolean onChangeViewmodelVerifyBodyUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelVerifyBodyUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the add-name UI model LiveData. Bit 0x8 feeds mask 0x22000008, which passes the new
     * model to the add-name include and leaves its visibility untouched.
     */
    private boolean onChangeViewmodelUserProfileCompleteAddNameUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel> ViewmodelUserProfileCompleteAddNameUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the footer visibility LiveData. Bit 0x10 feeds mask 0x22000010, which toggles the
     * footer include's root view.
     */
    private boolean onChangeViewmodelFooterUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelFooterUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the progress flag LiveData. Bit 0x20 feeds mask 0x22000020, which shows or hides the
     * progress view in slot 2.
     */
    private boolean onChangeViewmodelIsProgressBarShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsProgressBarShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, the birthday UI model LiveData. Bit 0x40 feeds mask 0x22000040, which passes the new
     * value to the birthday include.
     */
    private boolean onChangeViewmodelUserProfileCompleteBirthdayUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel> ViewmodelUserProfileCompleteBirthdayUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, the phone UI model LiveData. Bit 0x80 feeds mask 0x22000080, which re-reads the
     * value and hands it on through setUiModel.
     */
    private boolean onChangeViewmodelUserProfileCompletePhoneUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel> ViewmodelUserProfileCompletePhoneUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, the header visibility LiveData. Bit 0x100 feeds mask 0x22000100, which toggles the
     * header include's root view.
     */
    private boolean onChangeViewmodelHeaderUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHeaderUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, the profile-completion visibility LiveData. Bit 0x200 feeds mask 0x22000200, which
     * toggles the completion include's root view.
     */
    private boolean onChangeViewmodelProfileCompletionUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelProfileCompletionUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 carries change reports from the included header binding. Returning true for fieldId
     * 0 makes the base class schedule a rebind, and each pass ends by running executeBindingsOn
     * for every include.
     */
    private boolean onChangeUserProfileCompleteHeader(com.dornerel.mcommerce.android.databinding.UserProfileCompleteHeaderBinding UserProfileCompleteHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, the body visibility LiveData. Bit 0x800 feeds mask 0x22000800, which applies its
     * VISIBLE/GONE value to the phone include's root view.
     */
    private boolean onChangeViewmodelBodyUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelBodyUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, the birthday-body visibility LiveData. Bit 0x1000 feeds mask 0x22001000, which
     * toggles the birthday include's root view.
     */
    private boolean onChangeViewmodelBirthdayBodyUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelBirthdayBodyUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 carries change reports from the included add-name binding. As with the other include
     * slots, a true result schedules a rebind of this binding, which flushes its children at the
     * end.
     */
    private boolean onChangeUserProfileAddName(com.dornerel.mcommerce.android.databinding.UserProfileAddNameBinding UserProfileAddName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 carries change reports from the included completion binding. Field ids other than 0
     * are ignored.
     */
    private boolean onChangeUserProfileCompletion(com.dornerel.mcommerce.android.databinding.UserProfileCompletionBinding UserProfileCompletion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 carries change reports from the included verify-phone binding, the include that also
     * receives the fragment.
     */
    private boolean onChangeUserProfileCompleteVerifyPhone(com.dornerel.mcommerce.android.databinding.UserProfileCompleteVerifyPhoneBinding UserProfileCompleteVerifyPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 carries change reports from the included incomplete-screen binding.
     */
    private boolean onChangeUserProfileInCompleteLayout(com.dornerel.mcommerce.android.databinding.UserProfileIncompleteScreenBinding UserProfileInCompleteLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 carries change reports from the included footer binding, the one included directly
     * under the root.
     */
    private boolean onChangeUserProfileCompleteFooter(com.dornerel.mcommerce.android.databinding.UserProfileCompleteFooterBinding UserProfileCompleteFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 carries change reports from the included points-earned binding.
     */
    private boolean onChangeUserProfilePointsEarnedLayout(com.dornerel.mcommerce.android.databinding.UserProfilePointsEarnedScreenBinding UserProfilePointsEarnedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, the verify-phone UI model LiveData. Bit 0x80000 feeds mask 0x22080000 (bits 29, 25
     * and 19), which re-reads the model and passes it to the verify-phone include.
     */
    private boolean onChangeViewmodelUserProfileCompleteVerifyPhoneUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel> ViewmodelUserProfileCompleteVerifyPhoneUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, the incomplete-body visibility LiveData. Bit 0x100000 feeds mask 0x22100000, which
     * toggles the incomplete-screen include.
     */
    private boolean onChangeViewmodelInCompleteBodyUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelInCompleteBodyUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 carries change reports from the included email binding.
     */
    private boolean onChangeUserProfileCompleteEmail(com.dornerel.mcommerce.android.databinding.UserProfileCompleteEmailBinding UserProfileCompleteEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 carries change reports from the included birthday binding.
     */
    private boolean onChangeUserProfileCompleteBirthday(com.dornerel.mcommerce.android.databinding.UserProfileCompleteBirthdayBinding UserProfileCompleteBirthday, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 carries change reports from the included phone binding.
     */
    private boolean onChangeUserProfileCompletePhone(com.dornerel.mcommerce.android.databinding.UserProfileCompletePhoneBinding UserProfileCompletePhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, the points-earned visibility LiveData. Bit 0x1000000 feeds mask 0x23000000 (bits
     * 29, 25 and 24), which toggles the points-earned include.
     */
    private boolean onChangeViewmodelPointsEarnedBodyUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelPointsEarnedBodyUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25, the view model itself, registered by setViewmodel. It sets the same bit 0x2000000
     * as setViewmodel, so a whole-object change from the view model re-reads every LiveData it
     * exposes and re-registers each slot against whatever instances it now returns.
     */
    private boolean onChangeViewmodel(com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26, the header UI model LiveData. Bit 0x4000000 feeds mask 0x26000000 (bits 29, 26 and
     * 25), which passes the model to the header include.
     */
    private boolean onChangeViewmodelUserProfileCompleteHeaderUIModel(androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel> ViewmodelUserProfileCompleteHeaderUIModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27, the add-name visibility LiveData. Bit 0x8000000 feeds mask 0x2a000000 (bits 29, 27
     * and 25), which toggles the add-name include's root view.
     */
    private boolean onChangeViewmodelAddNameBodyUIVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAddNameBodyUIVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, for each dirty input it reads the view model's LiveData,
     * re-registers the observer and turns Boolean flags into VISIBLE or GONE. Then it pushes those
     * results into the views and includes under the same masks, and finally it flushes every child
     * binding. Every value used in the second phase was computed in the first, because each apply
     * mask is also covered by the outer compute mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means bits ORed in by callbacks while this pass
            // runs are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works with one fragment and one
        // view model.
        com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment fragment = mFragment;
        com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel viewmodel = mViewmodel;
        // These defaults stand when a block is skipped. Each local is only used under the same
        // mask that assigns it, so a default value never reaches a view.
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel> viewmodelUserProfileCompleteFooterUIModel = null;
        com.gg.uma.feature.newmember.model.UserProfileCompleteFooterUIModel viewmodelUserProfileCompleteFooterUIModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAddEmailBodyUIVisibility = null;
        java.lang.Boolean viewmodelAddEmailBodyUIVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelAddEmailBodyUIVisibilityGetValue = false;
        int viewmodelAddEmailBodyUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelVerifyBodyUIVisibility = null;
        java.lang.Boolean viewmodelVerifyBodyUIVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelVerifyBodyUIVisibilityGetValue = false;
        int viewmodelVerifyBodyUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel> viewmodelUserProfileCompleteAddNameUIModel = null;
        com.gg.uma.feature.newmember.model.UserProfileCompleteAddNameUIModel viewmodelUserProfileCompleteAddNameUIModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelFooterUIVisibility = null;
        java.lang.Boolean viewmodelFooterUIVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelFooterUIVisibilityGetValue = false;
        int viewmodelFooterUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsProgressBarShown = null;
        java.lang.Boolean viewmodelIsProgressBarShownGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsProgressBarShownGetValue = false;
        int viewmodelIsProgressBarShownViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel> viewmodelUserProfileCompleteBirthdayUIModel = null;
        com.gg.uma.feature.newmember.model.UserProfileCompleteBirthdayUIModel viewmodelUserProfileCompleteBirthdayUIModelGetValue = null;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel> viewmodelUserProfileCompletePhoneUIModel = null;
        com.gg.uma.feature.newmember.model.UserProfileCompletePhoneUIModel viewmodelUserProfileCompletePhoneUIModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelHeaderUIVisibility = null;
        java.lang.Boolean viewmodelHeaderUIVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelHeaderUIVisibilityGetValue = false;
        int viewmodelHeaderUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelProfileCompletionUIVisibility = null;
        java.lang.Boolean viewmodelProfileCompletionUIVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelProfileCompletionUIVisibilityGetValue = false;
        int viewmodelProfileCompletionUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelBodyUIVisibility = null;
        java.lang.Boolean viewmodelBodyUIVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelBodyUIVisibilityGetValue = false;
        int viewmodelBodyUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelBirthdayBodyUIVisibility = null;
        java.lang.Boolean viewmodelBirthdayBodyUIVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelBirthdayBodyUIVisibilityGetValue = false;
        int viewmodelBirthdayBodyUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel> viewmodelUserProfileCompleteVerifyPhoneUIModel = null;
        com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel viewmodelUserProfileCompleteVerifyPhoneUIModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelInCompleteBodyUIVisibility = null;
        java.lang.Boolean viewmodelInCompleteBodyUIVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelInCompleteBodyUIVisibilityGetValue = false;
        int viewmodelInCompleteBodyUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelPointsEarnedBodyUIVisibility = null;
        java.lang.Boolean viewmodelPointsEarnedBodyUIVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelPointsEarnedBodyUIVisibilityGetValue = false;
        int viewmodelPointsEarnedBodyUIVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel> viewmodelUserProfileCompleteHeaderUIModel = null;
        com.gg.uma.feature.newmember.model.UserProfileCompleteHeaderUIModel viewmodelUserProfileCompleteHeaderUIModelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAddNameBodyUIVisibility = null;
        java.lang.Boolean viewmodelAddNameBodyUIVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelAddNameBodyUIVisibilityGetValue = false;
        int viewmodelAddNameBodyUIVisibilityViewVISIBLEViewGONE = 0;

        // 0x2f181bff is the union of every view-model mask below: bits 0 to 9, 11, 12, 19, 20 and
        // 24 to 27, plus bit 29. The include bits and the fragment bit 28 are left out, so a
        // change to the fragment alone (0x10000000) skips all LiveData reads.
        if ((dirtyFlags & 0x2f181bffL) != 0) {


            // Mask 0x22000001 is bit 29 (full refresh), bit 25 (view model) and bit 0 (this
            // LiveData). A new view model, invalidateAll or a change to the footer UI model
            // therefore all lead here.
            if ((dirtyFlags & 0x22000001L) != 0) {
                    // With a null view model the LiveData stays null. The registration below then
                    // drops slot 0, and the footer receives a null UI model.
                    if (viewmodel != null) {
                        // read viewmodel.userProfileCompleteFooterUIModel
                        viewmodelUserProfileCompleteFooterUIModel = viewmodel.getUserProfileCompleteFooterUIModel();
                    }
                    // Observes the LiveData instance the view model returns now, so if the view
                    // model hands back a different LiveData object, slot 0 follows the new one.
                    // Passing null removes the observer.
                    updateLiveDataRegistration(0, viewmodelUserProfileCompleteFooterUIModel);


                    // getValue is only called on a non-null LiveData; otherwise the value stays
                    // null.
                    if (viewmodelUserProfileCompleteFooterUIModel != null) {
                        // read viewmodel.userProfileCompleteFooterUIModel.getValue()
                        viewmodelUserProfileCompleteFooterUIModelGetValue = viewmodelUserProfileCompleteFooterUIModel.getValue();
                    }
            }
            // Mask 0x22000002 covers bits 29, 25 and 1. For example, when only the add-email
            // LiveData changes, the dirty word is 0x2, and 0x2 & 0x22000002 = 0x2, so this block
            // runs while the footer block, with mask 0x22000001, does not.
            if ((dirtyFlags & 0x22000002L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.addEmailBodyUIVisibility
                        viewmodelAddEmailBodyUIVisibility = viewmodel.getAddEmailBodyUIVisibility();
                    }
                    // Slot 1 follows whatever LiveData instance the view model currently returns
                    // for add-email visibility.
                    updateLiveDataRegistration(1, viewmodelAddEmailBodyUIVisibility);


                    // The safeUnbox call below turns a null Boolean into false, so a missing value
                    // or a missing view model hides the email include. Only a value of TRUE gives
                    // VISIBLE; false and null both give GONE.
                    if (viewmodelAddEmailBodyUIVisibility != null) {
                        // read viewmodel.addEmailBodyUIVisibility.getValue()
                        viewmodelAddEmailBodyUIVisibilityGetValue = viewmodelAddEmailBodyUIVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAddEmailBodyUIVisibilityGetValue)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelAddEmailBodyUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAddEmailBodyUIVisibilityGetValue);
                if((dirtyFlags & 0x22000002L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelAddEmailBodyUIVisibilityGetValue) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAddEmailBodyUIVisibilityGetValue) ? View.VISIBLE : View.GONE
                    viewmodelAddEmailBodyUIVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelAddEmailBodyUIVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x22000004 covers bits 29, 25 and 2, which means invalidateAll, a new view
            // model or a change to the verify visibility LiveData.
            if ((dirtyFlags & 0x22000004L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.verifyBodyUIVisibility
                        viewmodelVerifyBodyUIVisibility = viewmodel.getVerifyBodyUIVisibility();
                    }
                    // Slot 2 observes the verify visibility LiveData, and its changes come back
                    // through onChangeViewmodelVerifyBodyUIVisibility.
                    updateLiveDataRegistration(2, viewmodelVerifyBodyUIVisibility);


                    // A null LiveData leaves the value null, which safeUnbox maps to false and so
                    // to GONE.
                    if (viewmodelVerifyBodyUIVisibility != null) {
                        // read viewmodel.verifyBodyUIVisibility.getValue()
                        viewmodelVerifyBodyUIVisibilityGetValue = viewmodelVerifyBodyUIVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelVerifyBodyUIVisibilityGetValue)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelVerifyBodyUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelVerifyBodyUIVisibilityGetValue);
                if((dirtyFlags & 0x22000004L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelVerifyBodyUIVisibilityGetValue) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelVerifyBodyUIVisibilityGetValue) ? View.VISIBLE : View.GONE
                    viewmodelVerifyBodyUIVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelVerifyBodyUIVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x22000008 covers bits 29, 25 and 3. No visibility is derived here; the model
            // object is passed on unchanged.
            if ((dirtyFlags & 0x22000008L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.userProfileCompleteAddNameUIModel
                        viewmodelUserProfileCompleteAddNameUIModel = viewmodel.getUserProfileCompleteAddNameUIModel();
                    }
                    // Slot 3 follows the add-name UI model LiveData.
                    updateLiveDataRegistration(3, viewmodelUserProfileCompleteAddNameUIModel);


                    if (viewmodelUserProfileCompleteAddNameUIModel != null) {
                        // read viewmodel.userProfileCompleteAddNameUIModel.getValue()
                        viewmodelUserProfileCompleteAddNameUIModelGetValue = viewmodelUserProfileCompleteAddNameUIModel.getValue();
                    }
            }
            // Mask 0x22000010 covers bits 29, 25 and 4, for the footer's visibility.
            if ((dirtyFlags & 0x22000010L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.footerUIVisibility
                        viewmodelFooterUIVisibility = viewmodel.getFooterUIVisibility();
                    }
                    // Slot 4 observes the footer visibility LiveData, which is separate from the
                    // footer UI model in slot 0.
                    updateLiveDataRegistration(4, viewmodelFooterUIVisibility);


                    if (viewmodelFooterUIVisibility != null) {
                        // read viewmodel.footerUIVisibility.getValue()
                        viewmodelFooterUIVisibilityGetValue = viewmodelFooterUIVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelFooterUIVisibilityGetValue)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelFooterUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelFooterUIVisibilityGetValue);
                if((dirtyFlags & 0x22000010L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelFooterUIVisibilityGetValue) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelFooterUIVisibilityGetValue) ? View.VISIBLE : View.GONE
                    viewmodelFooterUIVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelFooterUIVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x22000020 covers bits 29, 25 and 5. isProgressBarShown returns the LiveData,
            // not the flag, and its value is unboxed below.
            if ((dirtyFlags & 0x22000020L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isProgressBarShown
                        viewmodelIsProgressBarShown = viewmodel.isProgressBarShown();
                    }
                    // Slot 5 follows the progress-flag LiveData, whose changes arrive through
                    // onChangeViewmodelIsProgressBarShown.
                    updateLiveDataRegistration(5, viewmodelIsProgressBarShown);


                    // A null flag maps to GONE, so the progress view stays hidden until the view
                    // model supplies TRUE.
                    if (viewmodelIsProgressBarShown != null) {
                        // read viewmodel.isProgressBarShown.getValue()
                        viewmodelIsProgressBarShownGetValue = viewmodelIsProgressBarShown.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsProgressBarShownGetValue)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsProgressBarShownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsProgressBarShownGetValue);
                if((dirtyFlags & 0x22000020L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsProgressBarShownGetValue) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsProgressBarShownGetValue) ? View.VISIBLE : View.GONE
                    viewmodelIsProgressBarShownViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsProgressBarShownGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x22000040 covers bits 29, 25 and 6, for the birthday UI model.
            if ((dirtyFlags & 0x22000040L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.userProfileCompleteBirthdayUIModel
                        viewmodelUserProfileCompleteBirthdayUIModel = viewmodel.getUserProfileCompleteBirthdayUIModel();
                    }
                    // Slot 6 follows the birthday UI model LiveData.
                    updateLiveDataRegistration(6, viewmodelUserProfileCompleteBirthdayUIModel);


                    if (viewmodelUserProfileCompleteBirthdayUIModel != null) {
                        // read viewmodel.userProfileCompleteBirthdayUIModel.getValue()
                        viewmodelUserProfileCompleteBirthdayUIModelGetValue = viewmodelUserProfileCompleteBirthdayUIModel.getValue();
                    }
            }
            // Mask 0x22000080 covers bits 29, 25 and 7, for the phone UI model.
            if ((dirtyFlags & 0x22000080L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.userProfileCompletePhoneUIModel
                        viewmodelUserProfileCompletePhoneUIModel = viewmodel.getUserProfileCompletePhoneUIModel();
                    }
                    // Slot 7 follows the phone UI model LiveData.
                    updateLiveDataRegistration(7, viewmodelUserProfileCompletePhoneUIModel);


                    if (viewmodelUserProfileCompletePhoneUIModel != null) {
                        // read viewmodel.userProfileCompletePhoneUIModel.getValue()
                        viewmodelUserProfileCompletePhoneUIModelGetValue = viewmodelUserProfileCompletePhoneUIModel.getValue();
                    }
            }
            // Mask 0x22000100 covers bits 29, 25 and 8, for the header's visibility.
            if ((dirtyFlags & 0x22000100L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.headerUIVisibility
                        viewmodelHeaderUIVisibility = viewmodel.getHeaderUIVisibility();
                    }
                    // Slot 8 observes header visibility, which is separate from the header UI
                    // model in slot 26.
                    updateLiveDataRegistration(8, viewmodelHeaderUIVisibility);


                    if (viewmodelHeaderUIVisibility != null) {
                        // read viewmodel.headerUIVisibility.getValue()
                        viewmodelHeaderUIVisibilityGetValue = viewmodelHeaderUIVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHeaderUIVisibilityGetValue)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelHeaderUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHeaderUIVisibilityGetValue);
                if((dirtyFlags & 0x22000100L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelHeaderUIVisibilityGetValue) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHeaderUIVisibilityGetValue) ? View.VISIBLE : View.GONE
                    viewmodelHeaderUIVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelHeaderUIVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x22000200 covers bits 29, 25 and 9, for the completion include's visibility.
            if ((dirtyFlags & 0x22000200L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.profileCompletionUIVisibility
                        viewmodelProfileCompletionUIVisibility = viewmodel.getProfileCompletionUIVisibility();
                    }
                    // Slot 9 follows the profile-completion visibility LiveData.
                    updateLiveDataRegistration(9, viewmodelProfileCompletionUIVisibility);


                    if (viewmodelProfileCompletionUIVisibility != null) {
                        // read viewmodel.profileCompletionUIVisibility.getValue()
                        viewmodelProfileCompletionUIVisibilityGetValue = viewmodelProfileCompletionUIVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelProfileCompletionUIVisibilityGetValue)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelProfileCompletionUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelProfileCompletionUIVisibilityGetValue);
                if((dirtyFlags & 0x22000200L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelProfileCompletionUIVisibilityGetValue) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelProfileCompletionUIVisibilityGetValue) ? View.VISIBLE : View.GONE
                    viewmodelProfileCompletionUIVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelProfileCompletionUIVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Mask 0x22000800 covers bits 29, 25 and 11. The result is applied to the phone
            // include's root view.
            if ((dirtyFlags & 0x22000800L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.bodyUIVisibility
                        viewmodelBodyUIVisibility = viewmodel.getBodyUIVisibility();
                    }
                    // Slot 11 follows the body visibility LiveData.
                    updateLiveDataRegistration(11, viewmodelBodyUIVisibility);


                    if (viewmodelBodyUIVisibility != null) {
                        // read viewmodel.bodyUIVisibility.getValue()
                        viewmodelBodyUIVisibilityGetValue = viewmodelBodyUIVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBodyUIVisibilityGetValue)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelBodyUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBodyUIVisibilityGetValue);
                if((dirtyFlags & 0x22000800L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelBodyUIVisibilityGetValue) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBodyUIVisibilityGetValue) ? View.VISIBLE : View.GONE
                    viewmodelBodyUIVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelBodyUIVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x22001000 covers bits 29, 25 and 12, for the birthday include's visibility.
            if ((dirtyFlags & 0x22001000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.birthdayBodyUIVisibility
                        viewmodelBirthdayBodyUIVisibility = viewmodel.getBirthdayBodyUIVisibility();
                    }
                    // Slot 12 follows the birthday-body visibility LiveData.
                    updateLiveDataRegistration(12, viewmodelBirthdayBodyUIVisibility);


                    if (viewmodelBirthdayBodyUIVisibility != null) {
                        // read viewmodel.birthdayBodyUIVisibility.getValue()
                        viewmodelBirthdayBodyUIVisibilityGetValue = viewmodelBirthdayBodyUIVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBirthdayBodyUIVisibilityGetValue)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelBirthdayBodyUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBirthdayBodyUIVisibilityGetValue);
                if((dirtyFlags & 0x22001000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelBirthdayBodyUIVisibilityGetValue) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelBirthdayBodyUIVisibilityGetValue) ? View.VISIBLE : View.GONE
                    viewmodelBirthdayBodyUIVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelBirthdayBodyUIVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x22080000 covers bits 29, 25 and 19, for the verify-phone UI model.
            if ((dirtyFlags & 0x22080000L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.userProfileCompleteVerifyPhoneUIModel
                        viewmodelUserProfileCompleteVerifyPhoneUIModel = viewmodel.getUserProfileCompleteVerifyPhoneUIModel();
                    }
                    // Slot 19 follows the verify-phone UI model LiveData.
                    updateLiveDataRegistration(19, viewmodelUserProfileCompleteVerifyPhoneUIModel);


                    if (viewmodelUserProfileCompleteVerifyPhoneUIModel != null) {
                        // read viewmodel.userProfileCompleteVerifyPhoneUIModel.getValue()
                        viewmodelUserProfileCompleteVerifyPhoneUIModelGetValue = viewmodelUserProfileCompleteVerifyPhoneUIModel.getValue();
                    }
            }
            // Mask 0x22100000 covers bits 29, 25 and 20, for the incomplete-screen include's
            // visibility.
            if ((dirtyFlags & 0x22100000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.inCompleteBodyUIVisibility
                        viewmodelInCompleteBodyUIVisibility = viewmodel.getInCompleteBodyUIVisibility();
                    }
                    // Slot 20 follows the incomplete-body visibility LiveData.
                    updateLiveDataRegistration(20, viewmodelInCompleteBodyUIVisibility);


                    if (viewmodelInCompleteBodyUIVisibility != null) {
                        // read viewmodel.inCompleteBodyUIVisibility.getValue()
                        viewmodelInCompleteBodyUIVisibilityGetValue = viewmodelInCompleteBodyUIVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelInCompleteBodyUIVisibilityGetValue)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelInCompleteBodyUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelInCompleteBodyUIVisibilityGetValue);
                if((dirtyFlags & 0x22100000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelInCompleteBodyUIVisibilityGetValue) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelInCompleteBodyUIVisibilityGetValue) ? View.VISIBLE : View.GONE
                    viewmodelInCompleteBodyUIVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelInCompleteBodyUIVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x23000000 covers bits 29, 25 and 24, for the points-earned include's
            // visibility.
            if ((dirtyFlags & 0x23000000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.pointsEarnedBodyUIVisibility
                        viewmodelPointsEarnedBodyUIVisibility = viewmodel.getPointsEarnedBodyUIVisibility();
                    }
                    // Slot 24 follows the points-earned visibility LiveData.
                    updateLiveDataRegistration(24, viewmodelPointsEarnedBodyUIVisibility);


                    if (viewmodelPointsEarnedBodyUIVisibility != null) {
                        // read viewmodel.pointsEarnedBodyUIVisibility.getValue()
                        viewmodelPointsEarnedBodyUIVisibilityGetValue = viewmodelPointsEarnedBodyUIVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPointsEarnedBodyUIVisibilityGetValue)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelPointsEarnedBodyUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPointsEarnedBodyUIVisibilityGetValue);
                if((dirtyFlags & 0x23000000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelPointsEarnedBodyUIVisibilityGetValue) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPointsEarnedBodyUIVisibilityGetValue) ? View.VISIBLE : View.GONE
                    viewmodelPointsEarnedBodyUIVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelPointsEarnedBodyUIVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x26000000 covers bits 29, 26 and 25, for the header UI model.
            if ((dirtyFlags & 0x26000000L) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.userProfileCompleteHeaderUIModel
                        viewmodelUserProfileCompleteHeaderUIModel = viewmodel.getUserProfileCompleteHeaderUIModel();
                    }
                    // Slot 26 follows the header UI model LiveData.
                    updateLiveDataRegistration(26, viewmodelUserProfileCompleteHeaderUIModel);


                    if (viewmodelUserProfileCompleteHeaderUIModel != null) {
                        // read viewmodel.userProfileCompleteHeaderUIModel.getValue()
                        viewmodelUserProfileCompleteHeaderUIModelGetValue = viewmodelUserProfileCompleteHeaderUIModel.getValue();
                    }
            }
            // Mask 0x2a000000 covers bits 29, 27 and 25, for the add-name include's visibility.
            if ((dirtyFlags & 0x2a000000L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.addNameBodyUIVisibility
                        viewmodelAddNameBodyUIVisibility = viewmodel.getAddNameBodyUIVisibility();
                    }
                    // Slot 27 is the last LiveData slot, matching the 28 observable slots given to
                    // the superclass.
                    updateLiveDataRegistration(27, viewmodelAddNameBodyUIVisibility);


                    if (viewmodelAddNameBodyUIVisibility != null) {
                        // read viewmodel.addNameBodyUIVisibility.getValue()
                        viewmodelAddNameBodyUIVisibilityGetValue = viewmodelAddNameBodyUIVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAddNameBodyUIVisibilityGetValue)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelAddNameBodyUIVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAddNameBodyUIVisibilityGetValue);
                if((dirtyFlags & 0x2a000000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelAddNameBodyUIVisibilityGetValue) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAddNameBodyUIVisibilityGetValue) ? View.VISIBLE : View.GONE
                    viewmodelAddNameBodyUIVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelAddNameBodyUIVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Apply phase. Each test reuses the mask of the block that computed its value, so a view
        // is touched only when its input was recomputed. For example, if only bit 27 is set,
        // 0x2a000000 matches here, but 0x22000008 below does not, so the add-name UI model is left
        // as it was.
        if ((dirtyFlags & 0x2a000000L) != 0) {

            // Visibility is set on the include's root view, which hides or shows the whole
            // add-name sub-layout at once.
            this.userProfileAddName.getRoot().setVisibility(viewmodelAddNameBodyUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22000008L) != 0) {

            // The unwrapped value is passed, not the LiveData, so the include receives a plain
            // model. It is null when the view model or its value is missing.
            this.userProfileAddName.setUiModel(viewmodelUserProfileCompleteAddNameUIModelGetValue);
        }
        if ((dirtyFlags & 0x22001000L) != 0) {

            // The birthday include's root view follows the birthday-body visibility computed under
            // the same mask.
            this.userProfileCompleteBirthday.getRoot().setVisibility(viewmodelBirthdayBodyUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22000040L) != 0) {

            // The birthday include receives the model unwrapped from slot 6.
            this.userProfileCompleteBirthday.setUiModel(viewmodelUserProfileCompleteBirthdayUIModelGetValue);
        }
        // The email include's root view follows the add-email visibility from slot 1.
        if ((dirtyFlags & 0x22000002L) != 0) {

            this.userProfileCompleteEmail.getRoot().setVisibility(viewmodelAddEmailBodyUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22000080L) != 0) {

            this.userProfileCompleteEmail.setUiModel(viewmodelUserProfileCompletePhoneUIModelGetValue);
            this.userProfileCompletePhone.setUiModel(viewmodelUserProfileCompletePhoneUIModelGetValue);
        }
        if ((dirtyFlags & 0x22000010L) != 0) {

            // The footer root is hidden or shown as a whole, apart from the UI model it receives
            // below.
            this.userProfileCompleteFooter.getRoot().setVisibility(viewmodelFooterUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22000001L) != 0) {

            // The footer receives its model only when bit 0, 25 or 29 is set. A change to footer
            // visibility alone does not resend it.
            this.userProfileCompleteFooter.setUiModel(viewmodelUserProfileCompleteFooterUIModelGetValue);
        }
        if ((dirtyFlags & 0x22000100L) != 0) {

            // The header root view follows header visibility from slot 8.
            this.userProfileCompleteHeader.getRoot().setVisibility(viewmodelHeaderUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x26000000L) != 0) {

            // The header model comes from slot 26 and uses its own mask, 0x26000000, not the 0x22
            // prefix of the other models.
            this.userProfileCompleteHeader.setUiModel(viewmodelUserProfileCompleteHeaderUIModelGetValue);
        }
        if ((dirtyFlags & 0x22000800L) != 0) {

            // The phone include's root view follows body visibility from slot 11.
            this.userProfileCompletePhone.getRoot().setVisibility(viewmodelBodyUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22000004L) != 0) {

            // The verify-phone include's root view follows verify visibility from slot 2.
            this.userProfileCompleteVerifyPhone.getRoot().setVisibility(viewmodelVerifyBodyUIVisibilityViewVISIBLEViewGONE);
        }
        // 0x30000000 is bit 28 (fragment) plus bit 29. The fragment is not read from the view
        // model, so it has its own mask outside the LiveData block, and a new view model alone
        // does not resend it.
        if ((dirtyFlags & 0x30000000L) != 0) {

            // The verify-phone include is the only one that receives the fragment.
            this.userProfileCompleteVerifyPhone.setFragment(fragment);
        }
        if ((dirtyFlags & 0x22080000L) != 0) {

            // The verify-phone include receives the model unwrapped from slot 19.
            this.userProfileCompleteVerifyPhone.setUiModel(viewmodelUserProfileCompleteVerifyPhoneUIModelGetValue);
        }
        // 0x22000000 is only bits 29 and 25. The view model object is passed down when it is
        // replaced or on a full refresh, and a change to one of its LiveData values does not
        // resend it.
        if ((dirtyFlags & 0x22000000L) != 0) {

            // The verify-phone, points-earned, incomplete-screen and completion includes receive
            // the whole view model. The other includes get only UI models and visibility from this
            // binding.
            this.userProfileCompleteVerifyPhone.setViewModel(viewmodel);
            this.userProfilePointsEarnedLayout.setViewModel(viewmodel);
            this.userProfileInCompleteLayout.setViewModel(viewmodel);
            this.userProfileCompletion.setViewModel(viewmodel);
        }
        if ((dirtyFlags & 0x22000200L) != 0) {

            // The completion include's root view follows completion visibility from slot 9.
            this.userProfileCompletion.getRoot().setVisibility(viewmodelProfileCompletionUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22000020L) != 0) {

            // The progress view in slot 2 is a plain view, not an include, so its own visibility
            // is set directly.
            this.userProfileCompletionProgressBar.setVisibility(viewmodelIsProgressBarShownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22100000L) != 0) {

            // The incomplete-screen include's root view follows the value from slot 20.
            this.userProfileInCompleteLayout.getRoot().setVisibility(viewmodelInCompleteBodyUIVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23000000L) != 0) {

            // The points-earned include's root view follows the value from slot 24.
            this.userProfilePointsEarnedLayout.getRoot().setVisibility(viewmodelPointsEarnedBodyUIVisibilityViewVISIBLEViewGONE);
        }
        // The children are flushed after all their inputs above have been set. Their own bindings
        // therefore run in this same pass with the new UI models, fragment and view model, instead
        // of waiting for a later frame.
        executeBindingsOn(userProfileCompleteHeader);
        executeBindingsOn(userProfileCompletePhone);
        executeBindingsOn(userProfileCompleteBirthday);
        executeBindingsOn(userProfileCompleteEmail);
        executeBindingsOn(userProfileCompleteVerifyPhone);
        executeBindingsOn(userProfilePointsEarnedLayout);
        executeBindingsOn(userProfileAddName);
        executeBindingsOn(userProfileInCompleteLayout);
        executeBindingsOn(userProfileCompletion);
        executeBindingsOn(userProfileCompleteFooter);
    }
    /**
     * Dirty word shared by the setters, change callbacks, invalidateAll, hasPendingBindings and
     * executeBindings, always accessed under synchronized(this). It starts as all ones, but the
     * constructor's call to invalidateAll replaces that with bit 29 alone before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.userProfileCompleteFooterUIModel
        flag 1 (0x2L): viewmodel.addEmailBodyUIVisibility
        flag 2 (0x4L): viewmodel.verifyBodyUIVisibility
        flag 3 (0x8L): viewmodel.userProfileCompleteAddNameUIModel
        flag 4 (0x10L): viewmodel.footerUIVisibility
        flag 5 (0x20L): viewmodel.isProgressBarShown
        flag 6 (0x40L): viewmodel.userProfileCompleteBirthdayUIModel
        flag 7 (0x80L): viewmodel.userProfileCompletePhoneUIModel
        flag 8 (0x100L): viewmodel.headerUIVisibility
        flag 9 (0x200L): viewmodel.profileCompletionUIVisibility
        flag 10 (0x400L): userProfileCompleteHeader
        flag 11 (0x800L): viewmodel.bodyUIVisibility
        flag 12 (0x1000L): viewmodel.birthdayBodyUIVisibility
        flag 13 (0x2000L): userProfileAddName
        flag 14 (0x4000L): userProfileCompletion
        flag 15 (0x8000L): userProfileCompleteVerifyPhone
        flag 16 (0x10000L): userProfileInCompleteLayout
        flag 17 (0x20000L): userProfileCompleteFooter
        flag 18 (0x40000L): userProfilePointsEarnedLayout
        flag 19 (0x80000L): viewmodel.userProfileCompleteVerifyPhoneUIModel
        flag 20 (0x100000L): viewmodel.inCompleteBodyUIVisibility
        flag 21 (0x200000L): userProfileCompleteEmail
        flag 22 (0x400000L): userProfileCompleteBirthday
        flag 23 (0x800000L): userProfileCompletePhone
        flag 24 (0x1000000L): viewmodel.pointsEarnedBodyUIVisibility
        flag 25 (0x2000000L): viewmodel
        flag 26 (0x4000000L): viewmodel.userProfileCompleteHeaderUIModel
        flag 27 (0x8000000L): viewmodel.addNameBodyUIVisibility
        flag 28 (0x10000000L): fragment
        flag 29 (0x20000000L): null
    flag mapping end*/
}
