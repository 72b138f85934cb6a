/*
 * Builds the app's settings page in Jetpack Compose: a heading, a language card, four tappable
 * menu rows and a full-width rate button, stacked top to bottom in one column. Values come in
 * through a SettingsState, which defaults to a fresh instance, and taps are handled in place,
 * either by navigating with the NavController or by calling Context extension functions for
 * sharing, privacy policy, more apps and rating. A remembered boolean decides whether a time
 * picker dialog is composed over the page, and the dialog reads its hours and minutes from a
 * TimePickerState that is remembered across recompositions. The language card fetches a round flag
 * image as SVG over the network through Coil, chosen by the lowercased country code.
 */
package com.gardanex.exchange.ui.settings

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.NavigateNext
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil3.ImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder
import com.gardanex.exchange.BuildConfig
import com.gardanex.exchange.R
import com.gardanex.exchange.data.local.util.moreApps
import com.gardanex.exchange.data.local.util.privacyPolicy
import com.gardanex.exchange.data.local.util.rateUs
import com.gardanex.exchange.data.local.util.shareAppLink
import com.gardanex.exchange.ui.Screen
import com.gardanex.exchange.ui.components.HorizontalSpacer
import com.gardanex.exchange.ui.components.VerticalSpacer
import com.gardanex.exchange.ui.theme.LIGHT_GRAY
import com.gardanex.exchange.ui.theme.MY_BLUE
import com.gardanex.exchange.ui.theme.customTextStyle
import com.gardanex.exchange.ui.theme.dimens
import com.gardanex.exchange.ui.utils.noRippleClickable
import com.gardanex.exchange.ui.utils.sdp
import java.util.Locale

@Preview(
    showBackground = true,
    name = "SettingsScreen - Full Preview"
)
@Composable
fun SettingsScreenPreview(modifier: Modifier = Modifier) {
    SettingsScreen(
        navController = rememberNavController(),
        uiEvent = {}
    )
}


/**
 * The TimePicker API needs the experimental Material 3 opt-in, hence the annotation on the whole
 * function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    navController: NavController,
    state: SettingsState = SettingsState(),
    uiEvent: (SettingsEvent) -> Unit
) {

    val context = LocalContext.current
    // Created with the picker's defaults and remembered, so a selected time survives recomposition
    // while the screen stays in the composition.
    val timePickerState = rememberTimePickerState()
    // Starts false and is held in Compose state, so the dialog below is composed only while this
    // flag is true.
    var showTimePicker by remember { mutableStateOf(false) }

    if (showTimePicker) {
        TimePickerDialog(
            onDismissRequest = {},
            confirmButton = { },
            dismissButton = { },
        ) {
            TimePicker(state = timePickerState)
        }
    }


    Column(
        modifier = Modifier.fillMaxSize()
    ) {

        VerticalSpacer(MaterialTheme.dimens.medium1)
        //Text Settings
        Text(
            text = stringResource(R.string.settings),
            modifier = Modifier.padding(horizontal = 20.sdp),
            style = customTextStyle(Color.Black, 22, FontWeight.Bold)
        )
        // The card receives the language's display name and country code separately; the code
        // picks the flag image, and tapping navigates to the language selection route.
        LanguageCard(state.language.displayName, state.language.countryCode, onClick = {
            navController.navigate(Screen.SelectLanguageScreen.route)
        })


        // The only row with an explicit showAd argument equal to the default; its icon and title
        // match SettingMenuItem's defaults as well.
        SettingMenuItem(
            title = stringResource(R.string.share_app),
            icon = R.drawable.ic_share, onClick = {
                context.shareAppLink(
                )
            },
            showAd = false
        )

        // The title appends the version name in parentheses with no space, so a version "1.0"
        // yields the app_version string followed by "(1.0)"; tapping repeats it in a short toast.
        SettingMenuItem(
            stringResource(R.string.app_version) + "(${BuildConfig.VERSION_NAME})",
            R.drawable.ic_about_us,
            showAd = false,
            onClick = {
                Toast.makeText(
                    context,
                    "You are currently using ${BuildConfig.VERSION_NAME} of the app",
                    Toast.LENGTH_SHORT
                ).show()
            }
        )


        SettingMenuItem(
            stringResource(R.string.privacy_policy),
            R.drawable.ic_privacy_policy,
            showAd = false,
            onClick = { context.privacyPolicy() }
        )


        // The only row that passes showAd = true, so it alone shows the small orange AD badge
        // after its title.
        SettingMenuItem(
            stringResource(R.string.more_apps),
            R.drawable.ic_more_apps,
            showAd = true,
            onClick = { context.moreApps() }
        )

        VerticalSpacer(16.dp)

        // RoundedCornerShape(20) takes percent of the button's smaller side, so corner radius
        // scales with the 65.sdp height; horizontal padding is applied after the height and
        // therefore insets the button from the screen edges.
        Button(
            onClick = {
                context.rateUs(
                )
            },
            shape = RoundedCornerShape(20),
            modifier = Modifier
                .fillMaxWidth()
                .height(65.sdp)
                .padding(horizontal = 16.sdp),
            colors = ButtonDefaults.buttonColors(containerColor = MY_BLUE),
            content = rateUsButtonContent,
        )


    }
}

/**
 * Draws one gray rounded row with a tinted icon, a title, an optional AD badge and a trailing
 * chevron; the whole row runs onClick.
 */
