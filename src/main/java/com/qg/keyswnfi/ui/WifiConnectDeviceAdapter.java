/*
 * Binds device entries to rows that mark whether each entry is this device, and pops each row in
 * with a delayed fade and scale. onBindViewHolder lets the base class bind the row through convert
 * first. It then resets the view to invisible at zero scale and animates it back. When the last
 * position is bound and a listener was given, an AdapterAnimationEndListener built on this adapter
 * is set on that row's animator.
 */
package com.qg.keyswnfi.ui;

import android.view.View;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.keyswnfi.base.recyclerviewbase.BaseViewHolder;
import com.qg.keyswnfi.bean.ConnectDeviceBean;

import lib.app.core.ui.AdapterAnimationEndListener;

import java.util.List;
import java.util.Random;

public class WifiConnectDeviceAdapter extends BaseQuickAdapter {
    public AdapterListener listener;
    
    /**
     * listener may be null, in which case no end-of-animation listener is ever attached.
     */
    public WifiConnectDeviceAdapter(List<ConnectDeviceBean> connectDeviceBeans, AdapterListener listener) {
        super(R.layout.item_wifi_connect_device, connectDeviceBeans);
        this.listener = listener;
    }
    
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {

        // Items must be ConnectDeviceBean, or the cast throws. A device name of exactly 本机 selects
        // both the icon and the name view and shows 本机. Any other name, including null, shows
        // 其他设备.
        ConnectDeviceBean connectDeviceBean = (ConnectDeviceBean) obj;
        baseViewHolder.setText(R.id.tv_address, connectDeviceBean.getAddressName());
        baseViewHolder.getView(R.id.iv_device)
                .setSelected("本机".equals(connectDeviceBean.getDeviceName()));
        baseViewHolder.getView(R.id.tv_device_name)
                .setSelected("本机".equals(connectDeviceBean.getDeviceName()));
        baseViewHolder.setText(R.id.tv_device_name, "本机".equals(connectDeviceBean.getDeviceName()) ? "本机" : "其他设备");
    }
    
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        View itemView = holder.itemView;
        
        // 生成随机延迟时间（1000-4000ms）
        int randomDelay = 1000 + new Random().nextInt(3000);
        
        // 设置初始状态
        itemView.setAlpha(0f);
        // Because a bound row starts again from zero alpha and scale, it vanishes and replays its
        // entrance each time it is bound, for example when scrolled back into view.
        itemView.setScaleX(0f);
        itemView.setScaleY(0f);
        
        // 创建综合动画
        itemView.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay(randomDelay)  // 随机延迟开始
                .setDuration(300)
                .start();
        
        // 只在最后一个item添加监听
        if (position == getItemCount() - 1 && listener != null) {
            // animate() returns the view's own ViewPropertyAnimator, so this listener attaches to
            // the animation just started above.
            itemView.animate().setListener(new AdapterAnimationEndListener(this));
        }
    }
    
    public interface AdapterListener{
    
    }
}
