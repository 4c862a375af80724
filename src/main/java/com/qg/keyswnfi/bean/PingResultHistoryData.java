/*
 * Wraps the saved ping runs in one object so the whole list is stored as a single JSON value.
 */
package com.qg.keyswnfi.bean;

import java.util.ArrayList;

/**
 * The stored ping history, kept as JSON in preferences.
 */
public class PingResultHistoryData {
    public ArrayList<PingResultBean> beans;
}
