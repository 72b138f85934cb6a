/*
 * Builds the body of a loading dialog: a fixed-size white card holding a centered notice text
 * above an indeterminate progress bar. Both pieces are kept as reassignable composable lambdas.
 * The card passes the message lambda as the Card's ColumnScope content, so the two are composed
 * together. Code elsewhere in the module can swap either lambda to change what the dialog shows.
 */
package com.gardanex.exchange.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gardanex.exchange.R
import com.gardanex.exchange.ui.theme.customTextStyle

/**
 * Both members are internal vars rather than vals, so they can be reassigned from anywhere in the
 * module; the message lambda must be set before the card composes to take effect there.
 */
object LoadingAdDialogContents {
    // Content of the loading card: message, spacer and an indeterminate progress bar
    internal var loadingMessage: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
        ) {
            // The text uses customTextStyle with black, size 12 and normal weight, is centered,
            // and keeps 20 dp away from each side of the card.
            Text(
                text = stringResource(R.string.this_action_contain_some_advertisement),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = customTextStyle(Color.Black, 12, FontWeight.Normal),
            )
            VerticalSpacer(12.dp)
            // The bar uses the same 20 dp side padding as the text so their edges line up. Its
            // colors come from the theme, unlike the card's fixed white background.
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                color = MaterialTheme.colorScheme.secondary,
                trackColor = MaterialTheme.colorScheme.surfaceVariant,
            )
        }
    }

    /**
     * The card size is fixed at 280 by 140 dp. loadingMessage is read each time this composes, so
     * replacing it changes the card's content.
     */
    internal var loadingCard: @Composable () -> Unit = {
        Card(
            modifier = Modifier.size(width = 280.dp, height = 140.dp),
            shape = RoundedCornerShape(10.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = Color.White,
                ),
            elevation = CardDefaults.cardElevation(),
            content = loadingMessage,
        )
    }
}
