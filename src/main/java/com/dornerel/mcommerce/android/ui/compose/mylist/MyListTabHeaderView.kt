package com.dornerel.mcommerce.android.ui.compose.mylist

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The header of the My Items tabs: the title, the search button while [shouldShowSearch] holds
 * (on the tabs other than the list) and the add-an-item button. [onSearchInList] opens the search
 * that adds to the list, [onSearch] the product search. [mainActivityViewModel]: the screen's
 * activity state.
 */
@Composable
fun MyListTabHeaderView(
    mainActivityViewModel: MainActivityViewModel,
    shouldShowSearch: MutableState<Boolean>,
    onSearchInList: () -> Unit,
    onSearch: () -> Unit
) {
    PDSL2Header(
        heading = AnnotatedString(stringResource(R.string.my_list)),
        toolbarActionIcons = {
            if (shouldShowSearch.value) {
                PDSIconButton(
                    onClick = onSearch,
                    pdsColor = PDSButtonColor.PRIMARY,
                    pdsVariant = PDSButtonVariant.TRANSPARENT,
                ) {
                    Icon(painter = painterResource(R.drawable.ic_search), contentDescription = null)
                }
            }
            PDSIconButton(
                onClick = onSearchInList,
                pdsColor = PDSButtonColor.PRIMARY,
                pdsVariant = PDSButtonVariant.TRANSPARENT,
            ) {
                Icon(
                    painter = painterResource(R.drawable.uma_ic_add),
                    contentDescription = stringResource(R.string.ada_shopping_list_add_item)
                )
            }
        }
    )
}
