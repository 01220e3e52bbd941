/*
 * Binds a list-item layout of one image and two text views to a HowItWorksDetail model.
 * setGamemodel stores the model, sets a dirty bit and requests a rebind; executeBindings later
 * copies the model's image URL, copy and headline into the views. A bit mask in mDirtyFlags,
 * guarded by synchronized blocks, records what changed between passes. The constructor's
 * invalidateAll sets the bit that also applies a header announcement to the subtitle. setVariable
 * routes variable IDs to typed setters, and onFieldChange turns change notices from the tracked
 * view model into a dirty bit.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FaHowItWorksDynamicListItemBindingImpl extends FaHowItWorksDynamicListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null because the layout has no included layouts and no views captured only by
        // ID, so the binding array holds just the views passed on below.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FaHowItWorksDynamicListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: slot 0 is the root ConstraintLayout, and slots 1 to 3
        // are the logo image and the two text views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FaHowItWorksDynamicListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding tracks; local field 0 is the view
        // model handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.faForuLogo.setTag(null);
        this.faHowItWorksString1.setTag(null);
        this.faHowItWorksSubtitle1.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just the 0x10 bit, so the first
        // pass both fills the texts and applies the header announcement.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit: it lies inside the 0x12 mask for model values and
                // is the only bit that triggers addHeaderAnnounce.
                mDirtyFlags = 0x10L;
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
        // Any ID not matched below makes the method return false and leaves every field untouched.
        if (703 == variableId) {
            setGamemodel((com.gg.uma.feature.episodicgames.model.HowItWorksDetail) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1902 == variableId) {
            setViewmodel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGamemodel(@Nullable com.gg.uma.feature.episodicgames.model.HowItWorksDetail Gamemodel) {
        this.mGamemodel = Gamemodel;
        synchronized(this) {
            // Bit 0x2 marks the model as changed; executeBindings picks it up through the 0x12
            // mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(703);
        super.requestRebind();
    }
    /**
     * The position, listener and view model setters only store the reference; none of them sets a
     * dirty bit or requests a rebind.
     */
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setViewmodel(@Nullable com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.gg.uma.feature.episodicgames.viewmodel.GamesDetailsViewModel Viewmodel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; any other property ID returns false
        // and schedules nothing.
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
        // The snapshot and clear happen under the lock. A setter that runs during this pass either
        // lands before the snapshot and is applied now, or sets bits afterwards that keep
        // hasPendingBindings true for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.episodicgames.model.HowItWorksDetail gamemodel = mGamemodel;
        java.lang.String gamemodelImageDefault = null;
        java.lang.String gamemodelHeadline = null;
        java.lang.String gamemodelCopy = null;

        if ((dirtyFlags & 0x12L) != 0) {



                // With a null model the three strings stay null, so the image adapter gets a null
                // URL and both text views receive null text.
                if (gamemodel != null) {
                    // read gamemodel.imageDefault
                    gamemodelImageDefault = gamemodel.getImageDefault();
                    // read gamemodel.headline
                    gamemodelHeadline = gamemodel.getHeadline();
                    // read gamemodel.copy
                    gamemodelCopy = gamemodel.getCopy();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindImageFromUrl(this.faForuLogo, gamemodelImageDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faHowItWorksString1, gamemodelCopy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.faHowItWorksSubtitle1, gamemodelHeadline);
        }
        // This runs only on a full refresh, such as after construction. A model-only change gives
        // dirtyFlags 0x2, and 0x2 & 0x10 is 0.
        if ((dirtyFlags & 0x10L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.faHowItWorksSubtitle1, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
