/*
 * Android Context helpers: a connectivity check, plus launchers that share the app link or open
 * store and web pages, each showing a short toast when no app can handle the intent.
 */
package com.gardanex.exchange.data.local.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.Toast
import com.gardanex.exchange.ui.utils.showToast

/**
 * Returns true only when the receiver is non-null, the connectivity service casts to
 * ConnectivityManager, there is an active network, its capabilities can be read, and it runs over
 * Wi‑Fi, cellular or Ethernet. Any missing step falls through to false, so a null context or a
 * VPN-only transport gives false.
 */
fun Context?.isNetworkAvailable(): Boolean {
    if (this != null) {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.let { connect ->
            connect.activeNetwork?.let {
                val status = connect.getNetworkCapabilities(it) ?: return false
                status.let { return (status.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || status.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        status.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) }
            }
        }
    }
    return false
}

fun Context.shareAppLink(){
    try {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            // packageName is appended, so the shared link always points at this app's own store
            // listing.
            putExtra(Intent.EXTRA_TEXT, "I'm using this amazing app for Checking current Currency Rates Click here below link.\n https://play.google.com/store/apps/details?id=${packageName}")
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, "Share Via")
        startActivity(shareIntent)
    }catch (ex : ActivityNotFoundException){
        Toast.makeText(this, "Apps not available for share this link", Toast.LENGTH_SHORT).show()
    }
}

fun Context.rateUs(){
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")))
    }catch (ex : ActivityNotFoundException){
        Toast.makeText(this, "Playstore not available for rating", Toast.LENGTH_SHORT).show()
    }
}

fun Context.moreApps(){
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")))
    }catch (ex : ActivityNotFoundException){
        Toast.makeText(this, "Playstore not available for rating", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Unlike the other launchers, this catches any Exception, not only ActivityNotFoundException, and
 * reports it through showToast.
 */
fun Context.privacyPolicy(){
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://sites.google.com/view/example-developer/home")
            )
        )
    } catch (e: Exception) {
        showToast(
            "Browser not found for viewing url -> https://sites.google.com/view/example-developer/home"
        )
    }
}
