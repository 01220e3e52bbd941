/*
 * Concrete binding for the add to cart dialog that turns a WalledGardenAddToCartBottomSheetModel
 * into view state. setDataModel stores the model, sets dirty bit 0x1 and schedules a pass, while
 * invalidateAll sets bit 0x2. executeBindings treats either bit the same way: it reads every model
 * property, derives a header colour and two content descriptions, and writes all of them to the
 * views. No observable fields are tracked, so only a new model or an invalidation causes a rebind.
 */
package com.dornerel.coreui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.BR;
import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAddToCartBottomSheetModel;

public class DialogAddToCartBindingImpl extends DialogAddToCartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 7, txtSubHeadingFirst, has no expression and so is found by id. The other slots come
    // from binding tags, which are cleared below.
    sViewsWithIds.put(R.id.txt_sub_heading_first, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogAddToCartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: slot 0 for the root and slots 1 to 7 for the child views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogAddToCartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.btnContinue.setTag(null);
    this.btnNextScreen.setTag(null);
    this.headerView.setTag(null);
    this.imgLogo.setTag(null);
    // The root is kept in its own field because the parent class has no field for it. Its tag is
    // cleared like the others.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtHeaderTitle.setTag(null);
    this.txtSubHeadingSecond.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the views receive values on the first pass even if no model has
    // been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for a full invalidation, and bit 0x1 for a changed model.
        mDirtyFlags = 0x2L;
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
    // Only the dataModel id is handled. Any other id returns false, which tells the caller the
    // variable does not belong to this layout.
    if (BR.dataModel == variableId) {
      setDataModel((WalledGardenAddToCartBottomSheetModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDataModel(@Nullable WalledGardenAddToCartBottomSheetModel DataModel) {
    this.mDataModel = DataModel;
    synchronized(this) {
      // Setting the bit under the lock pairs with the read-and-clear in executeBindings, so a
      // model set during a pass is bound on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dataModel);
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
      dirtyFlags = mDirtyFlags;
      // This snapshot decides what the current pass binds; flags set after it wait for the next
      // pass.
      mDirtyFlags = 0;
    }
    // Reading the field once means every property in this pass comes from the same model object.
    com.dornerel.coreui.customviews.walledgarden.model.WalledGardenAddToCartBottomSheetModel dataModel = mDataModel;
    java.lang.String txtHeaderTitleAndroidStringHeadingTextTxtHeaderTitle = null;
    java.lang.String dataModelNextScreenButtonTitleBtnNextScreenHeadingAndroidStringButtonText = null;
    java.lang.String dataModelContinueButtonTitle = null;
    boolean dataModelSubTitleSecondIsEmpty = false;
    java.lang.String dataModelTitleTxtHeaderTitleAndroidStringHeadingText = null;
    int colorDataModelHeaderColour = 0;
    java.lang.String dataModelNextScreenButtonTitle = null;
    java.lang.String dataModelLogoDescription = null;
    boolean dataModelShowNextScreenButton = false;
    boolean dataModelShowContinueButton = false;
    java.lang.String dataModelSubTitleSecond = null;

    // Bits 0x1 and 0x2 together make 0x3, so both a new model and a full invalidation take this
    // path.
    if ((dirtyFlags & 0x3L) != 0) {

          if ((dirtyFlags & 0x3L) != 0) {
              // With a null model, every string stays null and every boolean stays false, so the
              // texts and descriptions below are set to null.
              if (dataModel != null) {
                  // read dataModel.headerColour
                  colorDataModelHeaderColour = dataModel.getHeaderColour();
                  // read dataModel.showNextScreenButton
                  dataModelShowNextScreenButton = dataModel.getShowNextScreenButton();
                  // read dataModel.logoDescription
                  dataModelLogoDescription = dataModel.getLogoDescription();
                  // read dataModel.title
                  dataModelTitleTxtHeaderTitleAndroidStringHeadingText = dataModel.getTitle();
                  // read dataModel.showContinueButton
                  dataModelShowContinueButton = dataModel.getShowContinueButton();
                  // read dataModel.continueButtonTitle
                  dataModelContinueButtonTitle = dataModel.getContinueButtonTitle();
                  // read dataModel.nextScreenButtonTitle
                  dataModelNextScreenButtonTitle = dataModel.getNextScreenButtonTitle();
                  // read dataModel.subTitleSecond
                  dataModelSubTitleSecond = dataModel.getSubTitleSecond();
              }


                // read getRoot().getContext().getColor(dataModel.headerColour)
                colorDataModelHeaderColour = getRoot().getContext().getColor(colorDataModelHeaderColour);


                if ((dirtyFlags & 0x3L) != 0) {
                    // The description for btnNextScreen is the model's button title followed
                    // directly by the button_text string, with no separator. For example, a title
                    // "Shop" gives "Shop" followed by that string. A null title leaves the
                    // description null.
                    if(dataModelNextScreenButtonTitle != null) {
                        // read (dataModel.nextScreenButtonTitle) + (btnNextScreen.getResources().getString(R.string.button_text))
                        dataModelNextScreenButtonTitleBtnNextScreenHeadingAndroidStringButtonText = (dataModelNextScreenButtonTitle) + (btnNextScreen.getResources().getString(R.string.button_text));
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // Same pattern for the header: the title followed by the heading_text string.
                    // This is used only as the content description, while the visible text is the
                    // bare title.
                    if(dataModelTitleTxtHeaderTitleAndroidStringHeadingText != null) {
                        // read (dataModel.title) + (txtHeaderTitle.getResources().getString(R.string.heading_text))
                        txtHeaderTitleAndroidStringHeadingTextTxtHeaderTitle = (dataModelTitleTxtHeaderTitleAndroidStringHeadingText) + (txtHeaderTitle.getResources().getString(R.string.heading_text));
                    }
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    // A null subtitle leaves the flag false, so txtSubHeadingSecond receives true,
                    // just as it would for a non-empty subtitle. Only an empty string passes
                    // false.
                    if(dataModelSubTitleSecond != null) {
                        // read (dataModel.subTitleSecond).isEmpty()
                        dataModelSubTitleSecondIsEmpty = (dataModelSubTitleSecond).isEmpty();
                    }
                }

          }
    }
    if ((dirtyFlags & 0x3L) != 0) {

          // Each button's visibility follows the model's show flag, passed to the adapter
          // unchanged.
          com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnContinue, dataModelShowContinueButton);
          com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.btnNextScreen, dataModelShowNextScreenButton);
          // The same resolved colour fills the header background and, as a single-colour state
          // list, its stroke.
          androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorDataModelHeaderColour));
          this.headerView.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorDataModelHeaderColour));
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeaderTitle, dataModelTitleTxtHeaderTitleAndroidStringHeadingText);
          com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.txtSubHeadingSecond, !dataModelSubTitleSecondIsEmpty);
        // setContentDescription is called only on builds at API level 4 or higher.
        if (getBuildSdkInt() >= 4) {
            this.btnNextScreen.setContentDescription(dataModelNextScreenButtonTitleBtnNextScreenHeadingAndroidStringButtonText);
            this.imgLogo.setContentDescription(dataModelLogoDescription);
            this.txtHeaderTitle.setContentDescription(txtHeaderTitleAndroidStringHeadingTextTxtHeaderTitle);
        }
        // The texts are written even when the adapters above were told to hide a view, so a hidden
        // view still holds current text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubHeadingSecond, dataModelSubTitleSecond);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnContinue, dataModelContinueButtonTitle);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNextScreen, dataModelNextScreenButtonTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dataModel
      flag 1 (0x2L): null
    flag mapping end*/
}
