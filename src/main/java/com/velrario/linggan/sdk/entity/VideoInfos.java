/*
 * Describes one video entry, either a server video (type 0) or a local one (type 1), and is used
 * for display, downloads and sorting. Instances come empty, from a SingData through initDate, or
 * from a JSON object converted to SingData first. The setters for author, name and size rewrite
 * their input into display form. equals and hashCode use id for type 0 and diyVideoPath for type
 * 1, so entries can be matched across lists. compareTo instead looks up each entry's local file
 * through LingGanSDK and orders by file modification time.
 */
package com.velrario.linggan.sdk.entity;

import com.velrario.linggan.sdk.LingGanSDK;
import com.velrario.linggan.sdk.face.entity.SingData;

import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;

public class VideoInfos implements Serializable, Comparable<VideoInfos> {

    private static final long serialVersionUID = -3155669725236331270L;

    /**
     * id
     */
    private int id;

    /**
     * Not set by initDate. Only setTop changes it.
     */
    private boolean isTop;
    /**
     * 视频时间长度
     */
    private String videoTime;
    /**
     * 视频大小
     */
    private String videoSize;
    /**
     * 视频名称
     */
    private String videoName;
    /**
     * 视频作者
     */
    private String videoAuthor;
    /**
     * 图片地址
     */
    private String picurl;
    /**
     * 图片大地址
     */
    private String picurlbig;
    /**
     * 视频相关介绍
     */
    private String content;
    /**
     * 视频分享次数
     */
    private int shareNum;
    /**
     * 视频下载次数
     */
    private int downloadNum;
    /**
     * 视频赞次数
     */
    private int praiseNum;

    /**
     * 视频下载地址
     */
    private String netUrl;

    /**
     * 视频大小
     */
    private long filesize;
    /**
     * type 普通默认0、本地视频1
     */
    private int type;
    /**
     * 本地视频上传审核是否通过
     */
    private boolean isPassed;

    /**
     * 视频点赞次数
     */
    private int zanCount;
    /**
     * 评论次数
     */
    private int commentCount;
    /**
     * 视频预览次数
     */
    private int previewCount;

    /**
     * 本地视频地址
     */
    private String diyVideoPath;
    /**
     * 本地视频图片地址
     */
    private String diyPicPath;
    /**
     * 视频价格
     */
    private int price;

    public VideoInfos() {
        super();
    }

    /**
     * Same as the empty constructor followed by initDate, so the result is always type 0.
     */
    public VideoInfos(SingData detailsBean) {
        initDate(detailsBean);
    }

    /**
     * From one server video JSON object (the same keys as SingData), through initDate.
     */
    public VideoInfos(JSONObject json) {
        initDate(com.velrario.linggan.sdk.face.a.b.a(json));
    }

    @Override
    public int compareTo(VideoInfos photo) {
        // Each comparison builds two File objects and queries the disk, so sorting a list touches
        // the file system once per comparison, and the order can change as files appear.
        int nret = 0;
        // Ordering depends on the files found on disk, not on the fields. Missing files sort
        // after existing ones, and two missing files compare as 0.
        File thisFile = new File(LingGanSDK.getLocalPath(this));
        File compareFile = new File(LingGanSDK.getLocalPath(photo));

        // 判空
        if (!compareFile.exists() || !thisFile.exists()) {
            // Example: this file exists and the other does not gives 0 - 1 = -1, so the existing
            // one sorts first.
            nret = (thisFile.exists() ? 0 : 1) - (compareFile.exists() ? 0 : 1);
        } else {
            long compareModifyTime = compareFile.lastModified();
            long thisModifyTime = thisFile.lastModified();
            // The newer modification time sorts first. Equal times leave nret at 0.
            if (thisModifyTime > compareModifyTime) {
                nret = -1;
            } else if (thisModifyTime < compareModifyTime) {
                nret = 1;
            }
        }

        return nret;
    }

