/*
 * Reads device state from a nullable Context: battery level, brightness, screen layout size,
 * screen height, width and DPI, the night-mode theme and the music volume. Each call stands alone
 * and shares no state with the others. A getter returns null when the context or system service is
 * missing. Most getters also catch exceptions, log them through TapjoyLog and return null, while
 * getTheme falls back to "light". Brightness and volume come back as fractions from 0 to 1,
 * rounded to two decimals. Screen width and DPI use the resources' displayMetrics on API 30 and
 * above, and the default display's metrics below that.
 */
package com.tapjoy

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import java.math.BigDecimal
import java.math.RoundingMode

object TJDeviceInfo {
    fun getBatteryLevel(context: Context?): Float? {
        val batteryLevelFilter = context?.getSystemService(Context.BATTERY_SERVICE)

        (batteryLevelFilter as? BatteryManager)?.run {
            // CAPACITY is a percentage, so 80 becomes 0.8. Nothing here catches an exception.
            return getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) / 100F
        }

        return null
    }

    fun getBrightness(context: Context?): Float? {
        try {
            context?.contentResolver?.let {
                val screenBrightness: Int = Settings.System.getInt(
                    it,
                    Settings.System.SCREEN_BRIGHTNESS
                )

                // SCREEN_BRIGHTNESS runs from 0 to 255. For example, 128 / 255 = 0.50196…, which
                // HALF_UP rounds to 0.50.
                return BigDecimal(
                    (screenBrightness / 255F).toDouble()
                ).setScale(2, RoundingMode.HALF_UP).toFloat()
            }
        } catch (e: Settings.SettingNotFoundException) {
            // Only a missing setting is caught here; any other exception reaches the caller.
            TapjoyLog.d(e.message)
        }

        return null
    }

    fun getDeviceScreenLayoutSize(context: Context?): Int? {
        var layoutSize: Int? = context?.resources?.configuration?.screenLayout

        try {
            // The mask keeps only the size bits of screenLayout and drops the other flags packed
            // into the same int. A null configuration stays null through the safe call.
            layoutSize = layoutSize?.and(Configuration.SCREENLAYOUT_SIZE_MASK)
        } catch (ex: Exception) {
            layoutSize = null
            TapjoyLog.d("Error getting screen density/dimensions/layout: $ex")
        }

        return layoutSize
    }

    fun getScreenHeight(context: Context?): Int? {
        try {
            (context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let {
                var result = 0

                // On API 30 and above, the height is the display's heightPixels minus the status
                // bar's top inset, for example 2400 - 80 = 2320. A missing resources or
                // displayMetrics returns null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowMetrics = it.currentWindowMetrics
                    val insets = windowMetrics.windowInsets
                        .getInsets(WindowInsets.Type.statusBars())
                    val top = insets.top

                    return context?.resources?.displayMetrics?.run {
                        heightPixels.minus(top)
                    }
                } else {
                    DisplayMetrics().run {
                        it.defaultDisplay?.getMetrics(this)

                        // Below API 30, the status bar height comes from the platform dimen
                        // resource. If that lookup fails, result stays 0 and the full height is
                        // returned.
                        try {
                            context?.resources?.getIdentifier(
                                "status_bar_height",
                                "dimen",
                                "android"
                            )?.let { resId ->
                                if (resId > 0) {
                                    // getIdentifier returns 0 when the resource does not exist, so
                                    // only a positive id is read.
                                    result = context?.resources?.getDimensionPixelSize(resId)!!
                                }
                            }
                        } catch (ignored: Exception) {
                        }

                        // For example, heightPixels 1920 minus a 63-pixel status bar gives 1857.
                        result = heightPixels.minus(result)
                    }
                }

                // If no WindowManager is available, the let block is skipped and the method
                // returns null below.
                return result
            }
        } catch (e: Exception) {
            TapjoyLog.d(e.message ?: "")
        }

        return null
    }

    fun getTheme(context: Context?): String {
        var theme = "light"

        // Only MODE_NIGHT_YES counts as dark. MODE_NIGHT_AUTO, MODE_NIGHT_NO or a missing service
        // all give "light".
        val isNightModeActive =
            (context?.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)?.nightMode == UiModeManager.MODE_NIGHT_YES
        if (isNightModeActive) {
            theme = "dark"
        }
        return theme
    }

    fun getVolume(context: Context?): Float? {
        try {
            (context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.let {
                val currentVolume = it.getStreamVolume(AudioManager.STREAM_MUSIC)
                val maxVolume = it.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

                // For example, 7 / 15 = 0.4666…, which rounds to 0.47. If maxVolume is 0, the
                // division gives NaN or Infinity, BigDecimal throws, and the catch below returns
                // null.
                return BigDecimal(
                    (currentVolume.toFloat() / maxVolume.toFloat()).toDouble()
                ).setScale(2, RoundingMode.HALF_UP).toFloat()
            }
        } catch (e: Exception) {
            TapjoyLog.d("Unable to fetch volume")
        }

        return null
    }

    fun getScreenDPI(context: Context?): Int? {
        try {
            // This uses the same API split as getScreenWidth: resources' displayMetrics on API 30
            // and above, and the default display filling a fresh DisplayMetrics below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return context?.resources?.displayMetrics?.densityDpi
            } else {
                (context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let {
                    DisplayMetrics().run {
                        it.defaultDisplay?.getMetrics(this)

                        return densityDpi
                    }
                }
            }
        } catch (e: Exception) {
            TapjoyLog.d(e.message ?: "")
        }

        return null
    }

    fun getScreenWidth(context: Context?): Int? {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // A null context or missing resources falls through to return null.
                return context?.resources?.displayMetrics?.widthPixels
            } else {
                (context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.let {
                    DisplayMetrics().run {
                        it.defaultDisplay?.getMetrics(this)

                        return widthPixels
                    }
                }
            }
        } catch (e: Exception) {
            TapjoyLog.d(e.message ?: "")
        }

        return null
    }
}
