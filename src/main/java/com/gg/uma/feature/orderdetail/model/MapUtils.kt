/*
 * Animates a newly placed map marker so it falls onto its position with a bounce. The animation
 * runs on the main looper, one frame at a time.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.BounceInterpolator
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/** Map helpers of the order screens. */
object MapUtils {

    private const val DROP_DURATION_MS = 800L
    private const val FRAME_MS = 16L

    /**
     * Drops [marker] onto its position: it starts a little above (a tenth of the visible map's
     * height) and falls with a bounce.
     */
    @JvmStatic
    fun startDropMarkerAnimation(map: GoogleMap, marker: Marker) {
        val target = marker.position
        val bounds = map.projection.visibleRegion.latLngBounds
        // The fall height is a tenth of the visible latitude span, so it scales with zoom. For
        // example, a visible span of 0.05° starts the marker 0.005° higher.
        val drop = (bounds.northeast.latitude - bounds.southwest.latitude) / 10
        val start = LatLng(target.latitude + drop, target.longitude)
        val handler = Handler(Looper.getMainLooper())
        val startTime = SystemClock.uptimeMillis()
        val interpolator = BounceInterpolator()
        // The marker jumps to the start point before the first frame, so the fall begins from
        // above.
        marker.position = start
        handler.post(object : Runnable {
            override fun run() {
                val elapsed = SystemClock.uptimeMillis() - startTime
                // The elapsed time is turned into a fraction capped at 1; for example, 400 ms of
                // 800 gives 0.5 before the bounce curve is applied.
                val t = interpolator.getInterpolation((elapsed.toFloat() / DROP_DURATION_MS).coerceAtMost(1f))
                // Only latitude moves, so the marker drops straight down along its target
                // longitude.
                marker.position = LatLng(start.latitude + (target.latitude - start.latitude) * t, target.longitude)
                // The runnable reposts itself every 16 ms until 800 ms pass. The final frame snaps
                // the marker exactly onto its target.
                if (elapsed < DROP_DURATION_MS) handler.postDelayed(this, FRAME_MS) else marker.position = target
            }
        })
    }
}
