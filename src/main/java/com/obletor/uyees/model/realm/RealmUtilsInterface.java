/*
 * Declares the storage operations that RealmUtils implements, so callers can depend on this type
 * rather than on the class. Contacts, messages and videos are read and written through it.
 * queryUserList is declared only on the class, so it cannot be reached through this interface.
 */
package com.obletor.uyees.model.realm;

import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.model.entity.SystemMessageEntity;
import com.obletor.uyees.model.entity.VideoEntity;

import io.realm.RealmResults;

import java.util.List;

public interface RealmUtilsInterface {

    //查询通讯中的全部联系人
    RealmResults<ContactsRealm> queryContacts();

    //查询通讯中关注的用户
    RealmResults<ContactsRealm> queryAttentionContacts();

    //查询通讯中未关注的用户
    RealmResults<ContactsRealm> queryNotAttentionContacts();

    //插入通讯录联系人
    void insertContactsRealm(ContactsRealm bean);

    //更新即时通讯中的联系人
    void updateContactsRealm(final IndividualMessageEntity messageInfo, final boolean isOneselfSend);

    // 清楚该联系人未读消息数量
    void clearContactsUnreadCount(String correlationNO);

    //查询通讯中的系统消息
    RealmResults<SystemMessageRealm> querySystemMessage();

    //插入系统消息
    void insertSystemMessageRealm(SystemMessageEntity systemMessageEntity);

    //插入私聊信息
    void insertIndividualMessageRealm(IndividualMessageEntity messageEntity);

    //根据correlationNO查询私聊信息
    RealmResults<IndividualMessageRealm> queryIndividualMessage(String correlationNO);

    //根据videoId查询视频信息
    VideoRealm queryVideoInfo(long videoId);

    //插入视频实体
    void insertVideoRealm(VideoRealm videoRealm);

    //批量插入视频实体
    void insertVideoRealms(List<VideoEntity> list);

    //更新视频播放次数
    void updateVideoPlayCount(long videoId, long addPlayCount);

    //更新视频下载次数
    void updateVideoDownloadCount(long videoId, final long addDownloadCount);

    //更新视频评论次数
    void updateVideoCommentCount(long videoId, final long addCommentCount);

    //更新点赞状态，点赞数+1或-1
    void updateVideoClickPraiseStatus(long videoId, final boolean isClickPraise);

    //更新视频分享次数
    void updateVideoShareCount(long videoId, final long addShareCount);

}
