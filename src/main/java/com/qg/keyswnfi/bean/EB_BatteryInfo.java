/*
 * Serializable, so one object can travel as an Intent extra as well as an EventBus event. Its
 * fields are public and default to zero or false when unset.
 */
package com.qg.keyswnfi.bean;

import java.io.Serializable;

/**
 * Battery state, as an EventBus event or an Intent extra: level of maxLevel, temperature in °C,
 * voltage in V, and whether power is connected.
 */
public class EB_BatteryInfo implements Serializable {
    public String action;
    public int currentLevel;
    public int maxLevel;
    public double temperature;
    public double voltage;
    public boolean isConnection;
}
