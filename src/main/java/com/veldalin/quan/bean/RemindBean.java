/*
 * Describes one reminder time with its sound, vibration and on/off flags. It can travel in an
 * Android Parcel or be sorted by time of day. writeToParcel and CREATOR must handle the five
 * fields in the same order (hour, minuter, voice, vibrate, enable), or the values come back
 * shifted into the wrong fields.
 */
package com.veldalin.quan.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class RemindBean implements Parcelable {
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

    /**
     * With enable true, hour 7 and minuter 5, the text starts "{On | 07:05", with each time part
     * padded to two digits.
     */
    @Override
    public String toString() {
        return '{' + (enable ? "On" : "Off") + " | " +
                String.format(Locale.getDefault(), "%02d:%02d", hour, minuter) +
                " 响铃: " + voice +
                " | 振动: " + vibrate +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as one byte: 1 for true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hour);
        dest.writeInt(this.minuter);
        dest.writeByte(this.voice ? (byte) 1 : (byte) 0);
        dest.writeByte(this.vibrate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<RemindBean> CREATOR = new Parcelable.Creator<RemindBean>() {
        @Override
        public RemindBean createFromParcel(Parcel source) {
            // Java evaluates the arguments left to right, so the reads follow the write order. Any
            // non-zero byte reads back as true.
            return new RemindBean(source.readInt(), source.readInt(), source.readByte() != 0, source.readByte() != 0, source.readByte() != 0);
        }

        @Override
        public RemindBean[] newArray(int size) {
            return new RemindBean[size];
        }
    };

    /**
     * Because this class is itself named Comparator, it must implement java.util.Comparator by its
     * full name. It orders by hour, then by minuter when the hours tie.
     */
    public static class Comparator implements java.util.Comparator<RemindBean> {
        @Override
        public int compare(RemindBean o1, RemindBean o2) {
            if (o1.hour > o2.hour)
                return 1;
            if (o1.hour < o2.hour)
                return -1;

            return Integer.compare(o1.minuter, o2.minuter);
        }
    }
}
