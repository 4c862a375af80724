/*
 * Groups a nested DeviceUtils holder: a shared pulse AnimatorSet field, plus network-type and
 * toast helpers that forward to WifiNameUtils and ToastUtils.
 */
package lib.net.core.base.device.helper;

import android.animation.AnimatorSet;
import android.content.Context;

import app.common.tools.ui.widget.support.utils.ToastUtils;
import app.wifi.core.utils.WifiNameUtils;
import lib.state.core.types.NetworkType;

public class AppUtils {

    public static class DeviceUtils {
        /**
         * The pulse animation that is running, so that a new one can cancel it.
         */
        public static AnimatorSet pulseAnimatorSet;

        public static NetworkType getNetworkType(Context context) {
            // Returns the lib.state.core.types variant of NetworkType, not one of the other enums
            // with the same name.
            return NetworkType.of(WifiNameUtils.getNetworkType(context));
        }

        public static void showToast(Context context, String message) {
            ToastUtils.showToast(context, message);
        }
    }
}
