package com.obletor.uyees.constants;

/**
 * Activity请求码
 */

public class RequestCodeConstants {

    /**
     * 选择联系人
     */
    public static final int REQUEST_CODE_SELECT_CONTACTS = 1;
    /**
     * 充值
     */
    public static final int REQUEST_CODE_TOP_UP = 2;
    /**
     * 绑定手机
     */
    public static final int REQUEST_CODE_BIND_PHONE = 3;
    /**
     * 编辑地址
     */
    public static final int REQUEST_CODE_EDIT_ADDRESS = 4;
    /**
     * 选择地址
     */
    public static final int REQUEST_CODE_SELECT_ADDRESS = 5;
    /**
     * 发布动态
     */
    public static final int REQUEST_CODE_ADD_DYNAMIC = 6;
    /**
     * 动态地址标签
     */
    public static final int REQUEST_CODE_DYNAMIC_ADDRESS = 7;
    /**
     * 动态视频
     */
    public static final int REQUEST_CODE_DYNAMIC_VIDEO = 0x101;

}
