/*
 * Hosts a SurfaceView that shows a Vision CameraSource preview and controls the underlying
 * camera's autofocus and torch. start records the source and a start request, and startIfReady
 * starts it only once the request is pending, a source is set and the surface is valid. That check
 * is retried from start, onLayout and surfaceCreated, so whichever of them comes last performs the
 * start. After a successful start, cameraFocus pulls the Camera object out of CameraSource by
 * reflection. That field gates the torch methods, autofocus and the stop path in surfaceDestroyed.
 * release drops the source, so start must be called again before another preview.
 */
package com.dornerel.client.android.scan;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

public class CameraSourcePreview extends RelativeLayout {
    private static final String TAG = "CameraSourcePreview";

    private SurfaceView mSurfaceView;
    /**
     * Set by start and by surfaceDestroyed, and cleared only after a successful start, so a
     * pending start survives until the surface becomes valid.
     */
    private boolean mStartRequested;
    private CameraSource mCameraSource;

    private SurfaceCallback mCallback;
    private Context mContext;
    private AutoFocusManager autoFocusManager;
    /**
     * Read by reflection from mCameraSource in cameraFocus; cleared by start, release and
     * surfaceDestroyed.
     */
    private Camera camera;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mStartRequested = false;

        mCallback = new SurfaceCallback();
        mSurfaceView = new SurfaceView(context);

