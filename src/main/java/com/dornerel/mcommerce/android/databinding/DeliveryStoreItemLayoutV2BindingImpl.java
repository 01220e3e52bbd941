/*
 * Binds one delivery-store row. A store object, an expanded flag, an unavailable flag, a position
 * and a click listener are held as fields, and each setter marks its own dirty bit and schedules a
 * rebind. executeBindings then copies and clears the bits and updates only the views whose bits
 * are set: store data fills the accordion label, background, message body, store card text and
 * banner description, the expanded flag picks the arrow icon, and the unavailable flag toggles two
 * views. Clicks on the address container pass the current store and position to the item listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Implements the callback listener interface so the shared click wrapper created in the
 * constructor can route taps back into _internalCallbackOnClick with source id 1.
 */
public class DeliveryStoreItemLayoutV2BindingImpl extends DeliveryStoreItemLayoutV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that have an id but no binding expression are listed here; the barrier
        // occupies slot 6 of the seven-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback303;

    public DeliveryStoreItemLayoutV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the 7 views indexed as the layout numbers them;
        // the private constructor then casts each slot to its concrete view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeliveryStoreItemLayoutV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the marker tags that mapBindings used to find these views, and setRootTag then
        // records this binding on the root view.
        this.accordionText.setTag(null);
        this.bannerLogoDelivery.setTag(null);
        this.dugAddressContainer.setTag(null);
        this.messageBodyDelivery.setTag(null);
        this.storeCardInfo.setTag(null);
        this.unAvailableLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback303 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // The field initializer sets every bit, but this call narrows the flags to 0x20, the
        // full-refresh bit that every mask in executeBindings includes, so the first pass sets all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any single-variable bits, which loses nothing
                // because 0x20 is part of every mask tested.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its typed setter; an unknown id leaves variableSet
        // false so the caller can tell this layout has no such variable.
        if (1710 == variableId) {
            setStore((com.dornerel.mcommerce.android.model.DugObject) variable);
        }
        else if (812 == variableId) {
            setIsItemExpanded((java.lang.Boolean) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (854 == variableId) {
            setItemClickListener((com.dornerel.mcommerce.android.listener.ItemClickListener) variable);
        }
        else if (813 == variableId) {
            setIsItemUnAvailable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable com.dornerel.mcommerce.android.model.DugObject Store) {
        // Every setter follows one pattern: store the value, set its own bit under the lock,
        // notify observers of this binding, then schedule a rebind. The bits are 0x1 store, 0x2
        // expanded, 0x4 position, 0x8 listener and 0x10 unavailable.
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1710);
        super.requestRebind();
    }
    @Override
    public void setIsItemExpanded(@Nullable java.lang.Boolean IsItemExpanded) {
        this.mIsItemExpanded = IsItemExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(812);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Position and listener have no block in executeBindings; the click handler reads the
        // current fields when the tap happens, so their bits alone cause a pass that changes no
        // views.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.dornerel.mcommerce.android.listener.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }
    @Override
    public void setIsItemUnAvailable(@Nullable java.lang.Boolean IsItemUnAvailable) {
        this.mIsItemUnAvailable = IsItemUnAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(813);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter running during the pass sets
        // fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same values even if
        // a setter runs at the same time.
        com.dornerel.mcommerce.android.model.DugObject store = mStore;
        java.lang.Boolean isItemExpanded = mIsItemExpanded;
        int position = mPosition;
        com.dornerel.mcommerce.android.listener.ItemClickListener itemClickListener = mItemClickListener;
        java.lang.Boolean isItemUnAvailable = mIsItemUnAvailable;
        java.lang.String banner = null;
        java.lang.Boolean isKrogerStore = null;
        java.lang.Boolean is1PDivestitureDivision = null;
        java.lang.Boolean isDivestitureStore = null;
        android.graphics.drawable.Drawable itemBackground = null;
        boolean messageBodyVisible = false;
        java.lang.String unAvailableItemText = null;
        android.graphics.drawable.Drawable accordionDrawableEnd = null;
        java.lang.String messageBody = null;
        boolean itemUnAvailable = false;
        boolean isItemExpandedBoolean = false;
        java.lang.String storeCardInfoText = null;
        boolean hasBanner = false;
        boolean storeCardInfoVisible = false;
        java.lang.String bannerContentDescription = null;

        // Mask 0x21 means the store changed or a full refresh is pending.
        if ((dirtyFlags & 0x21L) != 0) {



                // With a null store every value read here stays null, and the two static helpers
                // below are still called, with null arguments.
                if (store != null) {
                    // read store.is1PDivestitureDivision()
                    is1PDivestitureDivision = store.is1PDivestitureDivision();
                    // read store.isKrogerStore()
                    isKrogerStore = store.isKrogerStore();
                    // read store.isDivestitureStore()
                    isDivestitureStore = store.isDivestitureStore();
                    // read store.getUnAvailableItemText()
                    unAvailableItemText = store.getUnAvailableItemText();
                    // read store.getBanner()
                    banner = store.getBanner();
                    // read store.itemBackground()
                    itemBackground = store.itemBackground();
                    // read store.getMessageBody()
                    messageBody = store.getMessageBody();
                }


                // Card text and its visibility both come from static helpers on the store type;
                // the visibility depends on the divestiture, 1P-divestiture and store-type flags
                // read above.
                storeCardInfoText = com.dornerel.mcommerce.android.model.DugObject.mKrogerAndDivestitureStoreCardInfo(store);
                storeCardInfoVisible = com.dornerel.mcommerce.android.model.DugObject.checkStoreCardInfoIsVisible(isDivestitureStore, isKrogerStore, is1PDivestitureDivision);

                // hasBanner decides further down whether the store's banner or a string resource
                // becomes the logo's content description.
                hasBanner = (banner) != (null);
            if((dirtyFlags & 0x21L) != 0) {
                if(hasBanner) {
                        // Bits 0x200 and 0x100 record which banner branch was taken, but only in
                        // the local copy; they are never written back to mDirtyFlags.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // the message body is shown only when the store card info is hidden
                messageBodyVisible = !storeCardInfoVisible;

        }
        // Mask 0x22 means the expanded flag changed or a full refresh is pending.
        if ((dirtyFlags & 0x22L) != 0) {



                // A null expanded flag leaves isItemExpandedBoolean false. For example, true picks
                // icon_up_arrow, while false or null pick icon_down_arrow.
                if(isItemExpanded != null) {
                    isItemExpandedBoolean = ViewDataBinding.safeUnbox(isItemExpanded);
                    if((dirtyFlags & 0x22L) != 0) {
                        if(isItemExpandedBoolean) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                }
            if(isItemExpandedBoolean) {
                accordionDrawableEnd = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.accordionText.getContext(), R.drawable.icon_up_arrow);
            } else {
                accordionDrawableEnd = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.accordionText.getContext(), R.drawable.icon_down_arrow);
            }
            }
        // Mask 0x30 means the unavailable flag changed or a full refresh is pending; a null flag
        // is treated as false.
        if ((dirtyFlags & 0x30L) != 0) {



                if(isItemUnAvailable != null) {
                    itemUnAvailable = ViewDataBinding.safeUnbox(isItemUnAvailable);
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // fall back to the default banner name when the store has none
                if (hasBanner) {
                    bannerContentDescription = banner;
                } else {
                    // The fallback string is read from the logo view's resources, so it follows
                    // the current configuration.
                    bannerContentDescription = this.bannerLogoDelivery.getResources().getString(R.string.safeway);
                }
        }
        // The arrow icon and the accordion text are set in separate blocks because they depend on
        // different bits: the icon on 0x22 and the text on 0x21.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.accordionText, accordionDrawableEnd);
            }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accordionText, unAvailableItemText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dugAddressContainer, itemBackground);
            this.messageBodyDelivery.setText(messageBody);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.messageBodyDelivery, messageBodyVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeCardInfo, storeCardInfoText);
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.storeCardInfo, storeCardInfoVisible);

            // The content description is only written when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.bannerLogoDelivery.setContentDescription(bannerContentDescription);
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The accordion label and the unavailable section take the same flag, so they always
            // change visibility together.
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.accordionText, itemUnAvailable);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.unAvailableLayout, itemUnAvailable);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full refresh because mCallback303 never changes
            // after construction; it is set through an instrumentation helper instead of a direct
            // setOnClickListener call.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.dugAddressContainer, mCallback303);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.mcommerce.android.model.DugObject store = mStore;
        // Position and listener are read at click time, so the latest values apply even though no
        // binding pass copies them into views.
        int position = mPosition;
        com.dornerel.mcommerce.android.listener.ItemClickListener itemClickListener = mItemClickListener;



        // With no listener set, a tap does nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClicked(store, position);
        }
    }

    /**
     * No observable fields are registered, so change events never mark anything dirty here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
