/*
 * Binds saved PingResultBean runs into item_ping_history rows through the app's BaseQuickAdapter,
 * filling four text views per row in convert.
 */
package com.qg.keyswnfi.adapter;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.keyswnfi.base.recyclerviewbase.BaseViewHolder;
import com.qg.keyswnfi.bean.PingResultBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * One row per saved ping run: host, time, packets sent/received and the round-trip times.
 */
public class PingHistoryAdapter extends BaseQuickAdapter {

    public PingHistoryAdapter(ArrayList<PingResultBean> results) {
        super(R.layout.item_ping_history, results);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Every item in the list must be a PingResultBean; anything else fails here with a
        // ClassCastException.
        PingResultBean bean = (PingResultBean) item;
        holder.setText(R.id.tv_address, bean.address);
        // A new formatter is built on each bind, using the default locale and time zone. timestamp
        // is epoch ms, so 0 would show as 1970-01-01 00:00:00 in UTC.
        holder.setText(R.id.tv_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(bean.timestamp)));
        // For example, 10 sent and 9 received shows as "10 / 9".
        holder.setText(R.id.tv_count, bean.sendCount + " / " + bean.receiveCount);
        // Times are shown as average, then minimum, then maximum, for example "23 / 12 / 40 ms".
        holder.setText(R.id.tv_speed, bean.avgSpeed + " / " + bean.minSpeed + " / " + bean.maxSpeed + " ms");
    }
}
