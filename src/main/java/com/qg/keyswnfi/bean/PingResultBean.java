/*
 * Plain holder for one ping run. The round-trip times are whole ms, and timestamp is epoch ms,
 * which PingHistoryAdapter formats.
 */
package com.qg.keyswnfi.bean;

/**
 * One ping run: packets sent and received, round-trip times in ms, the host and when it ran.
 */
public class PingResultBean {
    public int sendCount;
    public int receiveCount;
    public int maxSpeed;
    public int minSpeed;
    public int avgSpeed;
    public String address;
    public long timestamp;
}
