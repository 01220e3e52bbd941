// Stands in for the Firework SDK's live-chat widgets: the chat input with its emoji toggle, the emoji grid and the
// view that floats hearts up from a point.
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText

class EmojiEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    interface OnClickEmojiListener {
        fun emojiClick()
    }

    private var emojiListener: OnClickEmojiListener? = null
    private var emojiVisible = true

    fun setOnClickEmojiListener(listener: OnClickEmojiListener) { emojiListener = listener }

    /** The emoji toggle shows while the input is not being typed into; tapping it tells the listener. */
    fun setEmojiVisibility(visible: Boolean) {
        emojiVisible = visible
        setOnLongClickListener { if (emojiVisible) emojiListener?.emojiClick(); emojiVisible }
    }
}

class EmojiGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GridView(context, attrs) {
    fun setData(emojis: List<String>) {
        numColumns = emojis.size
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, emojis)
    }
}

class StarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var drawableList: List<Drawable> = emptyList()

    /** Floats count images of drawableList up from (x, y) and removes each when it has faded out. */
    fun startAnimation(x: Int, y: Int, count: Int) {
        if (drawableList.isEmpty()) return
        repeat(count) { i ->
            val image = ImageView(context).apply { setImageDrawable(drawableList[i % drawableList.size]) }
            addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            image.translationX = x.toFloat()
            image.translationY = y.toFloat()
            image.animate().translationY(0f).alpha(0f).setStartDelay(i * 100L).setDuration(1200L)
                .withEndAction { removeView(image) }.start()
        }
    }
}
