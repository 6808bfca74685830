/*
 * Forwards Aria download task events to a VideoDetailsActivity. setListener stores the activity,
 * and each of the four task callbacks passes its DownloadTask to the matching annotated method on
 * it. setListener must therefore run before any callback, because obj starts as null.
 */
package com.obletor.uyees.feature.video;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class VideoDetailsActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private VideoDetailsActivity obj;

  @Override
  public void setListener(Object object) {
    obj = (VideoDetailsActivity) object;
  }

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
}
