/*
 * Shows a no-internet alert that cannot be dismissed and whose single button opens the system
 * Wi-Fi settings. The click first tries the Wi-Fi settings screen and, if starting it throws,
 * opens the Wi-Fi network picker instead. When the dialog is shown on the splash route, the same
 * click then ends the whole process. On any other route the app keeps running after settings open.
 */
package com.gardanex.exchange.ui.components

import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardanex.exchange.R
import com.gardanex.exchange.ui.Screen
import com.gardanex.exchange.ui.theme.MY_BLUE
import kotlin.system.exitProcess

@Composable
fun InternetDialog(currentRoute: String) {

    val context = LocalContext.current

    // The empty dismiss handler ignores back presses and taps outside the dialog, so the button is
    // the only way to act on it.
    AlertDialog(onDismissRequest = {}, confirmButton = {
        TextButton(onClick = {
            try {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                context.startActivity(intent)
            } catch (e: Exception) {
                // Reached only when starting the settings screen threw, for example when no
                // activity handles that action on the device.
                val intent = Intent(WifiManager.ACTION_PICK_WIFI_NETWORK)
                context.startActivity(intent)
            }

            if (currentRoute == Screen.SplashScreen.route) {
                // Runs right after the settings activity is started, so the user is left in the
                // settings screen with the app process gone.
                exitProcess(0)
            }
        }, modifier = Modifier
            .height(44.dp)
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(MY_BLUE)) {
            Text(text = context.getString(R.string.check_it), color = Color.White, fontSize = 14.sp, textAlign = TextAlign.Center)
        }
    }, modifier = Modifier
        .heightIn(min = 180.dp)
        .wrapContentHeight()
        .clip(RoundedCornerShape(28.dp)), title = {
        Text(text = context.getString(R.string.no_internet_connection), color = Color.Black, fontSize = 18.sp, textAlign = TextAlign.Center, fontWeight = FontWeight.SemiBold, modifier = Modifier.fillMaxWidth())
    }, text = {
        Text(text = context.getString(R.string.no_internet_msg), color = Color.Black, fontSize = 13.sp, textAlign = TextAlign.Center, modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp))
    })
}
