/*
 * Forwards to ToastUtils: startAnim sets the view spinning with its endless rotation, and
 * showMessage shows a short toast in the given context.
 */
package app.common.core.base.util.ui.helper;

import android.content.Context;
import android.view.View;

import app.common.tools.ui.widget.support.utils.ToastUtils;

public class DeviceUtils {

    public static void startAnim(View view) {
        ToastUtils.startAnimation(view);
    }

    public static void showMessage(Context context, String message) {
        ToastUtils.showToast(context, message);
    }
}
