/*
 * Describes one reminder at an hour and minuter, with voice, vibrate and enable switches, that
 * Android can pass between components as a Parcelable. writeToParcel and CREATOR must handle the
 * fields in the same order, and the nested Comparator sorts reminders by time of day.
 */
package com.norberex.kuai.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

/**
 * 提醒
 */
public class RemindBean implements Parcelable {
    /**
     * hour and minuter are stored and parcelled as given, with no range check.
     */
    public int hour;
    public int minuter;
    public boolean voice;
    public boolean vibrate;
    public boolean enable;

    public RemindBean(int hour, int minuter, boolean voice, boolean vibrate, boolean enable) {
        this.hour = hour;
        this.minuter = minuter;
        this.voice = voice;
        this.vibrate = vibrate;
        this.enable = enable;
    }

    @Override
    public String toString() {
        // For hour 7 and minuter 5 this gives {On | 07:05 响铃: true | 振动: false}, since %02d pads
        // each part to two digits.
        return "{"
            + (enable ? "On" : "Off") + " | "
            + String.format(Locale.getDefault(), "%02d:%02d", hour, minuter) + " 响铃: " + voice + " | 振动: " + vibrate + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hour);
        dest.writeInt(minuter);
        // Each boolean is written as one byte, 1 or 0, in the order voice, vibrate, enable.
        // createFromParcel reads them back with != 0, so changing either order swaps the fields.
        dest.writeByte((byte) (voice ? 1 : 0));
        dest.writeByte((byte) (vibrate ? 1 : 0));
        dest.writeByte((byte) (enable ? 1 : 0));
    }
    public static final Creator<RemindBean> CREATOR = new Creator<RemindBean>() {
        @Override
        public RemindBean createFromParcel(Parcel source) {
            int hour = source.readInt();
            int minuter = source.readInt();
            boolean voice = source.readByte() != 0;
            boolean vibrate = source.readByte() != 0;
            boolean enable = source.readByte() != 0;
            return new RemindBean(hour, minuter, voice, vibrate, enable);
        }
        @Override
        public RemindBean[] newArray(int size) {
            return new RemindBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 自定义比较器
     * 用于提醒按时间排序
     */
    public static class Comparator implements java.util.Comparator<RemindBean> {
        @Override
        public int compare(RemindBean o1, RemindBean o2) {
            // Sorts by hour first, then by minuter: 8:30 comes before 9:05 because 8 < 9, and 9:05
            // comes before 9:20 through Integer.compare.
            if (o1.hour > o2.hour) {
                return 1;
            } else if (o1.hour < o2.hour) {
                return -1;
            } else {
                return Integer.compare(o1.minuter, o2.minuter);
            }
        }
    }
}