        addView(mSurfaceView);
    }

    public void start(CameraSource cameraSource) throws IOException {

        mSurfaceView.getHolder().addCallback(mCallback);
        CameraSource.class.getDeclaredFields();
        // A null source stops whatever source was running before it is replaced, and nothing is
        // started afterwards.
        if (cameraSource == null) {
            stop();
        }

        mCameraSource = cameraSource;

        try {
            if (mCameraSource != null) {
                mStartRequested = true;
                // Clearing the cached Camera makes cameraFocus read it again from the new source
                // instead of keeping the previous one.
                this.camera = null;
                startIfReady();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "Could not start camera source.", e);
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "Could not start camera source.", e);
        }
    }

    public void stop() {
        if (this.camera != null){
            mSurfaceView.getHolder().removeCallback(mCallback);
        }
        // Stopping keeps the source so a later start can reuse it. The autofocus manager is
        // dropped, and the next successful start creates a new one.
        if (mCameraSource != null) {
            mCameraSource.stop();
        }
        if (autoFocusManager != null) {
            autoFocusManager.stop();
            autoFocusManager = null;
        }
    }

    /**
     * Unlike stop, this frees the source and nulls it, so startIfReady does nothing until start
     * receives a new source. Exceptions are logged only in developing builds.
     */
    public void release() {
        try {
            if (mCameraSource != null) {
                mCameraSource.release();
                mCameraSource = null;
                this.camera = null;
            }
            if (autoFocusManager != null) {
                autoFocusManager.stop();
                autoFocusManager = null;
            }
        } catch(Exception e) {
            if (LogAdapter.DEVELOPING) LogAdapter.verbose("CameraSourcePreview ", e.getMessage());
        }
    }

    private void startIfReady() throws IOException {
        UserProfilePreferences profilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
        boolean isSurfaceValid = mSurfaceView.getHolder().getSurface().isValid();

        LogAdapter.verbose(TAG, "isSurfaceValid? "+isSurfaceValid);

        // All three conditions must hold. If the surface is not yet valid, the request stays
        // pending for surfaceCreated or onLayout.
        if (mStartRequested && mCameraSource != null && isSurfaceValid) {
            try {
                mCameraSource.start(mSurfaceView.getHolder());
                cameraFocus();
                mStartRequested = false;
            } catch (SecurityException se){
                Log.e(TAG, "Unable to start camera source.", se);
                release();

                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,"Customer Id"+ profilePreferences.getUserProfile().getSafeCustGuID(),true);
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,"HHId : "+ profilePreferences.getUserProfile().getHhid(),true);
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,"Unable to start camera source ",true);
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,"Error "+ se.getMessage(),true);

            } catch (RuntimeException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                release();

                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,"Customer Guid : "+ profilePreferences.getUserProfile().getSafeCustGuID(),true);
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,"HHId : "+ profilePreferences.getUserProfile().getHhid(),true);
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,"Unable to start camera source ",true);
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,"Error "+ e.getMessage(),true);

            }
        }
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Defaults used when there is no source or no preview size.
        int width = 320;
        int height = 240;

        if (mCameraSource != null) {
            Size size = mCameraSource.getPreviewSize();

            if (size != null) {
                width = size.getWidth();
                height = size.getHeight();
            }
        }

        final int layoutWidth = right - left;
        final int layoutHeight = bottom - top;

        // Computes height and width for potentially doing fit width,
        // with the preview width and height used swapped.
        int childWidth = layoutWidth;
        // With a 1280x720 preview and a 1080x1920 layout, childHeight = 1080 / 720 * 1280 = 1920,
        // which fits, so the child is 1080x1920.
        int childHeight = (int)(((float) layoutWidth / (float) height) * width);

        // If height is too tall using fit width, does fit height instead.
        if (childHeight > layoutHeight) {
            // With a 1080x1800 layout instead, 1920 exceeds 1800, so childHeight becomes 1800 and
            // childWidth becomes 1800 / 1280 * 720 = 1012 after truncation.
            childHeight = layoutHeight;
            childWidth = (int)(((float) layoutHeight / (float) width) * height);
        }

        for (int i = 0; i < getChildCount(); ++i) {
            // Every child is placed at the top-left corner, so any area the scaled size does not
            // cover stays empty at the right or bottom.
            getChildAt(i).layout(0, 0, childWidth, childHeight);
        }

        super.onLayout(changed, left, top, right, bottom);

        try {
            // Layout can be the last of the start conditions to be met, so a pending start is
            // attempted again here.
            startIfReady();
        } catch (IOException e) {
            Log.e(TAG, "Could not start camera source.", e);
        }
    }

    private boolean cameraFocus() {
        // Only the first declared field whose type is Camera is used. If none exists or it cannot
        // be read, camera stays null and no autofocus manager is created.
        Field[] camClassFields = CameraSource.class.getDeclaredFields();
        if (this.camera == null) {
            for (Field field : camClassFields) {
                if (field.getType() == Camera.class) {
                    field.setAccessible(true);
                    try {
                        this.camera = (Camera) field.get(mCameraSource);

                        break;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();

                        break;
                    }
                }
            }
        }

        if (this.camera != null) {
            // A new manager is made on each successful start; stop, release and surfaceDestroyed
            // stop it and null it.
            autoFocusManager = new AutoFocusManager(mContext, this.camera);
            if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "---::autoFocusManager created ");
        } else {
            return false;
        }

        return true;
    }

    /**
     * Returns true only when the camera's flash mode is exactly torch. A null camera, null
     * parameters (flashMode stays empty) or a null flash mode all give false.
     */
    public boolean getTorch() {
        if (camera != null) {
            Camera.Parameters parameters;
            String flashMode = "";
            if (camera.getParameters() != null) {
                parameters = camera.getParameters();
                flashMode = parameters.getFlashMode();

                if (flashMode == null) {
                    return false;
                }
            }

            if (flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH))
                return true; // If flashlight is on, torch is true
            else
                return false; // If  flashlight is not on, torch is false
        } else{
            return false;
        }
    }

    public void setTorch(boolean on) {
        try {
            // Requires a valid surface, a reflected camera and a source. When torch is
            // unsupported, the parameters are written back unchanged, and RuntimeExceptions from
            // the camera are only logged.
            if (mSurfaceView.getHolder().getSurface().isValid() && this.camera != null) {
                if (mCameraSource != null) {
                    Camera.Parameters parameters = this.camera.getParameters();
                    List<String> flashModes = parameters.getSupportedFlashModes();
                    if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                        if (on) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        } else {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        }
                    }
                    this.camera.setParameters(parameters);
                }
            }
        }catch (RuntimeException exception){
            LogAdapter.verbose(TAG, exception.getMessage());
        }
    }


    private class SurfaceCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "---::surfaceCreated ");
            try {
                // The surface has just become valid, so a start requested earlier can now proceed.
                startIfReady();
            } catch (IOException e) {
                Log.e(TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "---::surfaceDestroyed ");
            // Only a source whose Camera was found by reflection is stopped here. The start
            // request is set again so surfaceCreated or onLayout restarts it, and the field is
            // nulled so torch calls see no camera.
            if (CameraSourcePreview.this.camera != null) {
                if (autoFocusManager != null) {
                    autoFocusManager.stop();
                    autoFocusManager = null;
                }
                if (mCameraSource != null) {
                    mCameraSource.stop();
                    mStartRequested = true;
                }
                CameraSourcePreview.this.camera = null;
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Only logs; the source is not restarted on a size change.
            if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "---::surfaceChanged ");
        }
    }
}
