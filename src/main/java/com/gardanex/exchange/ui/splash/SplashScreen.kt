/*
 * Draws a stretched background image, a centred logo with title and tagline, and a footer that
 * shows a status label and spinner while state.isLoading is true. The caller supplies
 * SplashScreenState and gets SplashScreenEvent callbacks through onEvent. The hosting lifecycle
 * state is observed as Compose state, so OnStartClick is sent only when showButton is true and the
 * screen is RESUMED. The content sits in a vertically scrolling Column that holds a logo Box
 * weighted 8 and a footer Row weighted 2.
 */
package com.gardanex.exchange.ui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import com.gardanex.exchange.R
import com.gardanex.exchange.ui.theme.MY_BLUE
import com.gardanex.exchange.ui.theme.dimens

@Composable
fun SplashScreen(
    modifier: Modifier = Modifier,
    state: SplashScreenState = SplashScreenState(),
    onEvent: (SplashScreenEvent) -> Unit = {}
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // collectAsState turns the lifecycle's StateFlow into Compose state. Each lifecycle change
    // recomposes this function and gives the LaunchedEffect below a new key, which restarts it.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // ContentScale.FillBounds stretches the drawable to the full size without keeping its aspect
    // ratio. This Image and the Column are siblings with no enclosing Box, so how they stack is
    // set by the caller's layout.
    Image(
        modifier = Modifier.fillMaxSize(),
        painter = painterResource(R.drawable.splash_bg),
        contentDescription = "Splash Image",
        contentScale = ContentScale.FillBounds
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.medium1))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(8f),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Two spacers in a row give a top gap of medium3 plus medium1 above the logo.
                Spacer(modifier = Modifier.height(MaterialTheme.dimens.medium3))
                Spacer(modifier = Modifier.height(MaterialTheme.dimens.medium1))
                Image(
                    modifier = Modifier.size(MaterialTheme.dimens.splashImage),
                    painter = painterResource(R.drawable.splash_image),
                    contentDescription = "Splash Image"
                )
                Spacer(modifier = Modifier.height(MaterialTheme.dimens.medium1))
                Text(
                    text = stringResource(R.string.currency_converter),
                    color = Color.White,
                    style = MaterialTheme.typography.headlineLarge
                )
                // The large horizontal padding narrows the wrap width, and any tagline text past
                // two lines is cut off.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = MaterialTheme.dimens.large),
                    text = stringResource(R.string.instant_convert_currency_by_using_live_exchange_rates),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        // 1 = checking consent, 2 = initializing, 3 = loading, anything else = updating
        val loadingText = when (state.loadingState) {
            // Example: a loadingState of 0 or 4 matches none of the numbered branches, so the
            // updating text is shown.
            1 -> stringResource(R.string.checking_consent)
            2 -> stringResource(R.string.initializing)
            3 -> stringResource(R.string.loading_)
            else -> stringResource(R.string.updating)
        }
        Row(
            modifier = Modifier
                .weight(2f)
                .padding(horizontal = MaterialTheme.dimens.medium2)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When isLoading is false, the Row holds only the LaunchedEffect. The footer is then
            // blank, but the automatic continue still works.
            if (state.isLoading) {
                // The caller's modifier goes on this Text, on the Spacer and on the spinner Box,
                // not on the root. Anything passed in, such as padding, is applied three times
                // inside the footer.
                Text(
                    modifier = modifier,
                    text = loadingText,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                // A Spacer has no size of its own. The gap comes only from small3 padding on each
                // side, which is twice small3 across.
                Spacer(modifier = modifier.padding(MaterialTheme.dimens.small3))
                Box(
                    modifier = modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    // Only the width is set to medium3. The arc is white on a MY_BLUE track.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .width(MaterialTheme.dimens.medium3),
                        color = Color.White,
                        trackColor = MY_BLUE
                    )
                }
            }
            // Continue automatically once the button is available and the screen is resumed
            LaunchedEffect(state.showButton, lifecycleState) {
                // Both conditions are checked again on each launch because any key change restarts
                // the effect. For example, with showButton still true, a pause followed by a
                // return to RESUMED sends OnStartClick a second time.
                if (state.showButton && lifecycleState == Lifecycle.State.RESUMED) {
                    onEvent(SplashScreenEvent.OnStartClick)
                }
            }
        }
        // A fixed medium3 gap is left under the footer.
        Spacer(modifier = Modifier.height(MaterialTheme.dimens.medium3))
    }
}
