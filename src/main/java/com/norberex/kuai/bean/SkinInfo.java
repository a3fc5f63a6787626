/*
 * Describes one skin item for a list: author, download count, image, movie and audio URLs, like
 * flag and title, plus a contentType reported as the item type and a data type with its category
 * title. The getters return the stored values. The exception is getDownCount, which turns the raw
 * count string into short display text.
 */
package com.norberex.kuai.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;


public class SkinInfo implements Serializable {

    /**
     * ahthorAvatar : /res/img/default+05.png
     * authorName : 收集者
     * downCount : 10000 （下载量）
     * id : 1
     * imgUrl : 皮肤的缩略图地址
     * isLike : false 是否收藏
     * movUrl : 皮肤的原图
     * smallUrl : 皮肤的展示宫格
     * visitUrl : 作者主页
     */
    private int contentType = 0;
    private int type;//数据类型
    private String typeTitle;//数据分类标题
    private String remark;//文件内容
    private String id;
    private String authorName;
    private String ahthorAvatar;
    private String downCount;
    private String imgUrl;
    private String smallUrl;
    private String movUrl;
    private String audioUrl;
    private String visitUrl;
    private boolean isLike;
    private String title;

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
     * A null or empty downCount counts as 0. A non-integer string makes Integer.parseInt throw
     * NumberFormatException.
     */
    public String getDownCount() {
        //格式化下载量
        int count = TextUtils.isEmpty(downCount) ? 0 : Integer.parseInt(downCount);
        // The pattern 0.0 shows exactly one decimal, so 10000 becomes 1.0w. new DecimalFormat uses
        // the default locale's symbols, so the separator may be a comma.
        DecimalFormat df = new DecimalFormat("0.0");//格式化小数
        // HALF_UP rounds a trailing 5 upward: 12500 gives 1.25, which is shown as 1.3w.
        df.setRoundingMode(RoundingMode.HALF_UP);
        // Counts below 10000 print as plain integers, so 9999 stays 9999. From 10000 up, the count
        // is divided by 10000 and gets the suffix w.
        return count >= 10000 ? df.format((double) count / 10000.0) + "w" : count + "";
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getItemType() {
        return contentType;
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

    public void setContentType(int contentType) {
        this.contentType = contentType;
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
}
