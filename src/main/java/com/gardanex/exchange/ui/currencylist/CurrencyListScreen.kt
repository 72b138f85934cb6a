/*
 * Renders a searchable currency picker with a search bar and a lazy list of rows drawn from the
 * state's filtered country list. Typed text is forwarded as events, so filtering happens elsewhere
 * and this screen only reads uiState.query and uiState.filteredCountryInfoList. Each row shows a
 * circular SVG flag loaded by country code, the currency and country names, and a check icon when
 * its currency equals the one passed in as already selected. Tapping a row runs the app-wide
 * interstitial first. Only in that interstitial's callback is this screen popped and the chosen
 * currency handed back to the previous screen's saved state under "SelectedCurrency".
 */
package com.gardanex.exchange.ui.currencylist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil3.ImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder
import com.gardanex.exchange.CurrencyConverterApp
import com.gardanex.exchange.R
import com.gardanex.exchange.data.local.model.CountryAndCurrency
import com.gardanex.exchange.ui.components.BackButtonDefaultScreen
import com.gardanex.exchange.ui.components.HorizontalSpacer
import com.gardanex.exchange.ui.components.SearchBar
import com.gardanex.exchange.ui.components.VerticalSpacer
import com.gardanex.exchange.ui.theme.LIGHT_GRAY
import com.gardanex.exchange.ui.theme.customTextStyle
import com.gardanex.exchange.ui.utils.noRippleClickable
import com.gardanex.exchange.ui.utils.sdp

@Composable
fun CurrencyListScreenPreview(modifier: Modifier = Modifier) {
    // Renders the screen with the default state and an onEvent that ignores every event, so typing
    // never changes what is shown.
    CurrencyListScreen(navController = rememberNavController(), onEvent = {})
}

@Composable
fun CurrencyListScreen(
    alreadySelectedCurrency: String? = null,
    navController: NavController,
    uiState: CurrencyListState = CurrencyListState(),
    onEvent: (CurrencyListEvent) -> Unit
) {
    val context = LocalContext.current // Get the current context
    // Remembered so every row shares one SVG-capable loader across recompositions instead of
    // building a new loader each time.
    val imageLoader = remember {
        ImageLoader.Builder(context)
            .components {
                add(SvgDecoder.Factory())
            }
            .build()
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    BackButtonDefaultScreen(
        modifier = Modifier.noRippleClickable {
            keyboardController?.hide()
            focusManager.clearFocus()
        },
        onBackPress = {
            navController.popBackStack()
        },
        title = stringResource(R.string.select_currency),
        toolbarActions = {},
    ) {

        VerticalSpacer(16.sdp)
        // The displayed query comes back through uiState, so typed text appears only after whoever
        // handles OnQueryChange updates the state passed into this screen.
        SearchBar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.sdp),
            query = uiState.query,
            onQueryChange = { query: String ->
                onEvent(CurrencyListEvent.OnQueryChange(query))
            }
        )
        VerticalSpacer(16.sdp)
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(0.sdp),
        ) {
            // Selection is an exact string match on the currency. With a null
            // alreadySelectedCurrency no row is checked, and if two countries share one currency
            // code, both rows get the check.
            itemsIndexed(uiState.filteredCountryInfoList) { _, currency ->
                val currencyIsSelected = currency.currency == alreadySelectedCurrency
                CurrencyCard(
                    currency,
                    imageLoader,
                    isSelected = currencyIsSelected,
                    onClick = {
                        CurrencyConverterApp.interstitial.showInterstitial(context) {
                            // Popping must come first so that currentBackStackEntry is the
                            // previous screen, and the result lands in that screen's
                            // savedStateHandle. Writing before the pop would store it in this
                            // screen's entry, which the pop then removes. If no entry remains
                            // after popping, the ?. chain skips the write.
                            navController.popBackStack()
                            navController.currentBackStackEntry?.savedStateHandle?.set(
                                "SelectedCurrency", currency.currency,
                            )
                        }
                    }
                )
            }
        }
    }
}

/**
 * Fixed-height row of 75 sdp that is clickable anywhere without a ripple. It draws the flag, the
 * two names and the optional check, then a divider underneath.
 */
@Composable
fun CurrencyCard(
    countryInfo: CountryAndCurrency,
    imageLoader: ImageLoader,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(75.sdp)
            .noRippleClickable(onClick),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HorizontalSpacer(23.sdp)
            Image(
                painter = rememberAsyncImagePainter(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data("https://hatscripts.github.io/circle-flags/flags/${countryInfo.countryCode.lowercase()}.svg") // Use SVG vector flag URL
                        .decoderFactory(SvgDecoder.Factory())
                        .build(),
                    imageLoader = imageLoader
                ),
                contentDescription = "Flag",
                modifier = Modifier
                    .size(38.sdp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            HorizontalSpacer(23.sdp)
            // When the check icon is shown, the weights 0.7 and 0.3 split the width left after the
            // flag and spacers 70/30. Without the icon this column is the only weighted child and
            // takes all of that width.
            Column(modifier = Modifier.weight(0.7f)) {
                Text(
                    countryInfo.currency,
                    style = customTextStyle(
                        Color.Black,
                        16,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                VerticalSpacer(1.sdp)
                Text(
                    countryInfo.country,
                    style = customTextStyle(
                        Color.Gray,
                        12,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            if (isSelected) {
                Icon(
                    imageVector = Icons.Outlined.CheckCircle,
                    "",
                    modifier = Modifier.weight(0.3f)
                )
            }
        }
        VerticalSpacer(12.dp)
        HorizontalDivider(
            Modifier.padding(horizontal = 16.sdp),
            thickness = 1.sdp,
            color = LIGHT_GRAY
        )
    }
}
