package com.dornerel.client.android.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dornerel.client.android.R;
import com.dornerel.client.android.preferences.ScanPreferences;
import com.dornerel.client.android.settings.AutoAdd;

/**
 * Asks a signed-in user whose scan setting is "ask again" whether offers found by a scan should
 * be added to the card automatically from now on. The answer becomes the scan auto-add setting;
 * closing the dialog without answering keeps "ask again".
 */
public class ScanAutoAddDialogFragment extends BaseScanDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ScanPreferences scanPreferences = new ScanPreferences(getActivity());
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.scan_autoadd_dialog_title)
                .setMessage(R.string.scan_autoadd_dialog_message)
                .setPositiveButton(R.string.scan_autoadd_dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        scanPreferences.setAutoAddSetting(AutoAdd.YES);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.scan_autoadd_dialog_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        scanPreferences.setAutoAddSetting(AutoAdd.NO);
                        dialog.dismiss();
                    }
                })
                .create();
    }
}
