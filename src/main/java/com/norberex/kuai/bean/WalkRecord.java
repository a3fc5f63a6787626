/*
 * Defines the Room entity behind the WalkRecord table: one step-count row with a date string,
 * steps, km, ka, kg and water, keyed by a generated id.
 */
package com.norberex.kuai.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**记步的记录 */

    @Entity(tableName = "WalkRecord")
    public class WalkRecord implements Serializable {
        /**
         * With autoGenerate on a primitive long, Room treats an id of 0 as unset on insert and
         * assigns a new key. New rows should therefore leave id at 0.
         */
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id")
        private long id;
        /**
         * Explicit column names keep the table layout fixed if a Java field is renamed; changing a
         * name here changes the schema.
         */
        @ColumnInfo(name = "date")
        private String date;
        @ColumnInfo(name = "step")
        private long step;
        @ColumnInfo(name = "km")
        private int km;
        @ColumnInfo(name = "ka")
        private int ka;

        @ColumnInfo(name = "kg")
        private double kg;
        @ColumnInfo(name="water")
        private int water;

        /**
         * Room builds rows through this no-argument constructor and then fills the private fields
         * through the setters.
         */
        public WalkRecord() {
        }

        public String getDate() {
            return date;
        }

        public long getId() {
            return id;
        }

        public int getKa() {
            return ka;
        }

        public double getKg() {
            return kg;
        }

        public int getKm() {
            return km;
        }

        public long getStep() {
            return step;
        }

        public int getWater() {
            return water;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setKa(int ka) {
            this.ka = ka;
        }

        public void setKg(double kg) {
            this.kg = kg;
        }

        public void setKm(int km) {
            this.km = km;
        }

        public void setStep(long step) {
            this.step = step;
        }

        public void setWater(int water) {
            this.water = water;
        }

        @Override
        public String toString() {
            return "WalkRecord{" +
                    "id=" + id +
                    ", date=" + date +
                    ", step=" + step +
                    ", km=" + km +
                    ", ka=" + ka +
                    ", water='" + water + '\'' +
                    '}';
        }
    }
