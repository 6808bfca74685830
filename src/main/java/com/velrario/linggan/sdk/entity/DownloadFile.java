/*
 * Downloads one URL into a local file and can resume after a stop. Bytes go into a sibling file
 * named with a ".download" suffix, which is renamed to the target path once a run reads to the end
 * of the stream and the written length covers the expected size. The constructors create the
 * parent folder, take the expected size from the server's Content-Length or from the caller, and
 * derive the resume offset from the temp file. download() asks for a byte range from that offset
 * and streams it in, while pause() from another thread stops the loop. The listener only hears
 * events after setListener, so it must be set before download() is called.
 */
package com.velrario.linggan.sdk.entity;

import android.util.Log;

import com.velrario.linggan.sdk.lisenter.OnFileDownloadListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadFile implements Serializable {
    private static final long serialVersionUID = 9130852105541217182L;
    /**
     * Null until setListener is called, which is why every callback is guarded by a null check.
     */
    private OnFileDownloadListener OnDownloadListener;
    private String localFile;
    private String tempFileTail = ".download";
    /**
     * netFileSize stays 0 when the size is unknown. localTempFileSize is the offset where the next
     * write goes and where the Range request starts.
     */
    private long netFileSize = 0, localTempFileSize = 0;
    private String targetNetFileUrl;

    /**
     * Volatile so that a pause() from another thread is seen by the read loop in download().
     */
    private volatile boolean pause = false;
    /**
     * Once true, download() returns at once without touching the network.
     */
    private boolean complete = false;

    private DownloadFile() {
    }

    public DownloadFile(String localFile, String targetNetFileUrl) {
        this.localFile = localFile;

        File tempFile = new File(this.localFile);
        // 获取父文件夹并创建
        File dir = tempFile.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }

        this.targetNetFileUrl = targetNetFileUrl;
        try {
            // touchNetFile yields 0 when the header is absent or the request fails, so netFileSize
            // can stay 0 here.
            this.netFileSize = touchNetFile();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // completeFile must run before the offset is read, because a leftover temp file makes it
        // delete the final file first.
        this.complete = this.completeFile();
        this.localTempFileSize = this.currentTempFileSize();
    }

    public DownloadFile(String localFile, String targetNetFileUrl, long netFileSize) {
        this.localFile = localFile;

        File tempFile = new File(this.localFile);
        // 获取父文件夹并创建
        File dir = tempFile.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }

        this.targetNetFileUrl = targetNetFileUrl;
        // A non-positive size is only logged, and the object is still built with netFileSize left
        // at 0.
        if (netFileSize > 0) {
            this.netFileSize = netFileSize;
        } else {
            try {
                throw new Exception("net file size must be > 0 !");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.complete = this.completeFile();
        this.localTempFileSize = this.currentTempFileSize();
    }

    private void complete() {
        // The rename result is not checked. complete is set and the listener told either way.
        new File(this.localFile + this.tempFileTail).renameTo(new File(this.localFile));
        complete = true;
        if (null != OnDownloadListener)
            OnDownloadListener.onDownloadFinish();
    }

    private boolean completeFile() {
        File temp = new File(this.localFile + this.tempFileTail);
        File local = new File(this.localFile);
        if (temp.exists() && temp.isFile()) {// 存在.download文件，本地文件夹的文件不正确
            if (local.exists() && local.isFile()) {// 存在本地文件，删除
                local.delete();
            }
            return false;
        } else {
            if (local.exists() && local.isFile()) {
                if (null != OnDownloadListener)
                    OnDownloadListener.onDownloadFinish();
                return true;
            } else {
                return false;
            }
        }
    }

    private long currentTempFileSize() {
        File temp = new File(this.localFile + this.tempFileTail);
        // The offset is one byte short of the stored length. For example, a 5000-byte temp file
        // gives 4999, so the next run requests "bytes=4999-" and rewrites the last stored byte.
        return (temp.exists() && temp.isFile()) ? (temp.length() - 1) : 0;
    }

    private long touchNetFile() throws MalformedURLException {
        URL url = new URL(this.targetNetFileUrl);
        long netFileSize = 0;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            String size = conn.getHeaderField("Content-Length");
            if (!"null".equals(size) && null != size) {// "null"为调用getHeaderField()失败的情况
                netFileSize = Long.parseLong(size);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            conn.disconnect();
        }
        return netFileSize;
    }

    public void download() throws MalformedURLException {
        if (hasComplete())
            return;

        pause = false;
        boolean isSuccess = false;
        if (null != OnDownloadListener)
            OnDownloadListener.onDownloadStart();

        Log.d("addLoadVideo", "targetNetFileUrl:" + targetNetFileUrl);
        URL url = new URL(this.targetNetFileUrl);
        RandomAccessFile out = null;
        InputStream in = null;

        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            // Asks the server for only the bytes from the current offset onward.
            conn.setRequestProperty("RANGE", "bytes=" + localTempFileSize + "-");
            long size = 0;
            try {
                size = Long.parseLong(conn.getHeaderField("Content-Length"));
            } catch (Exception e) {
                // 长度未知时按0计算
            }
            // A server that ignores Range replies 200 with the whole body, so writing restarts at 0.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK)
                localTempFileSize = 0;
            // Example: offset 4999 and a partial reply with Content-Length 5001 give 10000. On a
            // 200 reply the offset is 0, so the full length is used.
            netFileSize = size + localTempFileSize;
            in = conn.getInputStream();
            out = new RandomAccessFile(this.localFile + this.tempFileTail, "rw");
            if (localTempFileSize >= 0) {
                // Writing resumes at the offset. Opening the file in "rw" mode creates it if it
                // does not exist yet.
                out.seek(localTempFileSize);
            } else {
                out.seek(0);
            }
            byte[] buffer = new byte[1024];
            int len = 0;
            // pause is tested after each read, so a chunk read once pause is set is dropped
            // uncounted and the offset still matches the bytes on disk.
            while ((len = in.read(buffer)) != -1 && !pause) {
                out.write(buffer, 0, len);
                localTempFileSize += len;
                if (null != OnDownloadListener)
                    OnDownloadListener.onDownload(localTempFileSize);
            }
            // A paused or broken run is not a success. With an unknown length, netFileSize equals
            // the offset, so reaching the end of the stream is enough.
            if (len == -1 && out.length() >= netFileSize)
                isSuccess = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != out) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (null != in) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            conn.disconnect();
            // Only a successful run renames the file. Otherwise the temp file and offset are kept
            // for the next download() call.
            if (isSuccess)
                complete();
        }
    }

    public long getNetFileSize() {
        return netFileSize;
    }

    public boolean hasComplete() {
        return complete;
    }

    public long localFileSize() {
        // Reports 0 until the download has completed, even if a temp file exists.
        if (complete) {
            File local = new File(this.localFile);
            if (local.exists() && local.isFile()) {
                return local.length();
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    public long localTempFileSize() {
        return localTempFileSize;
    }

    public void pause() {
        // The listener is told right away, while the loop stops only after its current read
        // returns.
        pause = true;
        if (null != OnDownloadListener)
            OnDownloadListener.onDownloadPause();
    }

    public void setListener(OnFileDownloadListener listener) {
        this.OnDownloadListener = listener;
    }
}
