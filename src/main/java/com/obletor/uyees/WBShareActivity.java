package com.obletor.uyees;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博 回调接口
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
