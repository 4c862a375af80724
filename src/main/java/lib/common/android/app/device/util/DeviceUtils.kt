/*
 * Static-style helpers in a companion object that forward to Build, WifiNameUtils and ToastUtils.
 */
package lib.common.android.app.device.util

import android.content.Context
import android.os.Build
import app.common.tools.ui.widget.support.utils.ToastUtils
import app.wifi.core.utils.WifiNameUtils
import lib.network.android.enums.NetworkType

class DeviceUtils {
    companion object {
        fun getManufacturer(): String = Build.MANUFACTURER

        /**
         * An Int divided by a Double is floating division: divide(7, 2.0) gives 3.5, not 3, and a
         * zero divisor gives Infinity or NaN rather than throwing.
         */
        fun divide(value: Int, divisor: Double): Double = value / divisor

        fun getNetworkType(context: Context): NetworkType = NetworkType.of(WifiNameUtils.getNetworkType(context))

        fun showToast(context: Context, message: String) = ToastUtils.showToast(context, message)

        fun showMessage(context: Context, message: String) = ToastUtils.showToast(context, message)
    }
}
