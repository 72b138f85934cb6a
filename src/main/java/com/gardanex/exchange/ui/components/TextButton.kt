/*
 * Draws a Material 3 text button for a keypad, with a fixed 60 dp height, a minimum width of 60
 * dp, 16 dp rounded corners and a 1 dp border. The ButtonColor passed in supplies the container
 * and border colours, and its case picks the text colour. The backspace flag only shrinks the
 * label font.
 */
package com.gardanex.exchange.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardanex.exchange.ui.theme.MY_BLUE
import com.gardanex.exchange.ui.theme.worksans

@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit,
    buttonColor: ButtonColor,
    isBackspaceButton: Boolean = false,
) {

    // Backspace labels use 24 sp instead of 32 sp, so they draw smaller than the other keys inside
    // the same 60 dp height.
    val fontSize = when(isBackspaceButton) {
        false -> 32.sp
        true -> 24.sp
    }

    val stroke = BorderStroke(
        width = 1.dp,
        color = buttonColor.stroke
    )

    val colors = ButtonDefaults.textButtonColors(
        containerColor = buttonColor.color,
        contentColor = when (buttonColor) {
            ButtonColor.KeyPad -> {
                Color.Black
            }
            ButtonColor.Operator -> {
                MY_BLUE
            }
            else -> Color.White
        }
    )

    val shape = RoundedCornerShape(16.dp)

    // The height is fixed at 60 dp, but the width only gets a 60 dp default minimum, so longer
    // labels or the caller's modifier can stretch the button wider.
    TextButton(
        onClick = onClick,
        modifier = modifier
            .height(60.dp)
            .defaultMinSize(minWidth = 60.dp),
        colors = colors,
        shape = shape,
        border = stroke
    ) {
        Text(
            text = text,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = worksans
            )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    TextButton(
        onClick = { },
        buttonColor = ButtonColor.KeyPad,
        text = "C"
    )
}
