/*
 * Declares the video, ringtone, comment, sign-in and dynamic-post requests. All of them return
 * void, so results are not handed back by the call.
 */
package com.obletor.uyees.model.network.interfaces;

public interface VideoCorrelationInterface {

    void queryVideoMainClassifyList();
    void queryVideoClassifyList(long id,int time);
    /**
     * Takes a classify id and a main classify id, a keyword and the page number and size; isFirst
     * is passed along with the paging values.
     */
    void queryVideoList(long id,long mainClassifyId,String keyword,int pageNum,int pageSize,boolean isFirst);
    void queryVideoDetails(long id,boolean isRing);
    void buyVideoRingtone(long id);
    void clickPraiseVideo(long id);

    void delDynamicFiles(int id);
    void reportShareSucceed(long id);
    void queryVideoCommentList(long videoId,int pageNum,int pageSize);
    void deleteVideoComment(long videoId);
    void publishVideoComment(long id,String type,long lon);

    void cancelVideoClickPraise(long videoId);
    void deleteVideo(long videoId);
    void queryPublishVideoClassifyList();
    void userSignCount();
    void userSignAdd();
    void userSignToday();
    /**
     * Takes the current videoId together with both a main classify id and a classify id.
     */
    void queryNextVideoDetails(long videoId,long mainClassifyId,long classifyId);
    void queryBuyRingtoneList(int pageNum,int pageSize);
    void publishVideo(long classifyId,String title,String cover,String videoUrl,String describes);

    /**
     * The comment and dynamic methods from here on take int or String ids, while the video methods
     * above take long ids.
     */
    void delComment(int id);
    void addComment(int id,String type,int m);
    void getDynamicList(long id, int pageNum, int pageSize);
    void delDynamic(String id);
    void getMsgList();
    void addDynamic(String content, String title, String type);
    void operDynamic(int id, int type, int value);
    void dylistComment(int id);


    /**
     * 从列表里删除评论
     * @param id
     */
    void fromListComment(int id);
    /**
     * 从所有评论列表里删除评论
     */
    void toListComment();
}
