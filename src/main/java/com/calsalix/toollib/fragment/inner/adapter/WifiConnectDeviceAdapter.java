/*
 * Shows each WifiDevice as a row with its IP address and a label, marking the one named 本机 as the
 * local device and labelling every other one as another device.
 */
package com.calsalix.toollib.fragment.inner.adapter;

import com.calsalix.toollib.R;
import com.calsalix.toollib.fragment.base.recyclerviewbase.BaseQuickAdapter;
import com.calsalix.toollib.fragment.base.recyclerviewbase.BaseViewHolder;

import toolkit.shared.base.app.features.model.WifiDevice;

import java.util.List;

public class WifiConnectDeviceAdapter extends BaseQuickAdapter {
    public WifiConnectDeviceAdapter(List<WifiDevice> devices) {
        super(R.layout.listitem_wifi_connect, devices);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        WifiDevice item = (WifiDevice) o;
        holder.setText(R.id.tv_ipAddress,item.ipAddress);
        // The string literal is the receiver of equals, so a null name just means not selected;
        // the selected state on the icon and the label is what marks the local row.
        holder.getView(R.id.imageView).setSelected("本机".equals(item.name));
        holder.getView(R.id.tv_name).setSelected("本机".equals(item.name));
        holder.setText(R.id.tv_name,"本机".equals(item.name) ? "本机" : "其他设备");
    }
}
