/*
 * Builds the app's HTTP requests, one method per server endpoint, and reports every outcome to a
 * single RequestListener. Each public method puts the request fields into a fresh map, or builds
 * none for GET calls. It then hands them to the private post or get helper with an endpoint path,
 * an integer request code and a flag that says whether to show the loading dialog. Those helpers
 * add the platform and app version, pass the request to RetrofitManager, and forward the success,
 * failure and end callbacks to the listener with the code. The listener tells responses apart only
 * by that code. Convenience overloads fill in defaults and delegate, and an argument of -1, or an
 * empty string, means the field is left out of the request.
 */
package com.obletor.uyees.model.network;

import android.text.TextUtils;
import android.util.Log;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.model.entity.AudionInvitationEntity;
import com.obletor.uyees.model.entity.ResultBean;
import com.obletor.uyees.model.network.interfaces.LiveCorrelationInterface;
import com.obletor.uyees.model.network.interfaces.MovieCorrelationInterface;
import com.obletor.uyees.model.network.interfaces.OtherInterface;
import com.obletor.uyees.model.network.interfaces.StoreCorrelationInterface;
import com.obletor.uyees.model.network.interfaces.UserCorrelationInterface;
import com.obletor.uyees.model.network.interfaces.VideoCorrelationInterface;
import com.obletor.uyees.utils.ActivityUtils;
import com.obletor.uyees.utils.LoadingUtils;
import com.obletor.uyees.utils.LocationUtils;
import com.obletor.uyees.utils.LogUtils;
import com.obletor.uyees.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance serves one listener for its whole life. It implements every endpoint group
 * interface, so callers can hold it by whichever group they use. Results never come back as return
 * values; they arrive later through the listener callbacks under the request code each method
 * passes. When several requests are started on the same instance, the listener must rely on those
 * codes to match each response to its call.
 */
