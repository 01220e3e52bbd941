package unnamed

import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutContent(
    private val measurer: Measurer,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * Skips only when the flag test passes and the composer reports skipping. Otherwise the design
     * elements are rebuilt before the content runs.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Skip recomposition when the inputs are unchanged
        if (((flags and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            measurer.createDesignElements(composer, 8)
            // Pass on the content's own change bits
            content(composer, (changed shr 18) and 0xe)
        }
    }
}
