/*
 * Holds the network endpoint table as static constants. ADDRESS picks one of two base hosts from
 * MyApplication.isRelease, and each endpoint path is a relative string that starts with "v3/". A
 * second block of int SIGN_ constants supplies request tags. Their values are assigned by hand,
 * follow no numeric order and are often shared by two or more names. There are no methods and no
 * mutable state; callers read the fields directly, and the only timing that matters is that
 * ADDRESS is evaluated once, when the class is first initialized.
 */
package com.obletor.uyees.model.network;

import com.obletor.uyees.MyApplication;

/**
 * Every member is static, so callers use the class name and never need an instance.
 */
public class UrlConstants {

  /**
   * Read once during class initialization: whatever MyApplication.isRelease holds at that moment
   * fixes the host for the rest of the process, and setting the flag later has no effect here. The
   * host has no trailing slash and the paths have no leading slash, so any code joining the two
   * must supply the "/" itself.
   */
  public static final String ADDRESS = MyApplication.isRelease ? "https://live.backend.example" : "https://test.backend.example";

  /**
   * The paths below spell out "v3/" literally rather than being built from this field, so changing
   * it alone leaves every path unchanged.
   */
  public static final String URL_VERSIONS = "v3";//接口版本

  /**开放接口**/
  public static final String URL_VERIFY_TOKEN                       = "v3/api/user/verifyToken";//token验证
  /**
   * Paths under this header mostly use the "v3/open/" prefix, which separates them from the
   * "v3/api/" paths of the private section.
   */
  public static final String URL_GET_LOGIN_VERIFY_CODE              = "v3/open/sms/login";//获取登录验证码
  public static final String URL_PHONE_LOGIN                        = "v3/open/user/login/mobile";//手机号登录
  public static final String URL_THIRD_LOGIN                        = "v3/open/user/login/third";//快捷登录
  public static final String URL_GET_PUBLISH_APP_VERSION_CODE       = "v3/open/version/check";//获取发布的APP版本代码
  public static final String URL_GET_SPLASH_SCREEN_BANNER           = "v3/open/banner/opstart";//获取开屏页面banner
  /**
   * This path and the region list on the next line sit under the open-interface header but use the
   * "v3/api/" prefix, as the token check above does; group by prefix, not by header, when sorting
   * out which calls need a session.
   */
  public static final String URL_QUERY_COMMODITY_LIST               = "v3/api/goods/list";//查询商品列表
  public static final String URL_QUERY_REGION_LIST                  = "v3/api/region/list";//查询区域列表
  public static final String URL_GET_LOGIN_AGREEMENT                = "v3/open/agree/register";//获取注册协议
  public static final String URL_GET_USER_AGREEMENT                 = "v3/open/agree/host";//获取用户协议
  /**私有接口**/
    /*用户*/
  public static final String URL_LOGOUT                = "v3/api/user/logout";//登出
  /**
   * Tagged by SIGN_USER_SIGN_TODAY; the URL and tag names differ in spelling, so search by the
   * path or the comment when pairing them.
   */
  public static final String URL_SIGN_TADAY                = "v3/api/user/sign/signStatus";//今日是否签到
  public static final String URL_USER_SIGN_ADD              = "v3/api/user/sign/add";//签到
  public static final String URL_USER_SIGN_COUNT              = "v3/api/user/sign/count";//累计签到
  /**
   * The bind code comes from "v3/api/sms/bind", while the login code above comes from
   * "v3/open/sms/login"; the two SMS paths differ in prefix as well as in the last segment.
   */
  public static final String URL_GET_BIND_PHONE_VERIFY_CODE = "v3/api/sms/bind";//获取绑定手机验证码
  public static final String URL_BIND_PHONE                 = "v3/api/user/mobile/bind";//绑定手机号码
  public static final String URL_LEGAL_ATTESTATION          = "v3/api/user/audit/entSubmit";//法人认证
  public static final String URL_REAL_NAME_ATTESTATION      = "v3/api/user/audit/submit";//实名认证
  public static final String URL_ADD_ATTENTION              = "v3/api/focus/add";//添加关注
  /**
   * Favourites use the "fav" segment and follows use the "focus" segment on the line above; the
   * add/cancel pairs are not interchangeable.
   */
  public static final String URL_ADD_COLLECT              = "v3/api/fav/add";//添加收藏
  public static final String URL_CANCEL_COLLECT              = "v3/api/fav/cancel";//取消收藏
  public static final String URL_CANCEL_ATTENTION           = "v3/api/focus/cancel";//取消关注
  public static final String URL_QUERY_ATTENTION_LIST       = "v3/api/focus/list";//查询关注列表
  public static final String URL_QUERY_FANS_LIST            = "v3/api/fans/list";//查询粉丝列表
  /**
   * This is the only path constant here without the URL_ prefix, so a search on that prefix will
   * miss it.
   */
  public static final String QUERY_RECOMMEND_USER           = "v3/api/recommend/user";//推荐用户
  public static final String URL_ADD_BLACKLIST              = "v3/api/user/block/add";//添加到黑名单
  public static final String URL_RELIEVE_BLACKLIST          = "v3/api/user/block/remove";//解除拉黑
  public static final String URL_QUERY_BLACKLIST_LIST       = "v3/api/user/block/list";//查询黑名单列表
  public static final String URL_SEARCH                     = "v3/api/search";//搜索
  public static final String URL_QUERY_USER_DETAILS         = "v3/api/user/query";//查询用户详情
  /**
   * Listed among the user paths although its route is under "v3/api/film".
   */
  public static final String URL_QUERY_CREW_MEMBER_LIST       = "v3/api/film/worker/list";//查询剧组成员列表
  public static final String URL_QUERY_LEVEL_DETAILS        = "v3/api/user/level";//查询用户等级详情
  public static final String URL_EDIT_PERSONAGE_INFO        = "v3/api/user/update";//编辑个人信息
  public static final String URL_QUERY_LABEL_LIST           = "v3/api/user/tag/now";//查询标签列表
  public static final String URL_SETTING_LABEL              = "v3/api/user/tag/update";//设置标签
  public static final String URL_QUERY_ALBUM_LIST             = "v3/api/user/album/now";//查询相册列表
  public static final String URL_ADD_PICTURE                = "v3/api/user/album/add";//添加图片
  public static final String URL_DELETE_PICTURE             = "v3/api/user/album/remove";//删除图片
  public static final String URL_QUERY_FUND_DETAILS       = "v3/api/user/money";//查询资金明细
  public static final String URL_QUERY_TAKE_DELIVERY_ADDRESS_LIST = "v3/api/address/list";//查询收货地址
  /**
   * A single "upsert" route serves address editing; its tag is SIGN_EDIT_TAKE_DELIVERY_ADDRESS.
   */
  public static final String URL_EDIT_TAKE_DELIVERY_ADDRESS = "v3/api/address/upsert";//编辑收货地址
  public static final String URL_DELETE_TAKE_DELIVERY_ADDRESS = "v3/api/address/remove";//删除收货地址
  public static final String URL_SET_DEFAULT_TAKE_DELIVERY_ADDRESS = "v3/api/address/setDefault";//设置默认收货地址
  public static final String URL_INFORM_USER                  = "v3/api/report/user";//举报用户
  public static final String URL_INFORM_LIVE_ROOM             = "v3/api/report/room";//举报直播间
  public static final String URL_INFORM_VIDEO                 = "v3/api/report/video";//举报视频
  /**
   * Paired with SIGN_DELETE_USER, whose value is 304.
   */
  public static final String URL_DELETE_USER                 = "v3/api/user/delUser";//删除用户

