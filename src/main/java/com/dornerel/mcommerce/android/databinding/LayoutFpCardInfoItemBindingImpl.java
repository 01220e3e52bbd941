/*
 * Binds an FPCardItemModel and its list position onto one card row: title, subtitle, the top
 * divider line, the row's bottom padding, and the subtitle's text size and top margin. setModel
 * and setPosition each store their value, set a dirty bit and request a rebind. executeBindings
 * reads the model's text and its position-dependent flags, then writes the views. Title, subtitle
 * and link state are written only when the model bit or the full-refresh bit is set, while the
 * position-dependent layout values are recomputed whenever any bit is set. The constructor calls
 * invalidateAll so the first pass writes everything.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

public class LayoutFpCardInfoItemBindingImpl extends LayoutFpCardInfoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id table: all four views are located by their layout tags.
        sViewsWithIds = null;
    }

    public LayoutFpCardInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array whose index 0 is the root layoutFPCardItem.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFpCardInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.layoutFPCardItem.setTag(null);
        this.textViewFPCardItemSubTitle.setTag(null);
        this.textViewFPCardItemTitle.setTag(null);
        this.viewLineTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks used in executeBindings (0x7 and 0x5), so a full
                // invalidate rewrites every view.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false; a value of the wrong type throws ClassCastException at the
        // cast.
        if (979 == variableId) {
            setModel((com.gg.uma.feature.member.uimodel.FPCardItemModel) variable);
        }
        else if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.gg.uma.feature.member.uimodel.FPCardItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(979);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so changes inside a model reach the views only
        // through another setModel call or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.feature.member.uimodel.FPCardItemModel model = mModel;
        java.lang.Integer position = mPosition;
        java.lang.String modelSubTitle = null;
        boolean modelIsLink = false;
        int modelSubTitleVisibility = 0;
        java.lang.String modelTitle = null;
        boolean modelTitleEmpty = false;
        int modelTitleVisibility = 0;
        boolean modelIsLastItem = false;
        float layoutFPCardItemPaddingBottom = 0f;
        float textViewFPCardItemSubTitleTextSize = 0f;
        float emptyTitleTopMargin = 0f;
        float textViewFPCardItemSubTitleTopMargin = 0f;
        int viewLineTopVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 means the model changed or a full refresh is due; a position-only change (0x2)
            // skips reading the subtitle and link flag.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (model != null) {
                        // read model.subTitle
                        modelSubTitle = model.getSubTitle();
                        // read model.isLink
                        modelIsLink = model.isLink();
                    }

                    // TextUtils.isEmpty is true for null or a zero-length string, and either one
                    // hides the subtitle with GONE.
                    boolean modelSubTitleEmpty = android.text.TextUtils.isEmpty(modelSubTitle);
                    if (modelSubTitleEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    modelSubTitleVisibility = modelSubTitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }

                // The title is read even on a position-only change, because whether it is empty
                // decides the subtitle's top margin below.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                // A null position unboxes to 0, so the model's position checks then run with 0.
                int positionUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(position);

                    // read android.text.TextUtils.isEmpty(model.title)
                    modelTitleEmpty = android.text.TextUtils.isEmpty(modelTitle);
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelTitleEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // Bit 0x1000 records an empty title and is tested further down, so
                // emptyTitleTopMargin is computed only when it will be used.
                if(modelTitleEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                boolean modelIsSingleAsterisk = false;
                boolean modelIsAsterisk = false;
                if (model != null) {
                    // read model.isSingleAsterisk(position)
                    modelIsSingleAsterisk = model.isSingleAsterisk(positionUnboxed);
                    // read model.isLastItem(position)
                    modelIsLastItem = model.isLastItem(positionUnboxed);
                    // read model.isAsterisk(position)
                    modelIsAsterisk = model.isAsterisk(positionUnboxed);
                }
                if(modelIsSingleAsterisk) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if(modelIsLastItem) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if((dirtyFlags & 0x1000L) != 0) {
                    if(modelIsLastItem) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if(modelIsAsterisk) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                    // The title is hidden only when it is empty and the model or full-refresh bit
                    // is set; the result is applied only inside the 0x5 block.
                    modelTitleVisibility = ((dirtyFlags & 0x5L) != 0 && modelTitleEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;

                    // read (model.isSingleAsterisk(position)) ? (layoutFPCardItem.getResources().getDimension(R.dimen.margin_0)) : (layoutFPCardItem.getResources().getDimension(R.dimen.margin_16))
                    layoutFPCardItemPaddingBottom = ((modelIsSingleAsterisk) ? (layoutFPCardItem.getResources().getDimension(R.dimen.margin_0)) : (layoutFPCardItem.getResources().getDimension(R.dimen.margin_16)));

                    // The last item hides its top divider line with GONE.
                    viewLineTopVisibility = modelIsLastItem ? android.view.View.GONE : android.view.View.VISIBLE;

                    // read (model.isAsterisk(position)) ? text_size_12 : text_size_14
                    textViewFPCardItemSubTitleTextSize = ((modelIsAsterisk) ? (textViewFPCardItemSubTitle.getResources().getDimension(R.dimen.text_size_12)) : (textViewFPCardItemSubTitle.getResources().getDimension(R.dimen.text_size_14)));
        }
        // Example: with an empty title on the last item this gives margin_4; with an empty title
        // on any other item it gives margin_16.
        if ((dirtyFlags & 0x1000L) != 0) {

                    // top margin used when the title is empty
                    emptyTitleTopMargin = ((modelIsLastItem) ? (textViewFPCardItemSubTitle.getResources().getDimension(R.dimen.margin_4)) : (textViewFPCardItemSubTitle.getResources().getDimension(R.dimen.margin_16)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                    // A non-empty title always gets margin_4, so the subtitle's top margin differs
                    // only for rows whose title is empty.
                    textViewFPCardItemSubTitleTopMargin = ((modelTitleEmpty) ? emptyTitleTopMargin : (textViewFPCardItemSubTitle.getResources().getDimension(R.dimen.margin_4)));
        }
        // Written for any dirty bit, so changing only the position still updates the padding,
        // margin, text size and divider.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.layoutFPCardItem, layoutFPCardItemPaddingBottom);
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setTopMargin(this.textViewFPCardItemSubTitle, textViewFPCardItemSubTitleTopMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.textViewFPCardItemSubTitle, textViewFPCardItemSubTitleTextSize);
            this.viewLineTop.setVisibility(viewLineTopVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The model's link flag decides whether the subtitle view accepts clicks.
            this.textViewFPCardItemSubTitle.setClickable(modelIsLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFPCardItemSubTitle, modelSubTitle);
            this.textViewFPCardItemSubTitle.setVisibility(modelSubTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFPCardItemTitle, modelTitle);
            this.textViewFPCardItemTitle.setVisibility(modelTitleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
