/*
 * Builds and sends the app's HTTP requests, one public method per server endpoint, through one
 * shared instance. Each method fills an xUtils RequestParams with query-string or body fields and
 * forms the URL by joining the service_host_address string resource to an endpoint string
 * resource. It passes both, with the caller's HttpBack, to NetUtils, or to OKNetUtils in two
 * methods. The methods return nothing, so a reply or failure reaches the caller only through that
 * callback. Most methods first add a "c" field taken from the application when that value is
 * non-empty. setApplication must run before any request method, since every one of them reads
 * resources from the application.
 */
package com.obletor.uyees.utils;

import android.text.TextUtils;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.R;
import com.obletor.uyees.beans.BaseBean;
import com.obletor.uyees.beans.CanLiveBean;
import com.obletor.uyees.beans.CollectVideoBean;
import com.obletor.uyees.beans.GetRoomBean;
import com.obletor.uyees.beans.LiveList;
import com.obletor.uyees.beans.MyBean;
import com.obletor.uyees.beans.MyFocusBean;
import com.obletor.uyees.beans.PersonalBean;
import com.obletor.uyees.beans.RadioBean;
import com.obletor.uyees.beans.SendGiftBean;
import com.obletor.uyees.beans.TuHaoBean;
import com.obletor.uyees.beans.VersionBean;
import com.obletor.uyees.beans.VideoDetailBean;
import com.obletor.uyees.network.NetUtils;
import com.obletor.uyees.network.OKNetUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;

/**
 * Holds no state besides the application reference. Each request method builds a fresh
 * RequestParams and URL on every call, so calls share nothing but that reference.
 */
public class NetworkUtils {

	/**
	 * Created on the first getNetworkUtils call and returned unchanged by every later call for the
	 * life of the process.
	 */
	private static NetworkUtils networkUtils = null;
	/**
	 * Supplies the host and endpoint string resources and the getC value that most methods attach.
	 * It is null until setApplication runs, and every request method dereferences it, so calling
	 * one first throws NullPointerException.
	 */
	protected MyApplication application;

	/**
	 * Lazily creates the single instance on first use. A newly created instance has a null
	 * application, so getting the instance is not enough before sending requests.
	 */
	public static NetworkUtils getNetworkUtils() {
		if (networkUtils == null) {
			networkUtils = new NetworkUtils();
		}
		return networkUtils;
	}

	/**
	 * Replaces the application on the shared instance, so the last value set applies to every
	 * later request from every caller.
	 */
	public void setApplication(MyApplication application) {
		this.application = application;
	}