  /*剧组-演出和影视*/
  public static final String URL_APPLY_BUSINESS_COOPERATION   = "v3/api/film/coop/add";//商业合作
  public static final String URL_QUERY_MOVIE_LIST             = "v3/api/film/list";//查询影视列表
  public static final String URL_QUERY_MOVIE_DETAILS             = "v3/api/film/query";//查询影视详情
  public static final String URL_SEND_SCREEN_TEST_INVITE      = "v3/api/film/invite/add";//发送试镜邀请
  /**
   * Mic application lives in this film section, while the other mic routes (end, accept, reject,
   * cancel, waiting) are in the live section further down, all under "v3/api/room/mic/".
   */
  public static final String URL_APPLY_CONNECT_MIC            = "v3/api/room/mic/apply";//申请连麦
  /**
   * The "dyfav" routes on this line and the next two are distinct from the "fav" favourites routes
   * and from the "gfvas" likes further down; each family has its own add/remove pair.
   */
  public static final String URL_DYFAV_ADD            = "v3/api/dyfav/add";//动态点赞
  public static final String URL_DYFAV_LIST            = "v3/api/dyfav/list";//赞列表
  public static final String URL_DYFAV_REMOVE                  = "v3/api/dyfav/remove";//取消动态点赞
  public static final String URL_APPLY_ROLE                   = "v3/api/film/enroll/add";//报名角色
  public static final String URL_QUERY_MOVIE_APPLY_RECORD_LIST               = "v3/api/film/enroll/list";//查询影视报名记录
  /**
   * Payment routes under "v3/api/trans/" are spread across sections: this one, the three after the
   * interview header, the prepay route and the withdraw route.
   */
  public static final String URL_TRANS_ENROLLPAY = "v3/api/trans/enrollpay";//剧组报名费用支付

  /*剧组-服务号*/
  public static final String URL_QUERY_SERVICE_LIST                  = "v3/api/room/custsvc";//查询服务号列表
  public static final String URL_GFVAS_ADD                      = "v3/api/gfvas/add";//点赞
  public static final String URL_GFVAS_REMOVE                   = "v3/api/gfvas/remove";//取消点赞
  public static final String URL_GFVAS_GOODS                    = "v3/api/gfvas/goods";//点赞列表（获赞）

  /*剧组-面试邀请*/
  public static final String URL_PUBLISH_INTERVIEW_INVITE          = "v3/api/interview/invite";//发布面试邀请
  public static final String URL_RECEIVE_INTERVIEW_INVITE          = "v3/api/interview/accept";//接受面试邀请
  public static final String URL_QUERY_INTERVIEW_INVITE_LIST          = "v3/api/interview/tome";//查询面试邀请列表
  /**
   * Despite the interview wording, the route is the generic "trans/getTransInfo"; nothing in the
   * path ties it to interviews.
   */
  public static final String URL_APPLY_WXPAY_RESULT          = "v3/api/trans/getTransInfo";//查询面试的微信支付结果
  public static final String URL_APPLY_WXPAY_RESULT_CHANGE          = "v3/api/trans/wxChange";//转换openid
  public static final String URL_APPLY_ZFBPAY_RESULT_CHANGE          = "v3/api/trans/zfbChange";//转换openid
  /**
   * Holds the same path string as URL_USER_SEND_INVITATION; both names reach one route.
   */
  public static final String URL_API_INTERVIEW_SEND          = "v3/api/interview/send";//发送面试邀请
  public static final String URL_API_INTERVIEW_VIEW          = "v3/api/interview/view";//面试红包详情

