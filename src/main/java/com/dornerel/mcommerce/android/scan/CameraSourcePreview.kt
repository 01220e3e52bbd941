package com.dornerel.mcommerce.android.scan

import android.content.Context
import android.hardware.Camera
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.RelativeLayout
import com.dornerel.mcommerce.android.util.LogAdapter
import com.google.android.gms.vision.CameraSource
import java.io.IOException

/**
 * Shows the preview of a [CameraSource] on its own SurfaceView. The source starts once a start was
 * asked for ([start]) and the surface exists (on layout or when the surface is created); the torch
 * works on the source's camera, reached by reflection.
 */
@Suppress("DEPRECATION")
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val surfaceView = SurfaceView(context)
    private val callback = SurfaceCallback()
    private var startRequested = false
    private var cameraSource: CameraSource? = null
    private var camera: Camera? = null

    init {
        addView(surfaceView)
    }

    /** Starts [source] as soon as the surface is ready; a null source stops the current one. */
    @Throws(IOException::class)
    fun start(source: CameraSource?) {
        surfaceView.holder.addCallback(callback)
        if (source == null) stop()
        cameraSource = source
        if (source != null) {
            startRequested = true
            camera = null
            try {
                startIfReady()
            } catch (e: IOException) {
                LogAdapter.error(TAG, "Could not start camera source: ${e.message}")
            }
        }
    }

    fun stop() {
        if (camera != null) surfaceView.holder.removeCallback(callback)
        cameraSource?.stop()
    }

    fun release() {
        try {
            cameraSource?.release()
            cameraSource = null
            camera = null
        } catch (e: Exception) {
            LogAdapter.verbose(TAG, e.message)
        }
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        val source = cameraSource ?: return
        if (!startRequested || surfaceView.holder.surface?.isValid != true) return
        try {
            source.start(surfaceView.holder)
            camera = findCamera(source)
            startRequested = false
        } catch (e: SecurityException) {
            LogAdapter.error(TAG, "Unable to start camera source: ${e.message}", true)
            release()
        } catch (e: RuntimeException) {
            LogAdapter.error(TAG, "Unable to start camera source: ${e.message}", true)
            release()
        }
    }

    /** The first Camera-typed field of the source, or null. */
    private fun findCamera(source: CameraSource): Camera? {
        for (field in CameraSource::class.java.declaredFields) {
            if (field.type == Camera::class.java) {
                return try {
                    field.isAccessible = true
                    field.get(source) as? Camera
                } catch (e: IllegalAccessException) {
                    null
                }
            }
        }
        return null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var width = 320
        var height = 240
        cameraSource?.previewSize?.let {
            width = it.width
            height = it.height
        }
        val layoutWidth = right - left
        val layoutHeight = bottom - top
        // Portrait: the preview's width and height are swapped; fit the width, else the height.
        var childWidth = layoutWidth
        var childHeight = (layoutWidth.toFloat() / height.toFloat() * width).toInt()
        if (childHeight > layoutHeight) {
            childHeight = layoutHeight
            childWidth = (layoutHeight.toFloat() / width.toFloat() * height).toInt()
        }
        for (i in 0 until childCount) {
            getChildAt(i).layout(0, 0, childWidth, childHeight)
        }
        super.onLayout(changed, left, top, right, bottom)
        try {
            startIfReady()
        } catch (e: IOException) {
            LogAdapter.error(TAG, "Could not start camera source: ${e.message}")
        }
    }

    /** Whether the torch is on. */
    fun getTorch(): Boolean =
        camera?.parameters?.flashMode == Camera.Parameters.FLASH_MODE_TORCH

    /** Turns the torch on or off where the camera has one. */
    fun setTorch(on: Boolean) {
        try {
            val cam = camera ?: return
            if (!surfaceView.holder.surface.isValid || cameraSource == null) return
            val parameters = cam.parameters
            if (parameters.supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) == true) {
                parameters.flashMode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
                cam.parameters = parameters
            }
        } catch (e: RuntimeException) {
            LogAdapter.verbose(TAG, e.message)
        }
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            try {
                startIfReady()
            } catch (e: IOException) {
                LogAdapter.error(TAG, "Could not start camera source: ${e.message}")
            }
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // The source owns the camera: stopping it releases the camera.
            if (camera != null) {
                surfaceView.holder.removeCallback(callback)
                cameraSource?.stop()
                camera = null
                startRequested = cameraSource != null
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    }

    companion object {
        private const val TAG = "CameraSourcePreview"
    }
}
