/*
 * Builds a diagonal gradient brush whose end point an infinite transition moves back and forth.
 * The brush is rebuilt from the current animated value each time it is read, so anything painted
 * with it shows a moving sheen.
 */
package com.gardanex.exchange.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun shimmerBrush(): Brush {
    // Alpha below 1 lets the surface underneath show through the gradient.
    val shimmerColors = listOf(
        Color.White.copy(alpha = 0.8f),
        Color.Gray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.6f),
    )
    val transition = rememberInfiniteTransition(label = "")

    // The value runs from 0 to 1300 in 600 ms and then, with Reverse, back to 0, so the end point
    // swings between (0,0) and (1300,1300).
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1300f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 600,
            ), repeatMode = RepeatMode.Reverse
        ), label = ""
    )
    // At a value of 650 the three colours spread from (0,0) to (650,650); past that point the last
    // colour fills the rest.
    return Brush.linearGradient(
        colors = shimmerColors,
        start = Offset.Zero,
        end = Offset(x = translateAnim.value, y = translateAnim.value)
    )
}
