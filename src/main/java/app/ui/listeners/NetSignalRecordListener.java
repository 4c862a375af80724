/*
 * Records the current reading as a new row of the signal history list, using the network name and
 * dbm that the activity currently holds.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.daren.adapter.NetSignalStrongRecordAdapter;
import com.qg.keyswnfi.bean.NetSignalStrongBean;
import com.qg.keyswnfi.ui.activity.NetSignalStrongActivity;

/**
 * 用于监听网络信号强度测试页面的记录按钮的点击事件。
 * 在onClick方法中，如果networkName非空，则以它和当前信号强度创建一个NetSignalStrongBean对象，然后将其添加到信号强度记录列表中。
 */
public final class NetSignalRecordListener implements View.OnClickListener {
    private final NetSignalStrongActivity activity;

    public NetSignalRecordListener(NetSignalStrongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.networkName != null) {
            NetSignalStrongBean model = new NetSignalStrongBean(activity.networkName, activity.signalDbm);
            if (activity.recordAdapter == null) {
                // Created on the first record and stored back on the activity, so later clicks
                // append to the same list.
                activity.recordAdapter = new NetSignalStrongRecordAdapter(activity);
            }
            NetSignalStrongRecordAdapter recordAdapter = activity.recordAdapter;
            if (recordAdapter != null) {
                recordAdapter.dataList.add(model);
                // Passes the new last index, so only the added row is bound: a list that held 2
                // records reports position 2.
                recordAdapter.notifyItemInserted(recordAdapter.dataList.size() - 1);
            }
        }
    }
}
