/*
 * Renders a screen for choosing which custom shopping list to save to, or for starting a new one.
 * The view model's LiveData drive it: selectedChangeList holds the chosen list,
 * customListDataFromXAPI supplies the radio rows, and isMyListProgressBarShown can overlay a
 * progress dialog. Tapping a row goes through onListItemClicked, which turns the card into a
 * ShoppingListDataModel and posts it back into selectedChangeList, so the radios and the Save
 * button recompose from that single value. Navigation and saving are not done here; each is passed
 * on to the caller as a ShoppingListClickAction through clickAction.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.coreui.pantry.components.header.PDSListHeader
import com.dornerel.coreui.pantry.components.radio.PDSRadio
import com.dornerel.coreui.pantry.util.shadowCustom
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun ChangeShoppingListPage(
    shoppingListViewModel: ShoppingListViewModel,
    mainActivityViewModel: MainActivityViewModel,
    clickAction: (ShoppingListClickAction)-> Unit
) {

    // The composition loads asynchronously, and progress is animated from it, so the header
    // animation appears once loading completes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.my_list_scan_ocr_food))
    val progress by animateLottieCompositionAsState(composition)

    // Each of these States may hold null until its LiveData has a value, which is why every read
    // below goes through a safe call.
    val selectedShoppingListDataModel = shoppingListViewModel.selectedChangeList.observeAsState()
    val customListsState = shoppingListViewModel.customListDataFromXAPI.observeAsState()
    val showProgressBar = shoppingListViewModel.isMyListProgressBarShown.observeAsState()
    // The bottom bar gets lambdas rather than values, so it reads the current selection and the
    // current list each time it recomposes.
    Scaffold(
        topBar = {
            PDSL2Header(
                buildAnnotatedString { append(stringResource(id = R.string.change_or_create_list)) },
                onArrowClick = { clickAction(ShoppingListClickAction.NavigateBack) }
            )
        },
        bottomBar = {
            ChangeOrCreateBottomBar(
                selectedListId = { selectedShoppingListDataModel.value?.listId },
                onGoToListClicked = { clickAction(ShoppingListClickAction.GoToList(selectedShoppingListDataModel.value)) },
                onSaveClicked = { clickAction(ShoppingListClickAction.SaveChangedList) },
                currentlyAddedList = { shoppingListViewModel.getCurrentlyAddedList() }
            )
        },
        content = { paddingValues ->
            val modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .background(PDSTheme.colorBackgroundSunken)
                .fillMaxSize()
            Box(modifier = modifier) {
                // While the screen is loading, only the dialog is composed; the header, rows and
                // Create button are skipped entirely.
                if (shoppingListViewModel.shoppingListScreenLoadingState.value == ShoppingListViewModel.ScreenLoadingState.Loading) {
                    ShowProgressDialog()
                } else {
                    Column(
                        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(18.dp)
                    ) {
                        // The animation's progress is passed as a lambda, so each frame is read
                        // during drawing instead of recomposing the whole column.
                        LottieAnimation(
                            composition = composition,
                            progress = { progress },
                            modifier = Modifier.height(120.dp)
                        )

                        PDSListHeader(AnnotatedString(stringResource(R.string.save_to)))

                        // With a null list, no rows are drawn, but the header and the Create
                        // button still appear; a divider follows every row, including the last.
                        customListsState.value?.forEach { model ->
                            ListItem(model, { selectedShoppingListDataModel.value?.listId }, { onListItemClicked(shoppingListViewModel, it) })
                            Divider(modifier = Modifier.padding(horizontal = PDSGlobal.space400), color = PDSTheme.colorOutlineNeutralLow, thickness = PDSGlobal.borderWidth100, startIndent = 0.dp)
                        }
                        PDSButton(
                            onClick = { clickAction(ShoppingListClickAction.NavigateToCreateList) },
                            modifier = Modifier
                                .padding(vertical = 10.dp)
                                .align(alignment = Alignment.CenterHorizontally),
                            text = stringResource(id = R.string.create_new_list),
                            size = PDSButtonSize.SMALL,
                            variant = PDSButtonVariant.OUTLINED
                        )
                    }
                }
                // Being the last child of the Box, this dialog is drawn above the list; with a
                // null state value, nothing is shown.
                showProgressBar.value?.let {
                    if (it.isProgressBarShown())
                        ShowProgressDialog()
                }
            }
        }
    )
}

/**
 * Draws one list as a radio row, checked only when its listId equals what selectedListId returns;
 * for example, with "B" selected, row "A" is unchecked and row "B" is checked.
 */
@Composable
fun ListItem(
    customList: ContextualCardData,
    selectedListId: () -> String?, // when selected, the provided lambda returns the listId
    onListIItemClicked: (ContextualCardData) -> Unit
) {
    Box {
        PDSRadio(
            selected = customList.listId == selectedListId(),
            modifier = Modifier
                .padding(horizontal = PDSGlobal.space400, vertical = 10.dp)
                .fillMaxWidth(),
            label = customList.title,
            onClick = { onListIItemClicked(customList) }
        )
    }
}

/**
 * Draws Go to list and Save side by side; Save is enabled only when the chosen list differs from
 * the one returned by currentlyAddedList.
 */
@Composable
fun ChangeOrCreateBottomBar(
    selectedListId: () -> String?, // when selected, the provided lambda returns the listId
    onGoToListClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    currentlyAddedList: () -> ShoppingListDataModel?
) {
    Row(modifier = Modifier
        .height(IntrinsicSize.Min)
        .shadowCustom(
            color = PDSGlobal.shadowLowBottomColor,
            offsetX = PDSGlobal.shadowLowBottomX.dp,
            offsetY = PDSGlobal.shadowLowBottomY.dp,
            blurRadius = PDSGlobal.shadowLowBottomBlur.dp,
            shapeRadius = PDSGlobal.borderRadius0
        )
        .background(PDSTheme.colorForegroundOnPrimary)
        .padding(16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        // Both buttons use weight 1f, so each gets half of the width left after padding and the 18
        // dp gap.
        Box(modifier = Modifier.weight(1f)) {
            PDSButton(
                onClick = onGoToListClicked,
                modifier = Modifier.fillMaxWidth(),
                size = PDSButtonSize.LARGE,
                variant = PDSButtonVariant.OUTLINED,
                text = stringResource(R.string.go_to_list)
            )
        }
        Box(modifier = Modifier.weight(1f)) {
            PDSButton(
                onClick = onSaveClicked,
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(com.dornerel.andztp.R.string.save),
                enabled = selectedListId() != currentlyAddedList()?.listId,
                size = PDSButtonSize.LARGE,
                variant = PDSButtonVariant.FILLED
            )
        }
    }
}

/**
 * A null card is ignored. postValue hands the value to the main thread, so the checked radio and
 * the Save state update on a later frame, not within the click itself.
 */
private fun onListItemClicked(model: ShoppingListViewModel, data: ContextualCardData?) {
    data?.let {
        val dataModel = model.getShoppingListDataModel(it)
        model.selectedChangeList.postValue(dataModel)
    }
}
