/*
 * Shows the language picker: a title row with an apply button, a scrolling list of flag cards and
 * a native ad area, laid out by column weights. The screen reads everything from the
 * SelectLanguageState passed in and reports taps to SelectLanguageViewModel as events, so the
 * highlighted card only changes once the model produces a new state. Applying a choice updates the
 * context resources with the chosen language code, then navigates to onboarding on first run or to
 * the converter otherwise, and finally sends OnNextClick. LanguageCard draws one row, loading its
 * flag as SVG through an ImageLoader shared by every card.
 */
package com.gardanex.exchange.ui.selectlanguage

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import coil3.ImageLoader
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder
import com.gardanex.exchange.R
import com.gardanex.exchange.advertisement.AdmobNative
import com.gardanex.exchange.advertisement.AdmobNativeAdView
import com.gardanex.exchange.advertisement.RemoteConstant
import com.gardanex.exchange.data.local.model.Language
import com.gardanex.exchange.ui.Screen
import com.gardanex.exchange.ui.theme.LIGHT_GRAY
import com.gardanex.exchange.ui.theme.MY_BLUE
import com.gardanex.exchange.ui.theme.customTextStyle
import com.gardanex.exchange.ui.theme.dimens
import com.gardanex.exchange.ui.utils.noRippleClickable
import com.gardanex.exchange.ui.utils.sdp
import com.gardanex.exchange.ui.utils.updateResources
import org.koin.androidx.compose.koinViewModel

@Preview(showBackground = true)
@Composable
fun SelectLanguageScreenPreview(
    modifier: Modifier = Modifier
) {
}

@Composable
fun SelectLanguageScreen(
    navController: NavController,
    model: SelectLanguageViewModel = koinViewModel(),
    uiState: SelectLanguageState
) {
    // Runs on every recomposition, so isFirstRun is logged each time the state changes, not once
    // per visit; the escaped dollar signs print literally.
    Log.d("Language", "\$:isFirstRun Screen \$"+ uiState.isFirstRun)
    val context = LocalContext.current
    
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //Top Area
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.7f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.choose_language),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = MaterialTheme.dimens.medium1),
                color = Color.Black,
                style = MaterialTheme.typography.headlineMedium,
            )
            // A position of -1 means nothing is selected yet, so the apply button stays hidden and
            // the indexing into languages below cannot run with that value.
            if (uiState.selectedLanguagePosition != -1) {
                // The resources are updated before navigating so the next screen is composed after
                // the language change has been applied; OnNextClick is sent to the model only
                // after the navigate call.
                Button(
                    onClick = {

                        context.updateResources(
                            uiState.languages[uiState.selectedLanguagePosition].langCode
                        )
                        navController.navigate(
                            if (uiState.isFirstRun) {
                                Screen.OnboardingScreen.route
                            } else {
                                Screen.ExchangeConverterScreen.route
                            }
                        ) {
                            // Popping up to and including this route removes the picker from the
                            // back stack, so pressing back on the next screen does not return
                            // here.
                            popUpTo(Screen.SelectLanguageScreen.route) {
                                inclusive = true
                            }
                        }
                        model.setEvent(SelectLanguageEvent.OnNextClick)
                    },
                    modifier = Modifier
                        .weight(0.5f)
                        .padding(end = MaterialTheme.dimens.small2),
                    content = SelectLanguageScreenContents.applyButtonContent,
                    colors = ButtonDefaults.buttonColors(MY_BLUE)
                )
            }
        }

        // 03. Native Ad View
        var nativeArea by remember { mutableFloatStateOf(6.6f) }
        // The keyed effect runs once when the screen enters composition. With an empty ad id or
        // the main switch off, the list weight grows from 6.6 to 9.3: with the title at 0.7 and
        // the ad column at 4, the list's share goes from 6.6/11.3, about 58%, to 9.3/14, about
        // 66%.
        LaunchedEffect(true) {
            if (RemoteConstant.ADMOB_LOCALIZATION_NATIVE_ID == "" ||
                !RemoteConstant.ADMOB_MAIN_SWITCH
            ) {
                nativeArea = 9.3f
            }


        }

        // CenterArea
        val imageLoader = remember {
            ImageLoader
                .Builder(context)
                .components {
                    add(SvgDecoder.Factory())
                }
                .build()
        }

        Column(
            modifier = Modifier
                .weight(nativeArea),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(
                contentPadding = PaddingValues(12.sdp),
                verticalArrangement = Arrangement.spacedBy(12.sdp)
            ) {
                // The index goes into OnLanguageClick so the model can store it as
                // selectedLanguagePosition, which each card then compares against its own index to
                // decide whether it is highlighted.
                itemsIndexed(uiState.languages) { i, language ->
                    LanguageCard(
                        language = language,
                        selected = i == uiState.selectedLanguagePosition,
                        imageLoader = imageLoader,
                        onClick = {
                            model.setEvent(SelectLanguageEvent.OnLanguageClick(language, i))
                        }
                    )
                }
            }

        }


            // This column always takes weight 4, so it keeps its space even when no ad is composed
            // inside it.
            Column(
                modifier = Modifier
                    .weight(4f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The ad view is created only when an id is set; remember keeps the same
                // AdmobNativeAdView across recompositions rather than building a new one each time
                // the state changes.
                if(RemoteConstant.ADMOB_LOCALIZATION_NATIVE_ID.isNotEmpty()){
                    val nativeAd = remember { mutableStateOf(AdmobNativeAdView(
                        RemoteConstant.ADMOB_LOCALIZATION_NATIVE_ID,
                        context,
                        "Language"
                    )
                    ) }
                        AdmobNative(nativeAd = nativeAd.value
                        )
                }
            }
    }
}

