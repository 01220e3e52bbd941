/*
 * Shows the My Orders screen and asks MainActivity to show its modify-order view.
 * onPrepareOptionsMenu turns that view on and onDetach turns it off. initViews stores the activity
 * and this fragment, and the menu step uses both, so initViews must run before the menu is
 * prepared.
 */
package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.dornerel.mcommerce.android.R;

public class MyOrdersFragment extends BaseFragment {

	private MyOrdersFragment thisFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_orders, container, false);
		initViews(view);
		return view;
	}

	@Override
	void initializePresenter() {
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu){
		super.onPrepareOptionsMenu(menu);
		if(menu != null)
		{
			// Each findItem result is used without a null check, so the menu must contain all
			// three items.
			menu.findItem(R.id.menu_cart).setVisible(false);
			menu.findItem(R.id.menu_search).setVisible(false);
			menu.findItem(R.id.menu_scan).setVisible(false);
		}

		ActionBarProperties actionBarProps	= new ActionBarProperties(0, View.GONE, View.GONE, getContext().getString(R.string.my_orders));
		showCustomActionBar(true, thisFragment, null, actionBarProps);
		activity.showModiyOrderView(true);
	}

	@Override
	protected void initViews(View view) {
		super.initViews(view);
		activity = (MainActivity) this.getActivity();
		thisFragment = this;

	}
	@Override
	public void onDetach() {
		super.onDetach();
		activity.showModiyOrderView(false);
	}

}