  /*直播*/
  public static final String URL_QUERY_BANNER_LIST            = "v3/api/banner/list";//查询banner列表
  public static final String URL_QUERY_COMMODITY_DETAILS      = "v3/api/goods/query";//查询商品详情
  public static final String URL_QUERY_GIFT_LIST              = "v3/api/gift/list";//查询礼物列表
  /**
   * Exchange amounts come from "exchange/list" and top-up amounts from "recharge/native" on the
   * next line; their tags are 142 and 141.
   */
  public static final String URL_QUERY_CONVERSION_SUM_LIST    = "v3/api/exchange/list";//查询可兑换的币/钱总额列表
  public static final String URL_QUERY_TOP_UP_SUM_LIST        = "v3/api/recharge/native";//查询可充值的币/钱总额列表
  /**
   * Tagged by SIGN_TOPUP_INFO, whose value 146 is also used by SIGN_DYNAMIC_LIST.
   */
  public static final String URL_TOPUP_INFO                   = "v3/api/trans/prepay";//币充值 获取支付信息
  public static final String URL_WITHDRAW_DEPOSIT             = "v3/api/trans/withdraw/apply";//提现
  /**
   * The two money-exchange routes on this line and the next differ only in the last segment,
   * "exchange" versus "goldExchange".
   */
  public static final String URL_COIN_OR_GOLD                 = "v3/api/user/money/exchange";//币充装
  public static final String URL_GOLD_OR_COIN                 = "v3/api/user/money/goldExchange";//豆充装
  public static final String URL_QUERY_LIVE_ROOM_LIST         = "v3/api/room/list";//查询直播间列表
  public static final String URL_QUERY_NEXT_LIVE_ROOM_DETAILS = "v3/api/room/next";//查询下一个直播间详情
  public static final String URL_ENTER_LIVE_ROOM              = "v3/api/room/view/enter";//进入直播间
  public static final String URL_QUERY_ORDER_FORM_LIST        = "v3/api/goods/order/list";//查询订单列表
  public static final String URL_QUERY_PHYSICAL_DISTRIBUTION_DETAILS = "v3/api/goods/order/deliver";//查询实物配送详情
  public static final String URL_CONVERSION_COMMODITY                 = "v3/api/goods/order/add";//兑换商品
  public static final String URL_AFFIRM_TAKE_DELIVERY                 = "v3/api/goods/order/confirm";//确认收货
  /**
   * Gifts to a single viewer and gifts to a room go through different routes, "user/gift/send" and
   * "room/viewer/gift/send", tagged 547 and 70.
   */
  public static final String URL_SEND_GIFT_TO_USER                 = "v3/api/user/gift/send";//赠送礼物给观众
  public static final String URL_SEND_GIFT_TO_LIVE                 = "v3/api/room/viewer/gift/send";//赠送礼物给直播间
  public static final String URL_GET_LIVE_ROOM_WELCOME_HINT   = "v3/api/greet";//进入直播间时弹出欢迎提示内容
  public static final String URL_QUERY_LIVE_ROOM_DETAILS     = "v3/api/room/query";//查询直播间详情
  public static final String URL_HANG_UP_CONNECT_MIC                = "v3/api/room/mic/end";//挂断连麦
  public static final String URL_CONSENT_CONNECT_MIC                 = "v3/api/room/mic/accept";//连麦同意
  public static final String URL_REPULSE_CONNECT_MIC                 = "v3/api/room/mic/reject";//连麦拒绝
  public static final String URL_CANCEL_CONNECT_MIC_APPLY             = "v3/api/room/mic/cancel";//主播端取消连麦申请
  public static final String URL_QUERY_APPLY_CONNECT_MIC_USER_LIST    = "v3/api/room/mic/waiting";//查询申请连麦用户列表
  public static final String URL_QUERY_AUDIENCE_LIST                  = "v3/api/room/view/list";//查询观众列表
  public static final String URL_SAVE_LIVE                            = "v3/api/room/host/save";//保存直播
  public static final String URL_AUDIENCE_REPORT_NONE_PULL_STREAM    = "v3/api/room/viewer/report";//观众端上报无播放流
  public static final String URL_ANCHOR_END_LIVE                      = "v3/api/room/host/end";//主播端结束直播
  public static final String URL_LEAVE_LIVE_ROOM                      = "v3/api/room/view/leave";//观众离开直播间
  public static final String URL_ANCHOR_START_LIVE                     = "v3/api/room/host/start";//开始直播
  public static final String URL_QUERY_LIVE_PLAYBACK_LIST             = "v3/api/room/play/saved";//查询直播回放列表
  public static final String URL_QUERY_LIVE_PLAYBACK_DETAILS           = "v3/api/room/play/saved/query";//查询直播回放详情
  public static final String URL_DELETE_LIVE_PLAYBACK                  = "v3/api/room/play/saved/remove";//删除直播回放
  /**
   * Not the same route as URL_GOODS_CACHE_LIST below: this one has an extra "order" segment
   * ("goods/order/cache/list" against "goods/cache/list").
   */
  public static final String URL_LIVEROOM_HOST_GOODS           = "v3/api/goods/order/cache/list";//主播锁定的商品列表
  public static final String URL_EDIT_LIVE_ROOM_TITLE                      = "v3/api/room/title/update";//编辑直播间标题
  public static final String URL_GOODS_CACHE_COUNT = "v3/api/goods/cache/count";//购物车商品数量
  public static final String URL_GOODS_ORDER_ADDCAR = "v3/api/goods/order/addcar";//添加到购物车
  public static final String URL_GOODS_CACHE_LIST = "v3/api/goods/cache/list";//购物车
  public static final String URL_GOODS_ORDER_ORDERLIST = "v3/api/goods/order/orderlist";//数字地址订单列表
  public static final String URL_GOODS_ORDER_VIEW = "v3/api/goods/order/view";//数字地址订单详情
  public static final String URL_GOODS_ORDER_WILLSEND = "v3/api/goods/order/willsend";//订单列表 - 待发货
  public static final String URL_GOODS_ORDER_SEND = "v3/api/goods/order/send";//订单 - 发货
  public static final String URL_GOODS_ORDER_SENT = "v3/api/goods/order/sent";//订单列表 - 已发货
  /**
   * Favourite live rooms and favourite videos are separate routes, "fav/play" and "fav/video",
   * tagged 134 and 133.
   */
  public static final String URL_QUERY_COLLECT_LIVE_LIST = "v3/api/fav/play";//收藏直播列表
  public static final String URL_QUERY_COLLECT_VIDEO_LIST = "v3/api/fav/video";//收藏视频列表

