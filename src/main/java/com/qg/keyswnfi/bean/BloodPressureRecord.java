/*
 * Room entity mapped to the blood_pressure_record table; each instance is one row.
 */
package com.qg.keyswnfi.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One blood-pressure reading: systolic and diastolic pressure in mmHg, pulse per minute, and when it
 * was taken (epoch ms).
 */
@Entity(tableName = "blood_pressure_record")
public class BloodPressureRecord {
    /**
     * Left at 0, the id is filled in by Room on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public int systolic;
    public int diastolic;
    public int pulse;
    public long time;
}
