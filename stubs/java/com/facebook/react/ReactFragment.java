// Stands in for React Native's ReactFragment (the React Native runtime is not on the build's
// class path): a fragment that shows the component named in its arguments in a React root view.
package com.facebook.react;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ReactFragment extends Fragment {

    private ReactDelegate reactDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        reactDelegate = new ReactDelegate(requireActivity(), getReactNativeHost(),
                args == null ? null : args.getString("arg_component_name"),
                args == null ? null : args.getBundle("arg_launch_options"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        reactDelegate.loadApp();
        return reactDelegate.getReactRootView();
    }

    protected ReactNativeHost getReactNativeHost() {
        return null;
    }

    /** No JavaScript screen stack runs here to take the back press, so the host handles it. */
    public boolean onBackPressed() {
        return false;
    }

    protected ReactDelegate getReactDelegate() {
        return reactDelegate;
    }
}
