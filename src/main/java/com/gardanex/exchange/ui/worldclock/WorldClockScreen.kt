/*
 * Shows a world-clock screen with a header button that opens the time-zone picker, an analog clock
 * drawn over a dial image, a digital readout of the same time, the selected zone's name and a
 * scrolling list of zones with their current date and time. WorldClockScreen reads all its data
 * from WorldClockState and passes localTime to AnalogClockComposable. That composable keeps its
 * own hours, minutes and seconds state and advances it once per second in a coroutine. It pushes
 * each formatted reading back through a callback into the screen's realTime state, and its canvas
 * redraws from the same counters, so the hands and the text under the dial stay in step.
 */
package com.gardanex.exchange.ui.worldclock

import android.graphics.Paint
import android.graphics.Rect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.gardanex.exchange.R
import com.gardanex.exchange.data.local.model.CityTimeZone
import com.gardanex.exchange.ui.Screen
import com.gardanex.exchange.ui.components.HorizontalSpacer
import com.gardanex.exchange.ui.components.VerticalSpacer
import com.gardanex.exchange.ui.theme.LIGHT_GRAY
import com.gardanex.exchange.ui.theme.MY_BLUE
import com.gardanex.exchange.ui.theme.customTextStyle
import com.gardanex.exchange.ui.theme.dimens
import com.gardanex.exchange.ui.utils.Helper
import com.gardanex.exchange.ui.utils.sdp
import java.time.ZonedDateTime
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.delay

@Composable
fun WorldClockScreen(
    navController: NavController,
    uiState: WorldClockState,
    onEvent: (WorldClockEvent) -> Unit,
) {
    Column {
        VerticalSpacer(MaterialTheme.dimens.small1)
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            Text(
                stringResource(R.string.world_clock),
                Modifier
                    .weight(7f)
                    .padding(start = MaterialTheme.dimens.small1),
                style = customTextStyle(Color.Black, 22, FontWeight.Bold)
            )
            // The route is the picker's base route plus a fixed "/pk" segment, so the picker is
            // always opened with that argument.
            Button(
                onClick = {
                    val encodeZone = "pk"
                    val route = Screen.SelectTimezoneScreen.route + "/$encodeZone"
                    navController.navigate(route)
                },
                colors = ButtonDefaults.buttonColors(MY_BLUE, Color.White),
                modifier = Modifier
                    .weight(3f)
                    .height(36.dp)
                    .padding(end = MaterialTheme.dimens.small1),
                content = timezoneButtonContent
            )
        }
        VerticalSpacer(12.dp)
        // Holds the text the clock reports; it starts empty, so the line under the dial stays
        // blank until the first tick one second after entry.
        var realTime by remember { mutableStateOf("") }
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(id = R.drawable.bg_clock_dial),
                contentDescription = "Delete icon",
                modifier = Modifier
                    .padding(30.sdp)
                    .size(300.sdp)
            )

            // Drawn slightly smaller than the dial image so the hands sit inside its face; the
            // callback writes each formatted time into realTime, which recomposes the Text below.
            AnalogClockComposable(
                modifier = Modifier.size(290.sdp),
                time = uiState.localTime,
                realTime = { realTime = it }
            )
        }
        VerticalSpacer(6.dp)
        Text(
            realTime,
            Modifier.fillMaxWidth(),
            style = customTextStyle(Color.Gray, 16, FontWeight.SemiBold),
            textAlign = TextAlign.Center
        )
        Text(
            uiState.timeZone.displayName,
            Modifier.fillMaxWidth(),
            style = customTextStyle(Color.Gray, 16, FontWeight.Normal),
            textAlign = TextAlign.Center
        )
        VerticalSpacer(6.dp)
        // As the only weighted child of the Column, this box takes the height left under the
        // clock, so the list scrolls inside it instead of pushing the rest off screen.
        Box(modifier = Modifier.weight(0.8f), contentAlignment = Alignment.TopStart) {
            LazyColumn() {
                items(uiState.zones) { InfoItem(it) }
            }
        }
    }
}

