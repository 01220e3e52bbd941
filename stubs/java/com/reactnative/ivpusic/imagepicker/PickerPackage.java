// Stands in for the react-native-image-crop-picker package (React Native is not on the build's
// class path): bound to the menu's React fragment, it asks for the camera permission through the
// hosting activity, as the picker does before taking a photo.
package com.reactnative.ivpusic.imagepicker;

import android.Manifest;

import androidx.fragment.app.Fragment;

import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

import java.lang.ref.WeakReference;

public final class PickerPackage {

    public static final int CAMERA_PERMISSION_REQUEST = 1;
    private static WeakReference<Fragment> fragment = new WeakReference<>(null);

    private PickerPackage() {
    }

    public static void register(Fragment f) {
        fragment = new WeakReference<>(f);
    }

    /** What the picker's JavaScript call to open the camera does first. */
    public static void openCamera(PermissionListener listener) {
        Fragment f = fragment.get();
        if (f != null && f.getActivity() instanceof PermissionAwareActivity) {
            ((PermissionAwareActivity) f.getActivity()).requestPermissions(
                    new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST, listener);
        }
    }
}
