/*
 * Shows the first-run onboarding flow: a three-page horizontal pager with a page indicator above a
 * single action button, plus a composable that lays out one page as an image, a title and a
 * description. The pager state is created inside OnboardingScreen and read by the indicator, the
 * button's click handler and the button's label. Each tap asks the view model to end the first
 * run. Taps before the last page animate one page forward, while a tap on page index 2 navigates
 * to the converter screen and removes onboarding from the back stack.
 */
package com.gardanex.exchange.ui.onboarding

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController
import com.gardanex.exchange.R
import com.gardanex.exchange.ui.Screen
import com.gardanex.exchange.ui.components.PagerIndicator
import com.gardanex.exchange.ui.components.VerticalSpacer
import com.gardanex.exchange.ui.theme.MY_BLUE
import com.gardanex.exchange.ui.theme.customTextStyle
import com.gardanex.exchange.ui.theme.dimens
import com.gardanex.exchange.ui.utils.sdp
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Three page entries, each holding a title string id, a description string id and a drawable id in
 * that order, matching the parameter order of OnBoardingPage.
 */
val list = listOf(
    OnboardingPageData(
        R.string.convert_currencies_with_ease,
        R.string.on_boarding_desc_1,
        R.drawable.on_boaring_one
    ),
    OnboardingPageData(
        R.string.calculate_on_the_go,
        R.string.on_boarding_desc_2,
        R.drawable.on_boarding_two
    ),
    OnboardingPageData(
        R.string.keep_track_of_time,
        R.string.on_boarding_desc_3,
        R.drawable.on_boarding_three
    ),
)

@Preview(showBackground = true)
@Composable
fun OnboardingScreenPreview(modifier: Modifier = Modifier) {
    // Builds a standalone NavController from the preview context so OnboardingScreen can render;
    // no navigation graph is set on it here.
    val navController = NavController(LocalContext.current)
    OnboardingScreen(navController)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnboardingScreen(navController: NavController, model: OnBoardingViewModel = koinViewModel()) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The page count is fixed at 3 rather than derived from list, so the last index 2 used by
        // the button's branch and label must change together with this count if pages are added or
        // removed.
        val pagerState = rememberPagerState(pageCount = { 3 })

        // Weights 7.5 and 2.5 split the column height between the two weighted children: 75% goes
        // to this pager area and 25% to the button area below.
        Box(
            modifier = Modifier
                .weight(7.5f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                pageContent = OnboardingScreenContents.pageContent,
            )

            // Drawn after the pager inside the same Box, so it sits on top of the pages at the
            // bottom centre, and it reads the same pagerState to follow the current page.
            PagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = MaterialTheme.dimens.medium1)
            )
        }
        // Both scopes are tied to this composition and are cancelled when the screen leaves it;
        // scope runs the view model call and coroutineScope runs the page animation.
        val coroutineScope = rememberCoroutineScope()
        val scope = rememberCoroutineScope()
        Column(
            modifier = Modifier
                .weight(2.5f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Button(
                onClick = {
                    // disableFirstRun is launched on every tap, the last page's too, so a user who
                    // swiped there still ends the first run.
                    scope.launch {
                        model.disableFirstRun()
                    }
                    when (pagerState.currentPage) {
                        2 -> {
                            // popUpTo with inclusive removes the onboarding destination itself
                            // from the back stack, so Back from the converter does not return
                            // here.
                            navController.navigate(Screen.ExchangeConverterScreen.route) {
                                popUpTo(Screen.OnboardingScreen.route) {
                                    inclusive = true
                                }
                            }
                        }

                        else -> {
                            coroutineScope.launch {
                                // currentPage + 1 is at most 2 here, since page 2 takes the other
                                // branch.
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        }
                    }
                },
                shape = RoundedCornerShape(25),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.sdp)
                    .padding(horizontal = MaterialTheme.dimens.medium1),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MY_BLUE,
                    contentColor = Color.White
                ),

                ) {
                // The label uses the same last-page check as onClick, so it shows the finish text
                // exactly when a tap would navigate away.
                Text(
                    stringResource(
                        if (pagerState.currentPage == 2) R.string.finish_tutorial else R.string.whats_next
                    ), style = customTextStyle(
                        Color.White, 16,
                        FontWeight.SemiBold
                    )
                )
            }
        }
    }
}

@Composable
fun OnBoardingPage(title: Int, description: Int, image: Int) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.dimens.medium3),
            contentAlignment = Alignment.TopStart
        ) {

            // Centred within the padded Box and sized by the theme's onBoardingImage dimension,
            // regardless of the drawable's own size.
            Image(
                painter = painterResource(image),
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(MaterialTheme.dimens.onBoardingImage),
                contentDescription = "Feature Image",
            )
        }

        VerticalSpacer(MaterialTheme.dimens.medium1)

        Text(
            text = stringResource(title),
            color = Color.Black,
            style = MaterialTheme.typography.headlineMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.medium1)
                .fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(MaterialTheme.dimens.small2))

        // Unlike the title, this Text gets no fillMaxWidth, so it is only as wide as its wrapped
        // content. When a description is shorter than the screen, the Column's Start alignment
        // places it at the left rather than centred.
        Text(
            text = stringResource(description),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = MaterialTheme.dimens.small2),
        )

    }

}
