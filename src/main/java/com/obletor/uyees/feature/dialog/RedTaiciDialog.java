/*
 * Shows a text message in a dialog that leaves the screen behind it undimmed. Its return icon
 * closes it and opens a list dialog that matches the caller's role. One constructor takes the
 * anchor-side presenter with a HostTaiciEntity list, the other takes the viewer-side presenter
 * with a GeciEntity list. Each constructor sets only its own presenter and list. On return, the
 * dialog passes the same room id, presenter and copied list on to InviteTaiciDialog or
 * HostTaiCiDialog, whichever presenter is set.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.feature.live.AnchorLiveInteractionPresenterImpl;
import com.obletor.uyees.feature.live.WatchLiveInteractionPresenterImpl;
import com.obletor.uyees.model.entity.GeciEntity;
import com.obletor.uyees.model.entity.HostTaiciEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @class describe 词专用
 */
public class RedTaiciDialog extends BaseDialog {
    private Context mContext;
    String mContent;
    private long liveRoomID;
    AnchorLiveInteractionPresenterImpl mHostPresenter;
    WatchLiveInteractionPresenterImpl mUserPresenter;
    /**
     * These lists belong to the dialog. The constructors copy the caller's elements in with
     * addAll, so later changes to the caller's list don't reach the next dialog. A null list
     * passed in makes addAll throw.
     */
    List<HostTaiciEntity> hostTaiciEntities=new ArrayList<>();
    List<GeciEntity> userTaiciEntities=new ArrayList<>();
    public RedTaiciDialog(@NonNull Context context, String content, long liveRoomID, AnchorLiveInteractionPresenterImpl anchorLiveInteractionPresenter, List<HostTaiciEntity> hostTaiciEntities) {
        super(context, R.style.DialogStyle);
        mContext = context;
        mContent = content;
        this.liveRoomID = liveRoomID;
        mHostPresenter = anchorLiveInteractionPresenter;
        this.hostTaiciEntities.addAll(hostTaiciEntities);
    }

    public RedTaiciDialog(@NonNull Context context, String content, long liveRoomID, WatchLiveInteractionPresenterImpl watchLiveInteractionPresenter, List<GeciEntity> data) {
        super(context, R.style.DialogStyle);
        mContext = context;
        mContent = content;
        this.liveRoomID = liveRoomID;
        mUserPresenter = watchLiveInteractionPresenter;
        userTaiciEntities.addAll(data);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setText(mContent);
        ImageView ivReturn = (ImageView) findViewById(R.id.iv_return);
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The dialog dismisses itself before either follow-up dialog is built. The
               // follow-up uses the stored mContext, liveRoomID and copied list.
               dismiss();
               // Each constructor assigns just one presenter, so unless the package-private fields
               // are changed elsewhere, at most one branch runs. If the presenter passed in was
               // null, neither dialog opens.
               if (mUserPresenter!=null){
                   new InviteTaiciDialog(mContext,liveRoomID,mUserPresenter, userTaiciEntities).show();
               }

               if (mHostPresenter!=null){
                   new HostTaiCiDialog(mContext, liveRoomID, mHostPresenter,hostTaiciEntities).show();
               }

            }
        });
    }

    @Override
    public void setBaseParam() {
        super.setBaseParam();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//使Dialog背后的活动不要变暗
    }

    @Override
    public void initListener() {
        super.initListener();

    }

    @Override
    public void adaptiveView() {
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_red_invite_taici;
    }


}