public class RequestHelper implements RequestHelperInterface, UserCorrelationInterface,
        LiveCorrelationInterface, VideoCorrelationInterface, MovieCorrelationInterface,
        StoreCorrelationInterface, OtherInterface {

    /**
     * Scratch map for the request being built. Every method that posts with fields replaces it
     * with a new HashMap first, so no entries carry over from an earlier call. The map object
     * itself goes to post, which adds the two common fields to it.
     */
    private Map<String, String> params;
    /**
     * Target of every callback forwarded by post and get. Those callbacks call it without a null
     * check, so the listener given to the constructor must not be null.
     */
    private RequestListener mListener;

    /**
     * Stores the listener once; the class has no setter, so a screen that needs responses sent
     * elsewhere has to create its own helper.
     */
    public RequestHelper(RequestListener listener) {
        mListener = listener;
    }


    /**
     * Posts the user id and the free text as given, without the loading dialog. informLiveRoom and
     * informVideo build the same two fields and differ only in endpoint path and request code.
     */
    @Override
    public void informUser(long userId, String content) {
        params = new HashMap<>();
        params.put("id", String.valueOf(userId));
        params.put("content", content);
        post(params, "v3/api/report/user", 9251, false);
    }

    @Override
    public void informLiveRoom(long id, String content) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("content", content);
        post(params, "v3/api/report/room", 71, false);
    }

    @Override
    public void informVideo(long id, String content) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("content", content);
        post(params, "v3/api/report/video", 95, false);
    }

    /**
     * GET with no fields of its own, so the final address is the path followed by only the
     * platform and version query fields that get appends.
     */
    @Override
    public void queryGiftList() {
        get("v3/api/gift/list", 129, false);
    }

    @Override
    public void sendGiftToUser(long toUserId, long giftId) {
        params = new HashMap<>();
        params.put("toUserId", String.valueOf(toUserId));
        params.put("giftId", String.valueOf(giftId));
        post(params, "v3/api/user/gift/send", 547, false);
    }

    /**
     * Passes -1 for playId, which the three-argument form reads as "absent", so only id and giftId
     * are posted.
     */
    @Override
    public void sendGiftToLiveRoom(long roomId, long giftId) {
        sendGiftToLiveRoom(roomId, giftId, -1);
    }

    @Override
    public void sendGiftToLiveRoom(long roomId, long giftId, long playId) {
        params = new HashMap<>();
        params.put("id", String.valueOf(roomId));
        params.put("giftId", String.valueOf(giftId));
        // Example: sendGiftToLiveRoom(12, 5) posts id=12 and giftId=5, while
        // sendGiftToLiveRoom(12, 5, 40) also posts playId=40. A playId of exactly -1 can never be
        // sent.
        if (playId != -1) {
            params.put("playId", String.valueOf(playId));
        }
        post(params, "v3/api/room/viewer/gift/send", 70, false);
    }

    @Override
    public void sendGiftToVideo(long videoId, long giftId) {
        params = new HashMap<>();
        params.put("id", String.valueOf(videoId));
        params.put("giftId", String.valueOf(giftId));
        post(params, "v3/api/video/viewer/gift/send", 94, false);
    }

    /**
     * Passes -1 for filmId, so the invite posts only userId.
     */
    public void sendScreenTestInvite(long userId) {
        sendScreenTestInvite(userId, -1);
    }

    /**
     * Request code 129 is also passed by queryGiftList and queryCommodityDetails, so a listener
     * serving all three receives their responses under the same code.
     */
    @Override
    public void sendScreenTestInvite(long userId, long filmId) {
        params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        if (filmId != -1) {
            params.put("filmId", String.valueOf(filmId));
        }
        post(params, "v3/api/film/invite/add", 129, false);
    }

    @Override
    public void getHomeList(long pages) {
    }

    /**
     * Defaults plat to 1. The two-argument form puts plat in unconditionally, so even -1 would be
     * sent as "-1".
     */
    public void getPublishAPPVersionCode() {
        getPublishAPPVersionCode(1);
    }

    @Override
    public void getPublishAPPVersionCode(int plat) {
        params = new HashMap<>();
        params.put("plat", String.valueOf(plat));
        post(params, "v3/open/version/check", 130, false);
    }

    /**
     * Posts silently, without the dialog. The login that follows shows the dialog, because its
     * last argument is true.
     */
    @Override
    public void getLoginVerifyCode(String mobile) {
        params = new HashMap<>();
        params.put("mobile", mobile);
        post(params, "v3/open/sms/login", 0, false);
    }

    /**
     * Takes brand and model from static fields on MyApplication. If those are empty, the
     * four-argument form leaves them out rather than sending blanks.
     */
    public void phoneLogin(String mobile, String verifyCode) {
        phoneLogin(mobile, verifyCode, MyApplication.phoneBrand, MyApplication.phoneModel);
    }

    @Override
    public void phoneLogin(String mobile, String verifyCode, String brand, String model) {
        params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("verifyCode", verifyCode);
        // Only non-empty device strings are added, so a login without a recorded brand or model
        // still posts mobile and verifyCode.
        if (!StringUtils.isEmpty(brand)) {
            params.put("brand", brand);
        }
        if (!StringUtils.isEmpty(model)) {
            params.put("model", model);
        }
        post(params, "v3/open/user/login/mobile", 1, true);
    }

    /**
     * Same device-string defaulting as phoneLogin, applied to the third-party login.
     */
    public void thirdLogin(int type, String authorize, String nick, String thumb) {
        thirdLogin(type, authorize, nick, thumb, MyApplication.phoneBrand, MyApplication.phoneModel);
    }

    @Override
    public void thirdLogin(int type, String authorize, String nick, String thumb, String brand, String model) {
        params = new HashMap<>();
        params.put("type", String.valueOf(type));
        // type, authorize, nick and thumb are put unconditionally. A null nick or thumb therefore
        // enters the map as a null value, and RetrofitManager decides what happens to it.
        params.put("authorize", authorize);
        params.put("nick", nick);
        params.put("thumb", thumb);
        if (!StringUtils.isEmpty(brand)) {
            params.put("brand", brand);
        }
        if (!StringUtils.isEmpty(model)) {
            params.put("model", model);
        }
        post(params, "v3/open/user/login/third", 2, true);
    }

    @Override
    public void logout() {
        get("v3/api/user/logout", 3, false);
    }

    /**
     * With both device strings empty, the request carries only the two common fields that post
     * adds.
     */
    public void verifyToken() {
        verifyToken(MyApplication.phoneBrand, MyApplication.phoneModel);
    }

    @Override
    public void verifyToken(String brand, String model) {
        params = new HashMap<>();
        if (!StringUtils.isEmpty(brand)) {
            params.put("brand", brand);
        }
        if (!StringUtils.isEmpty(model)) {
            params.put("model", model);
        }
        post(params, "v3/api/user/verifyToken", 4, false);
    }

    @Override
    public void getBindPhoneVerifyCode(String mobile) {
        params = new HashMap<>();
        params.put("mobile", mobile);
        post(params, "v3/api/sms/bind", 5, false);
    }

    @Override
    public void bindPhone(String mobile, String verifyCode) {
        params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("verifyCode", verifyCode);
        post(params, "v3/api/user/mobile/bind", 6, true);
    }

    /**
     * All six fields are put unconditionally. The *Key arguments are passed through as plain
     * strings; this method uploads nothing itself.
     */
    @Override
    public void realNameAttestation(String name, String mobile, String idno, String idImageKey, String idBackKey, String photoKey) {
        params = new HashMap<>();
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("idno", idno);
        params.put("idImageKey", idImageKey);
        params.put("idBackKey", idBackKey);
        params.put("photoKey", photoKey);
        post(params, "v3/api/user/audit/submit", 7, true);
    }

    /**
     * Same pattern as the personal submission but with eight unconditional fields, and it posts
     * under its own path and request code 8.
     */
    @Override
    public void legalAttestation(String name, String mobile, String address, String businessLicenseNo, String businessLicenseKey, String idImageKey, String idBackKey, String photoKey) {
        params = new HashMap<>();
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("address", address);
        params.put("businessLicenseNo", businessLicenseNo);
        params.put("businessLicenseKey", businessLicenseKey);
        params.put("idImageKey", idImageKey);
        params.put("idBackKey", idBackKey);
        params.put("photoKey", photoKey);
        post(params, "v3/api/user/audit/entSubmit", 8, true);
    }

    /**
     * id and no are both -1, so neither is sent. The request names no user, and the four counter
     * flags are asked for with 1.
     */
    public void queryUserDetails() {
        queryUserDetails(-1, -1, 1, 1, 1, 1);
    }

    public void queryUserDetails(long id) {
        queryUserDetails(id, -1, 1, 1, 1, 1);
    }

    /**
     * id, no and the four with* flags are each optional via -1. A flag of 0 is not the sentinel
     * and is sent as "0".
     */
    @Override
    public void queryUserDetails(long id, long no, int withMoney, int withFocusNum, int withFansNum, int withPostNum) {
        params = new HashMap<>();
        if (id != -1) {
            params.put("id", String.valueOf(id));
        }
        if (no != -1) {
            params.put("no", String.valueOf(no));
        }
        if (withMoney != -1) {
            params.put("withMoney", String.valueOf(withMoney));
        }
        if (withFocusNum != -1) {
            params.put("withFocusNum", String.valueOf(withFocusNum));
        }
        if (withFansNum != -1) {
            params.put("withFansNum", String.valueOf(withFansNum));
        }
        if (withPostNum != -1) {
            params.put("withPostNum", String.valueOf(withPostNum));
        }

        // These five counter flags are always sent as "1" whatever the arguments, so callers
        // cannot turn them off through this method.
        params.put("withFriendsNum", "1");
        params.put("withEnrollNum", "1");

        // 动态数
        params.put("withDynamicNum" , "1");

        // 投稿数
        params.put("withVideoNum" , "1");

        params.put("withPlayNum" , "1");

        post(params, "v3/api/user/query", 17, false);
    }

    /**
     * filmId is -1 and rows is fixed at 10, so only page and rows are posted.
     */
    public void queryCrewMemberList(int page) {
        queryCrewMemberList(-1, page, 10);
    }

    /**
     * playStatus is put as given, null included. The request posts without the dialog under code
     * 288.
     */
    public void queryHostTaiciList(String playStatus) {
        params = new HashMap<>();
        params.put("playStatus" , playStatus);
        post(params, "v3/api/lines/list", 288, false);
    }

    public void queryCrewMemberList(long filmId, int page) {
        queryCrewMemberList(filmId, page, 10);
    }

    /**
     * Example: queryCrewMemberList(8, 2) posts filmId=8, page=2 and rows=10, and post then adds
     * app_platform and app_ver.
     */
    @Override
    public void queryCrewMemberList(long filmId, int page, int rows) {
        params = new HashMap<>();
        if (filmId != -1) {
            params.put("filmId", String.valueOf(filmId));
        }
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/film/worker/list", 18, true);
    }

    /**
     * Example: queryFansList(3) becomes queryFansList(-1, 3, 10), which posts page=3 and rows=10
     * with no userId.
     */
    public void queryFansList(int page) {
        queryFansList(-1, page, 10);
    }

    @Override
    public void queryFansList(long userId, int page, int rows) {
        params = new HashMap<>();
        if (userId != -1) {
            params.put("userId", String.valueOf(userId));
        }
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/fans/list", 20, true);
    }

    /**
     * Like queryFansList, passes -1 for userId and 10 for rows. The int userId overload checks the
     * same -1 sentinel.
     */
    public void queryAttentionList(int page) {
        queryAttentionList(-1, page, 10);
    }

    @Override
    public void queryAttentionList(int userId, int page, int rows) {
        params = new HashMap<>();
        if (userId != -1) {
            params.put("userId", String.valueOf(userId));
        }
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/focus/list", 21, true);
    }

    /**
     * Both strings are optional. If both are empty, only the common fields are posted under code
     * 292.
     */
    public void sendLinesList(String userNo, String lineId) {
        params = new HashMap<>();
        if (!StringUtils.isEmpty(userNo)) {
            params.put("userNo", userNo);
        }
        if (!StringUtils.isEmpty(lineId)) {
            params.put("lineId", lineId);
        }
        post(params, "v3/api/lines/sendline", 292, true);
    }

    /**
     * Always shows the loading dialog. The overload below posts the same path under the same code
     * 22, but lets the caller suppress the dialog.
     */
    @Override
    public void addAttention(long userId) {
        params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        post(params, "v3/api/focus/add", 22, true);
    }

    /**
     * Because both overloads answer under 22, the listener cannot tell from the code which one was
     * used.
     */
    @Override
    public void addAttention(long userId, boolean isShowLoadingDialog) {
        params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        post(params, "v3/api/focus/add", 22, isShowLoadingDialog);
    }

    /**
     * receiveId is put as the entity returns it, and the int type is turned into text by string
     * concatenation, for example 1 becomes "1".
     */
    public void sendAuditionInvitation(AudionInvitationEntity entity) {
        params = new HashMap<>();
        params.put("receiveId", entity.getReceiveId());
        params.put("type", entity.getType() + "");

        // Only type 1 carries the contact, time, mobile and address fields. Any other type posts
        // just receiveId and type.
        if (entity.getType() == 1) {
            params.put("contact", entity.getContact());
            params.put("auditionTime", entity.getAuditionTime());
            params.put("mobile", entity.getMobile());
            params.put("address", entity.getAddress());
        }

        // sendInvitation posts to the same path under code 71 and with only type and receiveId, so
        // the two are told apart by code.
        post(params, "v3/api/interview/send", 294, true);
    }

    /**
     * No fields of its own. The map is still a fresh mutable HashMap because post writes the
     * common fields into whatever map it receives.
     */
    public void getInvitationList() {
        params = new HashMap<>();
        post(params, "v3/api/interview/receivedInterviewList", 297, false);
    }

    /**
     * Shows the dialog and answers under code 295, which zFBPayResultChange also passes.
     */
    public void viewAuditionInvitation(String id) {
        params = new HashMap<>();
        params.put("id", id);
        post(params, "v3/api/interview/view", 295, true);
    }

    /**
     * Posts silently under code 296, which wxPayResult also passes.
     */
    public void signUpInvitation(String id) {
        params = new HashMap<>();
        params.put("id", id);
        post(params, "v3/api/interview/filmReView", 296, false);
    }

    @Override
    public void cancelAttention(long userId) {
        params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        post(params, "v3/api/focus/cancel", 23, true);
    }

    /**
     * Defaults rows to 10. page and rows are each dropped when -1.
     */
    public void queryBlacklistList(int page) {
        queryBlacklistList(page, 10);
    }

    @Override
    public void queryBlacklistList(int page, int rows) {
        params = new HashMap<>();
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/user/block/list", 24, true);
    }

    @Override
    public void addBlacklist(long userId) {
        params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        post(params, "v3/api/user/block/add", 25, true);
    }

    @Override
    public void relieveBlacklist(long userId) {
        params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        post(params, "v3/api/user/block/remove", 26, true);
    }

    /**
     * Defaults rows to 10 for keyword search.
     */
    public void search(String keyword, int page) {
        search(keyword, page, 10);
    }

    @Override
    public void search(String keyword, int page, int rows) {
        params = new HashMap<>();
        // The keyword is sent under the key sw unconditionally, so an empty or null keyword still
        // creates the entry.
        params.put("sw", keyword);
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/search", 27, true);
    }

    /**
     * GET under request code 3417123. The listener must match this exact value to pick out the
     * response.
     */
    @Override
    public void queryRecommendUser() {
        get("v3/api/recommend/user", 3417123, true);
    }

    @Override
    public void queryLevelDetails() {
        get("v3/api/user/level", 28, true);
    }

    /**
     * This and the single-field edit wrappers after it fill one of editPersonageInfo's eighteen
     * arguments and leave the rest null or -1, so only that field is posted. The first argument
     * becomes the request code.
     */
    public void editAvatar(String urlKey) {
        editPersonageInfo(29, null, null, urlKey, null, null, -1, null, null, -1, -1, null, null, null, null, null, null, null);
    }

    public void editNick(String nick) {
        editPersonageInfo(30, null, null, null, nick, null, -1, null, null, -1, -1, null, null, null, null, null, null, null);
    }

    /**
     * Passes -1 as the code, which editPersonageInfo turns into 29. Gender edits therefore reach
     * the listener under the same code as avatar and cover edits.
     */
    public void editGender(int gender) {
        editPersonageInfo(-1, null, null, null, null, null, gender, null, null, -1, -1, null, null, null, null, null, null, null);
    }

    /**
     * Also passes -1, so a birthday edit answers under 29 as well.
     */
    public void editBirthday(String birthday) {
        editPersonageInfo(-1, null, null, null, null, null, -1, null, null, -1, -1, null, null, birthday, null, null, null, null);
    }

    public void editSignature(String sign) {
        editPersonageInfo(34, null, null, null, null, null, -1, null, null, -1, -1, null, sign, null, null, null, null, null);
    }

    public void editVideoInfo(String videoKey) {
        editPersonageInfo(39, videoKey, null, null, null, null, -1, null, null, -1, -1, null, null, null, null, null, null, null);
    }

    /**
     * Shares code 29 with editAvatar, so a listener that issues both must remember which one is
     * pending.
     */
    public void editChangeCover(String coverKey) {
        editPersonageInfo(29, null, coverKey, null, null, null, -1, null, null, -1, -1, null, null, null, null, null, null, null);
    }

    public void editRealName(String stageName) {
        editPersonageInfo(31, null, null, null, null, stageName, -1, null, null, -1, -1, null, null, null, null, null, null, null);
    }

    public void editProfession(String job) {
        editPersonageInfo(32, null, null, null, null, null, -1, job, null, -1, -1, null, null, null, null, null, null, null);
    }

    /**
     * Only city is filled. prov stays null and is therefore not sent.
     */
    public void editCity(String city) {

        editPersonageInfo(25, null, null, null, null, null, -1, null, null, -1, -1, null, null, null, null, null, null, city);
    }

    public void editContactWay(String contact) {
        editPersonageInfo(35, null, null, null, null, null, -1, null, null, -1, -1, null, null, null, contact, null, null, null);
    }

    public void editSpeciality(String skills) {
        editPersonageInfo(36, null, null, null, null, null, -1, null, null, -1, -1, null, null, null, null, skills, null, null);
    }

    public void editExperience(String experience) {
        editPersonageInfo(33, null, null, null, null, null, -1, null, experience, -1, -1, null, null, null, null, null, null, null);
    }

    /**
     * Fills seven fields at once, and any left empty or -1 are dropped. Example: editResume(-1,
     * 170, 55, null, null, "singing", null) posts height=170, weight=55 and skills=singing only.
     */
    public void editResume(int gender, int height, int weight, String measurements, String birthday, String skills, String experience) {
        editPersonageInfo(213556, null, null, null, null, null, gender, null, experience, height, weight, measurements, null, birthday, null, skills, null, null);
    }

    /**
     * String fields are added only when StringUtils.isEmpty says they are not empty, and numeric
     * fields only when they are not -1. An edit can therefore set a field but can never blank it
     * out through this method.
     */
    @Override
    public void editPersonageInfo(int code, String videoKey, String coverKey, String thumbKey, String nick, String stageName, int gender, String job, String experience, int height, int weight, String measurements, String sign, String birthday, String contact, String skills, String prov, String city) {
        params = new HashMap<>();
        if (!StringUtils.isEmpty(videoKey)) {
            params.put("videoKey", videoKey);
        }
        if (!StringUtils.isEmpty(coverKey)) {
            params.put("coverKey", coverKey);
        }
        if (!StringUtils.isEmpty(thumbKey)) {
            params.put("thumbKey", thumbKey);
        }
        if (!StringUtils.isEmpty(nick)) {
            params.put("nick", nick);
        }
        if (!StringUtils.isEmpty(stageName)) {
            params.put("stageName", stageName);
        }
        if (gender != -1) {
            params.put("gender", String.valueOf(gender));
        }
        if (!StringUtils.isEmpty(job)) {
            params.put("job", job);
        }
        if (!StringUtils.isEmpty(experience)) {
            params.put("experience", experience);
        }
        if (height != -1) {
            params.put("height", String.valueOf(height));
        }
        if (weight != -1) {
            params.put("weight", String.valueOf(weight));
        }
        if (!StringUtils.isEmpty(measurements)) {
            params.put("measurements", measurements);
        }
        if (!StringUtils.isEmpty(sign)) {
            params.put("sign", sign);
        }
        if (!StringUtils.isEmpty(birthday)) {
            params.put("birthday", birthday);
        }
        if (!StringUtils.isEmpty(contact)) {
            params.put("contact", contact);
        }
        if (!StringUtils.isEmpty(skills)) {
            params.put("skills", skills);
        }
        if (!StringUtils.isEmpty(prov)) {
            params.put("prov", prov);
        }
        if (!StringUtils.isEmpty(city)) {
            params.put("city", city);
        }
        // A code of -1 becomes 29, and any other code passes through unchanged. For example,
        // editSignature's 34 reaches the listener as 34.
        post(params, "v3/api/user/update", code == -1 ? 29 : code, true);
    }

    @Override
    public void queryLabelList() {
        get("v3/api/user/tag/now", 37, true);
    }


    /**
     * tagId and customer are each optional. With both empty, the update posts only the common
     * fields.
     */
    @Override
    public void settingLabel(String tagId, String customer) {
        params = new HashMap<>();
        if (!StringUtils.isEmpty(tagId)) {
            params.put("tagId", tagId);
        }
        if (!StringUtils.isEmpty(customer)) {
            params.put("customer", customer);
        }
        post(params, "v3/api/user/tag/update", 38, true);
    }

    /**
     * A userId of -1 is omitted, so the request names no user.
     */
    @Override
    public void queryAlbumList(long userId) {
        params = new HashMap<>();
        if (userId != -1) {
            params.put("userId", String.valueOf(userId));
        }
        post(params, "v3/api/user/album/now", 39, true);
    }

    /**
     * urlKey is put unconditionally and posted without the dialog. The matching delete shows it.
     */
    @Override
    public void addPicture(String urlKey) {
        params = new HashMap<>();
        params.put("urlKey", urlKey);
        post(params, "v3/api/user/album/add", 40, false);
    }

    @Override
    public void deletePicture(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/user/album/remove", 41, true);
    }

    @Override
    public void userFriendList() {
        params = new HashMap<>();
        post(params, "v3/api/user/friend/list", 293, true);
    }

    /**
     * locate "" and title null are both skipped by the empty checks, which leaves page and
     * rows=10.
     */
    public void queryLiveRoomList(int page) {
        queryLiveRoomList("", null, page, 10);
    }

    /**
     * Same as queryLiveRoomList(page) but with a locate that is sent when non-empty.
     */
    public void queryCityLiveRoomList(String locate, int page) {
        queryLiveRoomList(locate, null, page, 10);
    }

    /**
     * Defaults plat to 1 and rows to 10.
     */
    public void queryLiveIndexList(int page) {
        queryLiveIndexList(1, page, 10);
    }


    /**
     * Request code 80 is also passed by queryVideoMainClassifyList, so both responses reach the
     * listener under 80.
     */
    @Override
    public void queryLiveIndexList(int plat, int page, int rows) {
        params = new HashMap<>();
        if (plat != -1) {
            params.put("palt", String.valueOf(plat));
        }
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/index/list", 80, true);
    }

    /**
     * All four arguments are optional: locate and title when empty, page and rows when -1.
     */
    @Override
    public void queryLiveRoomList(String locate, String title, int page, int rows) {
        params = new HashMap<>();
        if (!StringUtils.isEmpty(locate)) {
            params.put("locate", locate);
        }
        if (!StringUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/room/list", 48, true);
    }

    @Override
    public void queryLiveRoomDetails(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/room/query", 50, true);
    }

    @Override
    public void queryNextLiveRoomDetails(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/room/next", 52, false);
    }

    @Override
    public void editLiveRoomTitle(long id, String title) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("title", title);
        post(params, "v3/api/room/title/update", 53, false);
    }

    /**
     * The room id goes under the key rid here and in leaveLiveRoom and queryAudienceList, while
     * other room calls use id or roomId. Each new call must use the key its own endpoint reads.
     */
    @Override
    public void enterLiveRoom(long roomId) {
        params = new HashMap<>();
        params.put("rid", String.valueOf(roomId));
        post(params, "v3/api/room/view/enter", 54, false);
    }

    @Override
    public void leaveLiveRoom(long roomId) {
        params = new HashMap<>();
        params.put("rid", String.valueOf(roomId));
        post(params, "v3/api/room/view/leave", 55, false);
    }

    @Override
    public void getLiveRoomWelcomeHint() {
        get("v3/api/greet", 72, false);
    }

    /**
     * All arguments are empty or -1, so the start request posts only the common fields.
     */
    public void anchorStartLive() {
        anchorStartLive(null, null, -1, -1);
    }

    /**
     * title and locate follow the empty rule, and lng and lat follow the -1 rule, so any subset
     * can be sent.
     */
    @Override
    public void anchorStartLive(String title, String locate, double lng, double lat) {
        params = new HashMap<>();
        if (!StringUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (!StringUtils.isEmpty(locate)) {
            params.put("locate", locate);
        }
        // The -1 check also applies to doubles. Example: lng=116.4 with lat=-1 sends only lng, and
        // a coordinate of exactly -1.0 is never sent.
        if (lng != -1) {
            params.put("lng", String.valueOf(lng));
        }
        if (lat != -1) {
            params.put("lat", String.valueOf(lat));
        }
        post(params, "v3/api/room/host/start", 56, true);
    }

    @Override
    public void anchorEndLive(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/room/host/end", 57, false);
    }

    @Override
    public void saveLive(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/room/host/save", 58, false);
    }

    @Override
    public void audienceReportNonePullStream(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/room/viewer/report", 59, false);
    }

    /**
     * Passes -1, so no userId is posted.
     */
    public void queryLivePlaybackList() {
        queryLivePlaybackList(-1);
    }

    @Override
    public void queryLivePlaybackList(long userId) {
        params = new HashMap<>();
        if (userId != -1) {
            params.put("userId", String.valueOf(userId));
        }
        post(params, "v3/api/room/play/saved", 60, true);
    }

    @Override
    public void queryLivePlaybackDetails(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/room/play/saved/query", 61, false);
    }

    @Override
    public void deleteLivePlayback(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/room/play/saved/remove", 62, true);
    }

    /**
     * type and receiveId are already strings and are put as given under code 71, which
     * informLiveRoom also passes.
     */
    public void sendInvitation(String type, String receiveId) {
        params = new HashMap<>();
        params.put("type", type);
        params.put("receiveId", receiveId);

        post(params, "v3/api/interview/send", 71, true);

    }

    /**
     * The connect-mic calls below post without the dialog. Apply and waiting-list calls key on
     * roomId; accept, reject, end and cancel key on id.
     */
    @Override
    public void applyConnectMIC(long roomId) {
        params = new HashMap<>();
        params.put("roomId", String.valueOf(roomId));
        post(params, "v3/api/room/mic/apply", 63, false);
    }

    @Override
    public void consentConnectMIC(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/room/mic/accept", 64, false);
    }

    @Override
    public void repulseConnectMIC(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/room/mic/reject", 65, false);
    }

    /**
     * isHost is sent as its decimal text, so 1 becomes "1".
     */
    @Override
    public void hangUpConnectMIC(long id, int isHost) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("isHost", String.valueOf(isHost));
        post(params, "v3/api/room/mic/end", 66, false);
    }

    @Override
    public void cancelConnectMICApply(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/room/mic/cancel", 67, false);
    }

    @Override
    public void queryApplyConnectMICUserList(long roomId) {
        params = new HashMap<>();
        params.put("roomId", String.valueOf(roomId));
        post(params, "v3/api/room/mic/waiting", 68, false);
    }

    @Override
    public void queryAudienceList(long roomId) {
        params = new HashMap<>();
        params.put("rid", String.valueOf(roomId));
        post(params, "v3/api/room/view/list", 69, false);
    }

    @Override
    public void queryVideoMainClassifyList() {
        get("v3/api/video/class/index", 80, true);
    }

    /**
     * Passes -1 for type, so only pid is posted when parentId is given.
     */
    public void queryVideoClassifyList(long parentId) {
        queryVideoClassifyList(parentId, -1);
    }

    @Override
    public void queryVideoClassifyList(long parentId, int type) {
        params = new HashMap<>();
        if (parentId != -1) {
            params.put("pid", String.valueOf(parentId));
        }
        if (type != -1) {
            params.put("type", String.valueOf(type));
        }
        post(params, "v3/api/video/class/list", 81, true);
    }

    /**
     * The only video-list wrapper that lets the caller choose the dialog. userId and classId are
     * -1, so neither is sent.
     */
    public void queryAllVideoList(int page, boolean isShowLoadingDialog) {
        queryVideoList(-1, -1, null, page, 10, isShowLoadingDialog);
    }

    /**
     * page is already a string and is put as given. Code 153 is also passed by toListComment.
     */
    public void queryMainVideoList(String page){

        params = new HashMap<>();
        params.put("page", page);
        post(params, "v3/api/video/palyPage", 153, false);
    }

    public void queryAppointUserVideoList(long userId, int page) {
        queryVideoList(userId, -1, null, page, 10, true);
    }

    public void queryVideoList(long classId, int page) {
        queryVideoList(-1, classId, null, page, 10, true);
    }

    /**
     * Same as queryVideoList(classId, page) but with rows set to 6 instead of 10.
     */
    public void queryVideoListSix(long classId, int page) {
        queryVideoList(-1, classId, null, page, 6, true);
    }

    /**
     * Example: queryVideoList(5L, 2) posts classId=5, page=2 and rows=10, and shows the dialog.
     */
    @Override
    public void queryVideoList(long userId, long classId, String title, int page, int rows, boolean isShowLoadingDialog) {
        params = new HashMap<>();
        if (userId != -1) {
            params.put("userId", String.valueOf(userId));
        }
        if (classId != -1) {
            params.put("classId", String.valueOf(classId));
        }
        if (!StringUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/video/list", 82, isShowLoadingDialog);
    }

    @Override
    public void queryVideoDetails(long id, boolean isShowLoadingDialog) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/video/play", 83, isShowLoadingDialog);
    }

    // type 1 filters the next video by class, type 0 by user
    public void queryNextVideoDetails(int type, long videoId, long extraId) {
        // Any type other than 0 or 1 leaves both ids at -1, so only the video id is sent. Example:
        // type 1 with extraId 7 posts classId=7 and no userId.
        queryNextVideoDetails(videoId, type == 1 ? extraId : -1, type == 0 ? extraId : -1);
    }

    /**
     * A call whose first argument is an int literal or int variable binds to the int-typed
     * overload above. Only a long first argument reaches this method directly.
     */
    @Override
    public void queryNextVideoDetails(long id, long classId, long userId) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        if (classId != -1) {
            params.put("classId", String.valueOf(classId));
        }
        if (userId != -1) {
            params.put("userId", String.valueOf(userId));
        }
        post(params, "v3/api/video/next", 85, false);
    }

    /**
     * When LocationUtils has no location info, "" is passed, and the five-argument form then omits
     * locate.
     */
    public void publishVideo(long classId, String title, String urlKey, String imgKey) {
        publishVideo(classId, title, urlKey, imgKey, LocationUtils.getInstance().getLocationInfo() == null ? "" : LocationUtils.getInstance().getLocationInfo().getCity());
    }

    /**
     * classId, title, urlKey and imgKey are put unconditionally; only locate is optional.
     */
    @Override
    public void publishVideo(long classId, String title, String urlKey, String imgKey, String locate) {
        params = new HashMap<>();
        params.put("classId", String.valueOf(classId));
        params.put("title", title);
        params.put("urlKey", urlKey);
        params.put("imgKey", imgKey);
        if (!StringUtils.isEmpty(locate)) {
            params.put("locate", locate);
        }
        post(params, "v3/api/video/publish", 86, false);
    }

    @Override
    public void queryPublishVideoClassifyList() {
        get("v3/api/video/class/vid", 88, true);
    }

    @Override
    public void deleteVideo(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/video/remove", 87, true);
    }

    /**
     * Code 88 is also passed by queryPublishVideoClassifyList, so the listener gets both under 88.
     */
    @Override
    public void buyVideoRingtone(long videoId) {
        params = new HashMap<>();
        params.put("videoId", String.valueOf(videoId));
        post(params, "v3/api/video/ring/add", 88, false);
    }

    public void queryBuyRingtoneList(int page) {
        queryBuyRingtoneList(page, 10);
    }

    @Override
    public void queryBuyRingtoneList(int page, int rows) {
        params = new HashMap<>();
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/video/ring/list", 96, true);
    }

    /**
     * Unlike most list wrappers, passes -1 for rows, so no rows field is posted.
     */
    public void queryVideoCommentList(long vid, int page) {
        queryVideoCommentList(vid, page, -1);
    }

    @Override
    public void queryVideoCommentList(long vid, int page, int rows) {
        params = new HashMap<>();
        params.put("vid", String.valueOf(vid));
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/video/comment/list", 89, true);
    }

    /**
     * Passes -1 for replyTo, so no replyTo field is posted.
     */
    public void publishVideoComment(long vid, String content) {
        publishVideoComment(vid, content, -1);
    }

    @Override
    public void publishVideoComment(long vid, String content, long replyTo) {
        params = new HashMap<>();
        params.put("vid", String.valueOf(vid));
        params.put("content", content);
        if (replyTo != -1) {
            params.put("replyTo", String.valueOf(replyTo));
        }
        post(params, "v3/api/video/comment/add", 90, false);
    }

    @Override
    public void deleteVideoComment(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/video/comment/remove", 91, false);
    }

    @Override
    public void clickPraiseVideo(long vid) {
        params = new HashMap<>();
        params.put("vid", String.valueOf(vid));
        post(params, "v3/api/video/like/add", 92, false);
    }

    @Override
    public void cancelVideoClickPraise(long vid) {
        params = new HashMap<>();
        params.put("vid", String.valueOf(vid));
        post(params, "v3/api/video/like/cancel", 93, false);
    }

    @Override
    public void reportShareSucceed(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/video/share", 1450, false);
    }

    /**
     * page and rows are put unconditionally, so -1 would be sent as "-1".
     */
    @Override
    public void getDynamicList(long userId, int page, int rows) {
        params = new HashMap<>();
        // Checks greater than zero rather than the -1 sentinel, so 0 and every negative userId are
        // omitted.
        if (userId > 0) {
            params.put("userId", String.valueOf(userId));
        }
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        post(params, "v3/api/dynamic/list", 146, false);
    }

    @Override
    public void addDynamic(String imgKeySet, String content, String locate) {
        params = new HashMap<>();
        // isEmpty is called on imgKeySet directly, so it must not be null. An empty string just
        // skips imgKey.
        if (!imgKeySet.isEmpty()) {
            params.put("imgKey", imgKeySet);
            Log.e("发布动态的",imgKeySet);
        }
        params.put("content", content);
        // An empty or null locate is sent as a single space, so the locate field is always
        // present.
        if (TextUtils.isEmpty(locate)){
            params.put("locate", " ");
        }else{
            params.put("locate", locate);
        }
        post(params, "v3/api/dynamic/add", 147, false);
    }

    /**
     * The single id string is put under the key ids as given.
     */
    @Override
    public void delDynamic(String id) {
        params = new HashMap<>();
        params.put("ids", id);
        post(params, "v3/api/dynamic/del", 148, false);
    }

    /**
     * All three ints are sent as decimal text, unconditionally.
     */
    @Override
    public void operDynamic(int type, int dyId, int change) {
        params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("id", String.valueOf(dyId));
        params.put("change", String.valueOf(change));
        post(params, "v3/api/dynamic/oper", 149, false);
    }

    @Override
    public void delDynamicFiles(int dyId) {
        params = new HashMap<>();
        params.put("id", String.valueOf(dyId));
        post(params, "v3/api/dynamicfiles/del", 150, false);
    }

    @Override
    public void addComment(int touid, String fromcomment, int dianamicId) {
        params = new HashMap<>();
        params.put("toUid", String.valueOf(touid));
        params.put("content", fromcomment);
        params.put("dynamicId", String.valueOf(dianamicId));
        post(params, "v3/api/comment/add", 151, false);
    }

    @Override
    public void dylistComment(int dianamicId) {
        params = new HashMap<>();
        params.put("dynamicId", String.valueOf(dianamicId));
        post(params, "v3/api/comment/dylist", 152, false);
    }

    /**
     * Fresh empty map for the same reason as getInvitationList: post needs a mutable map to add
     * the common fields.
     */
    @Override
    public void toListComment() {
        params = new HashMap<>();

        post(params, "v3/api/comment/tolist", 153, false);
    }

    @Override
    public void fromListComment(int touid) {
        params = new HashMap<>();
        params.put("dynamicId", String.valueOf(touid));
        post(params, "v3/api/comment/fromlist", 256, false);
    }

    @Override
    public void delComment(int commentId) {
        params = new HashMap<>();
        params.put("id", String.valueOf(commentId));
        post(params, "v3/api/comment/del", 257, false);
    }

    @Override
    public void getMsgList() {
        params = new HashMap<>();
        post(params, "v3/api/msg/list", 258, false);
    }

    /**
     * The sign-in calls post only the common fields and differ only in path and code.
     */
    @Override
    public void userSignAdd() {
        params = new HashMap<>();
        post(params, "v3/api/user/sign/add", 259, false);
    }

    @Override
    public void userSignCount() {
        params = new HashMap<>();
        post(params, "v3/api/user/sign/count", 260, false);
    }

    @Override
    public void userSignToday() {
        params = new HashMap<>();
        post(params, "v3/api/user/sign/signStatus", 265, false);
    }

    /**
     * name is null, so it is skipped, and rows defaults to 10.
     */
    public void queryMovieList(int page) {
        queryMovieList(null, page, 10);
    }

    @Override
    public void queryMovieList(String name, int page, int rows) {
        params = new HashMap<>();
        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/film/list", 112, true);
    }

    @Override
    public void queryMovieDetails(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/film/query", 113, true);
    }

    /**
     * All six fields are put unconditionally, and the two ids are sent as decimal text.
     */
    @Override
    public void applyRole(long filmId, long roleId, String enrollType, String mobile, String ablity, String imgKeys) {
        params = new HashMap<>();
        params.put("filmId", String.valueOf(filmId));
        params.put("roleId", String.valueOf(roleId));
        params.put("enrollType", enrollType);
        params.put("mobile", mobile);
        params.put("ablity", ablity);
        params.put("imgKeys", imgKeys);
        post(params, "v3/api/film/enroll/add", 114, true);
    }

    /**
     * amt is passed as a string, so the caller controls its exact text. roleId is sent as decimal
     * text.
     */
    @Override
    public void applyPay(String amt, String enrollType, long roleId) {
        params = new HashMap<>();
        params.put("amt", amt);
        params.put("enrollType", enrollType);
        params.put("roleId", String.valueOf(roleId));
        post(params, "v3/api/trans/enrollpay", 264, true);
    }

    /**
     * The three payment calls pass 296, 294 and 295, which signUpInvitation,
     * sendAuditionInvitation and viewAuditionInvitation also pass, so a listener handling both
     * groups sees them under the same codes.
     */
    @Override
    public void wxPayResult(String transNo) {
        params = new HashMap<>();
        params.put("transNo", transNo);
        post(params, "v3/api/trans/getTransInfo", 296, true);
    }

    @Override
    public void wxPayResultChange(String transNo) {
        params = new HashMap<>();
        params.put("transNo", transNo);
        post(params, "v3/api/trans/wxChange", 294, false);
    }

    @Override
    public void zFBPayResultChange(String transNo) {
        params = new HashMap<>();
        params.put("transNo", transNo);
        post(params, "v3/api/trans/zfbChange", 295, true);
    }

    /**
     * Passes null for imgKeys, so the seven-argument form omits it.
     */
    public void applyBusinessCooperation(long filmId, String item, double budget, String describ, String contact, String email) {
        applyBusinessCooperation(filmId, item, budget, describ, contact, email, null);
    }

    @Override
    public void applyBusinessCooperation(long filmId, String item, double budget, String describ, String contact, String email, String imgKeys) {
        params = new HashMap<>();
        params.put("filmId", String.valueOf(filmId));
        params.put("item", item);
        // A double becomes text through String.valueOf, so a budget of 5000 is sent as "5000.0".
        params.put("budget", String.valueOf(budget));
        params.put("describ", describ);
        params.put("contact", contact);
        params.put("email", email);
        if (!StringUtils.isEmpty(imgKeys)) {
            params.put("imgKeys", imgKeys);
        }
        post(params, "v3/api/film/coop/add", 115, true);
    }

    public void queryServiceList(int page) {
        queryServiceList(page, 10);
    }

    @Override
    public void queryServiceList(int page, int rows) {
        params = new HashMap<>();
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/room/custsvc", 116, true);
    }

    public void queryAppointUserMovieApplyRecordList(long userId, int page) {
        queryMovieApplyRecordList(null, userId, page, 10);
    }

    public void queryMovieApplyRecordList(int page) {
        queryMovieApplyRecordList(null, -1, page, 10);
    }

    @Override
    public void queryMovieApplyRecordList(String filmName, long userId, int page, int rows) {
        params = new HashMap<>();
        if (!StringUtils.isEmpty(filmName)) {
            params.put("filmName", filmName);
        }
        if (userId != -1) {
            params.put("userId", String.valueOf(userId));
        }
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/film/enroll/list", 117, true);
    }

    public void queryCommodityList(int page) {
        queryCommodityList(null, page, 10);
    }

    /**
     * Posted without the dialog under code 147, which addDynamic also passes.
     */
    public void queryHostLiveRoomCommodityList(String myUid) {
        params = new HashMap<>();
        // Only null is filtered here, not the empty string, so "" is sent as an empty userId.
        if (myUid != null) {
            params.put("userId", myUid);
        }

        post(params, "v3/api/goods/order/cache/list", 147, false);

    }

    @Override
    public void queryCommodityList(String name, int page, int rows) {
        params = new HashMap<>();
        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/goods/list", 2048, true);
    }

    @Override
    public void queryCommodityDetails(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/goods/query", 129, true);
    }

    /**
     * number is optional via -1 and leaveWord via the empty check. The region ids, address, mobile
     * and name are always put.
     */
    @Override
    public void conversionCommodity(long goodsId, int number, String leaveWord, int provId, int cityId, int areaId, String address, String mobile, String name) {
        params = new HashMap<>();
        params.put("goodsId", String.valueOf(goodsId));
        if (number != -1) {
            params.put("number", String.valueOf(number));
        }
        if (!StringUtils.isEmpty(leaveWord)) {
            params.put("leaveWord", leaveWord);
        }
        params.put("provId", String.valueOf(provId));
        params.put("cityId", String.valueOf(cityId));
        params.put("areaId", String.valueOf(areaId));
        params.put("address", address);
        params.put("mobile", mobile);
        params.put("name", name);

        post(params, "v3/api/goods/order/add", 130, true);

    }

    public void queryOrderFormList(int page) {
        queryOrderFormList(null, page, 10);
    }

    @Override
    public void queryOrderFormList(String goodsName, int page, int rows) {
        params = new HashMap<>();
        if (!StringUtils.isEmpty(goodsName)) {
            params.put("goodsName", goodsName);
        }
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/goods/order/list", 131, true);
    }

    @Override
    public void affirmTakeDelivery(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/goods/order/confirm", 132, true);
    }

    /**
     * The three region wrappers share one endpoint but pass 133, 134 and 135, so province, city
     * and district responses arrive under different codes.
     */
    public void queryProvinceRegionListData() {
        queryRegionList(-1, 133);
    }

    public void queryCityRegionListData(int parentId) {
        queryRegionList(parentId, 134);
    }

    public void queryDistrictRegionListData(int parentId) {
        queryRegionList(parentId, 135);
    }

    /**
     * A parentId of -1 omits the field, which is how the province wrapper asks without a parent.
     */
    @Override
    public void queryRegionList(int parentId, int requestCode) {
        params = new HashMap<>();
        if (parentId != -1) {
            params.put("parentId", String.valueOf(parentId));
        }
        post(params, "v3/api/region/list", requestCode, false);
    }

    @Override
    public void queryTakeDeliveryAddressList() {
        get("v3/api/address/list", 136, true);
    }

    /**
     * An id of -1 leaves out the id field. The remaining six fields are always sent.
     */
    @Override
    public void editTakeDeliveryAddress(long id, String name, String mobile, int provId, int cityId, int areaId, String address) {
        params = new HashMap<>();
        if (id != -1) {
            params.put("id", String.valueOf(id));
        }
        // String.valueOf on a null String returns the text "null", so a null name, mobile or
        // address is sent as that four-letter word.
        params.put("name", String.valueOf(name));
        params.put("mobile", String.valueOf(mobile));
        params.put("provId", String.valueOf(provId));
        params.put("cityId", String.valueOf(cityId));
        params.put("areaId", String.valueOf(areaId));
        params.put("address", String.valueOf(address));
        post(params, "v3/api/address/upsert", 137, true);
    }

    @Override
    public void setDefaultTakeDeliveryAddress(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/address/setDefault", 138, true);
    }

    @Override
    public void deleteTakeDeliveryAddress(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/address/remove", 139, true);
    }

    @Override
    public void queryPhysicalDistributionDetails(String id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/goods/order/deliver", 140, true);
    }

    /**
     * goodsId is put as given. number is optional via -1.
     */
    @Override
    public void goodsOrderAddcar(String goodsId, int number) {
        params = new HashMap<>();
        params.put("goodsId", goodsId);
        if (number != -1) {
            params.put("number", String.valueOf(number));
        }
        post(params, "v3/api/goods/order/addcar", 274, false);
    }

    @Override
    public void goodsCacheCount(String userId) {
        params = new HashMap<>();
        params.put("userId", userId);
        post(params, "v3/api/goods/cache/count", 275, true);
    }

    @Override
    public void goodsCacheList(String userId, int page, int rows) {
        params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        post(params, "v3/api/goods/cache/list", 276, true);
    }

    @Override
    public void goodsOrderOrderList(String userId, int page, int rows) {
        params = new HashMap<>();
        params.put("userId", userId);
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        post(params, "v3/api/goods/order/orderlist", 277, true);
    }

    @Override
    public void goodsOrderView(String id) {
        params = new HashMap<>();
        params.put("id", id);
        post(params, "v3/api/goods/order/view", 278, true);
    }

    @Override
    public void goodsOrderWillsend(String userId) {
        params = new HashMap<>();
        params.put("userId", userId);
        post(params, "v3/api/goods/order/willsend", 279, true);
    }

    /**
     * no is turned into text by concatenation, so 3 becomes "3".
     */
    @Override
    public void goodsOrderSend(String userId, int no) {
        params = new HashMap<>();
        params.put("userId", userId);
        params.put("no", no + "");
        post(params, "v3/api/goods/order/send", 280, true);
    }

    @Override
    public void goodsOrderSent(String userId) {
        params = new HashMap<>();
        params.put("userId", userId);
        post(params, "v3/api/goods/order/sent", 281, true);
    }

    /**
     * Fixes both plat and at to 1.
     */
    public void queryLiveMainBannerList() {
        queryBannerList(1, 1);
    }

    @Override
    public void queryBannerList(int plat, int at) {
        params = new HashMap<>();
        params.put("plat", String.valueOf(plat));
        params.put("at", String.valueOf(at));
        post(params, "v3/api/banner/list", 128, true);
    }

    /**
     * GET under code 140, which withdrawDeposit and queryPhysicalDistributionDetails also pass.
     */
    @Override
    public void getSplashScreenBanner() {
        get("v3/open/banner/opstart", 140, false);
    }

    public void queryInterviewInviteList(int page) {
        queryInterviewInviteList(page, 10);
    }

    @Override
    public void queryInterviewInviteList(int page, int rows) {
        params = new HashMap<>();
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/interview/tome", 2082, true);
    }

    /**
     * receiveId, gold and source are always sent; msg only when non-empty.
     */
    @Override
    public void publishInterviewInvite(long receiveId, long gold, int source, String msg) {
        params = new HashMap<>();
        params.put("receiveId", String.valueOf(receiveId));
        params.put("gold", String.valueOf(gold));
        params.put("source", String.valueOf(source));
        if (!StringUtils.isEmpty(msg)) {
            params.put("msg", String.valueOf(msg));
        }
        post(params, "v3/api/interview/invite", 131, true);
    }

    @Override
    public void receiveInterviewInvite(long id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/interview/accept", 132, true);
    }

    public void querySendRedPacketRecordList(int page) {
        querySendRedPacketRecordList(page, 10);
    }

    @Override
    public void querySendRedPacketRecordList(int page, int rows) {
        params = new HashMap<>();
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/interview/sends", 133, true);
    }

    /**
     * Delegates with status -1 and rows -1, so only page is posted.
     */
    public void queryReceiveRedPacketRecordList(int page) {
        queryReceiverRedPackerRecordLists(-1, page, -1);
    }

    /**
     * Builds its map inline and leaves the params field untouched. The request posts under code
     * 137 with the dialog.
     */
    public void queryYingCoinRecordList() {
        post(new HashMap<>(), "v3/api/user/money/alter/coin", 137, true);
    }

    //领取记录
    public void queryReceiverRedPackerRecordLists(int status, int page, int rows) {
        // status, page and rows are each optional via -1.
        params = new HashMap<>();
        if (status != -1) {
            params.put("status", String.valueOf(status));
        }
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/interview/receiveds", 134, true);
    }

    public void queryCollectVideoList(int page) {
        queryCollectVideoList(page, 10);
    }

    @Override
    public void queryCollectVideoList(int page, int rows) {
        params = new HashMap<>();
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/fav/video", 133, true);
    }

    public void queryCollectLiveList(int page) {
        queryCollectLiveList(page, 10);
    }

    @Override
    public void queryCollectLiveList(int page, int rows) {
        params = new HashMap<>();
        if (page != -1) {
            params.put("page", String.valueOf(page));
        }
        if (rows != -1) {
            params.put("rows", String.valueOf(rows));
        }
        post(params, "v3/api/fav/play", 134, true);
    }

    /**
     * The two collect wrappers differ only in type: 1 here and 2 in addLivePlaybackCollect.
     */
    public void addVideoCollect(long id) {
        addCollect(id, 1);
    }

    public void addLivePlaybackCollect(long id) {
        addCollect(id, 2);
    }

    /**
     * Both collect types answer under code 135, while cancelCollect lets each wrapper choose a
     * code (137 for live, 138 for video).
     */
    @Override
    public void addCollect(long id, int type) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("type", String.valueOf(type));
        post(params, "v3/api/fav/add", 135, false);
    }

    public void cancelLiveCollect(long id) {
        cancelCollect(id, 2, 137);
    }

    public void cancelVideoCollect(long id) {
        cancelCollect(id, 1, 138);
    }

    /**
     * The caller supplies the request code, so the listener can tell a live cancel from a video
     * cancel.
     */
    @Override
    public void cancelCollect(long id, int type, int requestCode) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("type", String.valueOf(type));
        post(params, "v3/api/fav/cancel", requestCode, false);
    }

    @Override
    public void dyfavAdd(int id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/dyfav/add", 261, false);
    }

    @Override
    public void dyfavRemov(int id) {
        params = new HashMap<>();
        params.put("id", String.valueOf(id));
        post(params, "v3/api/dyfav/remove", 262, false);
    }

    @Override
    public void dyfavList(int page, int rows) {
        params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        post(params, "v3/api/dyfav/list", 263, false);
    }

    @Override
    public void gfvasAdd(String id) {
        params = new HashMap<>();
        params.put("id", id);
        post(params, "v3/api/gfvas/add", 265, false);
    }

    @Override
    public void gfvasRemove(String id) {
        params = new HashMap<>();
        params.put("id", id);
        post(params, "v3/api/gfvas/remove", 272, false);
    }

    @Override
    public void gfvasGoods() {
        params = new HashMap<>();

        post(params, "v3/api/gfvas/goods", 273, false);
    }

    /**
     * Omits userId and asks for the daily coin figure with withDialyCoin=1.
     */
    public void queryFundDetails() {
        queryFundDetails(-1, 1);
    }

    public void queryFundDetails(long userId) {
        queryFundDetails(userId, 1);
    }

    /**
     * userId and withDialyCoin are each optional via -1.
     */
    @Override
    public void queryFundDetails(long userId, int withDialyCoin) {
        params = new HashMap<>();
        if (userId != -1) {
            params.put("userId", String.valueOf(userId));
        }
        if (withDialyCoin != -1) {
            params.put("withDialyCoin", String.valueOf(withDialyCoin));
        }
        post(params, "v3/api/user/money", 139, false);
    }

    /**
     * coin is sent as decimal text and the account string as given, with the dialog shown.
     */
    @Override
    public void withdrawDeposit(int coin, String alipayAccount) {
        params = new HashMap<>();
        params.put("coin", String.valueOf(coin));
        params.put("alipayAccount", alipayAccount);
        post(params, "v3/api/trans/withdraw/apply", 140, true);
    }

    @Override
    public void queryTopUpSumList() {
        get("v3/api/recharge/native", 141, true);
    }

    /**
     * buyType is optional via -1 and is turned into text by concatenation.
     */
    @Override
    public void topupInfoInfo(String amt, String channel, int buyType) {
        params = new HashMap<>();
        params.put("amt", amt);
        params.put("channel", channel);
        if (buyType != -1) {
            params.put("buyType", buyType + "");
        }

        post(params, "v3/api/trans/prepay", 146, true);
    }

    @Override
    public void queryConversionSumList() {
        get("v3/api/exchange/list", 142, true);
    }

    @Override
    public void conversionCoinOrGold(String coin) {
        params = new HashMap<>();
        params.put("coin", coin);
        post(params, "v3/api/user/money/exchange", 144, true);
    }

    /**
     * Answers under code 148, which delDynamic, getUserAgreement and the gold conversion above
     * share.
     */
    @Override
    public void conversionGoldOrCoin(String gold) {
        params = new HashMap<>();
        params.put("gold", gold);
        post(params, "v3/api/user/money/goldExchange", 148, true);
    }

    @Override
    public void getLoginAgreement() {
        get("v3/open/agree/register", 145, true);
    }

    @Override
    public void getUserAgreement() {
        get("v3/open/agree/host", 148, true);
    }

    /**
     * GET with only the common query fields, posted without the dialog under code 304.
     */
    @Override
    public void cancelAccount() {
        get("v3/api/user/delUser", 304, false);
    }


    /**
     * Shows the dialog first if asked, adds the common fields to the caller's map, logs the path,
     * then starts the request through RetrofitManager with a ResultObserver built on the request
     * code. The anonymous observer keeps this call's dialog flag, so only a request that opened
     * the dialog closes it. The listener gets every success and failure, then onEnd.
     */
    private void post(Map<String, String> params, String path, int requestCode, boolean isShowLoadingDialog) {
        if (isShowLoadingDialog) {
            LoadingUtils.showDialog(ActivityUtils.getContext());
        }
        // These puts overwrite any app_platform or app_ver a caller had already placed in the map,
        // so the common values always win.
        params.put("app_platform", "android");
        // The version is read from MyApplication at send time, so every request carries whatever
        // value that field holds at that moment.
        params.put("app_ver", MyApplication.versionCode);
        LogUtils.e("请求路径" + requestCode + "-----" + path);
        // only the parameter names are logged, values may hold codes and tokens
        LogUtils.e("请求参数" + requestCode + "-----" + params.keySet().toString());
        // The request code given to ResultObserver is what comes back as code in each callback
        // below. That is how the listener tells responses apart.
        RetrofitManager.getInstance().post(path, params, new ResultObserver(requestCode) {

            @Override
            public void onSuccess(String response, int code) {
                LogUtils.e("请求成功" + code + "-----" + response);
                // The raw response string is forwarded unparsed, so each listener parses it
                // according to the code.
                mListener.onSuccess(response, code);
            }

            @Override
            public void onFailure(ResultBean bean, int code) {
                // The ResultObserver default handling runs before the failure is logged and passed
                // on. bean.toString() is called on whatever bean that path delivers.
                super.onFailure(bean, code);
                LogUtils.e("请求失败" + code + "-----" + bean.toString());
                mListener.onFailure(bean, code);
            }

            @Override
            public void onEnd(int code) {
                // The listener's onEnd runs before the dialog is dismissed. A request made with
                // the flag false never dismisses a dialog that another request opened.
                mListener.onEnd(code);
                if (isShowLoadingDialog) {
                    LoadingUtils.dismissDialog();
                }
            }

        });
    }

    /**
     * Builds the request address by appending the common fields as a query string. The path must
     * not already contain "?", because one is appended unconditionally. Callbacks and dialog
     * handling mirror post.
     */
    private void get(String path, int requestCode, boolean isShowLoadingDialog) {
        if (isShowLoadingDialog) {
            LoadingUtils.showDialog(ActivityUtils.getContext());
        }
        // Example: "v3/api/user/level" becomes "v3/api/user/level?app_platform=android&app_ver="
        // followed by MyApplication.versionCode.
        StringBuffer buffer = new StringBuffer(path);
        buffer.append("?app_platform=android");
        buffer.append("&app_ver=" + MyApplication.versionCode);
        LogUtils.e("请求路径" + requestCode + "-----" + path);
        LogUtils.e("请求参数" + requestCode + "-----" + buffer.toString());
        // Only the completed address is sent. GET calls carry no other fields, so every GET method
        // here takes none.
        RetrofitManager.getInstance().get(buffer.toString(), new ResultObserver(requestCode) {

            @Override
            public void onSuccess(String response, int code) {
                LogUtils.e("请求成功" + code + "-----" + response);
                mListener.onSuccess(response, code);
            }

            @Override
            public void onFailure(ResultBean bean, int code) {
                // Failure handling matches post: the ResultObserver default runs first, then the
                // log, then the listener.
                super.onFailure(bean, code);
                LogUtils.e("请求失败" + code + "-----" + bean.toString());
                mListener.onFailure(bean, code);
            }

            @Override
            public void onEnd(int code) {
                // Same order as in post: listener first, then the dialog, and only when this
                // request opened it.
                mListener.onEnd(code);
                if (isShowLoadingDialog) {
                    LoadingUtils.dismissDialog();
                }
            }

        });
    }


}
