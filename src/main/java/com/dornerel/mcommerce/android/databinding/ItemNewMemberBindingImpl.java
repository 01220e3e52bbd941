/*
 * Binds a tappable new-member card by showing the title, subtitle, image and "new" label
 * visibility from a UI model. Taps on the inner layout are forwarded to an OnClick listener
 * together with the current model. Dirty bits are 0x1 for the UI model, 0x2 for the listener and
 * 0x4 for a full invalidation. View content updates under mask 0x5, while the click wiring and
 * button announcement are applied only under 0x4. Because the click callback reads mListener at
 * tap time, replacing the listener needs no view update.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.mcommerce.android.R;

public class ItemNewMemberBindingImpl extends ItemNewMemberBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The label and arrow have no expressions, so they are found by id at slots 5 and 6.
        sViewsWithIds.put(R.id.item_new_label, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback124;

    public ItemNewMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNewMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: label slot 5, arrow slot 6, image slot
        // 4, subtitle slot 3 and title slot 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivItem.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvItemSubtitle.setTag(null);
        this.tvItemTitle.setTag(null);
        setRootTag(root);
        // The wrapper, created once with source id 1, calls _internalCallbackOnClick when the
        // inner layout is tapped.
        mCallback124 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 1835 is the UI model and id 908 is the listener; any other id returns false.
        if (1835 == variableId) {
            setUiModel((com.gg.uma.feature.newmember.model.NewMemberUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiModel(@Nullable com.gg.uma.feature.newmember.model.NewMemberUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1835);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is not covered by mask 0x5 or 0x4, so a listener change updates no view and
            // the click callback picks up the new listener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Integer uiModelImage = null;
        java.lang.String uiModelTitle = null;
        java.lang.String uiModelSubTitle = null;
        boolean uiModelNewLabelVisible = false;
        int uiModelNewLabelVisibility = 0;
        java.lang.String contentDescription = null;
        com.gg.uma.feature.newmember.model.NewMemberUiModel uiModel = null;
        com.gg.uma.base.listener.OnClick listener = mListener;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            uiModel = mUiModel;
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves the image and texts null and the label flag false, which
                // hides the label.
                if (uiModel != null) {
                    // read uiModel.newLabelVisible
                    uiModelNewLabelVisible = uiModel.isNewLabelVisible();
                    // read uiModel.image
                    uiModelImage = uiModel.getImage();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.subTitle
                    uiModelSubTitle = uiModel.getSubTitle();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(uiModelNewLabelVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // The label is GONE rather than INVISIBLE when off, so it frees its space. The
                // description is built by string concatenation, so a null part reads as "null": a
                // title "Deals" with a null subtitle gives "Deals null".
                uiModelNewLabelVisibility = ((uiModelNewLabelVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
                // title and subtitle read together as one description
                contentDescription = uiModelTitle + " " + uiModelSubTitle;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.itemNewLabel.setVisibility(uiModelNewLabelVisibility);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setImageViewResource(this.ivItem, uiModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSubtitle, uiModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemTitle, uiModelTitle);
            // The description goes on the inner layout because that is the element that receives
            // clicks.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(contentDescription);
            }
        }
        // Runs only on a full invalidation, from the constructor or a later invalidateAll, so the
        // announcement setup and click wiring are not repeated on model or listener changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.mboundView1, true);
            InstrumentationCallbacks.setOnClickListenerCalled(this.mboundView1, mCallback124);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current fields at tap time, so a click uses the latest listener and model even
        // before a rebind. A null listener makes the tap do nothing, and a null model is passed
        // through as is.
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.newmember.model.NewMemberUiModel uiModel = mUiModel;


        if (listener != null) {
            listener.onClick(callbackArg_0, uiModel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so only the setters and invalidateAll can schedule a
        // rebind.
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
