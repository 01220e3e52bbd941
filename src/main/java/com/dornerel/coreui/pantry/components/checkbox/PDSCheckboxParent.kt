package com.dornerel.coreui.pantry.components.checkbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.pantry.components.text.PDSText

import compose.PDSGlobal

/**
 * Models one child row. `state` is the value shown now, and `onClick` receives the value the child
 * should take next, not a toggle request.
 */
data class ChildCheckbox(val label: String, val state: Boolean, val onClick: (Boolean) -> Unit)

/**
 *
 * Checkbox (Tri-State) Component. This is the parent checkbox that allows the user to
 * multi-select checkboxes. This parent checkbox will have an indeterminate state and does not
 * take a Boolean Param. The child checkbox follows the standard checkbox format that takes a
 * Boolean Param.
 *
 * ## Sample Usage - Valid Checkbox Parent
 *
 * ```
 * var checked1 by rememberSaveable { mutableStateOf(true) }
 * var checked2 by rememberSaveable { mutableStateOf(true) }
 * val state by remember(checked1, checked2) {
 *     derivedStateOf {
 *         when {
 *             checked1 && checked2 -> ToggleableState.On
 *             !checked1 && !checked2 -> ToggleableState.Off
 *             else -> ToggleableState.Indeterminate
 *         }
 *     }
 * }
 *
 *
 * PDSCheckboxParent(
 *     "Fruit",
 *     parentState = state,
 *     children  = listOf( ChildCheckbox("Apple", checked1, {checked1 = it}),  ChildCheckbox("Orange", checked2, {checked2 = it}))
 * )
 * ```
 *
 * ## Sample Usage - Parent Checkbox with Less Than Two Children
 *
 * ```
 * PDSCheckboxParent(
 *     "Fruit",
 *     parentState = ToggleableState.Indeterminate,
 *     children  = listOf( ChildCheckbox("Apple", checked1, {checked1 = it})),
 *     error = true
 * )
 * ```
 *
 * ## Sample Usage - Error Checkbox Parent
 *
 * ```
 * PDSCheckboxParent(
 *     "Fruit",
 *     ToggleableState.Indeterminate,
 *     listOf( ChildCheckbox("Apple", checked1, {checked1 = it}),  ChildCheckbox("Orange", checked2, {checked2 = it})),
 *     error = true
 * )
 * ```
 *
 * ## Sample Usage - Disabled Checkbox Parent
 *
 * ```
 * PDSCheckboxParent(
 *     "Fruit",
 *     ToggleableState.Indeterminate,
 *     listOf( ChildCheckbox("Apple", checked1, {checked1 = it}),  ChildCheckbox("Orange", checked2, {checked2 = it})),
 *     enabled = false
 * )
 * ```
 * @param parent the label for the parent checkbox
 * @param parentState the state for the parent checkbox
 * @param children the list of children checkboxes
 * @param modifier the modifier for the checkbox group
 * @param onParentCheckedChange the callback for when the parent checkbox is clicked
 * @param enabled the enabled state of the checkboxes, takes a Boolean (default = true)
 * @param error the error state of the checkboxes, takes a Boolean (default = false)
 *
 */
@Composable
fun PDSCheckboxParent(
    parent: String,
    parentState: ToggleableState,
    children: List<ChildCheckbox>,
    modifier: Modifier = Modifier,
    onParentCheckedChange: (() -> Unit)? = null,
    enabled: Boolean = true,
    error: Boolean = false,
) {
    /**
     * `selectableGroup` marks the parent and children as one group for accessibility services.
     */
    Column(
        modifier = modifier.selectableGroup(),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        // The parent never derives its own state from the children, so callers must recompute
        // `parentState` from the child values, as the previews do.
        PDSCheckbox(
            state = parentState,
            label = parent,
            onCheckedChange = {
                val checked = parentState != ToggleableState.On
                children.forEach { child -> child.onClick(checked) }
                onParentCheckedChange?.invoke()
            },

            enabled = enabled,
            error = error
        )
        // Each child is indented under the parent and shares its `enabled` and `error` flags.
        children.forEach { child ->

            PDSCheckbox(
                checked = child.state,
                label = child.label,
                modifier = Modifier.padding(start = PDSGlobal.space800),
                onCheckedChange = { child.onClick(!child.state) },
                enabled = enabled,
                error = error
            )
        }
    }
}


@Preview
@Composable
private fun PreviewDefaultCheckboxParent() {
    // Destructuring `mutableStateOf` yields the value and a `(Boolean) -> Unit` setter, which fits
    // `ChildCheckbox.onClick` directly.
    val (apple, onAppleChange) = remember { mutableStateOf(false) }
    val (orange, onOrangeChange) = remember { mutableStateOf(false) }
    val (banana, onBananaChange) = remember { mutableStateOf(false) }
    val (strawberry, onStrawberryChange) = remember { mutableStateOf(false) }
    val (blueberry, onBlueberryChange) = remember { mutableStateOf(false) }


    // Keyed on all five flags, so the state is recomputed whenever any child changes.
    val state = remember(apple, orange, banana, strawberry, blueberry) {
        when {
            // The all-true case must come before the any-true case, or a fully checked list would
            // show Indeterminate.
            apple && orange && banana && strawberry && blueberry -> ToggleableState.On
            apple || orange || banana || strawberry || blueberry -> ToggleableState.Indeterminate
            else -> ToggleableState.Off
        }
    }

    Column(Modifier, verticalArrangement = Arrangement.Top, Alignment.Start) {
        PDSText("apple is selected: $apple")
        PDSCheckboxParent(
            "Fruit",
            state,
            listOf(
                ChildCheckbox("Apple", apple, onAppleChange),
                ChildCheckbox("Orange", orange, onOrangeChange),
                ChildCheckbox("Banana", banana, onBananaChange),
                ChildCheckbox("Strawberry", strawberry, onStrawberryChange),
                ChildCheckbox("Blueberry", blueberry, onBlueberryChange)
            ),
            Modifier.padding(PDSGlobal.space300)
        )
    }
}

@Preview
@Composable
private fun PreviewErrorCheckboxParent() {
    val (apple, onAppleChange) = remember { mutableStateOf(true) }
    val (orange, onOrangeChange) = remember { mutableStateOf(true) }

    // With both flags true, this starts as On. Clicking the parent then clears both and gives Off.
    val state = remember(apple, orange) {
        when {
            apple && orange -> ToggleableState.On
            apple || orange -> ToggleableState.Indeterminate
            else -> ToggleableState.Off
        }
    }

    PDSCheckboxParent(
        "Fruit",
        state,
        listOf(
            ChildCheckbox("Apple", apple, onAppleChange),
            ChildCheckbox("Orange", orange, onOrangeChange)
        ),
        Modifier.padding(PDSGlobal.space300),
        error = true
    )
}

@Preview
@Composable
private fun PreviewDisabledCheckboxParent() {
    val (apple, onAppleChange) = remember { mutableStateOf(true) }
    val (orange, onOrangeChange) = remember { mutableStateOf(true) }

    val state = remember(apple, orange) {
        when {
            apple && orange -> ToggleableState.On
            apple || orange -> ToggleableState.Indeterminate
            else -> ToggleableState.Off
        }
    }

    PDSCheckboxParent(
        "Fruit",
        state,
        listOf(
            ChildCheckbox("Apple", apple, onAppleChange),
            ChildCheckbox("Orange", orange, onOrangeChange)
        ),
        Modifier.padding(PDSGlobal.space300),
        enabled = false
    )
}
