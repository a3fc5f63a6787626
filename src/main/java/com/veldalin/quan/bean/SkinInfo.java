/*
 * Describes one skin item with its author, media links, like flag and download count, and acts as
 * a list entry through MultiItemEntity. It has two separate numbers: type, a field set from data,
 * and contentType, which is what getItemType returns. contentType starts at 0 and changes only
 * through setContentType. The download count is stored as text and turned into a display string on
 * each read.
 */
package com.veldalin.quan.bean;

import android.text.TextUtils;

import com.veldalin.quan.base.recyclerviewbase.entity.MultiItemEntity;
import com.veldalin.quan.utils.StringUtils;

import java.io.Serializable;

public class SkinInfo implements Serializable,MultiItemEntity{

    private String id;
    private int type;
    private String typeTitle;
    private String remark;
    private String title;
    private String authorName;
    /**
     * The getter and setter use this same spelling, so all three must change together.
     */
    private String ahthorAvatar;
    private String imgUrl;
    private String smallUrl;
    private String audioUrl;
    private String movUrl;
    private String visitUrl;
    private boolean isLike;
    private String downCount;

    public String getAhthorAvatar() {
        return ahthorAvatar;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    /**
     * Empty or null becomes 0 before it reaches StringUtils.getCountByInteger. Text that is not an
     * integer throws NumberFormatException.
     */
    public String getDownCount() {
        int
                count = TextUtils.isEmpty(downCount) ? 0 : Integer.parseInt(downCount);
        return StringUtils.getCountByInteger(count);
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMovUrl() {
        return movUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    /**
     * The field is named isLike, so the matching setter is setLike and writes isLike directly.
     */
    public boolean isLike() {
        return isLike;
    }

    public void setAhthorAvatar(String ahthorAvatar) {
        this.ahthorAvatar = ahthorAvatar;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setMovUrl(String movUrl) {
        this.movUrl = movUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public void setVisitUrl(String visitUrl) {
        this.visitUrl = visitUrl;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * Although declared near the end, it is set to 0 for every new instance, so items built
     * without setContentType all report 0.
     */
    private int contentType = 0;

    /**
     * Returns contentType, not the type field.
     */
    @Override
    public int getItemType() {
        return contentType;
    }
}
