/*
 * Keeps one Realm handle for the app and wraps the local reads and writes of contacts, private and
 * system messages, and video statistics. Writes follow two patterns: find a managed row and change
 * it inside a transaction, or build a new row from an entity and insert it. The contact list
 * queries are limited to MyApplication.loginUserNO and sorted with the newest conversation first.
 * The five video update methods all look the row up through queryVideoInfo and do nothing when it
 * is absent, so a video must first be stored with insertVideoRealm or insertVideoRealms.
 */
package com.obletor.uyees.model.realm;

import android.util.Log;

import com.obletor.uyees.MyApplication;
import com.obletor.uyees.model.entity.IndividualMessageEntity;
import com.obletor.uyees.model.entity.SystemMessageEntity;
import com.obletor.uyees.model.entity.VideoEntity;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class RealmUtils implements RealmUtilsInterface {

    /**
     * Created lazily by getInstance and kept for the life of the process, so the Realm opened in
     * the constructor is shared by every caller.
     */
    private static RealmUtils INSTANCE;
    private Realm mRealm;

    /**
     * A Realm instance may only be used on the thread that opened it, so calls must come from the
     * thread that made the first getInstance call.
     */
    public static RealmUtils getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RealmUtils();
        }

        return INSTANCE;
    }

    private RealmUtils() {
        try {
            mRealm = Realm.getDefaultInstance();
        } catch (Exception e) {
            mRealm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());
        }
    }

    //查询通讯中的全部联系人
    public RealmResults<ContactsRealm> queryContacts() {
        // Returns live results, which update as rows are written.
        return mRealm.where(ContactsRealm.class)
                .equalTo("loginUserNO", MyApplication.loginUserNO)
                .findAll()
                .sort("lastCreateTime", Sort.DESCENDING);
    }

    //根据联系人编号查询联系人
    public RealmResults<ContactsRealm> queryUserList(long userNo) {
        return mRealm.where(ContactsRealm.class)
                .equalTo("loginUserNO", MyApplication.loginUserNO)
                .equalTo("contactsNO",userNo)
                .findAll()
                .sort("lastCreateTime", Sort.DESCENDING);
    }

    //查询通讯中关注的用户
    public RealmResults<ContactsRealm> queryAttentionContacts() {
        return mRealm.where(ContactsRealm.class)
                .equalTo("loginUserNO", MyApplication.loginUserNO)
                .equalTo("isAttention", true)
                .findAll()
                .sort("lastCreateTime", Sort.DESCENDING);
    }

    //查询通讯中未关注的用户
    public RealmResults<ContactsRealm> queryNotAttentionContacts() {
        return mRealm.where(ContactsRealm.class)
                .equalTo("loginUserNO", MyApplication.loginUserNO)
                .equalTo("isAttention", false)
                .findAll()
                .sort("lastCreateTime", Sort.DESCENDING);
    }

    //插入通讯录联系人
    public void insertContactsRealm(ContactsRealm bean) {
        // insert does not return a managed copy, so changes made later to bean are not stored.
        mRealm.beginTransaction();
        mRealm.insert(bean);
        mRealm.commitTransaction();
    }

    //更新即时通讯中的联系人
    public void updateContactsRealm(final IndividualMessageEntity messageInfo, final boolean isOneselfSend) {
        Log.e("即时通讯", messageInfo.toString());

        // The key is the logged-in user plus the other party, so both directions of a chat land on
        // one row: with login 100, a message received from 200 and one sent to 200 both give
        // "100_200".
        String correlationNO = MyApplication.loginUserNO + "_" + (isOneselfSend ? messageInfo.getReceiverNo() : messageInfo.getSenderNo());
        // The lookup needs no loginUserNO filter because that number already prefixes the key.
        final ContactsRealm realmBean = mRealm
                .where(ContactsRealm.class)
                .equalTo("correlationNO", correlationNO)
                .findFirst();
        if (realmBean != null) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realmBean.setLastMessageContent(messageInfo.getContent());
                    realmBean.setLastCreateTime(messageInfo.getTimestamp());
                    // Unread count goes up only on messages received from the contact.
                    realmBean.setUnreadCount(realmBean.getUnreadCount() + (isOneselfSend ? 0 : 1));

                    // When this user is the sender, the sender nick and avatar are their own, so
                    // the contact's stored profile is only refreshed from incoming messages.
                    if (!isOneselfSend) {
                        realmBean.setContactsNick(messageInfo.getSenderNick());
                        realmBean.setContactsAvatar(messageInfo.getSenderThumb());
                    }
                }
            });

            Log.e("即时通讯", realmBean.toString());
        } else {
            // No row exists for this pair yet, so a new contact is built from the message, with one
            // unread message unless this user sent it.
            ContactsRealm contactsRealm = new ContactsRealm(messageInfo);
            contactsRealm.setUnreadCount(isOneselfSend ? 0 : 1);
            // This runs outside executeTransaction, so insertContactsRealm can open its own
            // transaction without nesting.
            insertContactsRealm(contactsRealm);
            Log.e("即时通讯", contactsRealm.toString());
        }
    }

    // 清楚该联系人未读消息数量
    public void clearContactsUnreadCount(String correlationNO) {
        // Does nothing if no contact row has this key.
        final ContactsRealm realmBean = mRealm
                .where(ContactsRealm.class)
                .equalTo("correlationNO", correlationNO)
                .findFirst();
        if (realmBean != null) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realmBean.setUnreadCount(0);
                }
            });
        }
    }

    //查询通讯中的系统消息
    public RealmResults<SystemMessageRealm> querySystemMessage() {
        // Unlike the contact queries, this is neither filtered by loginUserNO nor sorted.
        return mRealm.where(SystemMessageRealm.class).findAll();
    }

    //插入系统消息
    public void insertSystemMessageRealm(SystemMessageEntity entity) {
        mRealm.beginTransaction();
        SystemMessageRealm systemRealm = new SystemMessageRealm(entity);
        mRealm.insert(systemRealm);
        mRealm.commitTransaction();
    }

    //插入私聊信息
    public void insertIndividualMessageRealm(IndividualMessageEntity entity) {
        mRealm.beginTransaction();
        IndividualMessageRealm realm = new IndividualMessageRealm(entity);
        mRealm.insert(realm);
        mRealm.commitTransaction();
    }

    //根据correlationNO查询私聊信息
    public RealmResults<IndividualMessageRealm> queryIndividualMessage(String correlationNO) {
        // Not sorted, so callers that need the messages in time order must sort them themselves.
        return mRealm
                .where(IndividualMessageRealm.class)
                .equalTo("correlationNO", correlationNO)
                .findAll();
    }

    //根据videoId查询视频信息
    public VideoRealm queryVideoInfo(long videoId) {
        // Returns a managed row or null. The update methods below rely on it being managed so that
        // setters inside a transaction are stored.
        VideoRealm videoRealm = mRealm.where(VideoRealm.class)
                .equalTo("videoID", videoId)
                .findFirst();
        if (videoRealm != null) {
            Log.e("视频信息", videoRealm.toString());
        }

        return videoRealm;
    }

    //插入视频实体
    public void insertVideoRealm(VideoRealm videoRealm) {
        mRealm.beginTransaction();
        // copyToRealmOrUpdate matches on the videoID primary key and overwrites all fields of an
        // existing row, isFocuson included.
        mRealm.copyToRealmOrUpdate(videoRealm);
        mRealm.commitTransaction();
    }

    //批量插入视频实体
    public void insertVideoRealms(List<VideoEntity> list) {
        // The whole list is written in one transaction, so it is stored all at once or not at all.
        // An empty list commits an empty transaction.
        mRealm.beginTransaction();
        for (VideoEntity video : list) {
            VideoRealm videoRealm = new VideoRealm(video);
            mRealm.copyToRealmOrUpdate(videoRealm);
        }
        mRealm.commitTransaction();
    }

    //更新视频播放次数
    public void updateVideoPlayCount(long videoId, final long addPlayCount) {
        final VideoRealm videoRealm = queryVideoInfo(videoId);
        if (null != videoRealm) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Counts are strings. One ending in 万 (ten thousand) is not a plain number, so
                    // it is left unchanged. Otherwise it is parsed and increased: "123" plus 2
                    // gives "125". Other non-numeric text makes Long.valueOf throw, and
                    // executeTransaction then cancels the transaction and rethrows.
                    if (!videoRealm.getPlayCount().endsWith("万")) {
                        long playCount = Long.valueOf(videoRealm.getPlayCount());
                        playCount = playCount + addPlayCount;
                        videoRealm.setPlayCount(String.valueOf(playCount));
                    }
                }
            });
        }
    }

    //更新视频下载次数
    public void updateVideoDownloadCount(long videoId, final long addDownloadCount) {
        final VideoRealm videoRealm = queryVideoInfo(videoId);
        if (null != videoRealm) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (!videoRealm.getDownloadCount().endsWith("万")) {
                        long downloadCount = Long.valueOf(videoRealm.getDownloadCount());
                        downloadCount = downloadCount + addDownloadCount;
                        videoRealm.setDownloadCount(String.valueOf(downloadCount));
                    }
                }
            });
        }
    }

    //更新视频评论次数
    public void updateVideoCommentCount(long videoId, final long addCommentCount) {
        final VideoRealm videoRealm = queryVideoInfo(videoId);
        if (null != videoRealm) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (!videoRealm.getCommentCount().endsWith("万")) {
                        long commentCount = Long.valueOf(videoRealm.getCommentCount());
                        commentCount = commentCount + addCommentCount;
                        videoRealm.setCommentCount(String.valueOf(commentCount));
                    }
                }
            });
        }
    }

    //更新点赞状态，点赞数+1或-1
    public void updateVideoClickPraiseStatus(long videoId, final boolean isClickPraise) {
        final VideoRealm videoRealm = queryVideoInfo(videoId);
        if (null != videoRealm) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The flag is set even when the count ends in 万 and is left alone.
                    videoRealm.setClickPraise(isClickPraise);

                    if (!videoRealm.getClickPraiseCount().endsWith("万")) {
                        long clickPraiseCount = Long.valueOf(videoRealm.getClickPraiseCount());
                        // The count moves by one per call without checking the previous flag, so
                        // two calls with true turn "10" into "12".
                        clickPraiseCount = clickPraiseCount + (isClickPraise ? 1 : -1);
                        videoRealm.setClickPraiseCount(String.valueOf(clickPraiseCount));
                    }
                }
            });
        }
    }

    //更新视频分享次数
    public void updateVideoShareCount(long videoId, final long addShareCount) {
        final VideoRealm videoRealm = queryVideoInfo(videoId);
        if (null != videoRealm) {
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (!videoRealm.getShareCount().endsWith("万")) {
                        long shareCount = Long.valueOf(videoRealm.getShareCount());
                        shareCount = shareCount + addShareCount;
                        videoRealm.setShareCount(String.valueOf(shareCount));
                    }
                }
            });
        }
    }

}
