/*
 * Binds one store entry of a store-selection list to a card layout. The model's name, address,
 * distance, open state, logo, selection state and up to three amenities become texts, drawables,
 * content descriptions and visibilities. Each setter stores its variable, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose inputs changed. The three click callbacks are
 * created once in the constructor and attached on a full invalidation; on a click they read the
 * current model, position and item listener and forward them.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gg.uma.databinding.DataBindingAdapter;
import com.dornerel.mcommerce.android.R;

/**
 * Implementing the callback listener lets each OnClickListener created with this binding report
 * clicks back to _internalCallbackOnClick, together with the numeric id it was built with.
 */
public class ViewholderStoreInfoItemBindingImpl extends ViewholderStoreInfoItemBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, so mapBindings still places them in
     * fixed slots of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two guidelines and the distance divider take slots 14, 15 and 16. The total of 17
        // passed to mapBindings must stay larger than the highest slot used here.
        sViewsWithIds.put(R.id.guideline_start, 14);
        sViewsWithIds.put(R.id.guideline_end, 15);
        sViewsWithIds.put(R.id.distance_divider, 16);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback157;
    private final android.view.View.OnClickListener mCallback158;
    private final android.view.View.OnClickListener mCallback159;

    public ViewholderStoreInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an array of 17 entries, one per slot; the
        // private constructor casts each entry back to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewholderStoreInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clearing each view's tag removes the marker mapBindings used to locate the view, so
        // later tag lookups on these views see null.
        this.ivStoreListLogo.setTag(null);
        this.ivStoreListRightArrow.setTag(null);
        this.rbStoreListRadioButton.setTag(null);
        this.storeListContainer.setTag(null);
        this.storeListDividerOne.setTag(null);
        this.storeListDividerTwo.setTag(null);
        this.tvStoreListAmenitiesOne.setTag(null);
        this.tvStoreListAmenitiesThree.setTag(null);
        this.tvStoreListAmenitiesTwo.setTag(null);
        this.tvStoreListBrandName.setTag(null);
        this.tvStoreListInfo.setTag(null);
        this.tvStoreListStoreAddress.setTag(null);
        this.tvStoreListStoreDistance.setTag(null);
        this.tvStoreListStoreState.setTag(null);
        // Stores this binding on the root view so that a binding lookup on the root finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback157 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Ids 1, 2 and 3 are what _internalCallbackOnClick switches on. executeBindings attaches
        // id 1 to the card container, id 2 to the info text and id 3 to the right arrow.
        mCallback158 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback159 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
        // Must come after the callbacks are created: it sets the full-invalidation bit, so the
        // first executeBindings both fills every view and attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because bit 0x10 alone makes every
                // block in executeBindings run. Each data block tests mask 0x11 and the listener
                // block tests 0x10.
                mDirtyFlags = 0x10L;
        }
        // Scheduled rather than run at once, so several setter calls made before the pass simply
        // accumulate bits and are applied together.
        requestRebind();
    }

    /**
     * From construction the flags are nonzero, so the binding reports pending work until
     * executeBindings resets them to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each recognised id is cast to the matching type and handed to its setter, so a value of
     * another type throws ClassCastException. An unknown id leaves all state unchanged and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1202 == variableId) {
            setStoreListData((com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel) variable);
        }
        else if (871 == variableId) {
            setPos((java.lang.Integer) variable);
        }
        else if (614 == variableId) {
            setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (1335 == variableId) {
            setViewModel((com.gg.uma.feature.onboard.selectstore.viewmodel.SelectStoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is the only variable bit executeBindings reads, alongside the full-invalidation bit
     * 0x10. This is therefore the setter whose value reaches the views; it notifies observers with
     * the same id that setVariable matches.
     */
    @Override
    public void setStoreListData(@Nullable com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel StoreListData) {
        this.mStoreListData = StoreListData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1202);
        super.requestRebind();
    }
    /**
     * The position is not shown in any view. It is read when a click happens and passed unboxed to
     * the item listener, so bit 0x2 schedules a pass that changes no view.
     */
    @Override
    public void setPos(@Nullable java.lang.Integer Pos) {
        this.mPos = Pos;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(871);
        super.requestRebind();
    }
    /**
     * The listener is read at click time, so a replacement takes effect on the next click without
     * any view update.
     */
    @Override
    public void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(614);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gg.uma.feature.onboard.selectstore.viewmodel.SelectStoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1335);
        super.requestRebind();
    }

    /**
     * With no observable fields registered there is never a field change to react to, so this
     * reports none.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Works in stages on a snapshot. It reads the model's properties, records each condition's
     * outcome as extra bits in the local copy, derives texts, drawables and visibilities, reads
     * only the amenity entries that exist, and then writes every view in one block. The extra bits
     * live only in the local copy, so they never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during this pass sets a fresh
        // bit and schedules another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one set of values even if
        // a setter replaces a field meanwhile.
        com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel storeListData = mStoreListData;
        java.lang.Integer pos = mPos;
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // These defaults stand in for a missing model. With storeListData null, the open and
        // selected flags stay false, strings and amenities stay null and the logo stays 0. That
        // yields the closed label, the grey outline drawables, empty texts and every amenity view
        // invisible.
        boolean storeListDataIsCurrentlyOpen = false;
        boolean storeListDataIsSelected = false;
        java.lang.String storeListDataAddress = null;
        java.lang.String storeListDataName = null;
        java.lang.String storeListDataFormattedDistance = null;
        int storeListDataLogo = 0;
        java.util.List<java.lang.String> storeListDataAmenities = null;
        boolean storeListDataAddressJavaLangObjectNull = false;
        boolean storeListDataNameJavaLangObjectNull = false;
        boolean storeListDataFormattedDistanceJavaLangObjectNull = false;
        int storeListDataAmenitiesSize = 0;
        boolean storeListDataAmenitiesSizeAtLeastTwo = false;
        boolean storeListDataAmenitiesSizeAtLeastThree = false;
        boolean storeListDataAmenitiesSizeAboveZero = false;
        int storeListDataAmenitiesSizeAtLeastTwoVisibility = 0;
        int storeListDataAmenitiesSizeAtLeastThreeVisibility = 0;
        int storeListDataAmenitiesSizeAboveZeroVisibility = 0;
        android.graphics.drawable.Drawable storeListContainerBackground = null;
        android.graphics.drawable.Drawable rbStoreListRadioButtonSrc = null;
        java.lang.String tvStoreListStoreStateText = null;
        java.lang.String rbStoreListRadioButtonContentDescription = null;
        java.lang.String tvStoreListBrandNameText = null;
        java.lang.String ivStoreListLogoContentDescription = null;
        java.lang.String tvStoreListStoreAddressText = null;
        java.lang.String tvStoreListStoreDistanceText = null;
        java.lang.String storeListDataAmenities0 = null;
        java.lang.String storeListDataAmenities1 = null;
        java.lang.String storeListDataAmenities2 = null;
        java.lang.String tvStoreListAmenitiesOneText = null;
        java.lang.String tvStoreListAmenitiesTwoText = null;
        java.lang.String tvStoreListAmenitiesThreeText = null;

        // Runs when the model changed (0x1) or on a full invalidation (0x10).
        if ((dirtyFlags & 0x11L) != 0) {



                if (storeListData != null) {
                    // read storeListData.address
                    storeListDataAddress = storeListData.getAddress();
                    // read storeListData.name
                    storeListDataName = storeListData.getName();
                    // read storeListData.isCurrentlyOpen
                    storeListDataIsCurrentlyOpen = storeListData.isCurrentlyOpen();
                    // read storeListData.isSelected
                    storeListDataIsSelected = storeListData.isSelected();
                    // read storeListData.formattedDistance
                    storeListDataFormattedDistance = storeListData.getFormattedDistance();
                    // read storeListData.logo
                    storeListDataLogo = storeListData.getLogo();
                    // read storeListData.amenities
                    storeListDataAmenities = storeListData.getAmenities();
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(storeListDataIsCurrentlyOpen) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // isSelected picks three things below: the container's outline, the radio image and
            // that image's spoken description. A selection change therefore swaps all three
            // together, e.g. selected gives the primary-colour outline and the filled circle.
            if((dirtyFlags & 0x11L) != 0) {
                if(storeListDataIsSelected) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
            }

            // read (storeListData.address) == (null)
            storeListDataAddressJavaLangObjectNull = (storeListDataAddress) == (null);
            // read (storeListData.name) == (null)
            storeListDataNameJavaLangObjectNull = (storeListDataName) == (null);
                // read storeListData.isCurrentlyOpen ? @string/select_store_title_open : @string/select_store_title_closed
                tvStoreListStoreStateText = tvStoreListStoreState.getResources().getString((storeListDataIsCurrentlyOpen) ? (R.string.select_store_title_open) : (R.string.select_store_title_closed));
                // read storeListData.isSelected ? @drawable/bg_rectangle_primary_color_stroke : @drawable/bg_rectangle_gray_stroke
                storeListContainerBackground = AppCompatResources.getDrawable(storeListContainer.getContext(), (storeListDataIsSelected) ? (R.drawable.bg_rectangle_primary_color_stroke) : (R.drawable.bg_rectangle_gray_stroke));
                // read storeListData.isSelected ? @drawable/bg_circle_gray_stroke_primary_solid : @drawable/bg_circle_gray_stroke_white_solid
                rbStoreListRadioButtonSrc = AppCompatResources.getDrawable(rbStoreListRadioButton.getContext(), (storeListDataIsSelected) ? (R.drawable.bg_circle_gray_stroke_primary_solid) : (R.drawable.bg_circle_gray_stroke_white_solid));
                // read storeListData.isSelected ? @string/select_store_selected_store_image_description : @string/select_store_select_store_image_description
                rbStoreListRadioButtonContentDescription = ((storeListDataIsSelected) ? (rbStoreListRadioButton.getResources().getString(R.string.select_store_selected_store_image_description)) : (rbStoreListRadioButton.getResources().getString(R.string.select_store_select_store_image_description)));
            // read (storeListData.formattedDistance) == (null)
            storeListDataFormattedDistanceJavaLangObjectNull = (storeListDataFormattedDistance) == (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(storeListDataAddressJavaLangObjectNull) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(storeListDataNameJavaLangObjectNull) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(storeListDataFormattedDistanceJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // A null amenities list leaves the size at 0, exactly like an empty list, so all
                // three amenity slots end up hidden.
                if (storeListDataAmenities != null) {
                    // read storeListData.amenities.size()
                    storeListDataAmenitiesSize = storeListDataAmenities.size();
                }

                // read storeListData.amenities.size() >= 2
                storeListDataAmenitiesSizeAtLeastTwo = (storeListDataAmenitiesSize) >= (2);
                // read storeListData.amenities.size() >= 3
                storeListDataAmenitiesSizeAtLeastThree = (storeListDataAmenitiesSize) >= (3);
                // read storeListData.amenities.size() > 0
                storeListDataAmenitiesSizeAboveZero = (storeListDataAmenitiesSize) > (0);
            // Bit 0x40000 allows entry 1 to be read further down. With a two-item list, 0x40 and
            // 0x40000 are set but 0x40000000 is not. Entries 0 and 1 are then read, while the
            // third slot stays empty and invisible.
            if((dirtyFlags & 0x11L) != 0) {
                if(storeListDataAmenitiesSizeAtLeastTwo) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
            }
            // Bit 0x40000000, set only for three or more amenities, allows entry 2 to be read.
            if((dirtyFlags & 0x11L) != 0) {
                if(storeListDataAmenitiesSizeAtLeastThree) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000000L;
                }
            }
            // Bit 0x40 allows entry 0 to be read; an empty list sets only the false bits, so no
            // entry is touched. Hidden slots use INVISIBLE, not GONE, so they keep their space in
            // the layout.
            if((dirtyFlags & 0x11L) != 0) {
                if(storeListDataAmenitiesSizeAboveZero) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }

                // read storeListData.amenities.size() >= 3 ? View.VISIBLE : View.INVISIBLE
                storeListDataAmenitiesSizeAtLeastThreeVisibility = ((storeListDataAmenitiesSizeAtLeastThree) ? (View.VISIBLE) : (View.INVISIBLE));
                // read storeListData.amenities.size() > 0 ? View.VISIBLE : View.INVISIBLE
                storeListDataAmenitiesSizeAboveZeroVisibility = ((storeListDataAmenitiesSizeAboveZero) ? (View.VISIBLE) : (View.INVISIBLE));
                // read storeListData.amenities.size() >= 2 ? View.VISIBLE : View.INVISIBLE
                storeListDataAmenitiesSizeAtLeastTwoVisibility = ((storeListDataAmenitiesSizeAtLeastTwo) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        // A null string becomes "" for each text view. A missing name, however, makes the logo's
        // content description fall back to a fixed resource string instead of an empty one.
        if ((dirtyFlags & 0x11L) != 0) {

                // read storeListData.formattedDistance == null ? "" : storeListData.formattedDistance
                tvStoreListStoreDistanceText = ((storeListDataFormattedDistanceJavaLangObjectNull) ? ("") : (storeListDataFormattedDistance));
                // read storeListData.name == null ? "" : storeListData.name
                tvStoreListBrandNameText = ((storeListDataNameJavaLangObjectNull) ? ("") : (storeListDataName));
                // read storeListData.name == null ? @string/select_store_logo_image_description : storeListData.name
                ivStoreListLogoContentDescription = ((storeListDataNameJavaLangObjectNull) ? (ivStoreListLogo.getResources().getString(R.string.select_store_logo_image_description)) : (storeListDataName));
                // read storeListData.address == null ? "" : storeListData.address
                tvStoreListStoreAddressText = ((storeListDataAddressJavaLangObjectNull) ? ("") : (storeListDataAddress));
        }
        // the amenity entries are only read when the list is long enough
        if ((dirtyFlags & 0x40000000L) != 0) {

                if (storeListDataAmenities != null) {
                    // read getFromList(storeListData.amenities, 2)
                    storeListDataAmenities2 = getFromList(storeListDataAmenities, 2);
                }
        }
        if ((dirtyFlags & 0x40000L) != 0) {

                if (storeListDataAmenities != null) {
                    // read getFromList(storeListData.amenities, 1)
                    storeListDataAmenities1 = getFromList(storeListDataAmenities, 1);
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (storeListDataAmenities != null) {
                    // read getFromList(storeListData.amenities, 0)
                    storeListDataAmenities0 = getFromList(storeListDataAmenities, 0);
                }
        }

        // A slot shows its entry only when the list is long enough, otherwise "". With four
        // amenities only entries 0 to 2 appear and the fourth is never read.
        if ((dirtyFlags & 0x11L) != 0) {

                // read storeListData.amenities.size() >= 2 ? getFromList(storeListData.amenities, 1) : ""
                tvStoreListAmenitiesTwoText = ((storeListDataAmenitiesSizeAtLeastTwo) ? (storeListDataAmenities1) : (""));
                // read storeListData.amenities.size() > 0 ? getFromList(storeListData.amenities, 0) : ""
                tvStoreListAmenitiesOneText = ((storeListDataAmenitiesSizeAboveZero) ? (storeListDataAmenities0) : (""));
                // read storeListData.amenities.size() >= 3 ? getFromList(storeListData.amenities, 2) : ""
                tvStoreListAmenitiesThreeText = ((storeListDataAmenitiesSizeAtLeastThree) ? (storeListDataAmenities2) : (""));
        }
        // All views are written together from the computed locals. A full invalidation with no
        // model still resets every view to the defaults described above.
        if ((dirtyFlags & 0x11L) != 0) {
            DataBindingAdapter.setDrawableImage(this.ivStoreListLogo, storeListDataLogo);
            ImageViewBindingAdapter.setImageDrawable(this.rbStoreListRadioButton, rbStoreListRadioButtonSrc);
            ViewBindingAdapter.setBackground(this.storeListContainer, storeListContainerBackground);
            // Divider one shares the visibility of amenity two, and divider two that of amenity
            // three, both computed from the same size checks.
            this.storeListDividerOne.setVisibility(storeListDataAmenitiesSizeAtLeastTwoVisibility);
            this.storeListDividerTwo.setVisibility(storeListDataAmenitiesSizeAtLeastThreeVisibility);
            TextViewBindingAdapter.setText(this.tvStoreListAmenitiesOne, tvStoreListAmenitiesOneText);
            this.tvStoreListAmenitiesOne.setVisibility(storeListDataAmenitiesSizeAboveZeroVisibility);
            TextViewBindingAdapter.setText(this.tvStoreListAmenitiesThree, tvStoreListAmenitiesThreeText);
            this.tvStoreListAmenitiesThree.setVisibility(storeListDataAmenitiesSizeAtLeastThreeVisibility);
            TextViewBindingAdapter.setText(this.tvStoreListAmenitiesTwo, tvStoreListAmenitiesTwoText);
            this.tvStoreListAmenitiesTwo.setVisibility(storeListDataAmenitiesSizeAtLeastTwoVisibility);
            TextViewBindingAdapter.setText(this.tvStoreListBrandName, tvStoreListBrandNameText);
            TextViewBindingAdapter.setText(this.tvStoreListStoreAddress, tvStoreListStoreAddressText);
            TextViewBindingAdapter.setText(this.tvStoreListStoreDistance, tvStoreListStoreDistanceText);
            TextViewBindingAdapter.setText(this.tvStoreListStoreState, tvStoreListStoreStateText);
            // read Build.VERSION.SDK_INT
            if (getBuildSdkInt() >= 4) {
                this.ivStoreListLogo.setContentDescription(ivStoreListLogoContentDescription);
                this.rbStoreListRadioButton.setContentDescription(rbStoreListRadioButtonContentDescription);
            }
        }
        // The listeners are attached only on a full invalidation. Data changes need no
        // reattaching, because each callback reads the fields when the click happens.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivStoreListRightArrow.setOnClickListener(mCallback159);
            this.storeListContainer.setOnClickListener(mCallback157);
            this.tvStoreListInfo.setOnClickListener(mCallback158);
        }
    }
    /**
     * Each branch copies the fields into locals, then calls the item listener only if one is set.
     * The call passes the model, the position as an int, a tag string and the card container as
     * the view. The container sends one tag; the info text and the right arrow send the same other
     * tag.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // storeListData
                com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel storeListData = mStoreListData;

                // pos
                java.lang.Integer pos = mPos;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
                // itemClickListener is not null?
                boolean itemClickListenerJavaLangObjectNull = false;



                // With no listener set the click does nothing.
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    itemClickListener.onClick(storeListData, pos.intValue(), "test", this.storeListContainer);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // storeListData
                com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel storeListData = mStoreListData;

                // pos
                java.lang.Integer pos = mPos;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
                // viewModel
                com.gg.uma.feature.onboard.selectstore.viewmodel.SelectStoreViewModel viewModel = mViewModel;
                // itemClickListener is not null?
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    // The card container is passed as the view, not the tapped info text that
                    // arrives as callbackArg_0.
                    itemClickListener.onClick(storeListData, pos.intValue(), "InfoButtonClicked", this.storeListContainer);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // storeListData
                com.gg.uma.feature.onboard.selectstore.uimodel.StoreUiModel storeListData = mStoreListData;

                // pos
                java.lang.Integer pos = mPos;
                // itemClickListener
                com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
                // viewModel
                com.gg.uma.feature.onboard.selectstore.viewmodel.SelectStoreViewModel viewModel = mViewModel;
                // itemClickListener is not null?
                boolean itemClickListenerJavaLangObjectNull = false;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    // Same tag and same container view as the info-text branch, so a tap on the
                    // arrow makes an identical listener call.
                    itemClickListener.onClick(storeListData, pos.intValue(), "InfoButtonClicked", this.storeListContainer);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeListData
        flag 1 (0x2L): pos
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): storeListData.amenities.size() > 0, false
        flag 6 (0x40L): storeListData.amenities.size() > 0, true
        flag 7 (0x80L): storeListData.amenities.size() >= 3, false
        flag 8 (0x100L): storeListData.amenities.size() >= 3, true
        flag 9 (0x200L): storeListData.amenities.size() >= 2, false
        flag 10 (0x400L): storeListData.amenities.size() >= 2, true
        flag 11 (0x800L): storeListData.amenities.size() > 0, false
        flag 12 (0x1000L): storeListData.amenities.size() > 0, true
        flag 13 (0x2000L): storeListData.formattedDistance == null, false
        flag 14 (0x4000L): storeListData.formattedDistance == null, true
        flag 15 (0x8000L): storeListData.isSelected, false
        flag 16 (0x10000L): storeListData.isSelected, true
        flag 17 (0x20000L): storeListData.amenities.size() >= 2, false
        flag 18 (0x40000L): storeListData.amenities.size() >= 2, true
        flag 19 (0x80000L): storeListData.name == null, false
        flag 20 (0x100000L): storeListData.name == null, true
        flag 21 (0x200000L): storeListData.name == null, false
        flag 22 (0x400000L): storeListData.name == null, true
        flag 23 (0x800000L): storeListData.isCurrentlyOpen, false
        flag 24 (0x1000000L): storeListData.isCurrentlyOpen, true
        flag 25 (0x2000000L): storeListData.isSelected, false
        flag 26 (0x4000000L): storeListData.isSelected, true
        flag 27 (0x8000000L): storeListData.isSelected, false
        flag 28 (0x10000000L): storeListData.isSelected, true
        flag 29 (0x20000000L): storeListData.amenities.size() >= 3, false
        flag 30 (0x40000000L): storeListData.amenities.size() >= 3, true
        flag 31 (0x80000000L): storeListData.address == null, false
        flag 32 (0x100000000L): storeListData.address == null, true
    flag mapping end*/
    //end
}
