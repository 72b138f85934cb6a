/*
 * Wraps app content in a Material theme whose typography and dimension set are picked from the
 * window width size class and, for compact windows, the screen width in dp. It also makes the
 * status bar transparent with dark icons. The chosen dimensions go to ProvideAppUtils, and the
 * dimens extension reads them back from LocalAppDimens. The four typography sets are built once at
 * file level, and all of them draw on a single Poppins font resource.
 */
package com.gardanex.exchange.ui.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import com.gardanex.exchange.R
import com.gardanex.exchange.ui.MainActivity

/**
 * The default activity casts the context to MainActivity, so a caller hosted elsewhere must pass
 * an activity explicitly.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun CurrencyConverterTheme(
    activity: Activity = LocalContext.current as MainActivity,
    content: @Composable () -> Unit,
) {

    val view = LocalView.current

    // Previews run in edit mode without a real window, so window changes are skipped there.
    if (!view.isInEditMode) {
        // SideEffect runs after every successful composition, so these window settings are applied
        // again on each recomposition.
        SideEffect {
            val window = activity.window
            window.statusBarColor = Color.Transparent.toArgb()
            // A light status bar appearance means dark icons, which keeps them readable on the
            // transparent bar.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = true
        }
    }

    val wsc = calculateWindowSizeClass(activity = activity)
    val configuration = LocalConfiguration.current
    val dimens = when (wsc.widthSizeClass) {
        WindowWidthSizeClass.Compact -> {
            // For example, 360 dp picks the small set, 412 dp picks the medium set, and 599 dp or
            // more picks CompactDimens.
            if (configuration.screenWidthDp <= 360) {
                CompactSmallDimens
            } else if (configuration.screenWidthDp < 599) {
                CompactMediumDimens
            } else {
                CompactDimens
            }
        }

        WindowWidthSizeClass.Medium -> MediumDimens
        WindowWidthSizeClass.Expanded -> ExpandedDimens
        else -> ExpandedDimens
    }

    // Uses the same thresholds as the dimension choice, so text and spacing scale together.
    val typography = when (wsc.widthSizeClass) {
        WindowWidthSizeClass.Compact -> {
            if (configuration.screenWidthDp <= 360) {
                compactSmallTypography
            } else if (configuration.screenWidthDp < 599) {
                compactMediumTypography
            } else {
                compactTypography
            }
        }

        // Medium windows reuse the compact typography because no medium set exists.
        WindowWidthSizeClass.Medium -> compactTypography
        WindowWidthSizeClass.Expanded -> expandedTypography
        else -> expandedTypography
    }

    ProvideAppUtils(appDimens = dimens) {
        MaterialTheme(
            typography = typography,
            colorScheme = MaterialTheme.colorScheme,
            content = content
        )
    }
}

@Composable
fun MaterialTheme.getDimens(): Dimens {
    return LocalAppDimens.current
}

val MaterialTheme.dimens: Dimens
    /**
     * JvmName is needed because the getter would otherwise compile to the same JVM signature as
     * getDimens.
     */
    @Composable @JvmName("dimensOf") get() = getDimens()

/**
 * bodyMedium is two sp below bodyLarge, so the compact small set gives 14, 12 and 20 sp; other
 * styles keep Material defaults.
 */
private fun poppinsTypography(bodySize: Int, titleSize: Int) = Typography(
    bodyLarge = createCustomTextStyle(bodySize, FontWeight.Normal, Color.Unspecified),
    bodyMedium = createCustomTextStyle(bodySize - 2, FontWeight.Normal, Color.Unspecified),
    titleLarge = createCustomTextStyle(titleSize, FontWeight.SemiBold, Color.Unspecified),
)

val compactSmallTypography = poppinsTypography(14, 20)
val compactMediumTypography = poppinsTypography(16, 22)
val compactTypography = poppinsTypography(17, 24)
val expandedTypography = poppinsTypography(20, 28)

fun createCustomTextStyle(
    fontSize: Int,
    fontWeight: FontWeight,
    color: Color
): TextStyle {
    // An unspecified color lets the surrounding content color apply, and turning off font padding
    // removes the extra space Android adds above and below text.
    return TextStyle(
        color = color,
        fontSize = fontSize.sp,
        fontWeight = fontWeight,
        fontFamily = FontFamily(
            Font(R.font.poppins),

            ),

        platformStyle = PlatformTextStyle(

            includeFontPadding = false
        ),
    )
}

/**
 * Defaults to white 20 sp medium-weight text.
 */
fun customTextStyle(
    color: Color = Color.White,
    fontSize: Int = 20,
    fontWeight: FontWeight = FontWeight.Medium,
): TextStyle {
    return createCustomTextStyle(fontSize, fontWeight, color)
}
