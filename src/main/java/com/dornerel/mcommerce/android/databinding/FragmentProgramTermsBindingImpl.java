/*
 * Implements the program terms binding by mapping the inflated views into the parent's fields and
 * keeping a bit mask of changed inputs. It applies those changes to the views in executeBindings.
 * setViewmodel and whole-object change notifications from the registered model set bit 0x1, and
 * invalidateAll sets bit 0x2 for the first pass. executeBindings reads and clears the mask under
 * the object lock before touching any view. Clicks on the back button reach the view model through
 * _internalCallbackOnClick.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentProgramTermsBindingImpl extends FragmentProgramTermsBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  /**
   * The layout has no included layouts, so null is passed to mapBindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with ids but no binding expression, keyed by id with their slot in the bindings array;
    // the other slots come from the views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.effective_date, 9);
    sViewsWithIds.put(R.id.body_section_one_body_one, 10);
    sViewsWithIds.put(R.id.body_section_two_body_one, 11);
    sViewsWithIds.put(R.id.body_section_two_body_two, 12);
    sViewsWithIds.put(R.id.body_section_two_body_three, 13);
    sViewsWithIds.put(R.id.body_section_three_body, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback366;

  /**
   * mapBindings walks root and fills 15 slots, indices 0 to 14, one per view used here; the
   * private constructor then casts each slot.
   */
  public FragmentProgramTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentProgramTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order must match the parent constructor's parameters: for example slot 10 becomes
    // bodySectionOneBodyOne and slot 1 becomes programTermsTitle; the count 1 is for the observed
    // view model.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // The mapped views keep no tag after this; setRootTag then stores this binding on the root so
    // it can be looked up from that view.
    this.back.setTag(null);
    this.bodySectionOneBodyTwo.setTag(null);
    this.bodySectionOneTitle.setTag(null);
    this.bodySectionThreeTitle.setTag(null);
    this.bodySectionTwoTitle.setTag(null);
    this.bodyTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.programTermsHeader.setTag(null);
    this.programTermsTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback366 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    // Sets the initial-bind bit and requests a rebind, so the listener and headings are applied
    // even if no view model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the whole mask with 0x2; the text update tests 0x3, so the first pass also
        // loads the term text.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means work is pending; the lock keeps this read consistent with setters that
        // OR bits in.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any other id returns false so callers can tell the variable does not belong to this layout;
    // a wrong object type for id 1338 throws ClassCastException.
    boolean variableSet = true;
    // 1338 is the variable id of viewmodel
    if (1338 == variableId) {
      setViewmodel((com.gg.uma.feature.dietarypreferences.viewmodel.ProgramTermsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewmodel(@Nullable com.gg.uma.feature.dietarypreferences.viewmodel.ProgramTermsViewModel Viewmodel) {
    // Registers the model as observed field 0, replacing any earlier registration, so its
    // notifications reach onFieldChange.
    updateRegistration(0, Viewmodel);
    this.mViewmodel = Viewmodel;
    synchronized(this) {
      // Only the model bit is set: executeBindings sees 0x1 inside mask 0x3 and reloads the text,
      // while the one-time wiring under 0x2 is skipped.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1338);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0, the view model, is the only one registered; any other id returns false, meaning no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewmodel((com.gg.uma.feature.dietarypreferences.viewmodel.ProgramTermsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewmodel(com.gg.uma.feature.dietarypreferences.viewmodel.ProgramTermsViewModel Viewmodel, int fieldId) {
    // fieldId 0 means the whole object changed, so the term text is re-read; a single-property
    // change returns false.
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
    // Snapshots and clears the mask under the lock; a change that arrives during the rest of this
    // method sets fresh bits and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.text.SpannableString viewmodelTermInformationText = null;
    com.gg.uma.feature.dietarypreferences.viewmodel.ProgramTermsViewModel viewmodel = mViewmodel;

    if ((dirtyFlags & 0x3L) != 0) {



            // With no view model the text stays null and null is passed to setSpannableText.
            if (viewmodel != null) {
                // read viewmodel.getTermInformationText()
                viewmodelTermInformationText = viewmodel.getTermInformationText();
            }
    }
    // Initial pass only: invalidateAll leaves 0x2, so 0x2 & 0x2 is nonzero and this runs; a later
    // setViewmodel leaves 0x1 and skips it.
    if ((dirtyFlags & 0x2L) != 0) {

        this.back.setOnClickListener(mCallback366);
        // Each of the six title views gets addHeaderAnnounce with true once; later passes do not
        // touch them.
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.bodySectionOneTitle, true);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.bodySectionThreeTitle, true);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.bodySectionTwoTitle, true);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.bodyTitle, true);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.programTermsHeader, true);
        com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addHeaderAnnounce(this.programTermsTitle, true);
    }
    // Uses the same 0x3 mask as the read above, so the text is always computed before it is set
    // here.
    if ((dirtyFlags & 0x3L) != 0) {

        com.dornerel.mcommerce.android.util.CustomBindingAdapters.setSpannableText(this.bodySectionOneBodyTwo, viewmodelTermInformationText);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewmodel
    com.gg.uma.feature.dietarypreferences.viewmodel.ProgramTermsViewModel viewmodel = mViewmodel;
    // viewmodel != null


    boolean viewmodelJavaLangObjectNull = false;



    // mViewmodel is read at click time, so a model set after binding still gets clicks; with none
    // set, the click is dropped.
    viewmodelJavaLangObjectNull = (viewmodel) != (null);
    if (viewmodelJavaLangObjectNull) {



        // sourceId is not checked because this binding creates only one callback, with id 1.
        viewmodel.onClick(callbackArg_0, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel
      flag 1 (0x2L): initial bind
    flag mapping end*/
}
