/*
 * Sends a report. addrReport shows a progress dialog, reads the video id, anchor id, sdk id and
 * cause from the reportFace, and passes them with the given type to NetworkUtils.addrReport. On
 * success it shows 举报成功 and finishes the activity given to the constructor.
 */
package com.obletor.uyees.ui.home;

import android.support.v4.app.FragmentActivity;

import com.obletor.uyees.ui.PresenterBase;
import com.obletor.uyees.utils.NetworkUtils;
import com.lidroid.mutils.network.HttpBack;
import com.lidroid.mutils.utils.Utils;

public class ReportP extends PresenterBase {
    private reportFace reportFace;

    public ReportP(reportFace reportFace, FragmentActivity activity) {
        this.reportFace = reportFace;
        setActivity(activity);
    }

    public void addrReport(String type) {
        Utils.getUtils().showProgressDialog(getActivity(), null);
        // The arguments go in the order type, video id, anchor id, sdk id, cause, which differs
        // from the order the interface declares its getters.
        NetworkUtils.getNetworkUtils().addrReport(type, reportFace.getReportVideoId(), reportFace.getReportAnchorId(), reportFace.getSdkId(), reportFace.getCause(), new HttpBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                makeText("举报成功");
                getActivity().finish();
            }
        });
    }

    /**
     * The screen implements this interface, and each getter is read once, at the moment addrReport
     * runs.
     */
    public interface reportFace {
        String getReportVideoId();

        String getSdkId();

        String getReportAnchorId();

        String getCause();
    }
}
