/*
 * Binds the games landing layout and turns its three clickable texts and buttons into view model
 * calls. Setting the view model registers it for change callbacks and sets dirty bit 0x1; bit 0x4
 * means a full refresh. executeBindings installs listeners and accessibility settings only for bit
 * 0x4, so a later view model swap does not touch the views. Each click goes through
 * _internalCallbackOnClick, which reads mViewModel at that moment and passes a fixed key string to
 * its onClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class FragmentGamesLandingBindingImpl extends FragmentGamesLandingBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These six views carry no binding expressions and are found by id at bindings indices 6
        // through 11.
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_title_flavor_adventure, 7);
        sViewsWithIds.put(R.id.carouselLayout, 8);
        sViewsWithIds.put(R.id.legal_resident_tv, 9);
        sViewsWithIds.put(R.id.faqinfo, 10);
        sViewsWithIds.put(R.id.dash_seperator, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback324;
    @Nullable
    private final android.view.View.OnClickListener mCallback323;
    @Nullable
    private final android.view.View.OnClickListener mCallback322;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Twelve slots cover the root at index 0, the bound views at 1 to 5 and the id-only views at 6
     * to 11.
     */
    public FragmentGamesLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentGamesLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order: 3 start button, 8 carousel, 11 separator, 2 tab indicator, 1 pager, 10 FAQ
        // block, 4 faqs, 6 back, 7 title image, 9 legal text, 5 official rules.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.btnFlavorAdvStart.setTag(null);
        this.episodicCarouselIndicator.setTag(null);
        this.episodicGamesRv.setTag(null);
        this.faqs.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.officialRules.setTag(null);
        setRootTag(root);
        // listeners
        mCallback324 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Source ids map as follows: 1 is the start button, 2 is faqs and 3 is officialRules.
        mCallback323 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback322 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings checks, so this is what makes the first pass
                // install the listeners.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the BR constants for position and viewModel; any other id returns false.
        if (872 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1335 == variableId) {
            setViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stores the value only: it sets no dirty bit and requests no rebind, and executeBindings
        // never reads mPosition.
        this.mPosition = Position;
    }
    public void setViewModel(@Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel ViewModel) {
        // Moves the slot 0 observer to the new view model before storing it.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel ViewModel, int fieldId) {
        // A whole-object change sets 0x1 and triggers a pass, but that pass changes nothing unless
        // 0x4 is also set.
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
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so bits set during the pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnFlavorAdvStart.setOnClickListener(mCallback322);
            // The indicator receives true and the pager receives false from both accessibility
            // adapters; these are applied once per full refresh.
            com.dornerel.coreui.util.BindingAdaptersKt.updateViewAccessibility(this.episodicCarouselIndicator, true);
            com.dornerel.coreui.util.BindingAdaptersKt.updateViewAccessibility(this.episodicGamesRv, false);
            com.dornerel.coreui.util.BindingAdaptersKt.updateUmaAccessibility(this.episodicGamesRv, false);
            this.faqs.setOnClickListener(mCallback323);
            this.officialRules.setOnClickListener(mCallback324);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gg.uma.feature.episodicgames.viewmodel.GamesViewModel viewModel = mViewModel;



        // Each case passes index 0 and a fixed key to viewModel.onClick; a null view model makes
        // the click do nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(0, "GAMES_OFFICIAL_RULES");
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(0, "GAMES_FAQ");
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(0, "GAMES_GET_STARTED");
                }
                break;
            }
        }
    }
}
