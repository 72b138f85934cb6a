/*
 * Draws a square-ish, rounded, outlined button that shows one 32 dp icon and calls onClick when
 * tapped. Its colors come from the ButtonColor argument: the container uses its color, the 1 dp
 * border uses its stroke, and the icon tint is picked per ButtonColor case.
 */
package com.gardanex.exchange.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gardanex.exchange.ui.theme.MY_BLUE

@Composable
fun IconButton(modifier: Modifier = Modifier,
               @DrawableRes icon: Int = 0,
               onClick: () -> Unit,
               buttonColor: ButtonColor) {
    // Height is fixed at 60 dp, while width starts at 60 dp and may grow if the caller's modifier
    // or content asks for more.
    TextButton(
        modifier = modifier.height(60.dp).defaultMinSize(minWidth = 60.dp),
        shape = RoundedCornerShape(16.dp),
        onClick = onClick,
        border = BorderStroke(1.dp, color = buttonColor.stroke),
        colors = ButtonDefaults.textButtonColors(
            containerColor = buttonColor.color,
            contentColor = when(buttonColor) {
                ButtonColor.KeyPad -> Color.Black
                ButtonColor.Operator -> MY_BLUE
                else -> Color.White
            })
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "", modifier = Modifier.size(32.dp)
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview shows a KeyPad-colored TextButton labelled C.
    TextButton(text = "C", onClick = {}, buttonColor = ButtonColor.KeyPad)
}
