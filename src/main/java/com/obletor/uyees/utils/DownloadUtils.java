/*
 * Downloads a URL into a file on a background thread and reports the file size, progress about
 * once a second, then completion, cancellation or an error to one registered listener. Every
 * callback is posted through the MUtils handler. download starts a thread that runs downloadFile
 * and relays any IOException to onError. speed, downLoadFileSize and download are fields of the
 * shared singleton, so every download started through getDownloadUtils uses the same counters.
 */
package com.obletor.uyees.utils;

import com.lidroid.mutils.MUtils;
import com.lidroid.mutils.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadUtils {

    /**
     * Created on the first call to getDownloadUtils and reused after that.
     */
    private static DownloadUtils downloadUtils;
    /**
     * Counts buffer reads since the last progress report, not bytes, and is reset after each
     * report.
     */
    private int speed;//下载速度
    private int downLoadFileSize;//已下载的长度
    /**
     * Keeps the copy loop running; its value when the completion runnable runs decides whether
     * onResult or onCancel is called.
     */
    private boolean download;//是否在进行下载

    /**
     * May be null; every callback checks for null before calling it.
     */
    private OnDownloadBack onDownloadBack;

    public static DownloadUtils getDownloadUtils() {
        if (downloadUtils == null) {
            downloadUtils = new DownloadUtils();
        }
        return downloadUtils;
    }

    public void setOnDownloadBack(OnDownloadBack onDownloadBack) {
        this.onDownloadBack = onDownloadBack;
    }

    /**
     * 下载文件的方法
     */
    public void download(final String url, final String path, final String name) {
        // The network and file work runs off the caller's thread, and any error comes back through
        // the handler.
        new Thread() {
            @Override
            public void run() {
                try {
                    downloadFile(url, path, name);
                } catch (final IOException e) {
                    e.printStackTrace();
                    MUtils.getMUtils().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (onDownloadBack != null) {
                                onDownloadBack.onError(e);
                            }
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 下载文件的方法
     */
    public void downloadFile(String url, String path, String name) throws IOException {
        //打开连接
        URL URL = new URL(url);
        final URLConnection conn = URL.openConnection();
        // Asks for an uncompressed body so that the length from getContentLength matches the bytes
        // written.
        conn.setRequestProperty("Accept-Encoding", "identity");
        conn.connect();
        //将链接返回的数据转化为流
        InputStream is = conn.getInputStream();
        FileOutputStream fos = null;
        try {
        //取到文件的大小
        final long fileSize = conn.getContentLength();
        //进行非空判断
        if (fileSize <= 0) {
            // getContentLength gives -1 when the length is unknown; rejecting it also keeps the
            // percent division below from dividing by zero.
            throw new IOException("无法获知文件大小 ");
        }
        if (is == null) {
            throw new RuntimeException("stream is null");
        }
        //生成一个文件
        File file = new File(path, name);
        fos = new FileOutputStream(file);
        byte buf[] = new byte[1024];
        downLoadFileSize = 0;
        final Long startMillis = System.currentTimeMillis();
        Long lastMillis = System.currentTimeMillis();
        // Posted once, before the first read, so the size arrives before any progress.
        MUtils.getMUtils().getHandler().post(new Runnable() {
            @Override
            public void run() {
                String fileSizeStr = String.format("%.2f", fileSize / 1.048575E06) + "M";
                Log.e("文件大小 fileSize = " + fileSize + " fileSizeStr =" + fileSizeStr);
                if (onDownloadBack != null) {
                    onDownloadBack.onSize(fileSize, fileSizeStr);
                }
            }
        });
        speed = 0;
        download = true;
        //写入到文件中
        do {
            // A read may return fewer than 1024 bytes, so only numread bytes are written.
            int numread = is.read(buf);
            if (numread == -1) {
                break;
            }
            fos.write(buf, 0, numread);
            downLoadFileSize += numread;
            speed++;
            Long nowMillis = System.currentTimeMillis();
            // Reports only when more than 1000 ms have passed since the last report.
            if (nowMillis - lastMillis > 1000) {// 一秒钟执行一次
                lastMillis = nowMillis;
                // The 100L makes the multiply a long; for example, 512000 of 2048000 bytes gives
                // 25.
                final int result = (int) (downLoadFileSize * 100L / fileSize);
                // Whole seconds since the start, truncated; 61500 ms gives 61, shown as "01:01".
                final long startTime = (nowMillis - startMillis) / 1000;
                // Copied into a final local because speed is reset before the posted runnable
                // runs.
                final int currentSpeed = speed;
                MUtils.getMUtils().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        String fileSizeStr = String.format("%.2f", fileSize / 1.048575E06) + "M";
                        String downLoadFileSizeStr = String.format("%.2f", downLoadFileSize / 1.048575E06) + "M";
                        String startTimeStr = getTimeFormat(startTime);
                        if (onDownloadBack != null) {
                            onDownloadBack.onLoading(fileSize, downLoadFileSize, currentSpeed, result, startTime, fileSizeStr, downLoadFileSizeStr, startTimeStr);
                        }
                    }
                });
                speed = 0;
            }
        } while (download);
        MUtils.getMUtils().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (download) {
                    Log.e("下载完成");
                    if (onDownloadBack != null) {
                        onDownloadBack.onResult();
                    }
                } else {
                    Log.e("取消下载");
                    if (onDownloadBack != null) {
                        onDownloadBack.onCancel();
                    }
                }
            }
        });
        } catch (IOException e) {
            // A download cut off midway leaves no partial file behind.
            if (fos != null) {
                new File(path, name).delete();
            }
            throw e;
        } finally {
        // Close failures are only logged. On a normal end the completion callback has already been posted.
        try {
            is.close();
        } catch (Exception e) {
            Log.e("error: " + e.getMessage());
        }
        try {
            if (fos != null) fos.close();
        } catch (Exception e) {
            Log.e("error: " + e.getMessage());
        }
        }
    }

    public interface OnDownloadBack {

        void onSize(long fileSize, String fileSizeStr);

        /**
         * result is the percent done, speed is the count of reads in the last interval, and
         * startTime is the elapsed seconds.
         */
        void onLoading(long fileSize, int downLoadFileSize, int speed, int result, long startTime, String fileSizeStr, String downLoadFileSizeStr, String startTimeStr);

        void onResult();

        void onCancel();

        void onError(IOException e);
    }

    /**
     * @param item 秒数
     * @return [H:][mm:]ss
     */
    public static String getTimeFormat(long item) {
        // Builds the text from right to left: seconds always take two digits, minutes are added
        // only from 60 seconds up, and hours are added unpadded from 3600. For example, 3725
        // becomes "05", then "02:05", then "1:02:05", while 5 stays "05".
        String timeFormat = "";
        long temp = item % 60;

        if (temp < 10)
            timeFormat += "0";
        timeFormat += temp;
        temp = item / 60;
        // minute
        if (temp > 0) {
            temp = temp % 60;
            if (temp < 10)
                timeFormat = "0" + temp + ":" + timeFormat;
            else
                timeFormat = temp + ":" + timeFormat;
            temp = item / 60 / 60;
        }
        if (temp > 0) {
            timeFormat = temp + ":" + timeFormat;
        }
        return timeFormat;
    }
}
