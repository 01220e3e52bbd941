/*
 * Binds a recipe card to a MealsRecipeUiModel and four booleans that control the cooking-time,
 * calories and sponsored parts of the card. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the lock,
 * computes visibilities, texts and accessibility strings only for inputs whose bits are set, then
 * applies them to the views. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 belong to showTimeAndCaloriesLabel,
 * recipeModel, isSponsoredLabelAvailable, isCookingTimeAvailable and isCaloriesAvailable. Bit 0x20
 * is a full refresh, and every mask guarding a view update includes it.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Holds no click callback; every input arrives through setVariable or one of the five setters.
 */
public class ViewholderAemzoneRecipeItemBindingImpl extends ViewholderAemzoneRecipeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The served-count text, the barrier and the sponsored text are located by id into slots
        // 9, 10 and 11. No expression here writes to them; they are only handed to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_served_count, 9);
        sViewsWithIds.put(R.id.barrierCookingTimeCalorie, 10);
        sViewsWithIds.put(R.id.tv_sponsored, 11);
    }

    /**
     * mapBindings fills twelve slots: 0 to 8 from the bound views and 9 to 11 from the id table
     * above.
     */
    public ViewholderAemzoneRecipeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewholderAemzoneRecipeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, becomes receiptContainer; the 0 before the views
        // means no observable local fields are watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Only the nine bound views have their tags reset here; the three id-only views are left
        // as mapped.
        this.clCookingTimeAndCalorie.setTag(null);
        this.ivMeal.setTag(null);
        this.ivSeparatorDot.setTag(null);
        this.receiptContainer.setTag(null);
        this.tvCookingTime.setTag(null);
        this.tvMealsCalories.setTag(null);
        this.tvMealsDescription.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is set even before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone reaches every update branch, including the button announcement, which
                // runs only on a full refresh.
                mDirtyFlags = 0x20L;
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
        if (1639 == variableId) {
            setShowTimeAndCaloriesLabel((boolean) variable);
        }
        else if (1315 == variableId) {
            setRecipeModel((com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel) variable);
        }
        else if (840 == variableId) {
            setIsSponsoredLabelAvailable((boolean) variable);
        }
        else if (784 == variableId) {
            setIsCookingTimeAvailable((boolean) variable);
        }
        else if (779 == variableId) {
            setIsCaloriesAvailable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 drives the visibility of the time-and-calories row and, combined with the sponsored
     * flag, the carousel height.
     */
    @Override
    public void setShowTimeAndCaloriesLabel(boolean ShowTimeAndCaloriesLabel) {
        this.mShowTimeAndCaloriesLabel = ShowTimeAndCaloriesLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1639);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives the image, the texts, the price visibilities and the content descriptions; a
     * null model is accepted.
     */
    @Override
    public void setRecipeModel(@Nullable com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel RecipeModel) {
        this.mRecipeModel = RecipeModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1315);
        super.requestRebind();
    }
    /**
     * Bit 0x4 affects only the carousel height, through the sponsored-or-label result.
     */
    @Override
    public void setIsSponsoredLabelAvailable(boolean IsSponsoredLabelAvailable) {
        this.mIsSponsoredLabelAvailable = IsSponsoredLabelAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(840);
        super.requestRebind();
    }
    /**
     * Bit 0x8 affects the cooking-time text visibility and the separator dot.
     */
    @Override
    public void setIsCookingTimeAvailable(boolean IsCookingTimeAvailable) {
        this.mIsCookingTimeAvailable = IsCookingTimeAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(784);
        super.requestRebind();
    }
    /**
     * Bit 0x10 affects the calories text visibility and the separator dot.
     */
    @Override
    public void setIsCaloriesAvailable(boolean IsCaloriesAvailable) {
        this.mIsCaloriesAvailable = IsCaloriesAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(779);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so a setter that runs during
        // this pass schedules a new one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // showTimeAndCaloriesLabel
        boolean showTimeAndCaloriesLabel = mShowTimeAndCaloriesLabel;
        // recipeModel
        com.gg.uma.feature.meals.uimodel.MealsRecipeUiModel recipeModel = mRecipeModel;
        // isSponsoredLabelAvailable
        boolean isSponsoredLabelAvailable = mIsSponsoredLabelAvailable;
        // isCookingTimeAvailable
        boolean isCookingTimeAvailable = mIsCookingTimeAvailable;
        // isCaloriesAvailable
        boolean isCaloriesAvailable = mIsCaloriesAvailable;
        // showTimeAndCaloriesLabel ? View.VISIBLE : View.GONE
        int javaLangObjectRtrnShowTimeAndCaloriesLabel0ViewVISIBLE1ViewGONE = 0;
        // recipeModel.getCalories
        java.lang.Integer recipeModelGetCalories = null;
        // recipeModel.getName
        java.lang.String recipeModelGetName = null;
        // recipeModel.getEstDigitPrice
        java.lang.String recipeModelGetEstDigitPrice = null;
        // recipeModel.recipeTime(recipeModel)
        java.lang.String recipeModelRecipeTimeRecipeModel = null;
        // recipeModel.getDigitPrice
        java.lang.String recipeModelGetDigitPrice = null;
        // recipeModel.getImage
        java.lang.String recipeModelGetImage = null;
        // recipeModel.isPriceAvailable
        boolean recipeModelIsPriceAvailable = false;
        // recipeModel.isOriginalPriceAvailable
        boolean recipeModelIsOriginalPriceAvailable = false;
        // recipeModel.getDigitBasePrice
        java.lang.CharSequence recipeModelGetDigitBasePrice = null;
        // recipeModel.recipeTimeContentDesc()
        java.lang.String recipeModelRecipeTimeContentDesc = null;
        // recipeModel.recipeTimeContentDesc() + " prep time"
        java.lang.String tvCookingTimeContentDescription = null;
        // "Original price " + recipeModel.getDigitBasePrice
        java.lang.String tvOriginalPriceContentDescription = null;
        // "Estimated " + recipeModel.getDigitPrice + " per serving"
        java.lang.String tvPriceContentDescription = null;
        // formatted calories text
        java.lang.String tvMealsCaloriesText = null;
        // isCookingTimeAvailable ? View.VISIBLE : View.GONE
        int javaLangObjectBlockIsCookingTimeAvailableJavaLangObjectRtrnIsC = 0;
        // isCaloriesAvailable ? View.VISIBLE : View.GONE
        int javaLangObjectRtrnIsCaloriesAvailableViewVISIBLE1ViewGONE = 0;
        // (isCookingTimeAvailable) && (isCaloriesAvailable) ? View.VISIBLE : View.GONE
        int isCookingTimeAvailableIsCaloriesAvailableJavaLangObjectRtrnIsCooki6 = 0;
        // isSponsoredLabelAvailable || showTimeAndCaloriesLabel
        boolean isSponsoredLabelAvailableShowTimeAndCaloriesLabel = false;

        // Example: true gives View.VISIBLE and false gives View.GONE, so a hidden row takes no
        // space in the layout.
        if ((dirtyFlags & 0x21L) != 0) {
            if((dirtyFlags & 0x21L) != 0) {
                if(showTimeAndCaloriesLabel) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }

                // read showTimeAndCaloriesLabel ? View.VISIBLE : View.GONE
                javaLangObjectRtrnShowTimeAndCaloriesLabel0ViewVISIBLE1ViewGONE = ((showTimeAndCaloriesLabel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x22L) != 0) {

                // A null model leaves every getter result null or false. The concatenations below
                // then render the null parts as the text null, and safeUnbox turns a null calorie
                // count into 0 before it is formatted.
                if (recipeModel != null) {
                    // read recipeModel.getCalories
                    recipeModelGetCalories = recipeModel.getCalories();
                    // read recipeModel.getName
                    recipeModelGetName = recipeModel.getName();
                    // read recipeModel.getEstDigitPrice
                    recipeModelGetEstDigitPrice = recipeModel.getEstDigitPrice();
                    // read recipeModel.recipeTime(recipeModel)
                    recipeModelRecipeTimeRecipeModel = recipeModel.recipeTime();
                    // read recipeModel.getDigitPrice
                    recipeModelGetDigitPrice = recipeModel.getDigitPrice();
                    // read recipeModel.getImage
                    recipeModelGetImage = recipeModel.getImage();
                    // read recipeModel.isPriceAvailable
                    recipeModelIsPriceAvailable = recipeModel.isPriceAvailable();
                    // read recipeModel.isOriginalPriceAvailable
                    recipeModelIsOriginalPriceAvailable = recipeModel.isOriginalPriceAvailable();
                    // read recipeModel.getDigitBasePrice
                    recipeModelGetDigitBasePrice = recipeModel.getDigitBasePrice();
                    // read recipeModel.recipeTimeContentDesc()
                    recipeModelRecipeTimeContentDesc = recipeModel.recipeTimeContentDesc();
                }

                // These three strings are used only as content descriptions. The price description
                // uses getDigitPrice, while the visible tvPrice text uses getEstDigitPrice.
                tvPriceContentDescription = "Estimated " + recipeModelGetDigitPrice + " per serving";
                tvOriginalPriceContentDescription = "Original price " + recipeModelGetDigitBasePrice;
                tvCookingTimeContentDescription = recipeModelRecipeTimeContentDesc + " prep time";
                // The calorie number goes through Utils.getFormattedNumber and is then placed into
                // the recipes_calories_abbreviation string with String.format, using the resources
                // of the calories view itself.
                tvMealsCaloriesText = java.lang.String.format(this.tvMealsCalories.getResources().getString(R.string.recipes_calories_abbreviation), com.dornerel.mcommerce.android.util.Utils.getFormattedNumber(androidx.databinding.ViewDataBinding.safeUnbox(recipeModelGetCalories)));
        }
        if ((dirtyFlags & 0x25L) != 0) {
            if((dirtyFlags & 0x25L) != 0) {
                if(isSponsoredLabelAvailable) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        // Example: isCookingTimeAvailable false gives View.GONE for tvCookingTime.
        if ((dirtyFlags & 0x28L) != 0) {
            if((dirtyFlags & 0x28L) != 0) {
                if(isCookingTimeAvailable) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }

                // read isCookingTimeAvailable ? View.VISIBLE : View.GONE
                javaLangObjectBlockIsCookingTimeAvailableJavaLangObjectRtrnIsC = ((isCookingTimeAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The wider 0x38 mask also covers the cooking-time bit because the separator dot depends
        // on both flags, while the calories visibility itself is computed only under 0x30.
        if ((dirtyFlags & 0x38L) != 0) {
            if((dirtyFlags & 0x30L) != 0) {
                if(isCaloriesAvailable) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(isCaloriesAvailable) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                // read isCaloriesAvailable ? View.VISIBLE : View.GONE
                javaLangObjectRtrnIsCaloriesAvailableViewVISIBLE1ViewGONE = ((isCaloriesAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1000L) != 0 && (dirtyFlags & 0x21L) != 0) {
            if(showTimeAndCaloriesLabel) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
        }
        if ((dirtyFlags & 0x8000L) != 0 && (dirtyFlags & 0x28L) != 0) {
            if(isCookingTimeAvailable) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
        // isSponsored ? true : showLabel is a logical OR. Example: sponsored false with label true
        // yields true, both false yields false, and setRecipeCarouselHeight receives that result.
        if ((dirtyFlags & 0x25L) != 0) {
                // read isSponsoredLabelAvailable ? true : showTimeAndCaloriesLabel
                isSponsoredLabelAvailableShowTimeAndCaloriesLabel = (isSponsoredLabelAvailable) ? true : showTimeAndCaloriesLabel;
        }
        // The separator dot is visible only when both cooking time and calories are available.
        // Example: true with false gives View.GONE.
        if ((dirtyFlags & 0x38L) != 0) {
            if((dirtyFlags & 0x38L) != 0) {
                if(isCookingTimeAvailable && isCaloriesAvailable) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
                // read (isCookingTimeAvailable) && (isCaloriesAvailable) ? View.VISIBLE : View.GONE
                isCookingTimeAvailableIsCaloriesAvailableJavaLangObjectRtrnIsCooki6 = ((isCookingTimeAvailable&&isCaloriesAvailable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.clCookingTimeAndCalorie.setVisibility(javaLangObjectRtrnShowTimeAndCaloriesLabel0ViewVISIBLE1ViewGONE);
        }
        // All model-driven views update together. tvOriginalPrice and tvPrice are shown or hidden
        // by isOriginalPriceAvailable and isPriceAvailable, independently of the text they hold.
        if ((dirtyFlags & 0x22L) != 0) {

            com.gg.uma.databinding.DataBindingAdapter.bindRecipeImageFromUrl(this.ivMeal, recipeModelGetImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCookingTime, recipeModelRecipeTimeRecipeModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsCalories, tvMealsCaloriesText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMealsDescription, recipeModelGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, recipeModelGetDigitBasePrice);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvOriginalPrice, recipeModelIsOriginalPriceAvailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, recipeModelGetEstDigitPrice);
            com.gg.uma.databinding.DataBindingAdapter.isVisible(this.tvPrice, recipeModelIsPriceAvailable);
            // Content descriptions are applied only when getBuildSdkInt reports at least 4.
            if(getBuildSdkInt() >= 4) {

                this.tvCookingTime.setContentDescription(tvCookingTimeContentDescription);
                this.tvOriginalPrice.setContentDescription(tvOriginalPriceContentDescription);
                this.tvPrice.setContentDescription(tvPriceContentDescription);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.ivSeparatorDot.setVisibility(isCookingTimeAvailableIsCaloriesAvailableJavaLangObjectRtrnIsCooki6);
        }
        // Only a full refresh calls addButtonAnnouncement, with a constant true, so later input
        // changes do not repeat it.
        if ((dirtyFlags & 0x20L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.receiptContainer, true);
        }
        // Runs when the sponsored flag, the label flag or a full refresh is pending, since either
        // flag can change the OR result.
        if ((dirtyFlags & 0x25L) != 0) {
            com.gg.uma.databinding.DataBindingAdapter.setRecipeCarouselHeight(this.receiptContainer, isSponsoredLabelAvailableShowTimeAndCaloriesLabel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.tvCookingTime.setVisibility(javaLangObjectBlockIsCookingTimeAvailableJavaLangObjectRtrnIsC);
        }
        // Runs for the calories bit or a full refresh; a change to the cooking-time bit alone
        // leaves this view untouched.
        if ((dirtyFlags & 0x30L) != 0) {

            this.tvMealsCalories.setVisibility(javaLangObjectRtrnIsCaloriesAvailableViewVISIBLE1ViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
