/*
 * Two static shortcuts: JSON through a new Gson on each call, and a toast passed unchanged to
 * ToastUtils.
 */
package common.utils;

import android.content.Context;

import com.google.gson.Gson;

import app.common.tools.ui.widget.support.utils.ToastUtils;

public class CommonUtils {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    public static void showToast(Context context, String message) {
        ToastUtils.showToast(context, message);
    }
}
