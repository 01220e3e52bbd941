package aci.menu;

import android.app.Activity;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;

import com.facebook.react.modules.core.PermissionListener;

/**
 * Asks for runtime permissions for an activity and keeps each request's listener by its request
 * code until the result arrives; the listener is dropped once it reports the result handled.
 */
public class PermissionDelegate {

    private final SparseArray<PermissionListener> listeners = new SparseArray<>();

    public void requestPermissions(Activity activity, String[] permissions, int requestCode, PermissionListener listener) {
        if (listener != null) {
            listeners.put(requestCode, listener);
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionListener listener = listeners.get(requestCode);
        if (listener != null && listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            listeners.remove(requestCode);
        }
    }
}
