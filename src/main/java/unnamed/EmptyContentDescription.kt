package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

// Clears the content description so the element is not announced on its own
internal fun Modifier.emptyContentDescription(): Modifier = semantics {
    // This is used on the banner image inside the merged ad card.
    contentDescription = ""
}
