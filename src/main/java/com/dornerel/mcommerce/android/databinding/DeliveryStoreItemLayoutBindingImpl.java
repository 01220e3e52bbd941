/*
 * Binds a delivery store row. Each setter stores its variable, sets one dirty bit and requests a
 * rebind, and executeBindings later uses the collected bits to push store data into the views.
 * Only the store bit or a full invalidate (bit 0x10) recomputes the message text, checked state,
 * visibility and content description. A banner image change reloads only the logo, and the click
 * handler is attached only on a full invalidate. Position and listener are never written to views:
 * the click callback reads them, with the store, at the moment of the click. mDirtyFlags is the
 * shared state, guarded by synchronizing on the instance, while bits 0x20 to 0x100 are derived
 * during a pass rather than set by any setter.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.coreui.util.Banners;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.listener.ItemClickListener;
import com.dornerel.mcommerce.android.model.DugObject;
import com.dornerel.mcommerce.android.util.BannerUtils;

public class DeliveryStoreItemLayoutBindingImpl extends DeliveryStoreItemLayoutBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that have ids but no expressions, mapped to binding slots 7 to 10. Slots
        // 0 to 6 are the views that receive values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.accordion_text, 9);
        sViewsWithIds.put(R.id.stroeItemDivider, 10);
    }
    /**
     * This is the only click handler, created with source id 1; it forwards clicks on
     * storeItemLayout to _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback379;

    public DeliveryStoreItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array from the root's view tree, and the private
        // constructor casts each slot index to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DeliveryStoreItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.RadioButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            );
        this.bannerLogoDelivery.setTag(null);
        this.btnSelectDelivery.setTag(null);
        this.dugAddressContainer.setTag(null);
        this.messageBodyDelivery.setTag(null);
        this.progressBar.setTag(null);
        this.storeCardInfo.setTag(null);
        this.storeItemLayout.setTag(null);
        // setRootTag ties the root view back to this binding.
        setRootTag(root);
        mCallback379 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags is
        // replaced by 0x10 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x10 alone is enough, because every view-writing check below (0x11,
                // 0x14, 0x10) includes that bit.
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
        if (1710 == variableId) {
            setStore((com.dornerel.mcommerce.android.model.DugObject) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (97 == variableId) {
            setBannerImage((java.lang.Integer) variable);
        }
        else if (854 == variableId) {
            setItemClickListener((com.dornerel.mcommerce.android.listener.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable com.dornerel.mcommerce.android.model.DugObject Store) {
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1710);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No check in executeBindings tests this bit, so a new position alone changes no view;
            // it is read only when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setBannerImage(int BannerImage) {
        this.mBannerImage = BannerImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.dornerel.mcommerce.android.listener.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // As with position, this bit updates no view; the click callback reads the listener
            // field directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // adds its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DugObject store = mStore;
        int position = mPosition;
        int bannerImage = mBannerImage;
        ItemClickListener itemClickListener = mItemClickListener;
        java.lang.String messageBody1Txt = null;
        java.lang.String bannerValue1Txt = null;
        java.lang.String messageBody2Txt = null;
        int currentBannerName = 0;
        java.lang.Boolean storeIs1PDivestitureDivision = null;
        boolean storeShowUnavailableItemsLoadProgressView = false;
        java.lang.Boolean storeIsDivestitureStore = null;
        boolean hasStoreBanner = false;
        java.lang.Boolean storeIsKrogerStore = null;
        boolean isSameBanner = false;
        boolean isSelected = false;
        java.lang.String storeBanner = null;
        java.lang.String string = null;
        boolean showVisibility = false;
        boolean hideMessageBody = false;

        if ((dirtyFlags & 0x11L) != 0) {
                // read com.dornerel.coreui.util.Banners.getCurrentBanner().getBannerName()
                currentBannerName = Banners.getCurrentBanner().getBannerName();

                // With a null store, the Boolean flags and storeBanner stay null and isSelected
                // stays false, but the static helpers below are still called with those values.
                if (store != null) {
                    // read store.is1PDivestitureDivision()
                    storeIs1PDivestitureDivision = store.is1PDivestitureDivision();
                    // read store.isKrogerStore()
                    storeIsKrogerStore = store.isKrogerStore();
                    // read store.showUnavailableItemsLoadProgressView()
                    storeShowUnavailableItemsLoadProgressView = store.showUnavailableItemsLoadProgressView();
                    // read store.isDivestitureStore()
                    storeIsDivestitureStore = store.isDivestitureStore();
                    // read store.getBanner()
                    storeBanner = store.getBanner();
                    // read store.isSelected()
                    isSelected = store.isSelected();
                }

                // read DugObject.mKrogerAndDivestitureStoreCardInfo(store)
                string = DugObject.mKrogerAndDivestitureStoreCardInfo(store);
                // read BannerUtils.getString(currentBannerName)
                bannerValue1Txt = BannerUtils.getString(currentBannerName);
                // read DugObject.checkStoreCardInfoIsVisible(storeIsDivestitureStore, storeIsKrogerStore, storeIs1PDivestitureDivision)
                showVisibility = DugObject.checkStoreCardInfoIsVisible(storeIsDivestitureStore, storeIsKrogerStore, storeIs1PDivestitureDivision);
            // read storeBanner != null
            hasStoreBanner = storeBanner != null;

            if((dirtyFlags & 0x11L) != 0) {

                    if(hasStoreBanner) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }

                // read bannerValue1Txt.equals(storeBanner)
                isSameBanner = (bannerValue1Txt != null) ? bannerValue1Txt.equals(storeBanner) : false;
            if((dirtyFlags & 0x11L) != 0) {

                    if(isSameBanner) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }
            // read !showVisibility
            hideMessageBody = !showVisibility;
        }
        // This branch runs whenever the store branch ran, since that branch always sets 0x20 or
        // 0x40. The display name comes from the raw storeBanner, before the fallback below
        // replaces it. When no entry is found, getString(0) is used.
        if ((dirtyFlags & 0x60L) != 0) {
                // read Banners.findByBannerName(getRoot().getContext(), storeBanner)
                Banners storeBannerEntry = Banners.findByBannerName(getRoot().getContext(), storeBanner);
                // read BannerUtils.getString(storeBannerEntry.getDisplayName())
                java.lang.String bannerDisplayName = BannerUtils.getString((storeBannerEntry != null) ? storeBannerEntry.getDisplayName() : 0);

            if ((dirtyFlags & 0x40L) != 0) {
                    // Only the string for the chosen bit is built, and the display name is
                    // formatted into it.
                    messageBody1Txt = messageBodyDelivery.getResources().getString(R.string.delivery_body_same_banner, bannerDisplayName);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                    messageBody2Txt = messageBodyDelivery.getResources().getString(R.string.delivery_body_different_banner, bannerDisplayName);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The fallback is applied after the message is built, so it only changes the logo's
            // content description.
            if(!hasStoreBanner) {
                    storeBanner = bannerLogoDelivery.getResources().getString(R.string.safeway);
            }
            // After this step, messageBody1Txt holds the message for whichever banner case
            // applies.
            if(!isSameBanner) {
                messageBody1Txt = messageBody2Txt;
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
                if(getBuildSdkInt() >= 4) {
                    bannerLogoDelivery.setContentDescription(storeBanner);
                }
                CompoundButtonBindingAdapter.setChecked(this.btnSelectDelivery, isSelected);
                this.messageBodyDelivery.setText(messageBody1Txt);
                // The message body gets the inverse of the flag given to storeCardInfo, so the two
                // views are always driven in opposite directions.
                CustomBindingAdaptersKt.setVisibility(this.messageBodyDelivery, hideMessageBody);
                CustomBindingAdaptersKt.setVisibility(this.progressBar, storeShowUnavailableItemsLoadProgressView);
                TextViewBindingAdapter.setText(this.storeCardInfo, string);
                CustomBindingAdaptersKt.setVisibility(this.storeCardInfo, showVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // The logo reloads on a banner image change or a full invalidate; a store change
                // alone leaves it as it is.
                CustomBindingAdaptersKt.loadImage(bannerLogoDelivery, bannerImage);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The handler is attached once per full invalidate. A later listener change needs no
            // reattach, because the callback reads the field when the click happens.
            InstrumentationCallbacks.setOnClickListenerCalled(this.storeItemLayout, mCallback379);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.mcommerce.android.model.DugObject store = mStore;
        int position = mPosition;
        com.dornerel.mcommerce.android.listener.ItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;

        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {

            // listener callback
            itemClickListener.onItemClicked(store, position);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (local field count 0), so this never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Store
        flag 1 (0x2L): position
        flag 2 (0x4L): bannerImage
        flag 3 (0x8L): itemClickListener
        flag 4 (0x10L): null
        flag 5 (0x20L): store banner differs from the current banner
        flag 6 (0x40L): store banner equals the current banner
        flag 7 (0x80L): store banner is null
        flag 8 (0x100L): store banner is not null
    flag mapping end*/
}
