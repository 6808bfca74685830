/*
 * Each of the four task callbacks calls the matching download method on the APPMainActivity stored
 * by setListener. setListener must run first. Until then obj is null, and any callback would throw
 * a NullPointerException.
 */
package com.obletor.uyees.feature.other;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

/**
 * 将 Aria 的下载回调转发给 APPMainActivity 中对应的注解方法
 */
public final class APPMainActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private APPMainActivity obj;

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.downloadTaskStart(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.downloadTaskComplete(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.downloadTaskRunning(task);
  }

  @Override
  public void onTaskFail(DownloadTask task) {
    obj.downloadTaskFail(task);
  }

  @Override
  public void setListener(Object obj) {
    this.obj = ((APPMainActivity)obj);
  }
}
