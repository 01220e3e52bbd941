/*
 * Shows the splash layout and, 800 ms after the host activity is created, calls the listener's
 * onComplete if one is set by then.
 */
package com.dornerel.client.android.ui;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornerel.client.android.R;

public class SplashFragment extends Fragment {
	/**
	 * Delay in milliseconds before onComplete is called.
	 */
	private static final int DEFAULT_DURATION = 800;
	private SplashFragmentListener mListener;

	public static SplashFragment newInstance() {
		return new SplashFragment();
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = layoutInflater.inflate(R.layout.splashscreen, null, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		(new Handler()).postDelayed(new Runnable() {

			@Override
			public void run() {
				if(mListener != null)
					mListener.onComplete();

			}
		}, DEFAULT_DURATION);
	}

	public void setSplashFragmentListener(SplashFragmentListener listener){
		mListener = listener;
	}

	/**
	 * Implemented by the host to learn when the splash delay has ended.
	 */
	public static interface SplashFragmentListener{
		public void onComplete();
	}


}
