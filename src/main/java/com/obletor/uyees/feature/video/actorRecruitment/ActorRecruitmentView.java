/*
 * Callback the presenter uses to stop the refresh spinner.
 */
package com.obletor.uyees.feature.video.actorRecruitment;

import com.obletor.uyees.base.BaseView;

interface ActorRecruitmentView extends BaseView {

    void disableRefresh();

}
