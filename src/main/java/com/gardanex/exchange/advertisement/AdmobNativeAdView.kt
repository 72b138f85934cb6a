/*
 * Builds a FrameLayout that requests one AdMob native ad as soon as it is constructed and, when
 * the ad arrives, fills its inflated layout with the ad's headline, media, call-to-action and
 * icon. Construction inflates the layout and captures the NativeAdView, then starts the AdLoader.
 * The loader's callback stores the ad, binds it and notifies the optional listener. The stored ad
 * is destroyed when the view leaves the window, and the AdmobNative composable hosts an instance
 * that the caller created.
 */
package com.gardanex.exchange.advertisement

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.gardanex.exchange.R
import com.gardanex.exchange.ui.utils.layoutInflater
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

private const val TAG = "NearbyNativeAdView"

class AdmobNativeAdView @JvmOverloads constructor(
    private val nativeAdId: String,
    private val mContext: Context,
    whichAd: String,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(mContext, attrs, defStyleAttr) {
    /**
     * Invoked after a loaded ad has been bound; it is read at callback time, so a listener
     * assigned after construction still hears of a load that finishes later.
     */
    var listener: (() -> Unit)? = null
    private val root: AdmobNativeAdView
    private val nativeAdView: NativeAdView
    /**
     * Null until an ad arrives; it is kept so onDetachedFromWindow can destroy it.
     */
    private var loadedAd: NativeAd? = null

    init {
        Log.d(TAG, "init block of GenericNativeAdView:$this ")
        // Must be assigned before inflateViews, which inflates into root.
        root = this
        nativeAdView = inflateViews()
        val adRequest: AdRequest = AdRequest.Builder().build()
        Log.d(TAG, "onNativeAdRequest $whichAd :$adRequest")
        // The request goes out only after nativeAdView has been assigned, so the load callback has
        // a view to bind into.
        buildAdLoader().loadAd(adRequest)
    }


    /**
     * To create the builder for the adloader.
     */
    private fun buildAdLoader(): AdLoader {
        return AdLoader.Builder(mContext, nativeAdId).forNativeAd { ad: NativeAd ->
            onNativeAdLoaded(ad)
        }
            .withNativeAdOptions(getAdOptions())
            .build()
    }

    private fun getAdOptions(): NativeAdOptions {
        return NativeAdOptions.Builder()
            .setVideoOptions(VideoOptions.Builder().build())
            .build()
    }


    /**
     * When an ad is loaded, this listener is called.
     */
    private fun onNativeAdLoaded(ad: NativeAd?) {
        // A null ad is ignored: nothing is stored, bound or reported to the listener.
        ad?.let {
            Log.d(TAG, "onNativeAdLoaded:$it ")
            loadedAd = it
            bindNativeView(it)
            listener?.invoke()
        }
    }

    /**
     * The callers remember this view only while it is in composition, so once it leaves the window
     * it is not shown again and its ad is released.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Does nothing when no ad has loaded yet.
        loadedAd?.destroy()
    }

    private fun inflateViews(): NativeAdView {
        val inflater: LayoutInflater = layoutInflater()
        // With attachToRoot set to true, the layout becomes a child of this view, so findViewById
        // can reach it; a layout without nativeRootView, or one whose view is not a NativeAdView,
        // throws during construction.
        inflater.inflate(R.layout.layout_generic_native_view, root, true)
        return findViewById<View>(R.id.nativeRootView)!! as NativeAdView
    }


    private fun bindNativeView(nativeAd: NativeAd) {
        // Clears earlier children before inflating the layout again inside nativeAdView, so the
        // lookups below find views from this fresh copy.
        nativeAdView.removeAllViews()

        val inflater: LayoutInflater = layoutInflater()
        inflater.inflate(R.layout.layout_generic_native_view, nativeAdView, true)

        // Initialize view
        nativeAdView.mediaView = nativeAdView.findViewById(R.id.mediaView)
        // These lookups search only inside nativeAdView and give null where the id is absent; the
        // ?. calls below then skip that asset.
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.headlineView)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.iconView)


        // Bind view
        // Headline
        (nativeAdView.headlineView as TextView?)?.text = nativeAd.headline
        // Media Content
        if (nativeAd.mediaContent == null) {
            // A missing asset is set GONE so it takes no space; for example, an ad with no media
            // hides mediaView while its headline and icon still show.
            nativeAdView.mediaView?.visibility = GONE
        } else {
            nativeAdView.mediaView?.visibility = View.VISIBLE
            nativeAdView.mediaView?.mediaContent = nativeAd.mediaContent!!
        }
        // Call to action
        if (nativeAd.callToAction == null) {
            nativeAdView.callToActionView?.visibility = GONE
        } else {
            nativeAdView.callToActionView?.visibility = View.VISIBLE
            (nativeAdView.callToActionView as Button?)?.text = nativeAd.callToAction
        }

        // Icon
        if (nativeAd.icon == null) {
            nativeAdView.iconView?.visibility = GONE
        } else {
            nativeAdView.iconView?.visibility = View.VISIBLE
            (nativeAdView.iconView as ImageView?)?.setImageDrawable(nativeAd.icon!!.drawable)
        }
        // Assign native ad object to the native view.
        nativeAdView.setNativeAd(nativeAd)
    }

}

/**
 * Shows a caller-owned native ad view; like BannerAd, the first view given stays.
 */
@Composable
fun AdmobNative(nativeAd: AdmobNativeAdView) {
    // The factory returns the caller's instance instead of creating one, so the ad's loading state
    // and listener live with the caller.
    AndroidView(factory = { nativeAd }, modifier = Modifier.fillMaxWidth().wrapContentHeight())
}
