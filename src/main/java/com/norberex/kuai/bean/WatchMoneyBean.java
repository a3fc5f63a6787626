/*
 * Pairs an int money amount with a selected flag that starts false until setSelected changes it.
 */
package com.norberex.kuai.bean;

public class WatchMoneyBean {

    /**      * money : 1
     * selected : false
     */

    private int money ;
    private boolean selected;

    public int getMoney() {
        return money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