@Composable
private fun SettingMenuItem(
    title: String = stringResource(R.string.share_app),
    icon: Int = R.drawable.ic_share,
    showAd: Boolean = false,
    onClick: () -> Unit
) {
    // Padding comes before background, so the 16.sdp gaps stay outside the gray shape, and the
    // click modifier comes last, so only the gray area reacts to taps, without ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.sdp)
            .padding(top = 16.sdp)
            .height(MaterialTheme.dimens.containerHeight)
            .background(LIGHT_GRAY, shape = RoundedCornerShape(20))
            .noRippleClickable(onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 0.8 and 0.2 split the row width between this content block and the chevron block
        // at a four to one ratio.
        Row(
            modifier = Modifier
                .weight(0.8f)
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            HorizontalSpacer(23.sdp)
            Icon(
                painter = painterResource(icon),
                contentDescription = "Flag",
                modifier = Modifier
                    .size(24.sdp),
                tint = MY_BLUE
            )
            HorizontalSpacer(23.sdp)
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = title,
                    color = Color.Black,
                    style = MaterialTheme.typography.labelLarge
                )
            }

            if (showAd)
                // Modifier order matters: the total width is 36dp, then 6dp of start padding sits
                // outside the orange background, leaving a 30dp badge, and the final 3dp padding
                // sits inside it around the text.
                Text(
                    text = stringResource(R.string.ad).uppercase(Locale.ROOT),
                    modifier = Modifier
                        .width(36.dp)
                        .padding(start = 6.dp, bottom = 6.dp)
                        .background(
                            Color(0xFFFFA800),
                            shape = RoundedCornerShape(12)
                        )
                        .padding(3.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelLarge
                )


        }
        // Holds only the chevron, centered in the remaining fifth of the row.
        Row(
            modifier = Modifier
                .weight(0.2f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.NavigateNext,
                contentDescription = ""
            )
        }
    }

}


/**
 * Same card layout as the menu rows but with a fixed notification icon and label; padding(16.sdp)
 * applies on all four sides here instead of horizontal plus top.
 */
