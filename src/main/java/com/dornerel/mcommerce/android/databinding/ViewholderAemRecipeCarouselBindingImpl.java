/*
 * Binds one recipe carousel row to an AEMZoneUiModel, an OnClick listener and a Boolean flag that
 * picks the section header style. Each setter stores its value, sets one dirty bit (model 0x1,
 * listener 0x2, flag 0x4) and requests a rebind; executeBindings later takes and clears those bits
 * and updates only the views whose inputs changed. Title, CTA text, font colour, CTA visibility,
 * model and listener are pushed into the included "see all" binding. The flag swaps the legacy
 * header view for the Compose header and adjusts the carousel constraints. The included binding is
 * invalidated, given the lifecycle owner and executed together with this one so both render in the
 * same pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class ViewholderAemRecipeCarouselBindingImpl extends ViewholderAemRecipeCarouselBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: slot 1 (the header RelativeLayout) contains an included
        // layout_see_all whose binding object lands in slot 5, which is why the constructor casts
        // bindings[5] to LayoutSeeAllBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_see_all"},
            new int[] {5},
            new int[] {R.layout.layout_see_all});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding mboundView1;

    public ViewholderAemRecipeCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a six-element array whose indices must match
        // those used in the private constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewholderAemRecipeCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.carousel.CarouselView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate each view, so the views' tags are free
        // for other use afterwards.
        this.cvRelatedCategories.setTag(null);
        this.headerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dornerel.mcommerce.android.databinding.LayoutSeeAllBinding) bindings[5];
        // Registers the included binding as a child of this one so the two are linked.
        setContainedBinding(this.mboundView1);
        this.sectionHeaderComposeView.setTag(null);
        this.tvRecipeTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no setter
        // has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is not set by any setter, but every mask tested in executeBindings (0x9,
                // 0xa, 0xc) contains it, so this single bit makes all three update blocks run.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, because its values come from this binding and
        // it must redraw with them.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings
        // drives it.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, which tells the caller that this layout does not declare that
        // variable.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1014 == variableId) {
            setNewDSSectionHeaderEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setNewDSSectionHeaderEnabled(@Nullable java.lang.Boolean NewDSSectionHeaderEnabled) {
        this.mNewDSSectionHeaderEnabled = NewDSSectionHeaderEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1014);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under the same lock means a setter that runs during
            // this pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String modelGetTitleResourcesGetStringRStringEmpty_string = null;
        java.lang.String ctaText = null;
        java.lang.Boolean newDSSectionHeaderEnabled = mNewDSSectionHeaderEnabled;
        boolean modelShowCtaText = false;
        java.lang.String modelGetTitle = null;
        java.lang.Integer modelGetFontColor = null;
        boolean newDSSectionHeaderEnabledBoolean = false;
        java.lang.String newDSSectionHeaderEnabledModelGetTitleResourcesGetStringRStringEmpty_stringResourcesGetStringRStringHeading_text = null;
        boolean newDSSectionHeaderEnabledJavaLangStringModelGetTitle = false;

        // 0x9 is the model bit or full invalidation; a null model leaves title, CTA text and
        // colour null and CTA visibility false.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.showCtaText()
                    modelShowCtaText = model.showCtaText();
                    // read model.getTitle()
                    modelGetTitle = model.getTitle();
                    // read model.getCtaText()
                    ctaText = model.getCtaText();
                    // read model.getFontColor()
                    modelGetFontColor = model.getFontColor();
                }

                // content description: title + empty_string + heading_text, or null without a title
                modelGetTitleResourcesGetStringRStringEmpty_string = modelGetTitle != null ? modelGetTitle.concat(tvRecipeTitle.getResources().getString(R.string.empty_string)) : null;
                // For example, a title "Soups" becomes "Soups" followed by the empty_string and
                // heading_text resources; a null title yields a null description.
                newDSSectionHeaderEnabledModelGetTitleResourcesGetStringRStringEmpty_stringResourcesGetStringRStringHeading_text = modelGetTitleResourcesGetStringRStringEmpty_string != null ? modelGetTitleResourcesGetStringRStringEmpty_string.concat(tvRecipeTitle.getResources().getString(R.string.heading_text)) : null;
        }

        // 0xc is the header flag bit or full invalidation; safeUnbox turns a null flag into false,
        // so the legacy headerView then gets a true visibility value.
        if ((dirtyFlags & 0xcL) != 0) {

                // read newDSSectionHeaderEnabled
                newDSSectionHeaderEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(newDSSectionHeaderEnabled);
                // read !newDSSectionHeaderEnabledBoolean
                newDSSectionHeaderEnabledJavaLangStringModelGetTitle = !newDSSectionHeaderEnabledBoolean;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.mboundView1.getRoot(), modelShowCtaText);
            this.mboundView1.setCtaText(ctaText);
            this.mboundView1.setTitle(modelGetTitle);
            this.mboundView1.setTextColor(modelGetFontColor);
            this.mboundView1.setModel(model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecipeTitle, modelGetTitle);
            if (getBuildSdkInt() >= 4) {
                this.tvRecipeTitle.setContentDescription(newDSSectionHeaderEnabledModelGetTitleResourcesGetStringRStringEmpty_stringResourcesGetStringRStringHeading_text);
            }
        }
        // 0xa: only a listener change or full invalidation re-sends the listener to the included
        // binding.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setListener(listener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                com.gg.uma.databinding.DataBindingAdapter.setConditionalConstraintOnSectionHeaderlayout(this.cvRelatedCategories, newDSSectionHeaderEnabledBoolean, false, false);

                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.headerView, newDSSectionHeaderEnabledJavaLangStringModelGetTitle);
                com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.sectionHeaderComposeView, newDSSectionHeaderEnabled);
        }
            // Runs after all of its inputs have been set above, so the included header renders
            // this pass's values rather than waiting for its own rebind.
            mboundView1.executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
