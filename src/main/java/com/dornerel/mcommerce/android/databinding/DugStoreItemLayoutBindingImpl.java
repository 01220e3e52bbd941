/*
 * Binds one store row in a list. The setters store a store object, its list position and a click
 * listener, set a dirty bit and request a rebind. executeBindings later copies and clears those
 * bits under the object's lock. It then works out display values from the store and the merger
 * feature flag and pushes them into the address, distance, logo, select button, progress bar and
 * card-info views. The first full bind attaches one click listener to the row root, and a tap
 * hands the current store and position to the item click listener.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.listener.ItemClickListener;
import com.dornerel.mcommerce.android.model.DugObject;
import com.dornerel.mcommerce.android.util.AddressUtils;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Implements the callback listener interface so that the row's click listener, created with source
 * id 1, routes back into _internalCallbackOnClick.
 */
public class DugStoreItemLayoutBindingImpl extends DugStoreItemLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions. The values are their slots in the array
        // that mapBindings fills, which is why they appear as indexes 10 to 14 in the
        // constructor's casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_store_info, 10);
        sViewsWithIds.put(R.id.banner_logo_placeholder_tv, 11);
        sViewsWithIds.put(R.id.banner_logo_bottom_barrier, 12);
        sViewsWithIds.put(R.id.accordion_text, 13);
        sViewsWithIds.put(R.id.stroeItemDivider, 14);
    }
    /**
     * Created once in the constructor and attached to the row root only during a full refresh,
     * when bit 0x8 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback77;

    public DugStoreItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 15 slots, one for each bound or
        // id-carrying view, and the private constructor casts them into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DugStoreItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (Barrier) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (RadioButton) bindings[1]
            , (ImageView) bindings[10]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[4]
            , (ProgressBar) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[9]
            , (View) bindings[8]
            , (View) bindings[14]
            );
        // Clearing the tags drops the layout markers that mapBindings used to find these views;
        // only the root keeps a tag, set by setRootTag.
        this.address.setTag(null);
        this.bannerLogo.setTag(null);
        this.btnSelect.setTag(null);
        this.distance.setTag(null);
        this.dugAddressContainer.setTag(null);
        this.guideline.setTag(null);
        this.progressBar.setTag(null);
        this.storeCardInfo.setTag(null);
        this.storeInfoButtonLayout.setTag(null);
        this.storeItemLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new OnClickListener(this, 1);
        // Schedules the first bind; without it the views would keep their layout defaults until a
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is the full-refresh bit, and every check in
                // executeBindings tests 0x8 or 0x9, so this bit alone runs each view update,
                // including the one-time margin and click setup.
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
        // Maps variable ids to setters, and an unknown id returns false. A position must arrive as
        // a non-null Integer because setPosition unboxes it to int.
        if (1710 == variableId) {
            setStore((DugObject) variable);
        }
        else if (1201 == variableId) {
            setPosition((Integer) variable);
        }
        else if (854 == variableId) {
            setItemClickListener((ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable DugObject Store) {
        this.mStore = Store;
        synchronized(this) {
            // Bit 0x1 is part of the 0x9 mask, so a new store refreshes every view that depends on
            // the store.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1710);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is in no mask that executeBindings tests, so a new position changes no view;
            // it only matters when a click reads mPosition.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x4 likewise triggers no view update; the click callback reads the listener
            // field at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // bind sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String storeDistance = null;
        boolean storeShowUnavailableItemsLoadProgressView = false;
        SpannableString storeBranchAddress = null;
        boolean storeIsSelected = false;
        Boolean storeIs1PDivestitureDivision = null;
        Boolean storeIsKrogerStore = null;
        Boolean storeIsDivestitureStore = null;
        String banner = null;
        DugObject store = mStore;
        int position = mPosition;
        ItemClickListener itemClickListener = mItemClickListener;
        String storeCardInfoText = null;
        String distanceText = null;
        String distanceContentDescription = null;
        boolean storeCardInfoVisible = false;
        boolean bannerNotNull = false;
        String addressContentDescription = null;
        int storeInfoButtonVisibility = 0;
        String bannerContentDescription = null;
        boolean krogerLogo = false;
        float bannerMinHeight = 0;

        // 0x9 means the store changed or a full refresh was asked for. The 0x800/0x400 bit records
        // the merger flag so the later logo check knows whether to read the store.
        if ((dirtyFlags & 0x9L) != 0) {
            if (UtilFeatureFlagRetriever.isKrogerMergerEnabled()) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }

            // With a null store every value keeps its default of false, null or zero.
            if (store != null) {
                // read store.distance
                storeDistance = store.getDistance();
                // read store.showUnavailableItemsLoadProgressView()
                storeShowUnavailableItemsLoadProgressView = store.showUnavailableItemsLoadProgressView();
                // read store.getBranchAddress()
                storeBranchAddress = store.getBranchAddress();
                // read store.isSelected()
                storeIsSelected = store.isSelected();
                // read store.is1PDivestitureDivision()
                storeIs1PDivestitureDivision = store.is1PDivestitureDivision();
                // read store.isKrogerStore()
                storeIsKrogerStore = store.isKrogerStore();
                // read store.isDivestitureStore()
                storeIsDivestitureStore = store.isDivestitureStore();
                // read store.getBanner()
                banner = store.getBanner();
            }

            // read DugObject.mKrogerAndDivestitureStoreCardInfo(store)
            storeCardInfoText = DugObject.mKrogerAndDivestitureStoreCardInfo(store);

            // Example: a distance of "2.4" shows as "2.4 mi" and is read aloud as "2.4 miles
            // away".
            distanceText = storeDistance + " mi";
            distanceContentDescription = storeDistance + " miles away";

            // read androidx.databinding.ViewDataBinding.safeUnbox(store.isKrogerStore())
            boolean storeIsKrogerStoreUnboxed = ViewDataBinding.safeUnbox(storeIsKrogerStore);

            // update store card info visibility for 1p divestiture store and kroger store
            storeCardInfoVisible = DugObject.checkStoreCardInfoIsVisible(storeIsDivestitureStore, storeIsKrogerStore, storeIs1PDivestitureDivision);
            bannerNotNull = banner != null;
            if ((dirtyFlags & 0x9L) != 0) {
                if (bannerNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // The address is displayed as a spannable, but its plain string goes to AddressUtils
            // to build the spoken description.
            String storeBranchAddressString = storeBranchAddress != null ? storeBranchAddress.toString() : null;

            // read safeUnbox(store.isKrogerStore()) & UtilFeatureFlagRetriever.isKrogerMergerEnabled()
            boolean krogerStoreAndMergerEnabled = storeIsKrogerStoreUnboxed & UtilFeatureFlagRetriever.isKrogerMergerEnabled();
            // read AddressUtils.getContentDescriptionForAddress(store.getBranchAddress() != null ? store.getBranchAddress().toString(): null)
            addressContentDescription = AddressUtils.getContentDescriptionForAddress(storeBranchAddressString);

            if ((dirtyFlags & 0x9L) != 0) {
                if (krogerStoreAndMergerEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read krogerStoreAndMergerEnabled ? View.GONE : View.VISIBLE
            storeInfoButtonVisibility = krogerStoreAndMergerEnabled ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // read banner != null ? banner : bannerLogo.getResources().getString(R.string.safeway)
            bannerContentDescription = bannerNotNull ? banner : bannerLogo.getResources().getString(R.string.safeway);
        }

        // 0x800 is set only when the merger flag was on earlier in this pass, so only then is the
        // store-type value read for the logo.
        if ((dirtyFlags & 0x800L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(store.isKrogerStore())
            krogerLogo = ViewDataBinding.safeUnbox(store != null ? store.isKrogerStore() : null);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Re-checks the flag so the logo choice stays false whenever merger is off.
            if (!UtilFeatureFlagRetriever.isKrogerMergerEnabled()) {
                krogerLogo = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (krogerLogo) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // Example: merger on and store-type value true give the taller margin_28 minimum
            // height. Any other combination, including a null store, gives height_17.
            if (krogerLogo) {
                    bannerMinHeight = bannerLogo.getResources().getDimension(R.dimen.margin_28);
            }
            else {
                    bannerMinHeight = bannerLogo.getResources().getDimension(R.dimen.height_17);
            }
        }
        // Runs only on a full refresh. It sets the fixed end margin and guideline start, and it
        // installs the row click listener through the instrumentation callback helper.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            DataBindingAdapter.setLayoutMarginEnd(this.address, this.address.getResources().getDimension(R.dimen.margin_19));
            DataBindingAdapter.setLayoutConstraintGuideBegin(this.guideline, this.guideline.getResources().getDimension(R.dimen.margin_136));

            InstrumentationCallbacks.setOnClickListenerCalled(this.storeItemLayout, mCallback77);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 4
            if (getBuildSdkInt() >= 4) {
                this.address.setContentDescription(addressContentDescription);
                this.bannerLogo.setContentDescription(bannerContentDescription);
                this.distance.setContentDescription(distanceContentDescription);
            }
            // api target 1

            CustomBindingAdapters.setSpannableText(this.address, storeBranchAddress);
            DataBindingAdapter.setMinHeight(this.bannerLogo, bannerMinHeight);
            // The checked state comes from store.isSelected() and is false when the store is null.
            CompoundButtonBindingAdapter.setChecked(this.btnSelect, storeIsSelected);
            TextViewBindingAdapter.setText(this.distance, distanceText);
            // The progress bar's visibility follows the store's flag for loading unavailable
            // items.
            CustomBindingAdaptersKt.setVisibility(this.progressBar, storeShowUnavailableItemsLoadProgressView);
            TextViewBindingAdapter.setText(this.storeCardInfo, storeCardInfoText);
            CustomBindingAdaptersKt.setVisibility(this.storeCardInfo, storeCardInfoVisible);

            this.storeInfoButtonLayout.setVisibility(storeInfoButtonVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // store
        DugObject store = mStore;
        // position
        int position = mPosition;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        ItemClickListener itemClickListener = mItemClickListener;



        // Fields are read at click time, so the tap reports the latest store and position even if
        // no rebind has run since they were set. With a null listener the tap does nothing, and
        // sourceId is not checked because only one callback exists.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            itemClickListener.onItemClicked(store, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