	/**
	 * Unlike the other methods, sends the getC value as a form body field instead of a
	 * query-string field. It also sets a string entity on the body.
	 */
	public void ValidCode(final HttpBack<BaseBean> httpBack) {  //验证验证码是否过期
		// The charset given to this constructor applies to the body fields added below.
		RequestParams param = new RequestParams("UTF-8");
		String resulat = "";
		// TextUtils.isEmpty is true for both null and an empty string, so in either case no "c"
		// field is added. The same check guards "c" in the methods below.
		if (!TextUtils.isEmpty(application.getC())) {
			param.addBodyParameter("c", application.getC());
		}

		param.addBodyParameter("", resulat);
		param.setHeader("", "UTF-8");
		// StringEntity with a named charset throws UnsupportedCharsetException. It is only
		// printed here; if it is thrown, setBodyEntity is skipped and the request is still sent
		// below without that entity.
		try {
			param.setBodyEntity(new StringEntity(resulat, "UTF-8"));
		} catch (UnsupportedCharsetException e) {
			e.printStackTrace();
		}

		// concat inserts nothing between the two resources, so the host string must end where the
		// path begins; for host "H/" and path "p" the URL is "H/p". This request goes to the path
		// in the login string resource.
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.login));
		// The false flag is passed the same way in every send call in this class. The reply or
		// error arrives only through httpBack, since this method returns nothing.
		NetUtils.getNetUtils().send(false, url, param, httpBack);

	}

	/**
	 * Sends the phone number and password as query-string fields with no "c" field. register,
	 * getCode and findPassword are built the same way.
	 */
	public void login(String mobilephone, String password, HttpBack<String> httpBack) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("mobilephone", mobilephone);
		params.addQueryStringParameter("password", password);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.login));
		NetUtils.getNetUtils().send(false, url, params, httpBack);

	}

	/**
	 * Adds a code field to the mobilephone and password query fields used by login, and sends them
	 * to the register path resource with no "c" field.
	 */
	public void register(String mobilephone, String password, String code, HttpBack<String> httpBack) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("mobilephone", mobilephone);
		params.addQueryStringParameter("password", password);
		params.addQueryStringParameter("code", code);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.register));
		NetUtils.getNetUtils().send(false, url, params, httpBack);

	}

	/**
	 * The type argument is passed through unchecked. Any value, including null, goes to the
	 * request unchanged.
	 */
	public void getCode(String mobilephone, String type, HttpBack<String> httpBack) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("mobilephone", mobilephone);
		params.addQueryStringParameter("type", type);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.getSmsCode));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * newPassword and confPassword are not compared here; both go out exactly as given, alongside
	 * the phone number and code, without a "c" field.
	 */
	public void findPassword(String mobilephone, String code, String newPassword, String confPassword, HttpBack<String> httpBack) {
		RequestParams params = new RequestParams();
		params.addQueryStringParameter("mobilephone", mobilephone);
		params.addQueryStringParameter("code", code);
		params.addQueryStringParameter("newPassword", newPassword);
		params.addQueryStringParameter("confPassword", confPassword);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.findPassword));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * Unlike the other password methods, this one attaches "c" when present. The two new-password
	 * fields are still sent without any comparison.
	 */
	public void updatePassword(String oldPassword, String newPassword, String confPassword, HttpBack<String> httpBack) {
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("oldPassword", oldPassword);
		params.addQueryStringParameter("newPassword", newPassword);
		params.addQueryStringParameter("confPassword", confPassword);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.updatePassword));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 主页视频接口
	 *
	 * @param time
	 * @param limit
	 * @param httpBack
	 */
	public void videoList(String time, String limit, String offset, HttpBack<RadioBean.DataBean> httpBack) {
		// time, limit and offset are plain strings; nothing is parsed or range-checked here. For
		// example, limit "10" and offset "20" are sent as those exact texts.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("limit", limit);
		params.addQueryStringParameter("offset", offset);
		params.addQueryStringParameter("time", time);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.videoList));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 个人中心接口
	 *
	 * @param userId
	 * @param httpBack
	 */
	public void userCenter(String userId, HttpBack<MyBean.DataBean> httpBack) {
		// Sends userId with the optional "c" field. The callback is typed to MyBean.DataBean
		// rather than String.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("userId", userId);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.usercenter));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 修改头像接口
	 */
	public void updHeadImg(String thumb, HttpBack<String> httpBack) {
		// The picture goes as a File body parameter, so the request carries the file's contents
		// while "c" stays in the query string.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		// new File throws NullPointerException when thumb is null. The path is not checked for
		// existence here.
		params.addBodyParameter("thumb", new File(thumb));
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.updHeadImg));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 修改昵称、生日、地区接口
	 *
	 * @param content
	 * @param types
	 * @param deviceTypes
	 * @param httpBack
	 */
	public void modifyUser(String content, String types, String deviceTypes, HttpBack<String> httpBack) {
		// The three fields are all query-string values. content carries whichever of nickname,
		// birthday or region the types value selects.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("content", content);
		params.addQueryStringParameter("types", types);
		params.addQueryStringParameter("deviceTypes", deviceTypes);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.modifyUser));
		// Goes through OKNetUtils instead of NetUtils, as does creatRoom. Both take the same four
		// arguments, so switching between them changes only the sender class.
		OKNetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 验证身份
	 *
	 * @param types    步骤
	 * @param id_image 身份证图片
	 * @param photo    手持身份证图片
	 * @param httpBack
	 */
	public void verifyIdentity(String types, String id_image, String photo, String phone, HttpBack<String> httpBack) {
		// The request always carries "types". Which other fields follow depends on the step value
		// checked next.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("types", types);
		// "3".equals(types) is null-safe, so a null types takes the else branch. Only step "3"
		// uploads both images and adds the phone field.
		if ("3".equals(types)) {
			// new File throws NullPointerException for a null path, so id_image and photo must be
			// non-null whenever types is "3".
			params.addBodyParameter("id_image", new File(id_image));
			params.addBodyParameter("photo", new File(photo));
			params.addQueryStringParameter("phone", phone);
		} else {
			// On any step other than "3", both image fields are still sent, as empty query values,
			// and no phone field is added. For example, types "1" yields types=1, id_image and
			// photo empty.
			params.addQueryStringParameter("id_image", "");
			params.addQueryStringParameter("photo", "");
		}
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.verifyIdentity));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * Posts to the same verifyIdentity path resource as verifyIdentity, but with only "c" and
	 * types. No image or phone fields are added.
	 */
	public void verifyIdentityPic(String types, HttpBack<String> httpBack) {
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("types", types);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.verifyIdentity));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 我的关注和粉丝
	 *
	 * @param types    0，表示关注，粉丝1
	 * @param search
	 * @param pageNo
	 * @param pageSize
	 * @param httpBack
	 */
	public void myFansAndFocus(String types, String search, String pageNo, String pageSize, HttpBack<MyFocusBean.DataBean> httpBack) {
		// types selects the list: "0" for followed users and "1" for fans, per the note above. The
		// value is not checked here.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("types", types);
		// search goes into the request body while types and the paging fields stay in the query
		// string, so one request carries both kinds.
		params.addBodyParameter("search", search);
		params.addQueryStringParameter("pageNo", pageNo);
		params.addQueryStringParameter("pageSize", pageSize);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.myFansAndFocus));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 我的收藏
	 *
	 * @param types
	 * @param pageNo
	 * @param pageSize
	 * @param httpBack
	 */
	public void myCollection(String types, String pageNo, String pageSize, HttpBack<CollectVideoBean.DataBean> httpBack) {
		// Paging values are passed as strings and sent unchanged with types to the myCollection
		// path.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("types", types);
		params.addQueryStringParameter("pageNo", pageNo);
		params.addQueryStringParameter("pageSize", pageSize);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.myCollection));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 兑换现金
	 *
	 * @param id
	 * @param type
	 * @param httpBack
	 */
	public void exchange(String id, String type, HttpBack<String> httpBack) {
		// Sends the id and type query fields with the optional "c" field to the exchange path
		// resource.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("id", id);
		params.addQueryStringParameter("type", type);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.exchange));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 充值接口
	 *
	 * @param rechargeId
	 * @param payType
	 * @param httpBack
	 */
	public void recharge(String rechargeId, String payType, HttpBack<String> httpBack) {
		// rechargeId and payType are passed through unchanged. No payment step happens in this
		// method; it only sends the request.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("rechargeId", rechargeId);
		params.addQueryStringParameter("payType", payType);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.recharge));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 提现接口
	 *
	 * @param coin 金币数
	 * @param alipayNum  提现支付宝账号
	 * @param httpBack
	 */
	public void withdraw(String coin, String alipayNum, HttpBack<String> httpBack) {
		// The coin count and account are strings sent unchanged in the query. No numeric check is
		// made on the coin amount here.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("cion", coin);
		params.addQueryStringParameter("alipayNum", alipayNum);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.withdraw));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 获取上传或下载视频
	 *
	 * @param user_id  用户ID
	 * @param type     0,表示上传的视频，1表示收藏的视频
	 * @param pageNo   当前页
	 * @param pageSize 页面展示条数
	 * @param httpBack
	 */
	public void getVideo(String user_id, String type, String pageNo, String pageSize, HttpBack<String> httpBack) {
		// type selects uploaded ("0") or collected ("1") videos per the note above. The user id
		// and paging fields go with it in the query string.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("user_id", user_id);
		params.addQueryStringParameter("type", type);
		params.addQueryStringParameter("pageNo", pageNo);
		params.addQueryStringParameter("pageSize", pageSize);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.getVideo));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 删除上传的视频响
	 *
	 * @param videoIdArr 可以删除多个视频
	 * @param httpBack
	 */
	public void delVideo(String videoIdArr, HttpBack<String> httpBack) {
		// videoIdArr is one string sent as a single query field. To delete several videos, the
		// caller must put all ids into that string; this method does no splitting or joining.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("videoIdArr", videoIdArr);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.delVideo));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 获取视频详情
	 *
	 * @param videoId  视频ID
	 * @param pageNo   当前页数
	 * @param pageSize 每页展示条数
	 * @param type     0，表示按视频播放量降序排列1，表示按视频更新时间降序排列
	 * @param httpBack
	 */
	public void getVideoDetail(String videoId, String pageNo, String pageSize, String type, HttpBack<VideoDetailBean.DataBean> httpBack) {
		// type chooses the order of the detail list: "0" for by play count, "1" for by update
		// time. pageNo and pageSize page through it.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("videoId", videoId);
		params.addQueryStringParameter("pageNo", pageNo);
		params.addQueryStringParameter("pageSize", pageSize);
		params.addQueryStringParameter("type", type);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.getVideoDetail));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 送礼物
	 *
	 * @param receive_id 赠送人ID
	 * @param type       0,赠送给主播的 为1赠送给视频
	 * @param video_id   视频ID
	 * @param gift_id    礼物ID
	 * @param httpBack
	 */
	public void sendGift(String receive_id, String type, String video_id, String gift_id, HttpBack<SendGiftBean.DataBean> httpBack) {
		// type "0" targets the receiving user and "1" targets the video, per the note above.
		// video_id is sent in both cases, even when empty.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("receive_id", receive_id);
		params.addQueryStringParameter("type", type);
		params.addQueryStringParameter("video_id", video_id);
		params.addQueryStringParameter("gift_id", gift_id);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.sendGift));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 获取个人详情
	 *
	 * @param user_id
	 * @param httpBack
	 */
	public void getUserDetail(String user_id, HttpBack<PersonalBean.DataBean> httpBack) {
		// Sends user_id with the optional "c" field. The callback receives PersonalBean.DataBean.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("user_id", user_id);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.getUserDetail));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 关注接口
	 *
	 * @param focusUserId
	 * @param httpBack
	 */
	public void focus(String focusUserId, HttpBack<String> httpBack) {
		// Sends only focusUserId besides the optional "c" field to the focus path resource.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("focusUserId", focusUserId);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.focus));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 收藏接口
	 *
	 * @param videoId
	 * @param type
	 * @param httpBack
	 */
	public void collection(String videoId, String type, HttpBack<String> httpBack) {
		// Sends videoId and type as query fields with the optional "c" field to the collection
		// path resource.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("videoId", videoId);
		params.addQueryStringParameter("type", type);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.collection));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 播放视频接口
	 *
	 * @param videoId
	 * @param httpBack
	 */
	public void startVideo(String videoId, HttpBack<String> httpBack) {
		// Sends only the video id besides the optional "c" field to the startVideo path resource.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("videoId", videoId);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.startVideo));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 查看获取金币和粉钻接口
	 *
	 * @param httpBack
	 */
	public void queryGold(HttpBack<String> httpBack) {
		// The only possible field is "c". When getC is empty, the request reaches the queryGold
		// path with no parameters at all.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.queryGold));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 获取兑换信息接口
	 *
	 * @param httpBack
	 */
	public void queryExchange(HttpBack<String> httpBack) {
		// Like queryGold, carries at most the "c" field and no caller data.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.queryExchange));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 验证身份接口
	 *
	 * @param httpBack
	 */
	public void queryIdent(HttpBack<String> httpBack) {
		// Takes no arguments beyond the callback. The request carries only the optional "c" field.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.queryIdent));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 广告列表
	 *
	 * @param httpBack
	 */
	public void bannerList(HttpBack<String> httpBack) {
		// Carries only the optional "c" field. The callback receives the reply as a String.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.bannerList));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 获取商城接口
	 *
	 * @param httpBack
	 */
	public void mallList(HttpBack<String> httpBack) {
		// Carries only the optional "c" field to the mallList path resource.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.mallList));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 获取密钥
	 *
	 * @param httpBack
	 */
	public void getKey(HttpBack<String> httpBack) {
		// Carries only the optional "c" field. The callback receives the reply as a String.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.getKey));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}


	/**
	 * 开始直播
	 *
	 * @param title
	 * @param userId
	 * @param locate
	 * @param httpBack
	 */
	public void creatRoom(String title, String userId, String locate, HttpBack<GetRoomBean.DataBean> httpBack) {
		// title, userId and locate are sent as query fields along with "c" when present.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("title", title);
		params.addQueryStringParameter("userId", userId);
		params.addQueryStringParameter("locate", locate);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.creatRoom));
		// Sent through OKNetUtils like modifyUser. The callback is typed to GetRoomBean.DataBean.
		OKNetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 获取直播间接口
	 *
	 * @param httpBack
	 */
	public void getRoomList(HttpBack<LiveList.DataBean> httpBack) {
		// Carries only the optional "c" field. The callback is typed to LiveList.DataBean.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.getRoomList));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 删除房间接口
	 *
	 * @param roomId
	 * @param httpBack
	 */
	public void deleteRoom(String roomId, HttpBack<String> httpBack) {
		// Sends the roomId to delete along with the optional "c" field.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("roomId", roomId);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.deleteRoom));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 直播间礼物接口
	 *
	 * @param httpBack
	 */
	public void giftList(HttpBack<String> httpBack) {
		// Carries only the optional "c" field to the giftList path resource.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.giftList));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 获取敏感词接口
	 *
	 * @param httpBack
	 */
	public void swearwordList(HttpBack<String> httpBack) {
		// Carries only the optional "c" field. The list comes back as a String through the
		// callback.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.swearwordList));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 获取土豪列表
	 *
	 * @param type
	 * @param httpBack
	 */
	public void rankList(String type, HttpBack<TuHaoBean.DataBean> httpBack) {
		// type is sent as a query field. The callback is typed to TuHaoBean.DataBean.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("type", type);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.rankList));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 获取淘宝 京东红包列表
	 *
	 * @param type
	 * @param httpBack
	 */
	public void redList(String type, HttpBack<String> httpBack) {
		// Sends type with the optional "c" field. The callback receives a String.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("type", type);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.rankList));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 充值列表
	 *
	 * @param httpBack
	 */
	public void rechargeList(HttpBack<String> httpBack) {
		// Carries only the optional "c" field to the rechargeList path resource.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.rechargeList));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 城市接口
	 *
	 * @param pId
	 * @param httpBack
	 */
	public void queryByParentId(String pId, HttpBack<String> httpBack) {
		// pId is the single caller field. The callback receives the reply as a String.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("pId", pId);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.queryByParentId));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 举报接口
	 *
	 * @param type
	 * @param videoId
	 * @param anchorId
	 * @param sdkId
	 * @param content
	 * @param httpBack
	 */
	public void addrReport(String type, String videoId, String anchorId, String sdkId, String content, HttpBack<String> httpBack) {
		// type, videoId, anchorId and sdkId go in the query string, while the free-text content
		// goes in the body.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("type", type);
		params.addQueryStringParameter("videoId", videoId);
		params.addQueryStringParameter("anchorId", anchorId);
		params.addQueryStringParameter("sdkId", sdkId);
		params.addBodyParameter("content", content);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.addrReport));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 房间消息接口
	 *
	 * @param roomId
	 * @param sdkId
	 * @param anchorId
	 * @param anchorNick
	 * @param userNick
	 * @param httpBack
	 */
	public void addRoomTalk(String roomId, String sdkId, String anchorId, String anchorNick, String userNick, HttpBack<String> httpBack) {
		// All five room and nickname fields are query-string values, sent with the optional "c"
		// field.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("roomId", roomId);
		params.addQueryStringParameter("sdkId", sdkId);
		params.addQueryStringParameter("anchorId", anchorId);
		params.addQueryStringParameter("anchorNick", anchorNick);
		params.addQueryStringParameter("userNick", userNick);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.addRoomTalk));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	//反馈
	public void addFeedBack(String content, HttpBack<String> httpBack) {
		// content is sent as a query-string field here, unlike addrReport and saveComment, which
		// put their content in the request body.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("content", content);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.addFeedBack));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}


	//获取版本号
	public void queryLastVersion(String type, HttpBack<VersionBean.DataBean> httpBack) {
		// type is sent as a query field. The callback is typed to VersionBean.DataBean.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("type", type);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.queryLastVersion));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 绑定手机号
	 *
	 * @param mobile
	 * @param code
	 * @param password
	 * @param httpBack
	 */
	public void bindMobile(String mobile, String code, String password, HttpBack<String> httpBack) {
		// Binding uses the key "mobile", not the "mobilephone" used by login and register. It also
		// carries "c" when present.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("mobile", mobile);
		params.addQueryStringParameter("code", code);
		params.addQueryStringParameter("password", password);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.bindMobile));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 点赞接口
	 *
	 * @param videoId
	 * @param httpBack
	 */
	public void saveZan(String videoId, HttpBack<String> httpBack) {
		// Sends only videoId besides the optional "c" field to the saveZan path resource.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("videoId", videoId);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.saveZan));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 发表评论
	 *
	 * @param videoId
	 * @param content
	 * @param httpBack
	 */
	public void saveComment(String videoId, String content, HttpBack<String> httpBack) {
		// videoId stays in the query string while the comment text goes in the body.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("videoId", videoId);
		params.addBodyParameter("content", content);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.saveComment));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 搜索
	 *
	 * @param type
	 * @param keyWord
	 * @param httpBack
	 */
	public void search(String type, String keyWord, final HttpBack<String> httpBack) {
		// type goes in the query string and keyWord in the body. The reply comes back as a String.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("type", type);
		params.addBodyParameter("keyWord", keyWord);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.search));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 第三方登录
	 *
	 * @param httpBack
	 */
	public void otherLogin(String type, String authorize, String nick, String thum,HttpBack<String> httpBack) {
		// Only authorize goes in the query string. nick, type and thum go in the body, in an order
		// that differs from the parameter list.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("authorize", authorize);
		params.addBodyParameter("nick", nick);
		params.addBodyParameter("type", type);
		params.addBodyParameter("thum", thum);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.otherLogin));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 直播列表实时更新
	 *
	 * @param httpBack
	 */
	public void saveLive(String roomId, HttpBack<String> httpBack) {
		// Sends roomId with the optional "c" field to the saveLive path resource.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("roomId", roomId);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.saveLive));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 用户在线信息
	 *
	 * @param roomId   直播间ID
	 * @param sdkId    php直播间id
	 * @param anchorId 主播ID
	 * @param userId   用户ID
	 * @param httpBack
	 */
	public void addRoomView(String roomId, String sdkId, String anchorId, String userId, HttpBack<String> httpBack) {
		// Each of the four ids is sent as its own query field alongside the optional "c" field.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("roomId", roomId);
		params.addQueryStringParameter("sdkId", sdkId);
		params.addQueryStringParameter("anchorId", anchorId);
		params.addQueryStringParameter("userId", userId);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.addRoomView));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * Sends roomId and userId, plus "c" when present, to the quitRoom path resource.
	 */
	public void quitRoom(String roomId, String userId, HttpBack<String> httpBack) {
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("roomId", roomId);
		params.addQueryStringParameter("userId", userId);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.quitRoom));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 获取用户信息
	 *
	 * @param userId
	 * @param httpBack
	 */
	public void getUserLevel(String userId, HttpBack<String> httpBack) {
		// Sends userId with the optional "c" field. The reply comes back as a String.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("userId", userId);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.getUserLevel));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 本场成绩接口
	 *
	 * @param roomId
	 * @param httpBack
	 */
	public void liveAchievement(String roomId, HttpBack<String> httpBack) {
		// Sends the roomId with the optional "c" field to the liveAchievement path resource.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("roomId", roomId);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.liveAchievement));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 获取主播排行列表头像
	 *
	 * @param roomId
	 * @param httpBack
	 */
	public void getViewList(String roomId, HttpBack<String> httpBack) {
		// Sends roomId with the optional "c" field. The reply comes back as a String.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("roomId", roomId);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.getViewList));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 是否可直播
	 *
	 * @param userId
	 * @param httpBack
	 */
	public void canCreadRoom(String userId, HttpBack<CanLiveBean> httpBack) {
		// The callback is typed to CanLiveBean itself, not to a nested DataBean as with most typed
		// callbacks in this class.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		params.addQueryStringParameter("userId", userId);
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.canCreadRoom));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 是否可以创建机器人聊天室
	 *
	 * @param httpBack
	 */
	public void canRobotRoom(HttpBack<String> httpBack) {
		// Carries only the optional "c" field to the canRobotRoom path resource.
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(application.getC())) {
			params.addQueryStringParameter("c", application.getC());
		}
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.canRobotRoom));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

	/**
	 * 直播排行次数
	 *
	 * @param plat
	 * @param httpBack
	 */
	public void  add(String plat, HttpBack<String> httpBack) {
		// Unlike most methods here, never adds a "c" field, even when getC has a value.
		RequestParams params = new RequestParams();
		// The plat value sent is the literal "1" on every call.
		params.addQueryStringParameter("plat", "1");
		String url = application.getResources().getString(R.string.service_host_address).concat(application.getString(R.string.add));
		NetUtils.getNetUtils().send(false, url, params, httpBack);
	}

}
