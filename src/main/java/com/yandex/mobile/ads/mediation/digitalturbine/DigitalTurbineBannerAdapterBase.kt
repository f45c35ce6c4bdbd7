/*
 * A banner adapter base class. loadBanner parses the parameters into an AdUnit, applies the
 * consent flags and starts the SDK through sdkLoader with a BannerLoadListener that holds this
 * adapter. load creates a new spot, controller and FrameLayout and requests an ad into them.
 * adState, adLayout and adRequest carry the current request between load, getAdObject and
 * onInvalidate. getAdObject returns an object only once both a layout and a parsed unit are set,
 * and onInvalidate releases the spot and clears all three fields.
 */
package com.yandex.mobile.ads.mediation.digitalturbine

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.monetization.ads.mediation.banner.MediatedBannerAdapter
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.model.MediatedAdObject
import com.monetization.ads.mediation.base.model.MediatedAdObjectInfo

internal abstract class DigitalTurbineBannerAdapterBase : MediatedBannerAdapter() {
    private val errorFactory = ErrorFactory()
    private val sdkInitializer = DigitalTurbineFactory.sdkInitializer()
    private val requestGuard = RequestGuard()
    private val consentManager = DigitalTurbineFactory.consentManager()
    private val sdkLoader = DigitalTurbineFactory.sdkLoader

    /**
     * adState holds the spot, controller and layout of the current request. load replaces it and
     * onInvalidate clears it.
     */
    protected var adState: AdState? = null
    protected var adLayout: FrameLayout? = null
    /**
     * loadBanner sets this field, to null when parsing fails. getAdObject needs its slotId.
     */
    protected var adRequest: AdUnit? = null

    override fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("8.3.8.0")
            .setNetworkName("digitalturbine")
            .setNetworkSdkVersion("8.3.8.0")
            .build()
    }

    // Creates a fresh ad spot with a banner controller and requests an ad for the slot.
    fun load(context: Context, adUnit: AdUnit, listener: BannerListener) {
        // The new state is built before adState is reassigned, so the previous spot can still be
        // destroyed and its controller unbound from the old layout.
        val state = AdState(null, AdSpotFactory())
        adState?.run {
            spot?.destroy()
            controller?.unbindView(layout)
        }
        adState = state
        val slotId = adUnit.slotId
        // Any spot the new state already holds is destroyed before the manager creates a fresh
        // one.
        state.spot?.destroy()
        state.spot = InneractiveAdSpotManager.get().createSpot()
        // The state's controller is reused if it has one; otherwise a new banner controller is
        // created and stored on the state.
        val controller = state.controller ?: InneractiveAdViewUnitController().also {
            state.controller = it
        }
        controller.setEventsListener(BannerEventsListener(listener))
        state.spot?.addUnitController(controller)
        // The container fills its parent's width and wraps the ad's height.
        val layout = FrameLayout(context)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        state.layout = layout
        // The request listener gets the controller, layout and state, so the outcome of requestAd
        // is handled there.
        state.spot?.setRequestListener(BannerRequestListener(controller, layout, state, listener))
        state.spot?.requestAd(InneractiveAdRequest(slotId))
        // adLayout is set from the state's layout after requestAd is called.
        adLayout = state.layout as? FrameLayout
    }

    override fun getAdObject(): MediatedAdObject? {
        val layout = adLayout ?: return null
        val slotId = adRequest?.slotId ?: return null
        return MediatedAdObject(
            layout,
            MediatedAdObjectInfo.Builder()
                .setAdUnitId(slotId)
                .build()
        )
    }

    override fun loadBanner(
        context: Context,
        listener: MediatedBannerAdapterListener,
        mediationData: Map<String, Any?>,
        parameters: Map<String, String>
    ) {
        try {
            val adUnit = AdUnitParser(
                mediationData = mediationData,
                params = parameters,
            ).parseAdUnit()
            // This is stored even when the unit is null, so a failed parse clears the previous
            // unit and getAdObject then returns null.
            adRequest = adUnit
            if (adUnit == null) {
                listener.onAdFailedToLoad(
                    errorFactory.createError(
                        "Digital Turbine SDK requires a valid app_id and slot_id"
                    )
                )
                return
            }
            // Only Boolean values count. A value of any other type is treated as absent, and the
            // SDK consent setting is left unchanged.
            val userConsent = mediationData["user_consent"] as? Boolean
            val ageRestrictedUser = mediationData["age_restricted_user"] as? Boolean
            if (userConsent != null) {
                InneractiveAdManager.setGdprConsent(userConsent)
            }
            // Only an explicit true marks the audience as a child; false or a missing value does
            // nothing.
            if (ageRestrictedUser == true) {
                InneractiveAdManager.currentAudienceIsAChild()
            }
            // The SDK is loaded with the application context, while the listener receives the
            // caller's context.
            sdkLoader.load(
                context.applicationContext,
                adUnit.appId,
                BannerLoadListener(
                    bannerAdapter = this,
                    context = context,
                    listener = listener,
                    adUnit = adUnit,
                )
            )
        } catch (throwable: Throwable) {
            // Any throwable from parsing, consent or starting the loader is reported as a load
            // failure, using its message.
            listener.onAdFailedToLoad(errorFactory.createError(throwable.message))
        }
    }

    /**
     * The spot is destroyed and the controller unbound before the references are nulled, so no old
     * view stays bound.
     */
    override fun onInvalidate() {
        adState?.run {
            spot?.destroy()
            controller?.unbindView(layout)
            spot = null
            controller = null
            layout = null
        }
        adState = null
        adLayout = null
        adRequest = null
    }
}
