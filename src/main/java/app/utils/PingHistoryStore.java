/*
 * Forwards getPingHistory to lib.app.core.storage.PingHistoryStore.getHistory and returns the list
 * of PingResultBean entries it gives.
 */
package app.utils;

import android.content.Context;

import com.qg.keyswnfi.bean.PingResultBean;

import java.util.ArrayList;

/**
 * The ping history under the name the ping screen uses; lib.app.core.storage.PingHistoryStore
 * reads it.
 */
public class PingHistoryStore {

    public static ArrayList<PingResultBean> getPingHistory(Context context) {
        return lib.app.core.storage.PingHistoryStore.getHistory(context);
    }
}
