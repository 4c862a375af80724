/*
 * Three-valued network state, built from an integer code by of.
 */
package toolkit.shared.base.app.features.util;

public enum NetworkType {
    NONE, WIFI, MOBILE;

    /**
     * From WifiNameUtils.getNetworkType's code: 0 none, 1 WiFi, any other a mobile network.
     */
    public static NetworkType of(int code) {
        // For example, of(-1) and of(2) both give MOBILE.
        return code == 0 ? NONE : code == 1 ? WIFI : MOBILE;
    }
}
