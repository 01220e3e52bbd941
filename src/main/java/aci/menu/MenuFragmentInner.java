/*
 * Hosts the React Native component "MenuSDK" inside a fragment, using the React host that MenuSdk
 * supplies for the application. Each construction records itself as the current instance, sets the
 * launch arguments the base ReactFragment reads, and registers with the image picker package. When
 * the delegate already holds a root view, that view is returned again instead of being built anew.
 * Activity results are passed to the live React context.
 */
package aci.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.ReactFragment;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.reactnative.ivpusic.imagepicker.PickerPackage;

import java.lang.ref.WeakReference;

public class MenuFragmentInner extends ReactFragment {
    /**
     * Weak, so this static field does not keep a finished fragment in memory. Every new instance
     * overwrites it.
     */
    static WeakReference<MenuFragmentInner> CURRENT;

    public MenuFragmentInner() {
        CURRENT = new WeakReference<>(this);

        Bundle args = new Bundle();
        args.putString("arg_component_name", "MenuSDK");
        args.putBundle("arg_launch_options", new Bundle());
        // The launch options stay empty, and the new renderer is turned off for this component.
        args.putBoolean("arg_fabric_enabled", false);
        PickerPackage.register(this);
        // Arguments set here in the constructor are already present when the base class reads them
        // during creation.
        super.setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the existing React root view instead of creating a new one
        ReactRootView rootView = getReactDelegate().getReactRootView();
        if (rootView != null) {
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected ReactNativeHost getReactNativeHost() {
        return MenuSdk.getReactNativeHost(requireActivity().getApplication());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ReactRootView rootView = getReactDelegate().getReactRootView();
        ReactContext context = rootView.getCurrentReactContext();
        // Until React has created its context there is nobody to receive the result, so it is
        // dropped.
        if (context != null) {
            context.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }
}
