/*
 * Builds an AdUnit from the app_id and slot_id parameters. If either one is null or blank, it
 * falls back to a composite_id of the form app/slot. The mediationData argument is ignored. The
 * result is null unless both ids end up non-blank.
 */
package com.yandex.mobile.ads.mediation.digitalturbine

internal class AdUnitParser(
    @Suppress("UNUSED_PARAMETER")
    mediationData: Map<String, Any?>,
    private val params: Map<String, String>,
) {
    fun parseAdUnit(): AdUnit? {
        var appId = params["app_id"]
        var slotId = params["slot_id"]

        if (appId.isNullOrBlank() || slotId.isNullOrBlank()) {
            val compositeId = params["composite_id"]
            if (!compositeId.isNullOrBlank()) {
                // For example, "123/456/x" gives app 123 and slot 456, and extra segments are
                // ignored. Both ids are replaced together, and only when both segments are
                // non-blank.
                val parts = compositeId.split("/")
                if (parts.size >= 2) {
                    val compositeAppId = parts[0].takeIf { it.isNotBlank() }
                    val compositeSlotId = parts[1].takeIf { it.isNotBlank() }
                    if (compositeAppId != null && compositeSlotId != null) {
                        appId = compositeAppId
                        slotId = compositeSlotId
                    }
                }
            }
        }

        return if (appId.isNullOrBlank() || slotId.isNullOrBlank()) {
            null
        } else {
            AdUnit(appId = appId, slotId = slotId)
        }
    }
}
