/*
 * An interstitial adapter base class. It applies the consent flags, parses the ad unit, then
 * starts the SDK with the loader from interstitialFactory. An InterstitialLoadListener receives a
 * SpotHolder, the slot id and a wrapped listener. spotHolder is the state shared by isLoaded,
 * showInterstitial and onInvalidate. isLoaded is true only while the holder's spot reports ready,
 * and onInvalidate destroys that spot and drops the holder.
 */
package com.yandex.mobile.ads.mediation.digitalturbine

import android.app.Activity
import android.content.Context
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.interstitial.MediatedInterstitialAdapter

internal abstract class DigitalTurbineInterstitialAdapterBase : MediatedInterstitialAdapter() {
    private val errorFactory = ErrorFactory()
    private val interstitialFactory = DigitalTurbineFactory.interstitialFactory()
    private val requestGuard = RequestGuard()
    private val consentManager = DigitalTurbineFactory.consentManager()
    private var spotHolder: SpotHolder? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("8.3.8.0")
            .setNetworkName("digitalturbine")
            .setNetworkSdkVersion("8.3.8.0")
            .build()
    }

    override fun isLoaded(): Boolean {
        return spotHolder?.run { spot?.isReady == true } == true
    }

    override fun loadInterstitial(
        context: Context,
        listener: MediatedInterstitialAdapterListener,
        mediationData: Map<String, Any?>,
        parameters: Map<String, String>
    ) {
        try {
            val adUnitParser = AdUnitParser(
                mediationData = mediationData,
                params = parameters,
            )
            // Here consent is applied before parsing, so the flags are set even when the ids turn
            // out to be invalid.
            val userConsent = mediationData["user_consent"] as? Boolean
            val ageRestrictedUser = mediationData["age_restricted_user"] as? Boolean
            if (userConsent != null) {
                InneractiveAdManager.setGdprConsent(userConsent)
            }
            if (ageRestrictedUser == true) {
                InneractiveAdManager.currentAudienceIsAChild()
            }
            val adUnit = adUnitParser.parseAdUnit()
            val appId = adUnit?.appId
            val slotId = adUnit?.slotId
            // The parser already returns null for blank ids, so this check fails whenever the
            // parsed unit is null.
            if (appId.isNullOrEmpty() || slotId.isNullOrEmpty()) {
                listener.onInterstitialFailedToLoad(
                    errorFactory.createError(
                        "Digital Turbine SDK requires a valid app_id and slot_id"
                    )
                )
                return
            }
            val sdkLoader = interstitialFactory.sdkLoader.value
            val holder = SpotHolder(sdkLoader)
            // The holder is stored before loading starts, so isLoaded, showInterstitial and
            // onInvalidate act on this request from now on.
            spotHolder = holder
            val interstitialListener = InterstitialListener(listener, errorFactory)
            holder.listener = interstitialListener
            // Unlike the banner adapter, this passes the caller's context unchanged.
            sdkLoader.load(
                context,
                appId,
                InterstitialLoadListener(
                    holder = holder,
                    slotId = slotId,
                    listener = interstitialListener,
                )
            )
        } catch (throwable: Throwable) {
            listener.onInterstitialFailedToLoad(errorFactory.createError(throwable.message))
        }
    }

    /**
     * Does nothing when there is no spot, or when its selected controller is not an
     * InneractiveFullscreenUnitController.
     */
    override fun showInterstitial(activity: Activity) {
        (spotHolder?.spot?.selectedUnitController as? InneractiveFullscreenUnitController)
            ?.show(activity)
    }

    override fun onInvalidate() {
        spotHolder?.spot?.destroy()
        spotHolder?.spot = null
        spotHolder = null
    }
}
