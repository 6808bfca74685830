/*
 * Shows the state of a film invitation application chosen by type. Type 1 shows only the review
 * notice. Type 2 shows the online panel with title and start button and hides the bottom text.
 * Type 3 shows the online panel with the ended text and bottom line and hides the title and start
 * button. The view fields are filled by MovieInvitationReviewDialog_ViewBinding. The start button
 * dismisses the dialog and, when a non-zero film id is known, opens LiveInterviewDialog for that
 * film.
 */
package com.obletor.uyees.feature.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obletor.uyees.R;
import com.obletor.uyees.base.BaseDialog;
import com.obletor.uyees.feature.movie.LiveInterviewDialog;
import com.obletor.uyees.model.entity.ApplyRecordEntity;
import com.obletor.uyees.model.entity.MovieEntity;

public class MovieInvitationReviewDialog  extends BaseDialog{


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;


    /**
     * 1 审核中   2 已上线   3  已结束
     */
    private int type = 1;
    /**
     * Set only by the three-argument constructor and holding only the film id. With the
     * two-argument constructor it stays null, so the start button just dismisses.
     */
    private MovieEntity movieEntity;

    public MovieInvitationReviewDialog(Context context,int type) {
        super(context, R.style.DialogStyle);
        this.type = type;
    }


    public MovieInvitationReviewDialog(Context context,int type,ApplyRecordEntity entity) {
        super(context, R.style.DialogStyle);
        this.type = type;
        movieEntity = new MovieEntity();
        // The apply record's film id is turned into the string setId takes by concatenating with
        // "".
        movieEntity.setId(entity.getFilmId()+"");
    }

    @Override
    public void initView() {
        super.initView();
        // A type other than 1, 2 or 3 changes nothing, leaving every view as the layout declares
        // it.
        if(type == 1){
            tvReview.setVisibility(View.VISIBLE);
            llOnline.setVisibility(View.GONE);
        }else if(type ==2){
            tvReview.setVisibility(View.GONE);
            llOnline.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
            // Type 2 uses the online strings; the bottom text is filled even though tv_bottom is
            // hidden in this branch.
            tvContent.setText(mContext.getResources().getString(R.string.dialog_invitation_online));
            tvBottom.setVisibility(View.GONE);
            tvStart.setVisibility(View.VISIBLE);
            tvBottom.setText(mContext.getResources().getString(R.string.dialog_invitation_online_bottom));

        }else if(type == 3){
            tvReview.setVisibility(View.GONE);
            llOnline.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            // Type 3 hides the title and start button, so the start click path cannot be reached
            // from this state.
            tvContent.setText(mContext.getResources().getString(R.string.dialog_invitation_end));
            tvBottom.setVisibility(View.VISIBLE);
            tvStart.setVisibility(View.GONE);
            tvBottom.setText(mContext.getResources().getString(R.string.dialog_invitation_end_bottom));
        }


    }

    @OnClick({R.id.iv_close, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_start:
                dismiss();
                // The null check covers the two-argument constructor and the zero check skips an
                // unset film id; the dialog is already dismissed either way.
                if(movieEntity!= null&&movieEntity.getId()!=0){
                    LiveInterviewDialog liveInterviewDialog = new LiveInterviewDialog(mContext,movieEntity);
                    liveInterviewDialog.show();
                }
                break;
        }
    }
    @Override
    public int getLayoutID() {
        return R.layout.dialog_invitation_review;
    }

    @Override
    public void adaptiveView() {

    }
}
