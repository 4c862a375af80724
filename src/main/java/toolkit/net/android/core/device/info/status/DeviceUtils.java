/*
 * Turns WifiNameUtils' integer network code into the toolkit.shared.base variant of the
 * NetworkType enum.
 */
package toolkit.net.android.core.device.info.status;

import android.content.Context;

import app.wifi.core.utils.WifiNameUtils;
import toolkit.shared.base.app.features.util.NetworkType;

public class DeviceUtils {

    public static NetworkType getNetworkType(Context context) {
        return NetworkType.of(WifiNameUtils.getNetworkType(context));
    }
}