@Composable
private fun NotificationCard(
    enabled: Boolean, onClick: (Boolean) -> Unit
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.sdp)
            .height(MaterialTheme.dimens.containerHeight)
            .background(LIGHT_GRAY, shape = RoundedCornerShape(20)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .weight(0.8f)
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,

            ) {
            HorizontalSpacer(23.sdp)
            Icon(
                painter = painterResource(R.drawable.ic_notification),
                contentDescription = "Flag",
                modifier = Modifier
                    .size(24.sdp),
                tint = MY_BLUE
            )
            HorizontalSpacer(23.sdp)
            Column {
                Text(
                    text = stringResource(R.string.notification),
                    style = MaterialTheme.typography.labelLarge,

                    color = Color.Black
                )
            }
        }
    }

}


/**
 * A general dialog shell: optional title, caller content, then a right-aligned button row; the
 * caller supplies the buttons as composables.
 */
@Composable
fun TimePickerDialog(
    title: String? = "Select Time",
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable (() -> Unit)? = null,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    content: @Composable () -> Unit,
) {

    // usePlatformDefaultWidth = false drops the platform's default dialog width, so the Surface's
    // own sizing decides how wide the dialog is.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // IntrinsicSize.Min shrinks the surface to the smallest size its children can take, so the
        // dialog wraps tightly around the picker.
        Surface(
            modifier = Modifier
                .width(IntrinsicSize.Min)
                .height(IntrinsicSize.Min)
                .background(
                    shape = MaterialTheme.shapes.extraLarge,
                    color = containerColor
                ),
            shape = MaterialTheme.shapes.extraLarge,
            tonalElevation = 6.dp,
            color = containerColor
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null title skips the text entirely; the default "Select Time" shows when the
                // caller passes nothing.
                title?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                content()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // The dismiss button is placed first and the confirm button last, so with End
                    // arrangement confirm sits at the far right; a null dismissButton leaves only
                    // confirm.
                    dismissButton?.invoke()
                    confirmButton()
                }
            }
        }
    }
}


/**
 * Shows the current language with its round flag and a hint line; the whole gray card navigates
 * through onClick.
 */
@Composable
private fun LanguageCard(
    language: String,
    flag: String,
    onClick: () -> Unit
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.sdp, vertical = 10.sdp)
            .height(MaterialTheme.dimens.containerHeight)
            .background(
                LIGHT_GRAY,
                shape = RoundedCornerShape(20)
            )
            .noRippleClickable(onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            modifier = Modifier
                .weight(0.8f),
            verticalAlignment = Alignment.CenterVertically,

            ) {
            HorizontalSpacer(23.sdp)
            val context = LocalContext.current
            // Built once per composition and reused, so recompositions do not create a new loader;
            // the SVG decoder is registered here and set again on each request below.
            val imageLoader = remember {
                ImageLoader.Builder(context)
                    .components {
                        add(SvgDecoder.Factory())
                    }
                    .build()
            }
            // Kotlin's lowercase() uses the invariant root locale, so "US" becomes "us" on every
            // device; the code is inserted straight into the image path.
            val flagCode = flag.lowercase()

            val painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data("https://hatscripts.github.io/circle-flags/flags/$flagCode.svg")
                    .decoderFactory(
                        SvgDecoder.Factory()
                    )
                    .build(),
                imageLoader = imageLoader
            )
            // Crop fills the square logoSize box and CircleShape clipping then cuts it to a
            // circle.
            Image(
                painter = painter,
                contentDescription = "Flag",
                modifier = Modifier
                    .size(MaterialTheme.dimens.logoSize)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop

            )

            HorizontalSpacer(23.sdp)

            Column {
                Text(
                    text = language,
                    color = Color.Black, style = MaterialTheme.typography.labelLarge
                )
                VerticalSpacer(1.sdp)
                // maxLines = 1 keeps a long translated hint from growing the fixed-height card;
                // overflow is cut off.
                Text(
                    text = stringResource(R.string.tap_to_change_the_app_language),
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 1
                )
            }
        }
        Row(
            modifier = Modifier
                .weight(0.2f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.NavigateNext,
                contentDescription = ""
            )
        }
    }

}