@Composable
fun InfoItem(timeZone: CityTimeZone) {
    Row(
        Modifier
            .padding(horizontal = MaterialTheme.dimens.small2, vertical = MaterialTheme.dimens.small1)
            .height(MaterialTheme.dimens.containerHeight)
            .background(LIGHT_GRAY, RoundedCornerShape(20)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalSpacer(20.sdp)
        Column {
            Text(timeZone.countryName, color = Color.Black, style = MaterialTheme.typography.titleMedium)
            // The !! makes the row throw if Helper returns null, so every zoneName in
            // uiState.zones must be one Helper can convert; date and time are computed during
            // composition and do not follow the clock's per-second tick.
            Text(
                Helper.convertTimeZoneToDate(timeZone.zoneName)!!,
                color = Color.Gray,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Spacer(Modifier.weight(1f))
        Text(
            Helper.convertTimeZoneToTime(timeZone.zoneName)!!,
            color = Color.Black,
            style = MaterialTheme.typography.titleMedium
        )
        HorizontalSpacer(20.sdp)
    }
}

@Composable
fun WorldClockScreenPreview() {
    // Only zones is given, so the other WorldClockState fields keep their defaults.
    val previewState = WorldClockState(
        zones = listOf(
            CityTimeZone("Africa/Algiers","Algeria","DZ", 3600, 1701714628),
            CityTimeZone("Asia/Karachi","Pakistan","PK", 18000, 1701714628)
        )
    )
    WorldClockScreen(
        navController = NavController(LocalContext.current),
        onEvent = {},
        uiState = previewState
    )
}

@Composable
fun AnalogClockComposable(
    modifier: Modifier = Modifier,
    minSize: Dp = (32 * 2).dp,
    time: ZonedDateTime,
    isClockRunning: Boolean = true,
    realTime: (String) -> Unit,
) {
    // The three counters are seeded from time once by remember; after that this composable owns
    // them and the ticking effect increments them directly.
    var seconds by remember {
        mutableStateOf(time.second)
    }
    var minutes by remember {
        mutableStateOf(time.minute)
    }
    var hours by remember {
        mutableStateOf(time.hour)
    }
    var hourAngle by remember { mutableStateOf(0.0) }
    // Resets the counters whenever a new ZonedDateTime arrives, so a change of zone moves the
    // hands at once; the ticking coroutine is not restarted and carries on from the new values.
    LaunchedEffect(key1 = time) {
        seconds = time.second
        minutes = time.minute
        hours = time.hour
    }
    LaunchedEffect(key1 = minutes) {
        // Degrees clockwise from three o'clock, with -90 turning the zero point to twelve; each
        // hour adds 30 and each minute half a degree, so 3:30 gives 0.5 × 30 − 90 + 90 = 15. Hours
        // past 12 add a full turn (15:00 gives 360, the same direction as 0). Keyed on minutes, so
        // the hour hand steps once a minute.
        hourAngle = minutes / 60.0 * 30 - 90 + hours * 30
    }
    // Ticks the clock once per second and reports the formatted time while running
    LaunchedEffect(key1 = isClockRunning, block = {
        if (isClockRunning) {
            // The counter advances before the first delay and each report follows a delay, so one
            // second after start the text shows time.second + 1. Seconds roll from 60 to 0 adding
            // a minute, minutes from 60 to 0 adding an hour modulo 24, so 23:59:59 becomes 0, 0,
            // 0.
            seconds++
            if (seconds > 59) {
                seconds = 0
                minutes += 1
            }
            if (minutes > 59) {
                minutes = 0
                hours = (hours + 1) % 24
            }
            delay(1000)
            // The loop ends only when the coroutine is cancelled at delay, which happens when
            // isClockRunning changes or the clock leaves the composition.
            while (true) {
                // Only seconds are zero-padded; hours and minutes are printed as plain numbers
                // with spaces around the colons, so 9:05:07 appears as "9 : 5 : 07".
                realTime("$hours : $minutes : " + if (seconds.toString().length == 1) "0$seconds" else "$seconds")
                if (isClockRunning) {
                    seconds++
                    if (seconds > 59) {
                        seconds = 0
                        minutes += 1
                    }
                    if (minutes > 59) {
                        minutes = 0
                        hours = (hours + 1) % 24
                    }
                    delay(1000)
                } else {
                    break
                }
            }
        }
    })
    BoxWithConstraints {
        // The drawing lambda is cached per isClockRunning value; it reads hourAngle, seconds and
        // minutes when it runs, and since those are Compose state read in the draw phase, each
        // tick triggers a redraw without a new lambda.
        val drawClock = remember<DrawScope.() -> Unit>(isClockRunning) {
            {
                // Radius is half the canvas width, and the hands are 50, 70 and 90 percent of it
                // from the centre, which keeps them on the dial only if the canvas is square.
                val radius = size.width * 0.5f
                val center = size.center
                val hourHandRadius = radius * 0.5f
                val hourHandInRadians = (hourAngle * (PI / 180f)).toFloat()
                drawLine(
                    color = Color.Black,
                    start = center,
                    end = Offset(
                        center.x + cos(hourHandInRadians) * hourHandRadius,
                        center.y + sin(hourHandInRadians) * hourHandRadius
                    ),
                    strokeWidth = 7.dp.toPx(),
                    cap = StrokeCap.Round
                )
                val minuteHandRadius = radius * 0.7f
                // Six degrees per minute plus a tenth of a degree per second, shifted by −90 to
                // start at twelve; at 15 minutes 30 seconds that is 90 + 3 − 90 = 3 degrees.
                val minuteAngle = seconds / 60.0 * 6 - 90 + minutes * 6.0
                val minuteHandInRadians = (minuteAngle * (PI / 180f)).toFloat()
                drawLine(
                    color = Color.Black,
                    start = center,
                    end = Offset(
                        center.x + cos(minuteHandInRadians) * minuteHandRadius,
                        center.y + sin(minuteHandInRadians) * minuteHandRadius
                    ),
                    strokeWidth = 7.dp.toPx(),
                    cap = StrokeCap.Round
                )
                val secondHandRadius = radius * 0.9f
                // Uses the extension below at 6 degrees per second, so the second hand jumps each
                // tick rather than sweeping.
                val secondHandInRadians = seconds.secondsToRad()
                drawLine(
                    color = Color(0xFF3F7CD4),
                    start = center,
                    end = Offset(
                        center.x + cos(secondHandInRadians) * secondHandRadius,
                        center.y + sin(secondHandInRadians) * secondHandRadius
                    ),
                    strokeWidth = 3.dp.toPx(),
                    cap = StrokeCap.Round
                )
                val smallCircleRadius = radius * 0.08f
                // A white disc then a black ring of the same radius form a hub over the hands'
                // inner ends; the ring is drawn second so its outline stays on top.
                drawCircle(
                    color = Color.White,
                    radius = smallCircleRadius
                )
                drawCircle(
                    color = Color.Black,
                    radius = smallCircleRadius,
                    style = Stroke(width = 3.dp.toPx())
                )
                // Drawn only when isClockRunning is false, which WorldClockScreen never passes.
                // The word is drawn with an Android Paint on the native canvas, and its measured
                // bounds are used to shift it left by half its width so it is centred
                // horizontally.
                if (!isClockRunning) {
                    drawContext.canvas.nativeCanvas.apply {
                        val paint = Paint()
                        paint.textSize = radius * 0.15f
                        paint.color = 0xFFFF00FF.toInt()
                        val bounds = Rect()
                        paint.getTextBounds(
                            "PAUSED",
                            0,
                            "PAUSED".length,
                            bounds
                        )
                        drawText(
                            "PAUSED",
                            center.x - bounds.width() / 2,
                            center.y + bounds.width() / 2,
                            paint
                        )
                    }
                }
            }
        }
        // BoxWithConstraints supplies minWidth and minHeight; when an incoming minimum is under
        // 1.dp, minSize (64.dp) is used instead so the canvas still gets a nonzero size.
        Canvas(
            modifier = modifier.size(
                if (minWidth < 1.dp) minSize else minWidth,
                if (minHeight < 1.dp) minSize else minHeight
            ), onDraw = drawClock
        )
    }
}

// Angle of the second hand in radians, with zero seconds pointing up
fun Int.secondsToRad(): Float = ((this * 6f - 90f) * (PI / 180)).toFloat()
