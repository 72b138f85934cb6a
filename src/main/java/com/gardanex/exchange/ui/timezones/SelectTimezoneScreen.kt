/*
 * Shows a timezone picker made of a title, a search bar and a list of zones taken from state.
 * Typed text is only sent out as OnQueryChange events, and the list shows
 * state.filteredTimezoneList as given, so the screen never changes its own state. Tapping a row
 * pops this screen and writes the row's country code into the previous back stack entry's
 * savedStateHandle.
 */
package com.gardanex.exchange.ui.timezones

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.gardanex.exchange.R
import com.gardanex.exchange.data.local.model.CityTimeZone
import com.gardanex.exchange.ui.components.HorizontalSpacer
import com.gardanex.exchange.ui.components.SearchBar
import com.gardanex.exchange.ui.components.VerticalSpacer
import com.gardanex.exchange.ui.theme.LIGHT_GRAY
import com.gardanex.exchange.ui.theme.customTextStyle
import com.gardanex.exchange.ui.theme.dimens
import com.gardanex.exchange.ui.utils.noRippleClickable
import com.gardanex.exchange.ui.utils.sdp

/**
 * Uses the default state, so the list is empty and the query blank. Events are dropped, so typed
 * text never shows in the bar.
 */
@Composable
fun SelectTimezoneScreenPreview(modifier: Modifier = Modifier) {
    SelectTimezoneScreen(
        navController = rememberNavController(),
        onEvent = {}
    )
}

/**
 * With the default null countryCode, a row is checked only if its own countryCode is also null.
 */
@Composable
fun SelectTimezoneScreen(
    countryCode: String?=null,
    navController: NavController,
    state: SelectTimezoneState = SelectTimezoneState(),
    onEvent: (SelectTimezoneEvent) -> Unit
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.select_timezone),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = MaterialTheme.dimens.small1),
                style = customTextStyle(color = Color.Black, fontSize = 16, fontWeight = FontWeight.Bold),

            )
        }
        VerticalSpacer(height = 16.sdp)
        // The bar shows state.query, not its own text, so a keystroke appears only after the owner
        // handles the event and passes in a new state.
        SearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.sdp),
            query = state.query,
            onQueryChange = {
                onEvent(SelectTimezoneEvent.OnQueryChange(it))
            }
        )
        VerticalSpacer(height = 16.sdp)
        LazyColumn(verticalArrangement = Arrangement.spacedBy(0.sdp)) {
            // A row gets the check mark when its countryCode equals the given one, so every row sharing
            // that code is marked.
            itemsIndexed(state.filteredTimezoneList) { index, item ->
                TimeZoneCard(zone = item, isSelected = item.countryCode == countryCode) {
                    // Go back and hand the chosen country code to the previous screen
                    navController.popBackStack()
                    // This must run after popBackStack, because only then is currentBackStackEntry
                    // the previous screen. The reading screen must use the same "SelectedCurrency"
                    // key. If there is no entry or handle, the safe calls store nothing and show
                    // no error.
                    navController.currentBackStackEntry?.savedStateHandle?.set(
                        "SelectedCurrency",
                        item.countryCode
                    )
                }
            }
        }
    }
}

@Composable
internal fun TimeZoneCard(zone: CityTimeZone, isSelected: Boolean, onClick: () -> Unit) {
    // The whole 75.sdp card, divider area included, reacts to taps, without a ripple.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(75.sdp)
            .noRippleClickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            HorizontalSpacer(width = 23.sdp)
            // Row weights are shared only among children that are present. When the icon is shown,
            // space left after the 23.sdp spacer is split 0.7 to 0.3, so 300px becomes 210px of
            // text and 90px of icon. With no icon, the text column takes all 300px.
            Column(Modifier.weight(0.7f)) {
                Text(
                    text = zone.zoneName,
                    style = customTextStyle(color = Color.Black, 15, fontWeight = FontWeight.SemiBold),
                )
                VerticalSpacer(height = 1.sdp)
                Text(
                    text = zone.countryName,
                    style = customTextStyle(color = Color.Gray, 13, fontWeight = FontWeight.SemiBold),
                )

            }
            if (isSelected)
                Icon(
                    Icons.Outlined.CheckCircle,
                    "",
                    modifier = Modifier.weight(0.3f)
                )
        }
        VerticalSpacer(height = 12.dp)
        // The 16.sdp side padding insets the divider from both card edges.
        HorizontalDivider(
            thickness = 1.sdp,
            color = LIGHT_GRAY,
            modifier = Modifier.padding(horizontal = 16.sdp)
        )


    }
}