    /**
     * o must be a VideoInfos, or the cast throws. Entries of different types are never equal,
     * and the type decides which key is compared.
     */
    @Override
    public boolean equals(Object o) {
        VideoInfos v = (VideoInfos) o;
        if (this.type != v.getType()) {
            return false;
        }
        // Type 0 entries match on id alone. Type 1 entries match on diyVideoPath, where two null
        // paths count as equal. Any other type returns false.
        if (this.type == 0 && this.id == v.getId()) {
            return true;
        } else if (this.type == 1
                && (this.diyVideoPath == null ? v.getDiyVideoPath() == null
                        : this.diyVideoPath.equals(v.getDiyVideoPath()))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        if (this.type == 0) {
            // Agrees with equals. Example: type 0 with id 42 hashes to 42, and type 1 hashes to 31
            // plus the path's hash.
            return 31 * this.type + this.id;
        } else if (this.type == 1) {
            return 31 * this.type + (this.diyVideoPath == null ? 0 : this.diyVideoPath.hashCode());
        }
        return 31 * this.type;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getDiyPicPath() {
        return diyPicPath;
    }

    public String getDiyVideoPath() {
        return diyVideoPath;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public long getFilesize() {
        return filesize;
    }

    public int getId() {
        return id;
    }

    public String getNetUrl() {
        return netUrl;
    }

    /**
     * 获取图片地址
     */
    public String getPicurl() {
        return picurl;
    }

    public String getPicurlbig() {
        return picurlbig;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getPreviewCount() {
        return previewCount;
    }

    /**
     * price
     *
     * @return the price
     */

    public int getPrice() {
        return price;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getType() {
        return type;
    }

    public String getVideoAuthor() {
        return videoAuthor;
    }

    /**
     * 获取视频名称
     */
    public String getVideoName() {
        return videoName;
    }

    public String getVideoSize() {
        return videoSize;
    }

    /**
     * 获取视频长度时间
     */
    public String getVideoTime() {
        return videoTime;
    }

    public int getZanCount() {
        return zanCount;
    }

    /**
     * Always resets type to 0 and leaves diyVideoPath, diyPicPath, isTop and isPassed as they
     * were. The title and size must be non-null, since setVideoName and setVideoSize call methods
     * on them.
     */
    public void initDate(SingData detailsBean) {
        setType(0);
        setId(detailsBean.getId());
        setVideoTime(detailsBean.getSingTime());
        setVideoSize(detailsBean.getSize());
        setVideoName(detailsBean.getTitle());
        setVideoAuthor(detailsBean.getSinger());
        setPicurl(detailsBean.getPicUrl());
        setContent(detailsBean.getContent());
        setShareNum(detailsBean.getShareNum());
        setDownloadNum(detailsBean.getDownloadNum());
        setPraiseNum(detailsBean.getPraiseNum());
        setNetUrl(detailsBean.getDownloadUrl());
        setFilesize(detailsBean.getFileSize());
        setPreviewCount(detailsBean.getPreviewNum());
        setZanCount(detailsBean.getZanCount());
        setCommentCount(detailsBean.getCommentCount());
        setPicurlbig(detailsBean.getBigPicUrl());
        setPrice(detailsBean.getPrice());
    }

    /**
     * Only setPassed changes this flag. Neither initDate nor the constructors set it.
     */
    public boolean isPassed() {
        return isPassed;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDiyPicPath(String diyPicPath) {
        this.diyPicPath = diyPicPath;
    }

    public void setDiyVideoPath(String diyVideoPath) {
        this.diyVideoPath = diyVideoPath;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public void setPassed(boolean isPassed) {
        this.isPassed = isPassed;
    }

    /**
     * 设置图片地址
     *
     * @param picurl
     */
    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setPicurlbig(String picurlbig) {
        this.picurlbig = picurlbig;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPreviewCount(int previewCount) {
        this.previewCount = previewCount;
    }

    /**
     * price
     *
     * @param price the price to set
     */

    public void setPrice(int price) {
        this.price = price;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoAuthor(String videoAuthor) {
        this.videoAuthor = videoAuthor;
        // An author starting with "<" is cleared first, so it then falls into the empty case below
        // and becomes 佚名.
        if (null != this.videoAuthor && this.videoAuthor.startsWith("<")) {
            this.videoAuthor = "";
        }
        if (null == this.videoAuthor || this.videoAuthor.length() == 0) {
            this.videoAuthor = "佚名";
        }

        // The placeholder "无" is also replaced by 佚名, so the stored author is never null or empty.
        if (this.videoAuthor.equals("无")) {
            this.videoAuthor = "佚名";
        }
    }

    /**
     * 设置视频名称
     *
     * @param videoName
     */
    public void setVideoName(String videoName) {
        this.videoName = videoName;
        // A null name throws here. The file name "defaultring.mp4" and the placeholder "无" are
        // swapped for display names.
        if (this.videoName.equals("defaultring.mp4")) {
            this.videoName = "铃感来电默认视频";
        }
        if (this.videoName.equals("无")) {
            this.videoName = "佚名";
        }
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
        // Units are appended only when missing, in either case. Example: "12.5" becomes "12.5M",
        // then "12.5MB". ".8" becomes ".8MB", then "0.8MB", while "3mb" is kept unchanged.
        if (this.videoSize.indexOf("m") < 0 && this.videoSize.indexOf("M") < 0) {
            this.videoSize = this.videoSize + "M";
        }
        if (this.videoSize.indexOf("b") < 0 && this.videoSize.indexOf("B") < 0) {
            this.videoSize = this.videoSize + "B";
        }
        if (this.videoSize.indexOf(".") == 0) {
            this.videoSize = "0" + this.videoSize;
        }
    }

    /**
     * 设置视频时间长度
     *
     * @param videoTime
     */
    public void setVideoTime(String videoTime) {
        // Stored unchanged, unlike the size and name, which are rewritten.
        this.videoTime = videoTime;
    }

    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    @Override
    public String toString() {
        // Prints every field, including the local paths and the price.
        return "VideoInfos [id=" + id + ", isTop=" + isTop + ", videoTime="
                + videoTime + ", videoSize=" + videoSize + ", videoName="
                + videoName + ", videoAuthor=" + videoAuthor + ", picurl="
                + picurl + ", picurlbig=" + picurlbig + ", content=" + content
                + ", shareNum=" + shareNum + ", downloadNum=" + downloadNum
                + ", praiseNum=" + praiseNum + ", netUrl=" + netUrl
                + ", filesize=" + filesize + ", type=" + type + ", isPassed="
                + isPassed + ", zanCount=" + zanCount + ", commentCount="
                + commentCount + ", previewCount=" + previewCount
                + ", diyVideoPath=" + diyVideoPath + ", diyPicPath=" + diyPicPath
                + ", price=" + price + "]";
    }

}