@Composable
fun LanguageCard(
    language: Language,
    imageLoader: ImageLoader,
    selected: Boolean,
    onClick: () -> Unit
) {

    // The whole card is the tap target, and noRippleClickable leaves the tap without a ripple; the
    // background uses a 35 percent corner radius that the selection border below repeats.
    Box(
        Modifier
            .fillMaxWidth()
            .height(65.sdp)
            .background(LIGHT_GRAY, RoundedCornerShape(35))
            .noRippleClickable {
                onClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Space
            Spacer(Modifier.width(10.sdp))

            // 01. Flag Image
            val context = LocalContext.current

            // The flag address is built from the lowercased country code, so a code such as "US"
            // asks for "us.svg"; the request sets the SVG decoder too, in addition to the one
            // registered on the shared loader.
            val painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(context)
                    .data("https://hatscripts.github.io/circle-flags/flags/${language.countryCode.lowercase()}.svg")
                    .decoderFactory(SvgDecoder.Factory())
                    .build(),
                imageLoader = imageLoader
            )
            // Cropping inside a circular clip keeps each flag round at 50.sdp no matter what the
            // source image's proportions are.
            Image(
                painter = painter,
                contentDescription = "Flag",
                Modifier
                    .size(50.sdp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )

            // 02. Language display name
            Spacer(Modifier.width(20.sdp))
            // The display name is taken straight from the Language model and shown at a fixed 16
            // size in semibold black.
            Text(
                text = language.displayName,
                style = customTextStyle(Color.Black, fontSize = 16, fontWeight = FontWeight.SemiBold)
            )
            Spacer(Modifier.height(9.sdp))

        }

        // 03. Selected or unselected in case of checked/unchecked
        if (selected) {
            // The check icon sits in the Box, not the Row, so it overlays the right end of the
            // card and shifts none of the flag or name.
            Image(
                painterResource(id = R.drawable.ic_circle_checked),
                contentDescription = "Checked Icon",
                modifier = Modifier
                    .padding(8.sdp)
                    .padding(end = 16.sdp)
                    .align(Alignment.CenterEnd)

            )


            // matchParentSize lets the border box take the card's size without adding to it, and
            // repeating the background's corner shape keeps the outline on the card's rounded
            // edge.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .border(2.sdp, MY_BLUE, RoundedCornerShape(35))
            )
        }
    }

}
