/*
 * Draws the order chat in Compose from the view model's messages. The first message is the
 * greeting, and the end of its fade-in sets the shared animationCompleted flag. Until that flag is
 * set, plain messages stay hidden and SubstitutionSubbedItem draws nothing. Substitution cards
 * read the first substitute's approval status to show either the answer or the buttons that call
 * updateSubstitution. Once the chat is closed, a rating block follows the list and ends in
 * submitFeedback.
 */
package com.dornerel.twowaycomm.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dornerel.twowaycomm.R
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.OrderedItem
import com.dornerel.twowaycomm.model.SubstitutionStatus
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.utils.getActivity
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel

/**
 * The order chat: the store's greeting (the conversation's first message) fades in, then the
 * substitution cards and other messages show; a chat that has ended offers its rating.
 */
@Composable
fun TwoWayCommChatScreen(viewModel: TwoWayCommChatViewModel) {
    val focusManager = LocalFocusManager.current
    val activity = LocalContext.current.getActivity() as? AppCompatActivity
    // Remembered state inside a lazy item is dropped when the item scrolls away; holding both
    // flags here keeps them for the whole screen.
    val animationCompleted = remember { mutableStateOf(false) }
    val animationVisibility = remember { mutableStateOf(false) }
    val messages = viewModel.messages
    Column(
        Modifier.fillMaxSize().background(Color.White)
            .pointerInput(Unit) { detectTapGestures(onTap = ClearFocusOnTap(focusManager, activity)) }
            .padding(16.dp)
    ) {
        Text(stringResource(R.string.two_way_chat_title), fontWeight = FontWeight.Bold, fontSize = 18.sp)
        viewModel.errorMessage?.let { Text(it, color = Color.Red) }
        LazyColumn(Modifier.weight(1f)) {
            // Each row is keyed by its message sid, or by its index when the sid is null;
            // LazyColumn needs unique keys, so sids must not repeat.
            items(
                messages.size,
                IndexedItemKey({ index, message -> (message as TwoWayCommChatMessage).sid ?: index }, messages),
                IndexedItemContentType(messages)
            ) { index ->
                val message = messages[index]
                val orderedItem = viewModel.getOrderedItem(message)
                // Branches are tried in order. Index 0 is always the greeting, then a message with
                // an ordered item becomes a substitution card, and any other message shows only
                // after the greeting's fade has finished.
                when {
                    index == 0 -> GreetingMessageContent(animationCompleted, message, animationVisibility)()
                    // An out-of-stock subtype picks the out-of-stock wording; any other subtype,
                    // or none, picks the substituted wording, both filled with the item title or
                    // an empty string.
                    orderedItem != null -> SubstitutionItemContent(
                        stringResource(
                            if (message.attributes?.messageSubType == MessageSubType.OOS) R.string.two_way_chat_out_of_stock
                            else R.string.two_way_chat_substituted,
                            orderedItem.itemTitle.orEmpty()
                        ), orderedItem, message, animationCompleted, viewModel
                    )()
                    animationCompleted.value -> ChatBubble { Text(message.body.orEmpty()) }
                }
            }
        }
        if (viewModel.isChatClosed) Feedback(viewModel)
    }
}

@Composable
internal fun GreetingMessage(
    animationCompleted: MutableState<Boolean>,
    message: TwoWayCommChatMessage,
    animationVisibility: MutableState<Boolean>
) {
    // The transition starts from the shared flag. It is false on first showing, so the bubble
    // fades in when the effect below sets it true; later it is true, so the bubble appears without
    // fading again.
    val state = remember { MutableTransitionState(animationVisibility.value) }
    LaunchedEffect(Unit) { animationVisibility.value = true }
    state.targetState = animationVisibility.value
    // Keyed on whether the fade has settled at visible, so this runs again once that becomes true
    // and then marks the animation done for the rest of the chat.
    LaunchedEffect(state.isIdle && state.currentState) {
        if (state.isIdle && state.currentState) animationCompleted.value = true
    }
    AnimatedVisibility(visibleState = state, enter = fadeIn()) {
        ChatBubble { Text(message.body.orEmpty()) }
    }
}

