/*
 * Builds the view bindings for a sign-in screen layout and tracks whether they need rebinding. The
 * static id table gives each view that has an id a fixed slot in the bindings array. mapBindings
 * fills a 40-slot array from the inflated root, and the private constructor passes those slots to
 * the superclass view fields. A long bitmask of dirty flags, locked on the instance, is set by
 * invalidateAll and by change callbacks from the observed view model, and executeBindings clears
 * it. No view property is written from the model here.
 */
package com.dornerel.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerel.client.android.R;

public class LoginRootBindingImpl extends LoginRootBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lyt_top_content, 1);
        sViewsWithIds.put(R.id.txt_header, 2);
        sViewsWithIds.put(R.id.txt_upgraded_app_signin_Message, 3);
        sViewsWithIds.put(R.id.textViewPleaseSign, 4);
        sViewsWithIds.put(R.id.textViewSignInError, 5);
        sViewsWithIds.put(R.id.editTextEmail, 6);
        sViewsWithIds.put(R.id.editTextPassword, 7);
        sViewsWithIds.put(R.id.buttonLogin, 8);
        sViewsWithIds.put(R.id.forgot_signup_layout, 9);
        sViewsWithIds.put(R.id.buttonForgot, 10);
        sViewsWithIds.put(R.id.buttonSignUp, 11);
        sViewsWithIds.put(R.id.reregister_layout, 12);
        sViewsWithIds.put(R.id.ico_alert, 13);
        sViewsWithIds.put(R.id.reregistration_title, 14);
        sViewsWithIds.put(R.id.reregistration_text, 15);
        sViewsWithIds.put(R.id.facebook_unavailable_layout, 16);
        sViewsWithIds.put(R.id.facebook_logo, 17);
        sViewsWithIds.put(R.id.layout_fb_delink, 18);
        sViewsWithIds.put(R.id.text_fb_delink_header, 19);
        sViewsWithIds.put(R.id.text_fb_delink_paragraph1, 20);
        sViewsWithIds.put(R.id.text_fb_delink_subheader1, 21);
        sViewsWithIds.put(R.id.text_fb_delink_paragraph2, 22);
        sViewsWithIds.put(R.id.text_fb_delink_subheader2, 23);
        sViewsWithIds.put(R.id.text_fb_delink_paragraph3, 24);
        sViewsWithIds.put(R.id.text_fb_delink_subheader3, 25);
        sViewsWithIds.put(R.id.text_fb_delink_paragraph4, 26);
        sViewsWithIds.put(R.id.layout_returning_users_message, 27);
        sViewsWithIds.put(R.id.text_returning_user_header, 28);
        sViewsWithIds.put(R.id.txt_returning_user_message_part1_bullet, 29);
        sViewsWithIds.put(R.id.txt_returning_user_message_part1, 30);
        sViewsWithIds.put(R.id.txt_returning_user_message_part2_bullet, 31);
        sViewsWithIds.put(R.id.txt_returning_user_message_part2, 32);
        sViewsWithIds.put(R.id.text_returning_user_subheader1, 33);
        sViewsWithIds.put(R.id.text_returning_user_paragraph3, 34);
        sViewsWithIds.put(R.id.layout_new_view_umbrella_branding, 35);
        sViewsWithIds.put(R.id.text_one_login_header, 36);
        sViewsWithIds.put(R.id.txt_one_login_subheader, 37);
        sViewsWithIds.put(R.id.txt_one_login_subheader_formerly_mymixx, 38);
        sViewsWithIds.put(R.id.txt_one_login_subheader_formerly_mymixx_details, 39);
    }

    /**
     * Starts with every bit set, so work is pending from construction on; the constructor's
     * invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LoginRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 slots: the root at index 0 plus indices 1 to 39 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private LoginRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, whose only entry, index 0, is the sign-in
        // view model. Each cast takes a view from its sViewsWithIds slot, in the superclass
        // parameter order, so a moved slot must change in both places.
        super(bindingComponent, root, 1
        , (android.widget.Button) bindings[10]
                , (com.dornerel.client.android.customviews.CustomSubmitButton) bindings[8]
                , (android.widget.Button) bindings[11]
                , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[6]
                , (com.dornerel.client.android.customviews.EditTextWithLabel) bindings[7]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ScrollView) bindings[0]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[33]
                , (me.grantland.widget.AutofitTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the root view's tag and registers the root with this binding; invalidateAll then
        // sets the full-rebind flag and requests a binding pass.
        this.scrollView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is flag 1 in the mapping below, a full rebind; assignment drops any bits set
            // before.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 270 is the variable id for signViewModel; for any other id nothing is stored and false
        // is returned.
        if (270 == variableId) {
            setSignViewModel((com.dornerel.client.android.viewmodel.SignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSignViewModel(@Nullable com.dornerel.client.android.viewmodel.SignInViewModel SignViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested here.
        this.mSignViewModel = SignViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model, the single field the constructor's count of 1 allows.
        switch (localFieldId) {
            case 0 :
                return onChangeSignViewModel((com.dornerel.client.android.viewmodel.SignInViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignViewModel(com.dornerel.client.android.viewmodel.SignInViewModel SignViewModel, int fieldId) {
        // Only field id 0 sets dirty bit 0x1 and reports the change as handled; other field ids
        // return false.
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
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving mid-pass sets fresh
            // bits rather than being lost; the snapshot is not read afterwards, since no view here
            // has a bound expression.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): signViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
