/*
 * Binds a product-page preferences note section. An integer character count drives the count
 * label, the clear button's visibility, and the sub-label's text, color and start icon. A feature
 * flag chooses the note's limits and which count string is shown. Setters record change bits in
 * mDirtyFlags under the object lock and request a rebind; executeBindings later takes those bits
 * into a local copy, derives the view values and writes them. The constructor must run mapBindings
 * first, then clear view tags, and finally call invalidateAll so the first pass applies
 * everything, including the flag-dependent max length and line count.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever;

/**
 * Dirty bits: 0x1 means prefCharCount changed and 0x4 means a full rebind. executeBindings drives
 * the count-based views from the mask 0x5, and the note's length and line limits from 0x4 alone.
 */
public class InflateViewholderPdpPreferencesBindingImpl extends InflateViewholderPdpPreferencesBinding  {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions get fixed slots after the bound views: the header label at
     * index 5 and the optional label at index 6. Together with the root at 0 and the bound views
     * at 1 to 4, that makes seven slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeaderPreferences, 5);
        sViewsWithIds.put(R.id.tvOptionalLabel, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InflateViewholderPdpPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 7-element array; its indices must match
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InflateViewholderPdpPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this layout watches no observable fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.dornerel.coreui.customviews.UMAAutoScaleEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the lookup tags on the bound views now that they are held in fields.
        this.etPreferenceNote.setTag(null);
        this.ivPrefClearBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrefNoteCharCount.setTag(null);
        this.tvPreferencesSubLabel.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll must come last so the
        // first rebind sees every view field assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them in. 0x4 alone reaches every branch of
     * executeBindings, because each check there includes that bit or a bit derived from it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, reading under the same lock the setters
     * write under.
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
     * Routes a value to its typed setter by numeric variable id. An unknown id returns false, so
     * callers can tell this layout has no such variable. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1204 == variableId) {
            setPrefCharCount((Integer) variable);
        }
        else if (729 == variableId) {
            setHasFocus((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
            public void setPrefCharCount(@Nullable Integer PrefCharCount) {
                this.mPrefCharCount = PrefCharCount;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(1204);
                super.requestRebind();
            }
            @Override
            public void setHasFocus(@Nullable Boolean HasFocus) {
                this.mHasFocus = HasFocus;
                }

    /**
     * Always false, because the base class was given zero observable fields, so no field
     * registration can report a change here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter running during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer prefCharCount = mPrefCharCount;
        java.lang.String prefCharCountVariantCharCount = null;
        boolean prefCharCountVariantIsGreater = false;
        boolean prefCharCountVariantIsGreaterSectionDisabled = false;
        java.lang.String tvPrefNoteCharCountAndroidStringCharCountMtoPrefOneFifty = null;
        java.lang.String tvPrefNoteCharCountAndroidStringCharCountMtoPref = null;
        int prefCharCountVariantGone = 0;
        // safeUnbox turns a null Integer into 0, so a missing count behaves like an empty note.
        int prefCharCountInt0 = 0;
        boolean prefCharCountInt150ViewVISIBLE = false;
        java.lang.String tvPreferencesSubLabelAndroidStringMtoPrefMaxCharLimitReachedTvPreferencesSubLabelAndroidStringSubLabelPdpMtoPreferences = null;
        int tvPreferencesSubLabelAndroidStringMtoPrefMaxCharLimitReachedColorR700CardinalTvPreferencesSubLabelAndroidColorN700CoffeeGrey = 0;
        android.graphics.drawable.Drawable tvPreferencesSubLabelAndroidStringMtoPrefMaxCharLimitReachedTvPreferencesSubLabelContextGetDrawableR_drawable_ic_max_char_limit = null;
        int androidIntegerLinesCountTranslated3Androidinteger10 = 0;
        int androidIntegerMtoPrefNoteCharLengthAndroidIntegerMtoPrefNoteCharLengthOneFifty = 0;

        // Count-based values are computed when the count changed (0x1) or on a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                // On a full rebind, records in the local copy which flag branch applies; these
                // marker bits never reach mDirtyFlags.
                if ((dirtyFlags & 0x4L) != 0) {
                    if(UtilFeatureFlagRetriever.isMtoPreferenceSectionEnabled()) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8L;
                    }
                }
                // Chooses the work done below. With the flag on it sets 0x100000 (format the
                // flagged string) and 0x40000 (run the 150 check); with the flag off it sets
                // 0x80000, which formats the other string.
                if ((dirtyFlags & 0x5L) != 0) {
                    if(UtilFeatureFlagRetriever.isMtoPreferenceSectionEnabled()) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(prefCharCount)
                prefCharCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(prefCharCount);
                // read androidx.databinding.ViewDataBinding.safeUnbox(prefCharCount) > 0
                prefCharCountVariantIsGreater = (prefCharCountInt0) > (0);
        // Marker bits recording whether the count is above zero.
        if((dirtyFlags & 0x5L) != 0) {
            if(prefCharCountVariantIsGreater) {
                    dirtyFlags |= 0x400L;
            } else {
                    dirtyFlags |= 0x200L;
            }
        }
                // the clear button is only shown for the legacy preference section
                prefCharCountVariantIsGreaterSectionDisabled = prefCharCountVariantIsGreater && !UtilFeatureFlagRetriever.isMtoPreferenceSectionEnabled();
        if((dirtyFlags & 0x5L) != 0) {
            if(prefCharCountVariantIsGreaterSectionDisabled) {
                    dirtyFlags |= 0x1000L;
            } else {
                    dirtyFlags |= 0x800L;
            }
        }
            // Example: a count of 3 with the flag off shows the clear button. A count of 3 with
            // the flag on, or a count of 0 either way, hides it with GONE.
            if(prefCharCountVariantIsGreaterSectionDisabled) {
                    prefCharCountVariantGone = android.view.View.VISIBLE;
            } else {
                    prefCharCountVariantGone = android.view.View.GONE;
            }
        }
        // Formats the count into the flagged label only when bit 0x100000 was set above, that is,
        // when the flag was on.
        if ((dirtyFlags & 0x100000L) != 0) {
                // read tvPrefNoteCharCount.getResources().getString(R.string.char_count_mto_pref_one_fifty, prefCharCount)
                tvPrefNoteCharCountAndroidStringCharCountMtoPrefOneFifty = tvPrefNoteCharCount.getResources().getString(R.string.char_count_mto_pref_one_fifty, prefCharCount);
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                // read tvPrefNoteCharCount.getResources().getString(R.string.char_count_mto_pref, prefCharCount)
                tvPrefNoteCharCountAndroidStringCharCountMtoPref = tvPrefNoteCharCount.getResources().getString(R.string.char_count_mto_pref, prefCharCount);
        }
        // Example: with the flag on, a count of 150 gives true and 149 gives false. With the flag
        // off this stays false, because bit 0x40000 was never set.
        if ((dirtyFlags & 0x40000L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(prefCharCount) >= 150
                prefCharCountInt150ViewVISIBLE = (prefCharCountInt0) >= (150);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Forces the limit state off when the flag is off, so the max-limit styling below
                // can only appear in the flagged section.
                if (!UtilFeatureFlagRetriever.isMtoPreferenceSectionEnabled()) {
                        prefCharCountInt150ViewVISIBLE = false;
                }
                // Picks the label formatted earlier; the other string stays null because its bit
                // was not set.
                if (UtilFeatureFlagRetriever.isMtoPreferenceSectionEnabled()) {
                        prefCharCountVariantCharCount = tvPrefNoteCharCountAndroidStringCharCountMtoPrefOneFifty;
                } else {
                        prefCharCountVariantCharCount = tvPrefNoteCharCountAndroidStringCharCountMtoPref;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(prefCharCountInt150ViewVISIBLE) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }
            }

                // Example: at the limit, the sub-label shows mto_pref_max_char_limit_reached in
                // txt_store_details_closed with the ic_max_char_limit icon at its start. Below the
                // limit it shows sub_label_pdp_mto_preferences in n700_coffee_grey with a null
                // start drawable.
                tvPreferencesSubLabelAndroidStringMtoPrefMaxCharLimitReachedTvPreferencesSubLabelAndroidStringSubLabelPdpMtoPreferences = tvPreferencesSubLabel.getResources().getString(((prefCharCountInt150ViewVISIBLE) ? (R.string.mto_pref_max_char_limit_reached) : (R.string.sub_label_pdp_mto_preferences)));
                tvPreferencesSubLabelAndroidStringMtoPrefMaxCharLimitReachedColorR700CardinalTvPreferencesSubLabelAndroidColorN700CoffeeGrey = getColorFromResource(tvPreferencesSubLabel, ((prefCharCountInt150ViewVISIBLE) ? (R.color.txt_store_details_closed) : (R.color.n700_coffee_grey)));
                tvPreferencesSubLabelAndroidStringMtoPrefMaxCharLimitReachedTvPreferencesSubLabelContextGetDrawableR_drawable_ic_max_char_limit = ((prefCharCountInt150ViewVISIBLE) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvPreferencesSubLabel.getContext(), R.drawable.ic_max_char_limit)) : (null));
        }
        // Only a full rebind applies the note's input limits. The count setter never reapplies
        // them, so a later flag change reaches the EditText only after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            if (UtilFeatureFlagRetriever.isMtoPreferenceSectionEnabled()) {
                androidIntegerMtoPrefNoteCharLengthAndroidIntegerMtoPrefNoteCharLengthOneFifty = this.etPreferenceNote.getResources().getInteger(R.integer.mto_pref_note_char_length_one_fifty);
            } else {
                androidIntegerMtoPrefNoteCharLengthAndroidIntegerMtoPrefNoteCharLengthOneFifty = this.etPreferenceNote.getResources().getInteger(R.integer.mto_pref_note_char_length);
            }
            // setMaxLength installs a length filter on the EditText, using the integer resource
            // chosen by the flag.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.etPreferenceNote, androidIntegerMtoPrefNoteCharLengthAndroidIntegerMtoPrefNoteCharLengthOneFifty);
            if (UtilFeatureFlagRetriever.isMtoPreferenceSectionEnabled()) {
                // The line limit follows the same flag: the lines_count_10 resource when on,
                // lines_count_3 when off.
                androidIntegerLinesCountTranslated3Androidinteger10 = this.etPreferenceNote.getResources().getInteger(R.integer.lines_count_10);
            } else {
                androidIntegerLinesCountTranslated3Androidinteger10 = this.etPreferenceNote.getResources().getInteger(R.integer.lines_count_3);
            }
            this.etPreferenceNote.setMaxLines(androidIntegerLinesCountTranslated3Androidinteger10);
        }

        // Writes all count-based results under the same 0x5 mask that computed them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivPrefClearBtn.setVisibility(prefCharCountVariantGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrefNoteCharCount, prefCharCountVariantCharCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreferencesSubLabel, tvPreferencesSubLabelAndroidStringMtoPrefMaxCharLimitReachedTvPreferencesSubLabelAndroidStringSubLabelPdpMtoPreferences);
            this.tvPreferencesSubLabel.setTextColor(tvPreferencesSubLabelAndroidStringMtoPrefMaxCharLimitReachedColorR700CardinalTvPreferencesSubLabelAndroidColorN700CoffeeGrey);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvPreferencesSubLabel, tvPreferencesSubLabelAndroidStringMtoPrefMaxCharLimitReachedTvPreferencesSubLabelContextGetDrawableR_drawable_ic_max_char_limit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
