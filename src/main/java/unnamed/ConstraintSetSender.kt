/*
 * Offers its fixed constraint set to the channel without suspending; the send result is ignored.
 */
package unnamed

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetSender (
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) : () -> Unit {

    override fun invoke() {
        channel.trySend(constraintSet)
    }
}
