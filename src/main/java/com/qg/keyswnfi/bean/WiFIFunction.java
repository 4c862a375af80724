/*
 * Defines the main grid's entries. Each has an id constant, a title and an icon resource, and
 * all() builds them in display order. WiFiFunctionAdapter binds these entries and passes the
 * tapped one's id on to its onItemClick.
 */
package com.qg.keyswnfi.bean;

import com.qg.keyswnfi.R;

import java.util.Arrays;
import java.util.List;

/**
 * An entry of the main screen's function grid; the id names the screen it opens.
 */
public class WiFIFunction {
    /**
     * The ids run from 1 to 14 and must stay distinct; two entries with one id could not be told
     * apart by whoever handles the tap.
     */
    public static final int CONNECT_DEVICES = 1;
    public static final int NET_SPEED = 2;
    public static final int SIGNAL_STRONG = 3;
    public static final int STRENGTH_SIGNAL = 4;
    public static final int SPEED_UP = 5;
    public static final int HARDWARE = 6;
    public static final int PING = 7;
    public static final int NOISE = 8;
    public static final int PHONE_DETAILS = 9;
    public static final int TRAFFIC = 10;
    public static final int NET_SAFE = 11;
    public static final int WIFI_GUARD = 12;
    public static final int SECRET_SETTING = 13;
    public static final int TOOLS = 14;

    public final int id;
    public final String title;
    public final int icon;

    public WiFIFunction(int id, String title, int icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    /**
     * The grid's entries, in the order shown.
     */
    public static List<WiFIFunction> all() {
        // Builds a new list on each call. Arrays.asList makes it fixed-size, so add or remove
        // throws UnsupportedOperationException. Several entries share one icon, so only the id
        // tells them apart.
        return Arrays.asList(
                new WiFIFunction(CONNECT_DEVICES, "连接设备", R.drawable.ic_func_wifi),
                new WiFIFunction(NET_SPEED, "网络测速", R.drawable.ic_func_speed),
                new WiFIFunction(SIGNAL_STRONG, "信号检测", R.drawable.ic_func_wifi),
                new WiFIFunction(STRENGTH_SIGNAL, "信号优化", R.drawable.ic_func_wifi),
                new WiFIFunction(SPEED_UP, "网络加速", R.drawable.ic_func_speed),
                new WiFIFunction(HARDWARE, "硬件检测", R.drawable.ic_func_phone),
                new WiFIFunction(PING, "Ping测试", R.drawable.ic_func_speed),
                new WiFIFunction(NOISE, "噪音检测", R.drawable.ic_func_phone),
                new WiFIFunction(PHONE_DETAILS, "手机信息", R.drawable.ic_func_phone),
                new WiFIFunction(TRAFFIC, "流量监控", R.drawable.ic_func_speed),
                new WiFIFunction(NET_SAFE, "网络安全", R.drawable.ic_func_safe),
                new WiFIFunction(WIFI_GUARD, "WiFi防护", R.drawable.ic_func_safe),
                new WiFIFunction(SECRET_SETTING, "隐私设置", R.drawable.ic_func_safe),
                new WiFIFunction(TOOLS, "工具箱", R.drawable.ic_func_phone));
    }
}
