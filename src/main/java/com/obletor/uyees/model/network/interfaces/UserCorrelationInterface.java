/*
 * Declares the user and social requests: labels, profile editing, guild members, follows, fans,
 * friends, album pictures, level details, user details, recommendations, the blacklist, account
 * cancellation and a general search. Every method returns void, so results are not handed back by
 * the call.
 */
package com.obletor.uyees.model.network.interfaces;

/**
 * addAttention is overloaded: the two-argument form also takes a boolean, and the one-argument
 * form is the status change noted above it. cancelAttention is a separate call, and the paged
 * lists take pageNum and pageSize ints.
 */
public interface UserCorrelationInterface {

    //查询标签列表
    void queryLabelList();

    //设置标签
    void settingLabel(String ids,String names);

    //完善个人信息
    void editPersonageInfo(int sex,String nickName,String avatar,String age,String birthdays,String address,int heights,String profession,String education,int isMarry,int hobby,String describes,String city,String province,String area,String school,String labelIds,String labels);

    //查询公会成员列表
    void queryCrewMemberList(long id, int pageNum, int pageSize);

    //查询关注列表
    void queryAttentionList(int pageNum,int pageSize,int type);

    //获取好友列表
    void userFriendList();

    //查询相册列表
    void queryAlbumList(long userId);

    //管理相册
    void addPicture(String images);

    //删除相册
    void deletePicture(long imageId);

    //查询等级详情
    void queryLevelDetails();

    //追加关注
    void addAttention(long id,boolean add);

    //状态变更
    void addAttention(long id);

    //取消关注
    void cancelAttention(long id);

    //查询用户详情
    void queryUserDetails(long requestUserId,long liveId, int pageIndex,int pageSize,int dataType,int type);

    //同城推荐达人(小编推荐)
    void queryRecommendUser();

    //添加黑名单
    void addBlacklist(long id);

    //查询黑名单列表
    void queryBlacklistList(int pageNum,int pageSize);

    //查询粉丝列表
    void queryFansList(long type,int pageNum,int pageSize);

    //解除拉黑
    void relieveBlacklist(long id);

    //账号申请注销
    void cancelAccount();

    //通用搜索
    void search(String key,int type,int status);
}
