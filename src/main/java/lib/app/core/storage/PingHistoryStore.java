/*
 * Reads the stored ping history back from preferences with Gson; nothing here writes it.
 */
package lib.app.core.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.qg.keyswnfi.bean.PingResultBean;
import com.qg.keyswnfi.bean.PingResultHistoryData;

import java.util.ArrayList;

/**
 * The saved ping runs: the JSON of a PingResultHistoryData in preferences "JUZHEN_Account_DATA",
 * key "pingHistoryData", as TestPingClickListener writes it.
 */
public class PingHistoryStore {

    /**
     * The saved runs, oldest first; an empty list when none are saved.
     */
    public static ArrayList<PingResultBean> getHistory(Context context) {
        String json = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("pingHistoryData", null);
        PingResultHistoryData data = json == null ? null : new Gson().fromJson(json, PingResultHistoryData.class);
        // Both a missing key and a stored object without beans give an empty list. Each call
        // deserializes afresh, so changing the result does not alter what is stored.
        return data == null || data.beans == null ? new ArrayList<PingResultBean>() : data.beans;
    }
}
