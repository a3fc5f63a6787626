/*
 * Serializable wrapper around a list of ContactInfo; the getter returns the stored list itself, so
 * changes to it show through.
 */
package com.veldalin.quan.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactHistoryBean implements Serializable {

    private ArrayList<ContactInfo> contactInfos;

    public ArrayList<ContactInfo> getContactInfos() {
        return contactInfos;
    }

    public void setContactInfos(ArrayList<ContactInfo> contactInfos) {
        this.contactInfos = contactInfos;
    }
}
