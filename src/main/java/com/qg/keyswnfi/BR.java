/*
 * Holds the integer id by which the layouts' data binding refers to the netSpeedTestModel
 * variable.
 */
package com.qg.keyswnfi;

/**
 * Ids of the layouts' binding variables.
 */
public class BR {
    public static final int netSpeedTestModel = 1;
}
