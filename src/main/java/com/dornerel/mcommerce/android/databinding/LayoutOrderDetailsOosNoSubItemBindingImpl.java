/*
 * Binds one order-details row for an out-of-stock item without a substitute. The row's data comes
 * from an OrderItemsOosNoSubsUiModel, and its click target is an OnClickAction listener. Setting
 * the model or the listener marks a dirty bit and requests a rebind. executeBindings redraws every
 * model-driven view whenever the model bit (0x2) or the constant bit (0x8) is set. Three clickable
 * overlays share one callback method that tells the clicks apart by source id and forwards the
 * current model with a fixed action string. A MainActivityViewModel is stored but is not read by
 * any binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.base.listener.OnClickAction;
import com.gg.uma.databinding.DataBindingAdapter;
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public class LayoutOrderDetailsOosNoSubItemBindingImpl extends LayoutOrderDetailsOosNoSubItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // guideline75 is the only view in this map. It gets slot 10, the last slot of the
        // 11-element bindings array.
        sViewsWithIds.put(R.id.guideline75, 10);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The three callbacks carry source ids 1, 2 and 3. _internalCallbackOnClick maps these ids to
     * viewProductClick, viewProductClickAppCompact and viewTwoWayChatClick.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    /* dirty flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): listener
        flag 3 (0x8L): constant bindings
    */
    private long mDirtyFlags = -1L;

    public LayoutOrderDetailsOosNoSubItemBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                11, sIncludes, sViewsWithIds));
    }
    private LayoutOrderDetailsOosNoSubItemBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            @NonNull Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. It is not passed to the superclass and is kept
        // instead in the local rootLayout field, which executeBindings uses to read dimensions and
        // set top padding.
        super(bindingComponent,
                root,
                1,
                (View) bindings[9],
                (Guideline) bindings[10],
                (AppCompatImageButton) bindings[6],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[7],
                (View) bindings[3],
                (View) bindings[4],
                (View) bindings[8]);

        this.bottomLine.setTag(null);
        this.imageButtonTwoWayChat.setTag(null);
        this.itemImageView.setTag(null);
        this.itemNameTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);
        this.quantityTextView.setTag(null);
        this.textTwoWayChat.setTag(null);
        this.viewProductClick.setTag(null);
        this.viewProductClickAppCompact.setTag(null);
        this.viewTwoWayChatClick.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

        @Override
    public void invalidateAll() {
        synchronized (this) {
                // The constant bit 0x8 also satisfies the 0xa mask in executeBindings. So this
                // single bit rebinds both the model-driven views and the click wiring.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 979 selects model, 908 selects listener and 1898 selects viewModel. Any other id returns
        // false.
        if (979 == variableId) {
            setModel((OrderItemsOosNoSubsUiModel) variable);
        }
        else if (908 == variableId) {
            setListener((OnClickAction) variable);
        }
        else if (1898 == variableId) {
            setViewModel((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable OrderItemsOosNoSubsUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnClickAction Listener) {
        // Sets bit 0x4 and requests a rebind. No view reads that bit, because the listener is
        // fetched from mListener only when a click happens.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(908);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MainActivityViewModel ViewModel) {
        // Only the field is stored here. No bit is set and no rebind is queued.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MainActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MainActivityViewModel ViewModel, int fieldId) {
        // Only field id 0, meaning the whole object changed, is handled. Any other field id
        // returns false.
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
            mDirtyFlags = 0;
        }
        float rootLayoutPaddingTop = 0;
        String modelDisplayQuantity = null;
        String modelDisplayQuantityForContentDescription = null;
        float modelShouldFadeTextImageAlpha = 0;
        String modelItemDescription = null;
        float modelShouldFadeTextTextAlpha = 0;
        String modelContentDescriptionClick = null;
        String modelContentDescriptionForMinimalPDPClick = null;
        Boolean modelIsLastItem = null;
        boolean modelIsNotLastItem = false;
        boolean modelShouldFadeText = false;
        boolean modelIsMinimalPDPEnabled = false;
        boolean modelIsNotMinimalPDPEnabled = false;
        boolean modelShowTwoWayChatIcon = false;
        String modelImageUrl = null;
        OrderItemsOosNoSubsUiModel model = mModel;
        OnClickAction listener = mListener;

        // Mask 0xa covers the model bit 0x2 and the constant bit 0x8. Changing only the listener
        // (bit 0x4) skips this block entirely.
        if ((dirtyFlags & 0xaL) != 0) {

                    // With a null model every value keeps its default: null strings and false
                    // flags. The derived values in the following steps are built from those
                    // defaults.
                    if (model != null) {
                        // read model.imageUrl
                        modelImageUrl = model.getImageUrl();
                        // read model.displayQuantityForContentDescription
                        modelDisplayQuantityForContentDescription = model.getDisplayQuantityForContentDescription();
                        // read model.isMinimalPDPEnabled()
                        modelIsMinimalPDPEnabled = model.isMinimalPDPEnabled();
                        // read model.itemDescription
                        modelItemDescription = model.getItemDescription();
                        // read model.contentDescriptionClick
                        modelContentDescriptionClick = model.getContentDescriptionClick();
                        // read model.contentDescriptionForMinimalPDPClick
                        modelContentDescriptionForMinimalPDPClick = model.getContentDescriptionForMinimalPDPClick();
                        // read model.shouldFadeText
                        modelShouldFadeText = model.shouldFadeText();
                        // read model.displayQuantity
                        modelDisplayQuantity = model.getDisplayQuantity();
                        // read model.showTwoWayChatIcon
                        modelShowTwoWayChatIcon = model.showTwoWayChatIcon();
                        // read model.isLastItem
                        modelIsLastItem = model.isLastItem();
                    }
                // Extra bits are ORed into the local copy only. They do not affect the 0xa and 0x8
                // checks that decide which views are set.
                if((dirtyFlags & 0xaL) != 0) {
                    if(modelShouldFadeText) {
                            dirtyFlags |= 0x220L;
                    }
                    else {
                            dirtyFlags |= 0x110L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(modelShowTwoWayChatIcon) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read !model.isMinimalPDPEnabled()
                    modelIsNotMinimalPDPEnabled = !modelIsMinimalPDPEnabled;
                    // read model.shouldFadeText ? 0.5f : 1.0f
                    modelShouldFadeTextImageAlpha = ((modelShouldFadeText) ? (0.5f) : (1.0f));
                    // read model.shouldFadeText ? 0.7f : 1.0f
                    modelShouldFadeTextTextAlpha = ((modelShouldFadeText) ? (0.7f) : (1.0f));
                    // read model.showTwoWayChatIcon ? @dimen/padding_12 : @dimen/padding_8
                    rootLayoutPaddingTop = ((modelShowTwoWayChatIcon) ? (this.rootLayout.getResources().getDimension(R.dimen.padding_12)) : (this.rootLayout.getResources().getDimension(R.dimen.padding_8)));
                    // read !safeUnbox(model.isLastItem)
                    modelIsNotLastItem = !ViewDataBinding.safeUnbox(modelIsLastItem);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            CustomBindingAdapters.setVisibility(this.bottomLine, modelIsNotLastItem);
            CustomBindingAdaptersKt.setVisibility(this.imageButtonTwoWayChat, modelShowTwoWayChatIcon);
            DataBindingAdapter.bindImageFromUrl(this.itemImageView, modelImageUrl);
            TextViewBindingAdapter.setText(this.itemNameTextView, modelItemDescription);
            ViewBindingAdapter.setPaddingTop(this.rootLayout, rootLayoutPaddingTop);
            TextViewBindingAdapter.setText(this.quantityTextView, modelDisplayQuantity);
            CustomBindingAdaptersKt.setVisibility(this.textTwoWayChat, modelShowTwoWayChatIcon);
            // The two product overlays get opposite flags. viewProductClick receives
            // isMinimalPDPEnabled and viewProductClickAppCompact receives its negation.
            CustomBindingAdaptersKt.setVisibility(this.viewProductClick, modelIsMinimalPDPEnabled);
            CustomBindingAdaptersKt.setVisibility(this.viewProductClickAppCompact, modelIsNotMinimalPDPEnabled);
            CustomBindingAdaptersKt.setVisibility(this.viewTwoWayChatClick, modelShowTwoWayChatIcon);
            // Alpha is applied only when getBuildSdkInt() is at least 11, and content descriptions
            // only when it is at least 4.
            if (getBuildSdkInt() >= 11) {

                this.itemImageView.setAlpha(modelShouldFadeTextImageAlpha);
                this.itemNameTextView.setAlpha(modelShouldFadeTextTextAlpha);
                this.quantityTextView.setAlpha(modelShouldFadeTextTextAlpha);
            }
            if (getBuildSdkInt() >= 4) {

                this.itemNameTextView.setContentDescription(modelItemDescription);
                this.quantityTextView.setContentDescription(modelDisplayQuantityForContentDescription);
                this.viewProductClick.setContentDescription(modelContentDescriptionForMinimalPDPClick);
                this.viewProductClickAppCompact.setContentDescription(modelContentDescriptionClick);
            }
        }
        // Ellipsizing, button announcements and debounced click listeners do not depend on the
        // model. They are applied only on passes where the constant bit is set.
        if ((dirtyFlags & 0x8L) != 0) {

            DataBindingAdapter.setEllipsizeOrderDetails(this.itemNameTextView, true);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.viewProductClick, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewProductClick, mCallback1);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.viewProductClickAppCompact, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewProductClickAppCompact, mCallback2);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.viewTwoWayChatClick, true);
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.viewTwoWayChatClick, mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case reads mModel and mListener at click time. It does nothing when the listener is
        // null, and it passes the model even if the model is null.
        switch(sourceId) {
            case 2: {
                OrderItemsOosNoSubsUiModel model = mModel;
                OnClickAction listener = mListener;



                if (listener != null) {





                    // Source id 2 is the viewProductClickAppCompact overlay, shown when minimal
                    // PDP is off.
                    listener.onClickAction(model, "ITEM_DETAILS_PRODUCT_CLICK_APP_COMPACT");
                }
                break;
            }
            case 3: {
                OrderItemsOosNoSubsUiModel model = mModel;
                OnClickAction listener = mListener;



                if (listener != null) {





                    // Source id 3 is the viewTwoWayChatClick overlay, whose visibility follows
                    // showTwoWayChatIcon.
                    listener.onClickAction(model, "ITEM_DETAILS_TWO_WAY_CHAT");
                }
                break;
            }
            case 1: {
                OrderItemsOosNoSubsUiModel model = mModel;
                OnClickAction listener = mListener;



                if (listener != null) {





                    // Source id 1 is the viewProductClick overlay, shown when minimal PDP is on.
                    listener.onClickAction(model, "ITEM_DETAILS_PRODUCT_CLICK");
                }
                break;
            }
        }
    }
}
