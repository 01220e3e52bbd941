/*
 * Binds one store card row to a DugObject store, two Boolean row states, a list position and an
 * ItemClickListener. Each setter saves its value, ORs one dirty bit (0x1 expanded, 0x2
 * unavailable, 0x4 store, 0x8 position, 0x10 listener) and asks for a rebind. executeBindings
 * later takes and clears the bits under the object lock and recomputes only the values whose
 * inputs changed. It then pushes those values into the views. Bit 0x20, set by invalidateAll, lies
 * inside every mask tested there, so it forces a full pass and also installs the click listener. A
 * tap on the address container reaches _internalCallbackOnClick, which reads the listener, store
 * and position as they are at tap time.
 */
package com.dornerel.mcommerce.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.coreui.customviews.CustomBindingAdaptersKt;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.generated.callback.OnClickListener;
import com.dornerel.mcommerce.android.listener.ItemClickListener;
import com.dornerel.mcommerce.android.model.DugObject;
import com.dornerel.mcommerce.android.util.CustomBindingAdapters;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

public class DugStoreItemLayoutV2BindingImpl extends DugStoreItemLayoutV2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have IDs but no bound expressions get fixed slots 9 to 12 in the bindings
        // array, after the tagged views at 0 to 8, so the constructor can cast each slot to its
        // type.
        sViewsWithIds.put(R.id.banner_logo_placeholder_tv, 9);
        sViewsWithIds.put(R.id.banner_logo_bottom_barrier, 10);
        sViewsWithIds.put(R.id.guideline1, 11);
        sViewsWithIds.put(R.id.guideline, 12);
    }
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback342;
    /**
     * Starts with all bits set; the constructor's invalidateAll call then replaces the value with
     * 0x20.
     */
    private long mDirtyFlags = -1L;

    public DugStoreItemLayoutV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slots 0 to 8 for tagged views plus 9 to 12 for the
        // ID-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DugStoreItemLayoutV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to handle;
        // the casts must match the view types in the layout or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the marker tags that mapBindings used to find each bound view; setRootTag then
        // links the root view to this binding.
        this.accordionText.setTag(null);
        this.address.setTag(null);
        this.bannerLogo.setTag(null);
        this.distance.setTag(null);
        this.dugAddressContainer.setTag(null);
        this.storeCardInfo.setTag(null);
        this.storeInfoButtonLayout.setTag(null);
        this.storeType.setTag(null);
        this.unAvailableLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback342 = new OnClickListener(this, 1);
        // Sets bit 0x20 so the first executeBindings runs every branch, including the one-time
        // listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: earlier pending bits can be dropped because 0x20 is
                // inside the 0x21, 0x22, 0x24 and 0x20 masks and so covers them all.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll has run since the last
            // executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // IDs are the binding variable constants; an unknown ID returns false so the caller can
        // try elsewhere, and a wrong type throws ClassCastException; for position, a null Integer
        // throws NullPointerException on unboxing.
        if (812 == variableId) {
            setIsItemExpanded((Boolean) variable);
        }
        else if (813 == variableId) {
            setIsItemUnAvailable((Boolean) variable);
        }
        else if (1710 == variableId) {
            setStore((com.dornerel.mcommerce.android.model.DugObject) variable);
        }
        else if (1201 == variableId) {
            setPosition((int) variable);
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
    public void setIsItemExpanded(@Nullable Boolean IsItemExpanded) {
        // Each setter writes the field outside the lock, but sets its dirty bit inside it, so the
        // bit is visible to the snapshot in executeBindings.
        this.mIsItemExpanded = IsItemExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(812);
        super.requestRebind();
    }
    @Override
    public void setIsItemUnAvailable(@Nullable Boolean IsItemUnAvailable) {
        this.mIsItemUnAvailable = IsItemUnAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(813);
        super.requestRebind();
    }
    @Override
    public void setStore(@Nullable com.dornerel.mcommerce.android.model.DugObject Store) {
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1710);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No branch in executeBindings tests 0x8, so a new position changes no view and is
            // only read when a tap happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.dornerel.mcommerce.android.listener.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Like position, bit 0x10 drives no view update; the listener takes effect through the
            // click callback reading mItemClickListener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(854);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a setter that runs during this
            // pass sets a fresh bit that the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads fields once into locals so every branch below works from the same values even if a
        // setter runs concurrently.
        Boolean isItemExpanded = mIsItemExpanded;
        Boolean isItemUnAvailable = mIsItemUnAvailable;
        DugObject store = mStore;
        int position = mPosition;
        ItemClickListener itemClickListener = mItemClickListener;
        Drawable accordionTextDrawableEnd = null;
        boolean isItemUnAvailableValue = false;
        float accordionTextTopMargin = 0;
        float bannerLogoMinHeight = 0;
        String storeDistanceMi = null;
        String storeDistanceMilesAway = null;
        String storeCardInfoText = null;
        boolean storeCardInfoVisible = false;
        boolean hasBanner = false;
        int storeInfoButtonLayoutVisibility = 0;
        String storeBranchAddressV2 = null;
        String storeAddressContentDescription = null;
        Drawable storeItemBackground = null;
        boolean storeLocationTypeAvailable = false;
        String storeUnAvailableItemText = null;
        String storeLocationType = null;
        String storeBanner = null;
        String bannerLogoContentDescription = null;
        boolean showKrogerLayout = false;

        if ((dirtyFlags & 0x21L) != 0) {
                // safeUnbox maps null to false, so an unset expanded state shows the down arrow.
                boolean isItemExpandedValue = ViewDataBinding.safeUnbox(isItemExpanded);
                if ((dirtyFlags & 0x21L) != 0) {
                    if (isItemExpandedValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read IsItemExpanded ? R.drawable.icon_up_arrow : R.drawable.icon_down_arrow
                accordionTextDrawableEnd = isItemExpandedValue
                        ? AppCompatResources.getDrawable(accordionText.getContext(), R.drawable.icon_up_arrow)
                        : AppCompatResources.getDrawable(accordionText.getContext(), R.drawable.icon_down_arrow);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                isItemUnAvailableValue = ViewDataBinding.safeUnbox(isItemUnAvailable);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                if ((dirtyFlags & 0x24L) != 0) {
                        if (UtilFeatureFlagRetriever.isKrogerMergerEnabled()) {
                                // Bit 0x20000 records that the merger flag was on during this
                                // pass; the block at the 0x20000 test reads it to decide whether
                                // to fetch the store flag for the logo height.
                                dirtyFlags |= 0x20000L;
                        }
                    else {
                                dirtyFlags |= 0x10000L;
                            }
                }
                String storeDistance = null;
                Boolean storeIsKrogerStore = null;
                Boolean storeIs1PDivestitureDivision = null;
                Boolean storeIsDivestitureStore = null;

                // With a null store every store-derived local keeps its default (null or false),
                // but the two static DugObject helpers below are still called with the null
                // values.
                if (store != null) {
                    storeDistance = store.getDistance();
                    storeLocationTypeAvailable = store.getLocationTypeAvailable();
                    storeUnAvailableItemText = store.getUnAvailableItemText();
                    storeLocationType = store.getLocationType();
                    storeItemBackground = store.itemBackground();
                    storeIs1PDivestitureDivision = store.is1PDivestitureDivision();
                    storeIsKrogerStore = store.isKrogerStore();
                    storeIsDivestitureStore = store.isDivestitureStore();
                    storeBranchAddressV2 = store.getBranchAddressV2();
                    storeBanner = store.getBanner();
                    storeAddressContentDescription = store.addressContentDescription();
                }
                storeCardInfoText = DugObject.mKrogerAndDivestitureStoreCardInfo(store);
                // Plain string concatenation: distance "2.3" gives "2.3 mi" on screen and "2.3
                // miles away" as the content description, and a null distance yields "null mi".
                storeDistanceMi = storeDistance + " mi";
                storeDistanceMilesAway = storeDistance + " miles away";
                // Null from the getter becomes false, so a missing store flag never hides the info
                // button.
                boolean isKrogerStoreValue = ViewDataBinding.safeUnbox(storeIsKrogerStore);
                storeCardInfoVisible = DugObject.checkStoreCardInfoIsVisible(storeIsDivestitureStore, storeIsKrogerStore, storeIs1PDivestitureDivision);
                // hasBanner later picks between the banner name and a fixed string resource for
                // the logo's content description; a null store also gives false.
                hasBanner = storeBanner != null;
                if ((dirtyFlags & 0x24L) != 0) {
                        if (storeCardInfoVisible) {
                                dirtyFlags |= 0x800L;
                        }
                    else {
                                dirtyFlags |= 0x400L;
                            }
                }
                if ((dirtyFlags & 0x24L) != 0) {
                        if (hasBanner) {
                                dirtyFlags |= 0x2000L;
                        }
                    else {
                                dirtyFlags |= 0x1000L;
                            }
                }
                // the info button is hidden for Kroger stores once the merger flag is on
                boolean hideInfoButton = UtilFeatureFlagRetriever.isKrogerMergerEnabled() & isKrogerStoreValue;
                // Pushes the accordion text down further when the card-info line is shown: 32dp if
                // storeCardInfoVisible, else 16dp, converted to pixels by getDimension.
                accordionTextTopMargin = accordionText.getResources()
                        .getDimension(storeCardInfoVisible ? R.dimen.dimen_32_dp : R.dimen.dimen_16_dp);
                if ((dirtyFlags & 0x24L) != 0) {
                        if (hideInfoButton) {
                                dirtyFlags |= 0x200L;
                        }
                    else {
                                dirtyFlags |= 0x100L;
                            }
                }
                // Example: merger flag on and store flag true makes the info button layout GONE;
                // either one false keeps it VISIBLE. The non-short-circuit & evaluates both
                // operands.
                storeInfoButtonLayoutVisibility = hideInfoButton ? View.GONE : View.VISIBLE;
        }
        // When there is no banner, the logo's content description falls back to a string resource,
        // not null.
        if ((dirtyFlags & 0x24L) != 0) {
                // read Store.getBanner() != null ? Store.getBanner() : @string/safeway
                bannerLogoContentDescription = hasBanner ? storeBanner : bannerLogo.getResources().getString(R.string.safeway);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                // Runs only when the merger flag was on at the 0x24 block above; otherwise
                // showKrogerLayout keeps its false default.
                showKrogerLayout = ViewDataBinding.safeUnbox(store != null ? store.isKrogerStore() : null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // The flag is read again here, so a flag that turns off partway through the pass
                // still forces the smaller logo height.
                if (!UtilFeatureFlagRetriever.isKrogerMergerEnabled()) {
                    showKrogerLayout = false;
                }
                if ((dirtyFlags & 0x24L) != 0) {
                        if (showKrogerLayout) {
                                dirtyFlags |= 0x8000L;
                        }
                    else {
                                dirtyFlags |= 0x4000L;
                            }
                }
                // read showKrogerLayout ? R.dimen.margin_28 : R.dimen.height_17
                bannerLogoMinHeight = showKrogerLayout
                        ? bannerLogo.getResources().getDimension(R.dimen.margin_28)
                        : bannerLogo.getResources().getDimension(R.dimen.height_17);
        }
        // Store-derived values reach the views only when bit 0x4 or 0x20 is set, so a change to
        // expansion alone leaves these views untouched.
        if ((dirtyFlags & 0x24L) != 0) {
            CustomBindingAdapters.setTopMargin(this.accordionText, accordionTextTopMargin);
            TextViewBindingAdapter.setText(this.accordionText, storeUnAvailableItemText);
            TextViewBindingAdapter.setText(this.address, storeBranchAddressV2);
            DataBindingAdapter.setMinHeight(this.bannerLogo, bannerLogoMinHeight);
            TextViewBindingAdapter.setText(this.distance, storeDistanceMi);
            ViewBindingAdapter.setBackground(this.dugAddressContainer, storeItemBackground);
            TextViewBindingAdapter.setText(this.storeCardInfo, storeCardInfoText);
            CustomBindingAdaptersKt.setVisibility(this.storeCardInfo, storeCardInfoVisible);
            this.storeInfoButtonLayout.setVisibility(storeInfoButtonLayoutVisibility);
            TextViewBindingAdapter.setText(this.storeType, storeLocationType);
            CustomBindingAdaptersKt.setVisibility(this.storeType, storeLocationTypeAvailable);
            // setContentDescription exists from API level 4, hence the guard on the build SDK.
            if(getBuildSdkInt() >= 4) {
                this.address.setContentDescription(storeAddressContentDescription);
                this.bannerLogo.setContentDescription(bannerLogoContentDescription);
                this.distance.setContentDescription(storeDistanceMilesAway);
                this.storeCardInfo.setContentDescription(storeCardInfoText);
                this.storeType.setContentDescription(storeLocationType);
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Swaps the end drawable between up and down arrows on each expansion change or full
            // rebind.
            TextViewBindingAdapter.setDrawableEnd(this.accordionText, accordionTextDrawableEnd);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The accordion text and the unavailable layout share one visibility, taken from
            // isItemUnAvailable with null treated as false.
            DataBindingAdapter.isVisible(this.accordionText, isItemUnAvailableValue);
            DataBindingAdapter.isVisible(this.unAvailableLayout, isItemUnAvailableValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only bit 0x20 installs the listener, so it is set once per invalidateAll, not on
            // every store change; the instrumentation wrapper is the call that attaches
            // mCallback342 to the container.
            InstrumentationCallbacks.setOnClickListenerCalled(this.dugAddressContainer, mCallback342);
            CustomBindingAdaptersKt.addButtonAnnouncement(this.storeInfoButtonLayout, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClickListener
        com.dornerel.mcommerce.android.listener.ItemClickListener itemClickListener = mItemClickListener;
        // position
        int position = mPosition;
        // store
        com.dornerel.mcommerce.android.model.DugObject store = mStore;
        // itemClickListener != null
        boolean listenerJavaLangObjectNull = false;

        // itemClickListener != null
        listenerJavaLangObjectNull = (itemClickListener) != (null);
        // A tap with no listener does nothing; a null store is passed through to onItemClicked
        // unchanged.
        if (listenerJavaLangObjectNull) {


            itemClickListener.onItemClicked(store, position);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
