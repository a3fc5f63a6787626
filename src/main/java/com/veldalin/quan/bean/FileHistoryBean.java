/*
 * Serializable bean pairing a list of File objects with an int type code; both start unset (null
 * list, type 0).
 */
package com.veldalin.quan.bean;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class FileHistoryBean implements Serializable {

    private ArrayList<File> files;
    private int type;

    public ArrayList<File> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<File> files) {
        this.files = files;
    }

    public void setType(int type) {
        this.type = type;
    }
}
