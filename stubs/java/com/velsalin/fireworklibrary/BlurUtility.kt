// Stands in for the Firework SDK's background blur: a view drawn into a bitmap, blurred by scaling down and up.
package com.velsalin.fireworklibrary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object BlurUtility {
    fun getBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    fun blur(bitmap: Bitmap, context: Context): Bitmap {
        val small = Bitmap.createScaledBitmap(bitmap, maxOf(1, bitmap.width / 8), maxOf(1, bitmap.height / 8), true)
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }
}
