// Stand-in for the Aria download library (old 3.x API, com.arialyy.aria), written for this project:
// the engine behind DownloadReceiver. Each task is a plain HttpURLConnection download on its own
// background thread into "<path>.download", renamed to <path> when complete. Callbacks are posted to
// the main looper and go to the listener proxy registered for the object that started the task.
package com.arialyy.aria.core.download;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.arialyy.aria.core.scheduler.NormalTaskListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DownloadQueue {

    private static final String TAG = "Aria";
    private static final String PROXY_SUFFIX = "$$DownloadListenerProxy";
    private static final long RUNNING_INTERVAL_MS = 200;
    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;
    private static final int MAX_REDIRECTS = 5;

    private static final int EVENT_START = 0;
    private static final int EVENT_RUNNING = 1;
    private static final int EVENT_COMPLETE = 2;
    private static final int EVENT_FAIL = 3;

    /** registered object -> its proxy (identity keys: one entry per activity instance). */
    private static final Map<Object, NormalTaskListener<DownloadTask>> LISTENERS = new IdentityHashMap<>();
    /** url -> latest task for it. */
    private static final Map<String, DownloadTask> TASKS = new LinkedHashMap<>();

    private DownloadQueue() {
    }

    // ------------------------------------------------------------------ registration

    static void register(Object target) {
        NormalTaskListener<DownloadTask> proxy = createProxy(target);
        if (proxy == null) {
            Log.w(TAG, "register(): no " + PROXY_SUFFIX + " class for " + target.getClass().getName());
            return;
        }
        proxy.setListener(target);
        synchronized (LISTENERS) {
            purgeDestroyed();
            LISTENERS.put(target, proxy);
        }
    }

    @SuppressWarnings("unchecked")
    private static NormalTaskListener<DownloadTask> createProxy(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Class<?> proxyClass;
            try {
                proxyClass = Class.forName(c.getName() + PROXY_SUFFIX, true, c.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            if (!NormalTaskListener.class.isAssignableFrom(proxyClass)) {
                Log.w(TAG, proxyClass.getName() + " does not extend NormalTaskListener");
                return null;
            }
            try {
                Constructor<?> ctor = proxyClass.getDeclaredConstructor();
                ctor.setAccessible(true);
                return (NormalTaskListener<DownloadTask>) ctor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + proxyClass.getName(), e);
            }
        }
        return null;
    }

    /** Drops the proxies of destroyed activities (called with LISTENERS held). */
    private static void purgeDestroyed() {
        for (Iterator<Object> it = LISTENERS.keySet().iterator(); it.hasNext(); ) {
            Object key = it.next();
            if (key instanceof Activity && ((Activity) key).isDestroyed()) {
                it.remove();
            }
        }
    }

    // ------------------------------------------------------------------ tasks

    static void start(Object owner, String url, String filePath) {
        final DownloadTask task = new DownloadTask(owner, url, filePath);
        if (url == null || url.isEmpty() || filePath == null || filePath.isEmpty()) {
            Log.w(TAG, "start(): url and file path are required (url=" + url + ", path=" + filePath + ")");
            task.state = DownloadTask.FAILED;
            post(task, EVENT_FAIL);
            return;
        }
        synchronized (TASKS) {
            DownloadTask old = TASKS.get(url);
            if (old != null && old.state == DownloadTask.RUNNING && !old.cancelled) {
                Log.w(TAG, "start(): " + url + " is already downloading");
                return;
            }
            TASKS.put(url, task);
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                download(task);
            }
        }, "aria-download");
        thread.setDaemon(true);
        thread.start();
    }

    static void removeAll(boolean removeFile) {
        List<DownloadTask> all;
        synchronized (TASKS) {
            all = new ArrayList<>(TASKS.values());
            TASKS.clear();
        }
        for (DownloadTask task : all) {
            synchronized (task) {
                task.cancelled = true;
                task.removeFile = removeFile;
                if (removeFile) {
                    deleteQuietly(tempFile(task));
                    deleteQuietly(new File(task.filePath));
                }
            }
            HttpURLConnection conn = task.connection;
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (RuntimeException ignored) {
                    // the worker sees the cancel flag and stops
                }
            }
        }
    }

    private static File tempFile(DownloadTask task) {
        return new File(task.filePath + ".download");
    }

    private static void deleteQuietly(File f) {
        if (f.exists() && !f.delete()) {
            Log.w(TAG, "cannot delete " + f);
        }
    }

    /** Runs on the task's own thread. */
    private static void download(DownloadTask task) {
        File target = new File(task.filePath);
        File temp = tempFile(task);
        try {
            File parent = target.getAbsoluteFile().getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs() && !parent.isDirectory()) {
                throw new IOException("cannot create folder " + parent);
            }
            HttpURLConnection conn = open(task);
            if (conn == null) {
                return; // cancelled
            }
            task.fileSize = contentLength(conn);
            post(task, EVENT_START);

            // Real time (not SystemClock, which Robolectric keeps still on a paused looper).
            long lastPostTime = System.nanoTime() / 1000000L;
            long lastPostedBytes = 0;
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new BufferedInputStream(conn.getInputStream());
                out = new FileOutputStream(temp);
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (task.cancelled) {
                        return;
                    }
                    out.write(buf, 0, n);
                    task.currentProgress += n;
                    long now = System.nanoTime() / 1000000L;
                    if (now - lastPostTime >= RUNNING_INTERVAL_MS) {
                        lastPostTime = now;
                        lastPostedBytes = task.currentProgress;
                        post(task, EVENT_RUNNING);
                    }
                }
            } finally {
                closeQuietly(out);
                closeQuietly(in);
            }
            if (task.fileSize > 0 && task.currentProgress < task.fileSize) {
                throw new IOException("connection closed after " + task.currentProgress + " of " + task.fileSize + " bytes");
            }
            synchronized (task) {
                if (task.cancelled) {
                    return;
                }
                if (target.exists() && !target.delete()) {
                    throw new IOException("cannot replace " + target);
                }
                if (!temp.renameTo(target)) {
                    throw new IOException("cannot rename " + temp + " to " + target);
                }
                if (task.fileSize <= 0) {
                    task.fileSize = task.currentProgress;
                }
                task.state = DownloadTask.COMPLETE;
            }
            if (lastPostedBytes != task.currentProgress) {
                post(task, EVENT_RUNNING);
            }
            post(task, EVENT_COMPLETE);
        } catch (IOException | RuntimeException e) {
            if (task.cancelled) {
                return;
            }
            Log.w(TAG, "download of " + task.url + " failed: " + e);
            deleteQuietly(temp);
            task.state = DownloadTask.FAILED;
            post(task, EVENT_FAIL);
        } finally {
            HttpURLConnection conn = task.connection;
            if (conn != null) {
                conn.disconnect();
            }
            if (task.cancelled && task.removeFile) {
                deleteQuietly(temp);
            }
        }
    }

    /** Connects (following redirects, also between http and https); null when cancelled meanwhile. */
    private static HttpURLConnection open(DownloadTask task) throws IOException {
        URL url = new URL(task.url);
        for (int i = 0; i <= MAX_REDIRECTS; i++) {
            if (task.cancelled) {
                return null;
            }
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            task.connection = conn;
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            conn.setInstanceFollowRedirects(false);
            // Keeps Content-Length meaningful (no transparent gzip).
            conn.setRequestProperty("Accept-Encoding", "identity");
            int code = conn.getResponseCode();
            if (code >= 300 && code < 400 && code != HttpURLConnection.HTTP_NOT_MODIFIED) {
                String location = conn.getHeaderField("Location");
                conn.disconnect();
                if (location == null) {
                    throw new IOException("HTTP " + code + " without Location from " + url);
                }
                url = new URL(url, location);
                continue;
            }
            if (code < 200 || code >= 300) {
                conn.disconnect();
                throw new IOException("HTTP " + code + " from " + url);
            }
            return conn;
        }
        throw new IOException("too many redirects for " + task.url);
    }

    private static long contentLength(HttpURLConnection conn) {
        String value = conn.getHeaderField("Content-Length");
        if (value == null) {
            return 0;
        }
        try {
            long n = Long.parseLong(value.trim());
            return n > 0 ? n : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }

    // ------------------------------------------------------------------ callbacks

    private static void post(final DownloadTask task, final int event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(task, event);
            }
        });
    }

    /** On the main thread. */
    private static void deliver(DownloadTask task, int event) {
        if (task.cancelled) {
            return;
        }
        NormalTaskListener<DownloadTask> listener;
        synchronized (LISTENERS) {
            purgeDestroyed();
            listener = LISTENERS.get(task.owner);
        }
        if (listener == null) {
            return;
        }
        switch (event) {
            case EVENT_START:
                listener.onTaskStart(task);
                break;
            case EVENT_RUNNING:
                listener.onTaskRunning(task);
                break;
            case EVENT_COMPLETE:
                listener.onTaskComplete(task);
                break;
            case EVENT_FAIL:
                listener.onTaskFail(task);
                break;
            default:
                break;
        }
    }
}
