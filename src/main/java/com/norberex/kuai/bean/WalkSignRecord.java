/*
 * Holds a step sign record (date string, steps walked, target steps and week index) with plain
 * getters and setters. Room's @Entity annotation maps it to the table record.
 */
package com.norberex.kuai.bean;

import androidx.room.Entity;

@Entity(tableName = "record")
public class WalkSignRecord {
    /**  title: {
     "date": "2018-08-02 13:26:25",
     "step": 56321,
     "targetStep": 5731,
     "wzid": 5,
     "wzname": "飞微微微微微微微微微微微微微微微微微微微微微微"
     }
     * content: {
     "weekIndex": 31,
     }
     */
    private String date;
    /**
     * step and targetStep are separate ints, and nothing here compares them or checks whether step
     * reaches the target.
     */
    private int step;
    private int targetStep;
    private int weekIndex;


    public String getDate() {
        return date;
    }

    public int getStep() {
        return step;
    }

    public int getTargetStep() {
        return targetStep;
    }

    public int getWeekIndex() {
        return weekIndex;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }
}
