package com.obletor.uyees.model.entity;

/**
 * Public fields filled by name; select stays false until set locally.
 */
public class PoiEntity {


    /**
     * id : 1
     * name : 中国德滨县第二中学
     * select : true  是否被选中状态 不读服务器 本地使用
     */

    public String id;
    public String name;
    public boolean select;

}
