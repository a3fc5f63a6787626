/*
 * Holds target values for steps, km and ka together with a date string, through plain getters and
 * setters.
 */
package com.norberex.kuai.bean;

/**设置目标的Bean类
 * step  km  ka 等
 * */
public class SetTargetBean {

    private int stepNum;
    /**
     * The field is KmNum with a capital K, so setKmNum can assign it without this.
     */
    private int KmNum;
    private int kaNum;
    private String date;


    public String getDate() {
        return date;
    }

    public int getKaNum() {
        return kaNum;
    }

    public int getKmNum() {
        return KmNum;
    }

    public int getStepNum() {
        return stepNum;
    }


    public void setDate(String date) {
        this.date = date;
    }

    public void setKaNum(int kaNum) {
        this.kaNum = kaNum;
    }

    public void setKmNum(int kmNum) {
        KmNum = kmNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }
}
