/*
 * Forwards Aria download task events (start, running, complete, fail) to the matching
 * SettingActivity methods. setListener must receive a SettingActivity before any event arrives,
 * since every callback dereferences obj and the cast rejects any other type.
 */
package com.obletor.uyees.feature.menu;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

/**
 * 监听器代理
 */
public final class SettingActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {


    private SettingActivity obj;

    @Override public void onTaskStart(DownloadTask task) {
        obj.downloadTaskStart(task);
    }

    @Override public void onTaskComplete(DownloadTask task) {
        obj.downloadTaskComplete(task);
    }

    @Override public void onTaskRunning(DownloadTask task) {
        obj.downloadTaskRunning(task);
    }

    @Override public void onTaskFail(DownloadTask task) {
        obj.downloadTaskFail(task);
    }

    @Override public void setListener(Object obj) {
        this.obj = (SettingActivity) obj;
    }
}
