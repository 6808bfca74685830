package com.obletor.uyees.model.entity;

/**
 * Public fields filled by name. id is an int; createTime stays text as in the sample.
 */
public class UnreadSystemMessageEntity {

    /**
     * id : 1
     * title : 欢迎来到元气乐直播软件
     * content : 欢迎来到元气乐直播软件,希望你能有更好的体验!
     * createTime : 2018-04-13 16:38:03
     */

    public int id;
    public String title;
    public String content;
    public String createTime;

}