  /*影音*/
  public static final String URL_QUERY_VIDEO_CLASSIFY_LIST    = "v3/api/video/class/list";//查询影音频道列表
  public static final String URL_QUERY_VIDEO_LIST             = "v3/api/video/list";//查询视频列表
  public static final String URL_QUERY_VIDEO_DETAILS          = "v3/api/video/play";//查询影音详情
  public static final String URL_QUERY_NEXT_VIDEO_DETAILS     = "v3/api/video/next";//查询下一个视频详情
  public static final String URL_PUBLISH_VIDEO                = "v3/api/video/publish";//发布视频
  public static final String URL_DELETE_VIDEO                 = "v3/api/video/remove";//删除视频
  public static final String URL_BUY_VIDEO_RINGTONE           = "v3/api/video/ring/add";//购买视频铃声
  public static final String URL_QUERY_BUY_RINGTONE_LIST      = "v3/api/video/ring/list";//查询购买铃声列表
  public static final String URL_QUERY_VIDEO_COMMENT_LIST     = "v3/api/video/comment/list";//查询视频评论列表
  public static final String URL_PUBLISH_VIDEO_COMMENT        = "v3/api/video/comment/add";//发布视频评论
  public static final String URL_DELETE_VIDEO_COMMENT         = "v3/api/video/comment/remove";//删除视频评论
  public static final String URL_CLICK_PRAISE_VIDEO           = "v3/api/video/like/add";//点赞视频
  public static final String URL_CANCEL_VIDEO_CLICK_PRAISE    = "v3/api/video/like/cancel";//取消视频点赞
  public static final String URL_SEND_GIFT_TO_VIDEO           = "v3/api/video/viewer/gift/send";//赠送礼物给视频
  /**
   * Tagged by SIGN_REPORT_SHARE_SUCCEED with the value 1450.
   */
  public static final String URL_REPORT_SHARE_SUCCEED         = "v3/api/video/share";//上报分享成功
  public static final String URL_QUERY_VIDEO_MAIN_CLASSIFY_LIST = "v3/api/video/class/index";//查询首页视频主分类
  /**
   * Tagged by SIGN_QUERY_VIDEO_MAIN_DETAILS_LIST, whose value 153 is also held by
   * SIGN_COMMENT_TOLIST.
   */
  public static final String URL_VIDEO_DETAILS_MAIN_LIST = "v3/api/video/palyPage";//首页视频列表详情

    /*首页广场*/
  public static final String URL_QUERY_LIVE_INDEX_LIST = "v3/api/index/list";//查询首页列表

    /*动态*/
  public static final String URL_DYNAMIC_LIST = "v3/api/dynamic/list";//获取动态列表
  /**
   * The dynamic routes on this line and the next four map one-to-one onto SIGN_DYNAMIC_ADD through
   * SIGN_DYNAMICFILES_DEL, tags 147 to 150.
   */
  public static final String URL_DYNAMIC_ADD                = "v3/api/dynamic/add";//添加动态
  public static final String URL_DYNAMIC_DEL              = "v3/api/dynamic/del";//动态删除
  public static final String URL_DYNAMIC_OPER              = "v3/api/dynamic/oper";//动态操作
  public static final String URL_DYNAMICFILES_DEL              = "v3/api/dynamicfiles/del";//图片删除
  /**
   * Sits under the dynamic header but uses its own "msg" segment; its tag is 258.
   */
  public static final String URL_MESSAGE_LIST              = "v3/api/msg/list";//消息列表
    /*评论*/
  public static final String URL_COMMENT_ADD              = "v3/api/comment/add";//添加评论
  /**
   * The three comment listings on this line and the next two differ only in the last segment
   * ("dylist", "tolist", "fromlist").
   */
  public static final String URL_COMMENT_DYLIST              = "v3/api/comment/dylist";//评论列表
  public static final String URL_COMMENT_TOLIST              = "v3/api/comment/tolist";//评论内容列表
  public static final String URL_COMMENT_FROMLIST              = "v3/api/comment/fromlist";//发评论列表
  public static final String URL_COMMENT_DEL              = "v3/api/comment/del";//评论删除
  /**
   * The constants from here to the end of this group are named GOODS_LINES, but their routes are
   * under "v3/api/lines/", with no "goods" segment.
   */
  public static final String URL_LINES_SENDLINE            = "v3/api/lines/sendline";//送线
  public static final String URL_GOODS_LINES_LIST            = "v3/api/lines/list";//列表
  public static final String URL_GOODS_LINES_VIEW            = "v3/api/lines/view";//线索
  public static final String URL_GOODS_LINES_REMOVE            = "v3/api/lines/remove";//线索删除
  public static final String URL_GOODS_LINES_ADD            = "v3/api/lines/add";//添加线索
    /*面试*/
  public static final String URL_USER_FRIEND_LIST           = "v3/api/user/friend/list";//用户好友列表
  /**
   * Duplicates the path of URL_API_INTERVIEW_SEND.
   */
  public static final String URL_USER_SEND_INVITATION       = "v3/api/interview/send";//发送面试邀请
  public static final String URL_QUERY_SEND_RED_PACKET_RECORD_LIST       = "v3/api/interview/sends";//发出的红包
  public static final String URL_QUERY_RECEIVE_RED_PACKET_RECORD_LISTS       = "v3/api/interview/receiveds";//收到的红包
  /**
   * Coin records use the "user/money/alter/coin" route rather than an interview route, although
   * they are grouped with the red-packet lists.
   */
  public static final String URL_YING_COIN_RED_PACKET_RECORD_LISTS       = "v3/api/user/money/alter/coin";//硬币记录
  public static final String URL_API_SIGNUP_INTERVIEW       = "v3/api/interview/filmReView";//面试报名
  /**
   * Tag value 297 (SIGN_API_INTERVIEW_LIST) is the only one of the interview tags 294 to 297 that
   * no other name shares.
   */
  public static final String URL_API_INVITATION_LIST           = "v3/api/interview/receivedInterviewList";//用户邀请的面试列表





