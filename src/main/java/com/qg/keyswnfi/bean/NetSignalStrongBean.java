/*
 * Holds one immutable sample; NetSignalStrongRecordAdapter shows a signalDbm of -67 as "-67dbm".
 */
package com.qg.keyswnfi.bean;

/**
 * One recorded sample of the signal meter: the network it was taken on and its strength in dbm.
 */
public class NetSignalStrongBean {
    public final String networkName;
    public final int signalDbm;

    public NetSignalStrongBean(String networkName, int signalDbm) {
        this.networkName = networkName;
        this.signalDbm = signalDbm;
    }
}
