/*
 * Binds a dietary-preference medium banner. Three text views show the content's header, sub-header
 * and action, and two click sources (the card and the button) pass taps to the listener along with
 * the model. Each setter stores its value, sets a bit in mDirtyFlags under the object lock and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Click wiring happens on the 0x8 bit that invalidateAll sets, while text is
 * rewritten whenever content changes. Both click paths read mModel and mListener at tap time, so
 * later setter calls apply without rewiring.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewholderAemDietaryMediumBannerBindingImpl extends ViewholderAemDietaryMediumBannerBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback500;
    private final android.view.View.OnClickListener mCallback499;

    public ViewholderAemDietaryMediumBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 4-slot array with the tagged views, which the
        // private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewholderAemDietaryMediumBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because no bound value is observed, which is why
        // onFieldChange returns false. The casts depend on slot order: 0 is the card root, 1 the
        // title, 2 the sub-header and 3 the button.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The tags used to find these views are cleared once each view is held in a field.
        this.cvMediumBannerDietary.setTag(null);
        this.dietaryActionBtn.setTag(null);
        this.dietarySubHeader.setTag(null);
        this.dietaryTitleHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback500 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback499 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // This must run after both callbacks exist, because its 0x8 bit makes executeBindings
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 falls inside both masks tested in
                // executeBindings (0x8 and 0xa), so a full invalidate both rewires clicks and
                // rewrites all text.
                mDirtyFlags = 0x8L;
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
        // Each known id goes to its typed setter. An unknown id returns false, which tells the
        // caller the variable was not consumed, and a value of the wrong type fails at the cast.
        if (692 == variableId) {
            setModel((com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel) variable);
        }
        else if (256 == variableId) {
            setContent((com.gg.uma.feature.zones.viewholder.DietaryPrefMediumBannerContent) variable);
        }
        else if (651 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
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
            // Bit 0x1 is in neither mask in executeBindings, so a new model alone updates no view.
            // The click callbacks pick it up when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(692);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable com.gg.uma.feature.zones.viewholder.DietaryPrefMediumBannerContent Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x2 is inside the 0xa mask, so new content rewrites all three texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 also triggers no view update, because the listener is read only when a click
            // arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one locked step. A setter that runs during binding
        // then marks a bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
        com.gg.uma.feature.zones.viewholder.DietaryPrefMediumBannerContent content = mContent;
        com.gg.uma.base.listener.OnClick listener = mListener;
        java.lang.String dietarySubHeaderContent = null;
        java.lang.String content0BannerContentDietary = null;
        java.lang.String content1Action = null;

        if ((dirtyFlags & 0xaL) != 0) {



                // With null content all three strings stay null, and the views are given null
                // text.
                if (content != null) {
                    // read content.header
                    content0BannerContentDietary = content.getHeader();
                    // read content.action
                    content1Action = content.getAction();
                    // read content.subHeader
                    dietarySubHeaderContent = content.getSubHeader();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The card gets its listener through a custom binding adapter, while the button gets
            // it directly.
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.cvMediumBannerDietary, mCallback499);
            this.dietaryActionBtn.setOnClickListener(mCallback500);
        }
        // Example: calling setContent after the first bind leaves dirty as 0x2. Since 0x2 & 0xa is
        // nonzero, the texts are rewritten, and since 0x2 & 0x8 is 0, the clicks are not
        // reattached.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dietaryActionBtn, content1Action);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dietarySubHeader, dietarySubHeaderContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dietaryTitleHeader, content0BannerContentDietary);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases pass the tapped view and the current model to the listener, and both do
        // nothing while no listener is set.
        switch(sourceId) {
            case 1: {
                // model
                com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // model
                com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model = mModel;
                // listener
                com.gg.uma.base.listener.OnClick listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onClick(callbackArg_0, model);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): content
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
