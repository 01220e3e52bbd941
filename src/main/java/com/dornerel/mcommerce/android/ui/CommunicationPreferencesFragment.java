/*
 * Shows the communication preferences screen. onCreateView inflates a data-bound layout, gets a
 * fragment-scoped view model and starts a view timer. initViews then shows a progress dialog and
 * observes the subscriptions LiveData. Each emission closes the dialog, sets the view model's
 * error flag from the status, refreshes the bound variables and stops the timer. When the My
 * Account feature is on, the toolbar's navigation button and a back-press callback registered in
 * onResume both navigate to the member screen; when it is off, the toolbar is hidden.
 */
package com.dornerel.mcommerce.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.obdaria.core.analytics.audit.AuditEngineKt;
import com.obdaria.core.analytics.audit.TimerType;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.databinding.CommunicationPreferencesBinding;
import com.dornerel.mcommerce.android.interfaces.MyAccountBase;
import com.dornerel.mcommerce.android.model.account.Subscriptions;
import com.dornerel.mcommerce.android.repository.DataWrapper;
import com.dornerel.mcommerce.android.util.Settings;
import com.dornerel.mcommerce.android.util.Utils;
import com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel;

public class CommunicationPreferencesFragment extends BaseFragment implements MyAccountBase {

	private final static String TAG = CommunicationPreferencesFragment.class.getSimpleName();
	private CommunicationPreferencesBinding binding;
	private CommunicationPreferencesViewModel viewModel;
	private LiveData<DataWrapper<Subscriptions>> subscriptions;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment framework adds the returned root view to the
		// container itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.communication_preferences, container, false);
		// Scoping the view model to this fragment lets it survive configuration changes while the
		// fragment stays alive.
		viewModel = ViewModelProviders.of(this).get(CommunicationPreferencesViewModel.class);
		viewModel.injectContext(Settings.GetSingltone().getAppContext());
		// The timer name must match the stopTimer call in the observer, so the metric spans from
		// view creation to the first subscriptions result.
		AuditEngineKt.startTimer("Communications Preferences View Metric", TimerType.APPDYNAMICS_NAME_ONLY);
		initViews(binding.getRoot());
		// With the feature off, no navigation listener is set and onResume registers no back
		// callback, so back presses use the default behaviour.
		if(!Utils.isMyAccountFeatureEnabled()) {
			binding.toolbarCommunicationPreferences.setVisibility(View.GONE);
		}else {
			OnBackPressedCallback callback = createNewCallback();
			binding.toolbarCommunicationPreferences.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NavHostFragment.findNavController(getParentFragment()).navigate(R.id.memberFragment);
					callback.remove();
				}
			});
		}
		return binding.getRoot();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

		// Each item is looked up before it is hidden because the menu passed in may not contain
		// it.
		if (menu != null) {
			if (menu.findItem(R.id.menu_cart) != null) {
				menu.findItem(R.id.menu_cart).setVisible(false);
			}
			if (menu.findItem(R.id.menu_search) != null) {
				menu.findItem(R.id.menu_search).setVisible(false);
			}
			if (menu.findItem(R.id.menu_scan) != null) {
				menu.findItem(R.id.menu_scan).setVisible(false);
			}
		}
		showCustomActionBar(true, this, null,
				new ActionBarProperties(0, View.GONE, View.GONE,
						getContext().getString(R.string.account_text_comm_pref)));
	}

	@Override
	protected void initViews(View view) {
		super.initViews(view);
		binding.setViewModel(viewModel);
		binding.setFragment(this);
		// The dialog is closed only in the observer below, when a subscriptions result arrives.
		startProgressDialog(getString(R.string.please_wait), getActivity());
		subscriptions = viewModel.getSubscriptions();

		if (subscriptions != null) {
			// Observing with the view lifecycle owner ties the observer to the view, so it is
			// dropped when the view is destroyed and added again when the view is recreated.
			subscriptions.observe(getViewLifecycleOwner(), new Observer<DataWrapper<Subscriptions>>() {
				@Override
				public void onChanged(DataWrapper<Subscriptions> subscriptionsDataWrapper) {
					endProgressDialog();
					// Only a FAILED status sets the error flag; every other status clears it.
					viewModel.setGetApiError(subscriptionsDataWrapper.getStatus() == DataWrapper.STATUS.FAILED);
					viewModel.notifyVariables();
					AuditEngineKt.stopTimer("Communications Preferences View Metric", TimerType.APPDYNAMICS_NAME_ONLY);
				}

			});

		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the push notification state is re-read each time the user comes
		// back to this screen.
		viewModel.updatePushNotification();
		if(Utils.isMyAccountFeatureEnabled()) {
			OnBackPressedCallback callback = createNewCallback();
			// The callback is tied to the view lifecycle, so the dispatcher drops it when the view
			// is destroyed.
			requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
		}
	}
	/**
	 * The callback is created enabled, so it takes the next back press; after navigating it
	 * removes itself, and later back presses fall through to whatever handles back below it.
	 */
	private OnBackPressedCallback createNewCallback() {
		return new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				NavHostFragment.findNavController(getParentFragment()).navigate(R.id.memberFragment);
				remove();
			}
		};
	}
}
