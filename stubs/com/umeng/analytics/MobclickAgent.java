/*
 * Events collect in a public list, where the real SDK uploads them.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics service's client (not served by any registry): it keeps each event
 * on this device, in memory, and sends nothing anywhere.
 */
public class MobclickAgent {
    public static final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<>());

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Map<String, Object> event = new HashMap<>();
        if (map != null) {
            event.putAll(map);
        }
        event.put("eventId", eventId);
        event.put("time", System.currentTimeMillis());
        events.add(event);
    }
}
