package com.dornerel.client.android.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornerel.client.android.R;

/**
 * This fragment shows the Box Tops enrollment web form and asks the user
 * to confirm before leaving it.
 */
public class BoxtopEnrollmentFragment extends BaseWebViewFragment {
    private final static String TAG = BoxtopEnrollmentFragment.class.getSimpleName();

    
    /**
     * This hides the inherited mContext. Inherited methods use their own field, and this one is
     * never assigned here.
     */
    private Context mContext;
    private AlertDialog mExitFormDialog;

    public BoxtopEnrollmentFragment() {
    }

    public BoxtopEnrollmentFragment(ViewInfo viewInfo) {
    	super(viewInfo);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed with the fragment so it does not outlive its activity.
        if (mExitFormDialog != null) {
            mExitFormDialog.dismiss();
        }
    }

    @Override
    protected boolean onBackPressed() {
        //If user hits the android back then we'll display a dialog asking if they want to quit the form 
        showExitDialog();
        // Returning true consumes the back press. The form is only left through the dialog's exit
        // button.
        return true;
    }
    
    /**
     * The dialog is built once and reused for later back presses.
     */
    private void showExitDialog() {
        //If the dialog is null then we need to create it
        if (mExitFormDialog == null) {
            //Create the builder that will create the dialog
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            //Set the dialog title
            builder.setTitle(R.string.boxtop_enrollment_exit_title);
            //Set the dialog message
            builder.setMessage(R.string.boxtop_enrollment_exit_message);
            //Setup the click listener for the positive button
            builder.setPositiveButton(R.string.boxtop_enrollment_exit_form, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();        
                    //Remove the view
                    SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.REMOVE, mViewInfo);
                }
            });
            //Set up the click listener for the negative button
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();                
                }
            });
            mExitFormDialog = builder.create();
        }
        //Show the dialog
        mExitFormDialog.show();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {

        SafewayMainActivity safewayMainActivity = (SafewayMainActivity) getActivity();
        // The title is set before the base view is built, so it is set even when the base returns
        // no view.
        safewayMainActivity.getSupportActionBar().setTitle(R.string.boxtop_enrollment_title);        
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String data = intent.getDataString();
        if (!TextUtils.isEmpty(data)) {

        }
    }

}
