/*
 * Forwards to the app.common ToastUtils with the same arguments, giving this package a local name
 * for it.
 */
package toolkit.shared.base.app.features.util;

import android.content.Context;

public class ToastUtils {

    public static void showToast(Context context, String message) {
        app.common.tools.ui.widget.support.utils.ToastUtils.showToast(context, message);
    }
}
