/*
 * Base dialog fragment that subclasses extend for scanning. On creation it gets the shared main
 * activity and asks it for portrait orientation. On dismissal it clears the activity's
 * isScanProgressDialogShown flag, unless isSecondDialogShown is set. It also gives subclasses a
 * helper that opens sign-in while keeping the last scanned barcode.
 */
package com.dornerel.client.android.ui;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.ScanUtils;
import com.dornerel.client.android.util.Utils;

/**
 * Dialog Fragment holding base implementation for all scan.
 */
public class BaseScanDialogFragment extends DialogFragment {

    private final static String TAG = "BaseScanDialogFragment";
    /**
     * Set in onCreate from GlobalSettings, so it is null before that.
     */
    protected SafewayMainActivity mainActivity;
    /**
     * Subclasses set this when another dialog follows, which keeps the scan-progress flag from
     * being cleared on dismiss.
     */
    protected boolean isSecondDialogShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivity = GlobalSettings.getSingleton().getMainActivity();
        // A failure to change orientation is printed and ignored, so creation carries on.
        try {
            mainActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!isSecondDialogShown) {
            /*
             * Instead of resetting [mainActivity.isScanProgressDialogShown = false]
             * immediately, it is reset with a delay of 3 seconds.
             */
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    mainActivity.isScanProgressDialogShown = false;
                }
            }, 3000);
        }
    }

    /**
     * Creates a fresh ViewInfo that keeps the earlier parent and from views, takes a child view
     * picked by Utils for sign-in and the barcode held in ScanUtils, then adds it to the sub
     * stack.
     */
    protected final void showLoginScreen(ViewInfo earlierViewInfo) {

        ViewInfo viewInfo = new ViewInfo();

        viewInfo.activity = mainActivity;
        viewInfo.parent_view = earlierViewInfo.parent_view;
        viewInfo.child_view = Utils.getChildViewForSignin(viewInfo.parent_view, earlierViewInfo.child_view);
        viewInfo.scannedBarcode = ScanUtils.barcode;
        viewInfo.addToSubStack = true;
        viewInfo.from_view = earlierViewInfo.from_view;
        SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.ADD, viewInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returning null means this base class inflates no content view.
        return null;
    }

}