  //-----------tags--------------

  public static final int SIGN_GET_LOGIN_VERIFY_CODE        = 0;//获取登录验证码
  /**
   * Tags are compile-time constants, so their values are copied into every class that reads them;
   * after changing one, recompile all users. Java rejects two case labels with the same value in
   * one switch, so names that share a value below cannot both be cases of a single switch.
   */
  public static final int SIGN_PHONE_LOGIN                  = 1;//手机号登陆
  public static final int SIGN_THIRD_LOGIN                  = 2;//快捷登陆
  public static final int SIGN_LOGOUT                       = 3;//登出
  public static final int SIGN_VERIFY_TOKEN                 = 4;//token验证
  public static final int SIGN_GET_BIND_PHONE_VERIFY_CODE   = 5;//获取绑定手机号验证码
  public static final int SIGN_BIND_PHONE                   = 6;//绑定手机号
  public static final int SIGN_REAL_NAME_ATTESTATION        = 7;//实名认证
  public static final int SIGN_LEGAL_ATTESTATION            = 8;//法人认证
  public static final int SIGN_QUERY_USER_DETAILS           = 17;//查询用户信息
  public static final int SIGN_QUERY_CREW_MEMBER_LIST       = 18;//查询剧组成员列表
  public static final int SIGN_QUERY_LIVE_INDEX_LIST        = 80;//查询首页列表
  /**
   * Shares 80 with SIGN_QUERY_LIVE_INDEX_LIST on the line above; a tag of 80 alone cannot tell the
   * two requests apart.
   */
  public static final int SIGN_QUERY_VIDEO_MAIN_CLASSIFY_LIST     = 80;//查询视频主分类列表
  public static final int SIGN_QUERY_VIDEO_CLASSIFY_LIST    = 81;//查询影音频道列表
  public static final int SIGN_QUERY_VIDEO_LIST             = 82;//查询视频列表
  public static final int SIGN_QUERY_VIDEO_DETAILS          = 83;//查询视频详情
  public static final int SIGN_QUERY_NEXT_VIDEO_DETAILS     = 85;//查询下一个视频详情
  /**
   * Declared before 86 and 87, and its value 88 is also used by SIGN_BUY_VIDEO_RINGTONE three
   * lines down.
   */
  public static final int SIGN_QUERY_PUBLISH_VIDEO_CLASSIFY_LIST     = 88;//查询发布视频渠道列表
  public static final int SIGN_PUBLISH_VIDEO                = 86;//发布视频
  public static final int SIGN_DELETE_VIDEO                 = 87;//删除视频
  public static final int SIGN_BUY_VIDEO_RINGTONE           = 88;//购买视频铃声
  public static final int SIGN_QUERY_VIDEO_COMMENT_LIST     = 89;//查询视频评论列表
  public static final int SIGN_PUBLISH_VIDEO_COMMENT        = 90;//发布视频评论
  public static final int SIGN_DELETE_VIDEO_COMMENT         = 91;//删除视频评论
  public static final int SIGN_CLICK_PRAISE_VIDEO           = 92;//点赞视频
  public static final int SIGN_CANCEL_VIDEO_CLICK_PRAISE    = 93;//取消视频点赞
  public static final int SIGN_SEND_GIFT_TO_VIDEO           = 94;//赠送礼物给视频
  public static final int SIGN_INFORM_VIDEO                 = 95;//举报视频
  public static final int SIGN_QUERY_BUY_RINGTONE_LIST      = 96;//查询购买铃声列表
  /**
   * The interview tags 294, 295 and 296 are reused by SIGN_APPLY_WXPAY_CHANGE,
   * SIGN_APPLY_ZFBPAY_CHANGE and SIGN_APPLY_WXPAY.
   */
  public static final int SIGN_API_INTERVIEW_LIST           = 297;//面试邀请列表
  public static final int SIGN_API_INTERVIEW_SEND           = 294;//发送面试邀请
  public static final int SIGN_API_INTERVIEW_VIEW           = 295;//面试红包详情
  public static final int SIGN_API_INTERVIEW_SIGNUP           = 296;//面试报名
  /**
   * 135 is also the value of SIGN_QUERY_ALREADY_TAKE_RED_PACKET_RECORD_LIST and
   * SIGN_QUERY_DISTRICT_REGION_LIST_DATA.
   */
  public static final int SIGN_ADD_COLLECT                  = 135;//添加收藏
  public static final int SIGN_ADD_ATTENTION                = 22;//添加关注
  /**
   * 25 is also the value of SIGN_EDIT_ADDRESS_CITY.
   */
  public static final int SIGN_ADD_BLACKLIST                = 25;//添加到黑名单
  public static final int SIGN_CANCEL_ATTENTION             = 23;//取消关注
  /**
   * 137 also belongs to SIGN_EDIT_TAKE_DELIVERY_ADDRESS,
   * SIGN_QUERY_PAST_DUE_RED_PACKET_RECORD_LIST and SIGN_YING_COIN_RED_PACKET_RECORD_LIST, four
   * names in all.
   */
  public static final int SIGN_CANCEL_LIVE_COLLECT          = 137;//取消收藏
  /**
   * 138 is also SIGN_SET_DEFAULT_TAKE_DELIVERY_ADDRESS.
   */
  public static final int SIGN_CANCEL_VIDEO_COLLECT         = 138;//取消收藏
  public static final int SIGN_QUERY_BANNER_LIST            = 128;//查询banner列表
  public static final int SIGN_QUERY_ATTENTION_LIST         = 21;//查询关注列表
  public static final int SIGN_QUERY_FANS_LIST              = 20;//查询粉丝列表
  /**
   * No other tag shares this value.
   */
  public static final int SIGN_RECOMMEND_USER              = 3417123;//推荐用户
  public static final int SIGN_QUERY_BLACKLIST_LIST         = 24;//查询黑名单列表
  public static final int SIGN_RELIEVE_BLACKLIST            = 26;//解除拉黑
  public static final int SIGN_SEARCH                       = 27;//搜索
  public static final int SIGN_QUERY_LEVEL_DETAILS          = 28;//查询用户等级详情
  /**
   * Shares 29 with SIGN_EDIT_PERSONAGE_INFO below, so the avatar edit and the general profile edit
   * carry the same tag.
   */
  public static final int SIGN_EDIT_AVATAR                  = 29;//编辑头像
  public static final int SIGN_EDIT_NICK                    = 30;//编辑昵称
  public static final int SIGN_EDIT_REAL_NAME               = 31;//编辑真实姓名
  public static final int SIGN_EDIT_PROFESSION              = 32;//编辑职业
  public static final int SIGN_EDIT_EXPERIENCE              = 33;//编辑从业经历
  /**
   * The field edits at 30 to 36 sit between the two names that share 29.
   */
  public static final int SIGN_EDIT_PERSONAGE_INFO          = 29;//编辑个人信息
  public static final int SIGN_EDIT_SIGNATURE               = 34;//编辑个人签名
  public static final int SIGN_EDIT_CONTACT_WAY             = 35;//编辑联系方式
  public static final int SIGN_EDIT_SPECIALITY              = 36;//编辑擅长信息
  public static final int SIGN_QUERY_LABEL_LIST             = 37;//查询标签列表
  public static final int SIGN_SETTING_LABEL                = 38;//设置标签
  public static final int SIGN_QUERY_ALBUM_LIST               = 39;//查询相册列表
  /**
   * Shares 39 with SIGN_QUERY_ALBUM_LIST on the line above.
   */
  public static final int SIGN_EDIT_VIDEOINFO               = 39;//编辑视频信息
  public static final int SIGN_ADD_PICTURE                  = 40;//添加图片
  public static final int SIGN_DELETE_PICTURE               = 41;//删除图片
  /**
   * 129 is shared by three names: this one, SIGN_QUERY_COMMODITY_DETAILS and
   * SIGN_SEND_SCREEN_TEST_INVITE.
   */
  public static final int SIGN_QUERY_GIFT_LIST              = 129;//查询礼物列表
  public static final int SIGN_QUERY_COMMODITY_DETAILS      = 129;//查询商品详情
  public static final int SIGN_QUERY_CONVERSION_SUM_LIST    = 142;//查询可兑换的币/钱总额列表
  public static final int SIGN_QUERY_TOP_UP_SUM_LIST        = 141;//查询可充值的币/钱总额列表
  public static final int SIGN_TOPUP_INFO                   = 146;//币充值 获取支付信息
  /**
   * 140 also tags the physical delivery details and the splash screen banner.
   */
  public static final int SIGN_WITHDRAW_DEPOSIT             = 140;//提现
  /**
   * 139 is also SIGN_DELETE_TAKE_DELIVERY_ADDRESS.
   */
  public static final int SIGN_QUERY_FUND_DETAILS           = 139;//查询资金明细
  /**
   * 148 also belongs to SIGN_GET_USER_AGREEMENT and SIGN_DYNAMIC_DEL.
   */
  public static final int SIGN_CONVERSION_GOLD_OR_COIN      = 148;//币/钱兑换
  public static final int SIGN_CONVERSION_COIN_OR_GOLD      = 144;//钱/币兑换
  /**
   * The live-room tags from here to SIGN_EDIT_LIVE_ROOM_TITLE fall in the range 48 to 72 and are
   * listed out of numeric order.
   */
  public static final int SIGN_QUERY_LIVE_ROOM_LIST         = 48;//查询直播间列表
  public static final int SIGN_QUERY_NEXT_LIVE_ROOM_DETAILS = 52;//查询下一个直播间详情
  public static final int SIGN_ENTER_LIVE_ROOM              = 54;//进入直播间
  public static final int SIGN_GET_LIVE_ROOM_WELCOME_HINT   = 72;//进入直播间时弹出欢迎提示内容
  public static final int SIGN_QUERY_LIVE_ROOM_DETAILS      = 50;//查询直播间详情
  public static final int SIGN_HANG_UP_CONNECT_MIC          = 66;//挂断连麦
  public static final int SIGN_CONSENT_CONNECT_MIC          = 64;//连麦同意
  public static final int SIGN_REPULSE_CONNECT_MIC          = 65;//连麦拒绝
  public static final int SIGN_CANCEL_CONNECT_MIC_APPLY     = 67;//取消连麦
  public static final int SIGN_QUERY_APPLY_CONNECT_MIC_USER_LIST = 68;//申请连麦者列表
  public static final int SIGN_APPLY_CONNECT_MIC            = 63;//申请连麦
  public static final int SIGN_QUERY_AUDIENCE_LIST          = 69;//查询观众列表
  /**
   * 547 stands apart from the neighbouring live tags in the 50s to 70s and is not shared.
   */
  public static final int SIGN_SEND_GIFT_TO_USER            = 547;//赠送礼物给观众
  public static final int SIGN_SEND_GIFT_TO_LIVE            = 70;//赠送礼物给直播间
  public static final int SIGN_INFORM_LIVE_ROOM             = 71;//举报直播间
  /**
   * Shares 71 with SIGN_INFORM_LIVE_ROOM on the line above.
   */
  public static final int SIGN_QUERY_SEND_INVITATION        = 71;//发送面试邀请
  public static final int SIGN_SAVE_LIVE                    = 58;//保存直播
  public static final int SIGN_AUDIENCE_REPORT_NONE_PULL_STREAM = 59;//观众端上报无播放流
  public static final int SIGN_ANCHOR_END_LIVE              = 57;//主播端结束直播
  public static final int SIGN_LEAVE_LIVE_ROOM              = 55;//离开直播间
  /**
   * 147 is also SIGN_DYNAMIC_ADD.
   */
  public static final int SIGN_LIVEROOM_HOST_GOODS              = 147;//直播间主播商品列表
  public static final int SIGN_ANCHOR_START_LIVE            = 56;//主播端开始直播
  public static final int SIGN_QUERY_LIVE_PLAYBACK_LIST     = 60;//查询直播回放列表
  public static final int SIGN_QUERY_LIVE_PLAYBACK_DETAILS  = 61;//查询直播回放详情
  public static final int SIGN_DELETE_LIVE_PLAYBACK         = 62;//删除直播回放
  public static final int SIGN_EDIT_LIVE_ROOM_TITLE         = 53;//编辑直播间标题
    /*实物配送*/
  public static final int SIGN_QUERY_PHYSICAL_DISTRIBUTION_DETAILS = 140;//查询实物配送详情
    /*订单*/
  public static final int SIGN_QUERY_ORDER_FORM_LIST     = 131;//查询订单列表
    /*收货地址*/
  public static final int SIGN_QUERY_TAKE_DELIVERY_ADDRESS_LIST  = 136;//查询收货地址
  /**
   * The address tags on this line and the next two are declared in the order 137, 139, 138, each
   * one shared with another name.
   */
  public static final int SIGN_EDIT_TAKE_DELIVERY_ADDRESS   = 137;//编辑收货地址
  public static final int SIGN_DELETE_TAKE_DELIVERY_ADDRESS = 139;//删除收货地址
  public static final int SIGN_SET_DEFAULT_TAKE_DELIVERY_ADDRESS = 138;//设置默认收货地址
  /**
   * Shares 25 with SIGN_ADD_BLACKLIST.
   */
  public static final int SIGN_EDIT_ADDRESS_CITY            = 25; //编辑城市信息
  /**
   * 130 is also SIGN_GET_PUBLISH_APP_VERSION_CODE.
   */
  public static final int SIGN_CONVERSION_COMMODITY         = 130;//兑换商品
  /**
   * 132 is also SIGN_RECEIVE_INTERVIEW_INVITE.
   */
  public static final int SIGN_AFFIRM_TAKE_DELIVERY         = 132;//确认收货
  /**
   * Third name holding 140, after SIGN_WITHDRAW_DEPOSIT and
   * SIGN_QUERY_PHYSICAL_DISTRIBUTION_DETAILS.
   */
  public static final int SIGN_GET_SPLASH_SCREEN_BANNER           = 140;//获取开屏页面banner
  /**
   * 145 is used only here.
   */
  public static final int SIGN_GET_LOGIN_AGREEMENT          = 145;//获取注册协议
  public static final int SIGN_GET_USER_AGREEMENT           = 148;//获取用户协议
    /*动态*/
  public static final int SIGN_DYNAMIC_LIST                 = 146;//动态列表
  public static final int SIGN_DYNAMIC_ADD               = 147;//保存动态
  public static final int SIGN_DYNAMIC_DEL               = 148;//动态删除
  public static final int SIGN_DYNAMIC_OPER               = 149;//动态操作
  public static final int SIGN_DYNAMICFILES_DEL               = 150;//动态图片删除
    /*评论*/
  public static final int SIGN_COMMENT_ADD               = 151;//发布评论
  /**
   * 153 on the next line is shared with SIGN_QUERY_VIDEO_MAIN_DETAILS_LIST; 152 is not shared.
   */
  public static final int SIGN_COMMENT_DYLIST               = 152;//评论列表查询
  public static final int SIGN_COMMENT_TOLIST               = 153;//评论内容查询
  /**
   * The numbering jumps from 153 to 256 here and continues upward through the sign-in tags.
   */
  public static final int SIGN_COMMENT_FROMLIST               = 256;//评论个人评论列表查询
  public static final int SIGN_COMMENT_DEL               = 257;//评论删除
  public static final int SIGN_MESSAGE_LIST               = 258;//消息列表
  public static final int SIGN_USER_SIGN_ADD               = 259;//签到
  public static final int SIGN_USER_SIGN_COUNT               = 260;//累计签到
  /**
   * 265 is declared out of sequence between 260 and 261 and is also the value of SIGN_GFVAS_ADD.
   */
  public static final int SIGN_USER_SIGN_TODAY               = 265;//今日是否签到
  public static final int SIGN_DYFAV_ADD               = 261;//动态点赞
  public static final int SIGN_DYFAV_LIST               = 263;//赞列表
  /**
   * 264 sits between the dyfav tags, whose values run 261, 263 and then 262.
   */
  public static final int SIGN_TRANS_ENROLLPAY               = 264;//剧组报名费用支付
  public static final int SIGN_DYFAV_REMOVE               = 262;//取消动态点赞
  /**
   * 116 is the only tag for the service list and does not collide.
   */
  public static final int SIGN_QUERY_SERVICE_LIST        = 116;//查询服务号列表
  public static final int SIGN_GFVAS_ADD               = 265;//点赞
  /**
   * 273 and 272 here and on the next line leave no tag at 266 to 271.
   */
  public static final int SIGN_GFVAS_GOODS               = 273;//点赞列表（获赞）
  public static final int SIGN_GFVAS_REMOVE               = 272;//取消点赞
  /**
   * 131 and 132 here are shared with SIGN_QUERY_ORDER_FORM_LIST and SIGN_AFFIRM_TAKE_DELIVERY.
   */
  public static final int SIGN_PUBLISH_INTERVIEW_INVITE     = 131;//发布面试邀请
  public static final int SIGN_RECEIVE_INTERVIEW_INVITE     = 132;//接受面试邀请
  /**
   * 2082 is unique among the tags.
   */
  public static final int SIGN_QUERY_INTERVIEW_INVITE_LIST     = 2082;//查询面试邀请列表
  /**
   * The three payment tags on this line and the next two take values 294 to 296, the same as the
   * interview send, view and sign-up tags.
   */
  public static final int SIGN_APPLY_WXPAY_CHANGE     = 294;//转换openid
  public static final int SIGN_APPLY_ZFBPAY_CHANGE     = 295;//转换openid
  public static final int SIGN_APPLY_WXPAY     =       296;//查询面试的微信支付结果
  /**
   * The cart and order tags on this line and the next seven take the values 274 to 281 without
   * gaps or collisions, though the first two are declared in the order 275, 274.
   */
  public static final int SIGN_GOODS_CACHE_COUNT = 275;//购物车商品数量
  public static final int SIGN_GOODS_ORDER_ADDCAR = 274;//添加到购物车
  public static final int SIGN_GOODS_CACHE_LIST = 276;//购物车
  public static final int SIGN_GOODS_ORDER_ORDERLIST = 277;//数字地址订单列表
  public static final int SIGN_GOODS_ORDER_VIEW = 278;//数字地址订单详情
  public static final int SIGN_GOODS_ORDER_WILLSEND = 279;//订单列表 - 待发货
  public static final int SIGN_GOODS_ORDER_SEND = 280;//订单 - 发货
  public static final int SIGN_GOODS_ORDER_SENT = 281;//订单列表 - 已发货
  /**
   * The lines tags on this line and the next four take 288 to 292 without collisions.
   */
  public static final int SIGN_GOODS_LINES_LIST = 288;//线索列表
  public static final int SIGN_GOODS_LINES_ADD = 289;//添加线索
  public static final int SIGN_GOODS_LINES_VIEW = 290;//线索详情
  public static final int SIGN_GOODS_LINES_REMOVE = 291;//线索删除
  public static final int SIGN_LINES_SENDLINE = 292;//送线
  /**
   * 2048 is unique among the tags.
   */
  public static final int SIGN_QUERY_COMMODITY_LIST = 2048;//查询商品列表
  /**
   * The film tags at 112 to 115 and 117 do not collide with other names.
   */
  public static final int SIGN_QUERY_MOVIE_LIST            = 112;//查询影视列表
  public static final int SIGN_QUERY_MOVIE_DETAILS            = 113;//查询影视详情
  public static final int SIGN_APPLY_ROLE                   = 114;//报名角色
  public static final int SIGN_REPORT_SHARE_SUCCEED           = 1450;//上报分享成功
  public static final int SIGN_QUERY_VIDEO_MAIN_DETAILS_LIST           = 153;//首页视频列表详情
  /**
   * 293 fills the gap just before the interview tags at 294.
   */
  public static final int SIGN_USER_FRIEND_LIST   = 293; //用户好友列表
  /**
   * Third holder of 129, with the gift list and commodity details.
   */
  public static final int SIGN_SEND_SCREEN_TEST_INVITE   = 129; //发送试镜邀请
  /**
   * 304 is the highest value in the run of small tags and is not shared.
   */
  public static final int SIGN_DELETE_USER           = 304;//删除用户
  /**
   * No other tag uses this value.
   */
  public static final int SIGN_EDIT_RESUME   = 213556;//编辑简历
  /**
   * 9251 is unique; the matching route is URL_INFORM_USER.
   */
  public static final int SIGN_INFORM_USER   = 9251;//举报用户
  public static final int SIGN_GET_PUBLISH_APP_VERSION_CODE   = 130; //获取APP发布版本代码
  public static final int SIGN_APPLY_BUSINESS_COOPERATION   = 115; //申请影视业务合作
  public static final int SIGN_QUERY_MOVIE_APPLY_RECORD_LIST   = 117; //查询影视报名记录
  /**
   * From here to the end, values 133 to 137 are reused across collections, red-packet records and
   * region levels; for example 133 belongs to this name, SIGN_QUERY_SEND_RED_PACKET_RECORD_LIST
   * and SIGN_QUERY_PROVINCE_REGION_LIST_DATA.
   */
  public static final int SIGN_QUERY_COLLECT_VIDEO_LIST   = 133; //我的收藏视频列表查询
  public static final int SIGN_QUERY_COLLECT_LIVE_LIST   = 134; //我的收藏直播列表查询
  public static final int SIGN_QUERY_ALREADY_TAKE_RED_PACKET_RECORD_LIST    = 135;//已领取红包记录查询
  public static final int SIGN_QUERY_NO_TAKE_RED_PACKET_RECORD_LIST    = 136;//未领取红包记录查询
  public static final int SIGN_QUERY_PAST_DUE_RED_PACKET_RECORD_LIST    =137;//过期红包记录查询
  /**
   * Shares 137 with the past-due red-packet tag on the line above.
   */
  public static final int SIGN_YING_COIN_RED_PACKET_RECORD_LIST    =137;//硬币记录查询
  public static final int SIGN_QUERY_SEND_RED_PACKET_RECORD_LIST  = 133; //发出的红包列表查询
  public static final int SIGN_QUERY_RECEIVE_RED_PACKET_RECORD_LIST  = 134; //收到的红包列表查询
  /**
   * The region tags 133, 134 and 135 step by one from province to city to district, and each value
   * is also held by a collection or red-packet tag.
   */
  public static final int SIGN_QUERY_PROVINCE_REGION_LIST_DATA    = 133;//省级地区数据查询
  public static final int SIGN_QUERY_CITY_REGION_LIST_DATA    = 134;//市级地区数据查询
  public static final int SIGN_QUERY_DISTRICT_REGION_LIST_DATA    = 135;//区级地区数据查询
}