/** A substitution card: the shopper's note, the substitutes, and the customer's answer or the buttons to give it. */
@Composable
internal fun SubstitutionSubbedItem(
    subMessage: String,
    orderedItem: OrderedItem,
    message: TwoWayCommChatMessage,
    animationCompleted: MutableState<Boolean>,
    viewModel: TwoWayCommChatViewModel
) {
    if (!animationCompleted.value) return
    val context = LocalContext.current
    ChatBubble {
        Text(message.author.orEmpty(), fontSize = 12.sp, color = Color.Gray)
        Text(subMessage)
        orderedItem.substitutedItems?.forEach {
            // The weighted-increment argument is false when the view model has no settings.
            Text(it.getSubDescription(context, true, viewModel.settings?.isDisplayWeightedIncrement == true))
        }
        // Only the first substitute's status decides. Approved or rejected shows the answer;
        // anything else, null included, shows the buttons while the chat is open and nothing once
        // it is closed.
        when (orderedItem.substitutedItems?.firstOrNull()?.subApprovalStatus) {
            SubstitutionStatus.APPROVED.value -> Text(stringResource(R.string.two_way_chat_approved), fontWeight = FontWeight.Bold)
            SubstitutionStatus.REJECTED.value -> Text(stringResource(R.string.two_way_chat_rejected), fontWeight = FontWeight.Bold)
            else -> if (!viewModel.isChatClosed) Row {
                TextButton(onClick = { viewModel.updateSubstitution(orderedItem, true) }) { Text(stringResource(R.string.two_way_chat_approve)) }
                TextButton(onClick = { viewModel.updateSubstitution(orderedItem, false) }) { Text(stringResource(R.string.two_way_chat_reject)) }
            }
        }
    }
}

/** The rating of an ended chat: good, or not good with what went wrong. */
@Composable
private fun Feedback(viewModel: TwoWayCommChatViewModel) {
    val setBadFeedbackProgress = BadFeedbackProgressSetter(viewModel)
    Text(stringResource(R.string.two_way_chat_closed))
    // A submitted rating wins over every other state. After that, the rate button shows until
    // feedback is being shown, then the comment form while bad feedback is in progress, else the
    // good-or-bad question.
    when {
        viewModel.isFeedbackSubmitted -> Text(stringResource(R.string.two_way_chat_feedback_thanks))
        !viewModel.isShowingFeedback -> TextButton(onClick = StartShowingFeedbackAction(viewModel)) {
            Text(stringResource(R.string.two_way_chat_rate))
        }
        viewModel.isBadFeedbackInProgress -> {
            // The comment is remembered inside this branch, so its text is dropped whenever this
            // branch stops being shown.
            val comment = remember { mutableStateOf("") }
            TextField(comment.value, { comment.value = it }, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.two_way_chat_feedback_comment)) })
            Row {
                TextButton(onClick = { viewModel.submitFeedback(false, comment.value) }) { Text(stringResource(R.string.two_way_chat_feedback_send)) }
                TextButton(onClick = { setBadFeedbackProgress(false) }) { Text(stringResource(R.string.two_way_chat_feedback_cancel)) }
            }
        }
        else -> {
            Text(stringResource(R.string.two_way_chat_feedback_question))
            Row {
                TextButton(onClick = { viewModel.submitFeedback(true, null) }) { Text(stringResource(R.string.two_way_chat_feedback_good)) }
                TextButton(onClick = { setBadFeedbackProgress(true) }) { Text(stringResource(R.string.two_way_chat_feedback_bad)) }
            }
        }
    }
}

@Composable
private fun ChatBubble(content: @Composable ColumnScope.() -> Unit) {
    // The padding before the background leaves 4dp between bubbles, and the padding after it keeps
    // the content 12dp inside the grey rounded shape.
    Column(
        Modifier.padding(vertical = 4.dp).background(Color(0xFFF1F1F1), RoundedCornerShape(12.dp)).padding(12.dp),
        content = content
    )
}
