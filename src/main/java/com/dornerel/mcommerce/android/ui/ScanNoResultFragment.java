/*
 * Shows a not-found message after a scan and hides the bottom bar. The action bar is titled Scan,
 * with a cross button and no cart, search or scan items. In modify order mode, the message is
 * pushed down so it sits below the green patch.
 */
package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dornerel.mcommerce.android.R;

public class ScanNoResultFragment extends BaseFragment {

    /**
     * The bar code
     */
    private String mBarCode;


    public void setBarCode(String barCode) {
        mBarCode = barCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_no_result, container, false);
        // The activity must be set before the view is built, because it is used below to hide the
        // bottom bar.
        activity = (MainActivity) this.getActivity();

        initViews(view);
        final TextView textView = view.findViewById(R.id.txt_scan_result);
        // These new layout params replace the text view's own params only in modify order mode.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (MainActivity.isInModifyOrderMode()) {
            int leftMargin = getResources().getDimensionPixelSize(R.dimen.margin_25);
            // The top margin is green_patch_height plus margin_25, so the text clears the patch by
            // one margin. The left margin is margin_25 and the other margins are zero.
            int topMargin = getResources().getDimensionPixelSize(R.dimen.green_patch_height) + getResources().getDimensionPixelSize(R.dimen.margin_25);
            lp.setMargins(leftMargin, topMargin, 0, 0);
            textView.setLayoutParams(lp);
        }
        textView.setText(getString(R.string.scan_not_found));
        activity.showHideBottomBar(false);
        return view;
    }

    @Override
    void initializePresenter() {

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (menu != null) {

            menu.findItem(R.id.menu_cart).setVisible(false);
            menu.findItem(R.id.menu_search).setVisible(false);
            menu.findItem(R.id.menu_scan).setVisible(false);
            showOrHideBadge();

        }

        ActionBarProperties actionBarProps = new ActionBarProperties(0, View.GONE, View.GONE, "Scan");
        // The cross button replaces the usual navigation, giving the user a way to close this
        // result.
        actionBarProps.setCrossButtonVisible(true);

        showCustomActionBar(true, this, null, actionBarProps);

    }

}
