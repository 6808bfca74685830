package com.obletor.uyees.former.net;

import android.os.Handler;
import android.os.Looper;

import com.obletor.uyees.model.network.UrlConstants;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步网络请求服务
 *
 * Runs each NetManager request on a background thread and hands the response text (null when
 * the request failed or the status was not 200) to the listener on the main thread. urlName is
 * the path below the API address (UrlConstants.ADDRESS); a full http(s) URL is used as it is.
 */
public class NetService {

    /**
     * Receives the response text of one request on the main thread.
     */
    public interface ResultListener {
        void onNetResult(String result);
    }

    /** Shared by every engine, so at most three requests run at once. */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    private final ResultListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public NetService(ResultListener listener) {
        this.mListener = listener;
    }

    /**
     * 表单 POST 请求
     */
    public void doAsynPostRequest(final String urlName, final Map<String, Object> paramsMap) {
        execute(new Request() {
            @Override
            public String run() throws Exception {
                return NetManager.getInstance().sendPostRequest(getUrl(urlName), paramsMap);
            }
        });
    }

    /**
     * 带图片的 POST 请求：File 和 File[] 类型的参数作为文件上传，其余作为普通字段
     */
    public void doAsynPostRequestPicture(final String urlName, final Map<String, Object> paramsMap) {
        final Map<String, Object> fields = new LinkedHashMap<>();
        final Map<String, File[]> files = new LinkedHashMap<>();
        if (paramsMap != null) {
            for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    files.put(entry.getKey(), new File[]{(File) value});
                } else if (value instanceof File[]) {
                    files.put(entry.getKey(), (File[]) value);
                } else {
                    fields.put(entry.getKey(), value);
                }
            }
        }
        execute(new Request() {
            @Override
            public String run() throws Exception {
                return NetManager.getInstance().postFile(getUrl(urlName), fields, files);
            }
        });
    }

    /**
     * GET 请求
     */
    public void doAsynGetRequest(final String urlName, final Map<String, Object> paramsMap) {
        execute(new Request() {
            @Override
            public String run() throws Exception {
                return NetManager.getInstance().sendGetRequest(getUrl(urlName), paramsMap);
            }
        });
    }

    /**
     * 上传图片（每个文件都以 file 作为字段名）
     */
    public void doAsynPostPictureRequest(final String urlName, final Map<String, File[]> fileMap) {
        execute(new Request() {
            @Override
            public String run() throws Exception {
                return NetManager.getInstance().postPicture(getUrl(urlName), fileMap);
            }
        });
    }

    /**
     * 上传文件，同时带普通字段
     */
    public void doAsynPostFileRequest(final String urlName, final Map<String, Object> paramsMap, final Map<String, File[]> fileMap) {
        execute(new Request() {
            @Override
            public String run() throws Exception {
                return NetManager.getInstance().postFile(getUrl(urlName), paramsMap, fileMap);
            }
        });
    }

    /**
     * ADDRESS + "/" + urlName, without doubling the slash.
     */
    private static String getUrl(String urlName) {
        if (urlName == null) {
            return UrlConstants.ADDRESS;
        }
        if (urlName.startsWith("http://") || urlName.startsWith("https://")) {
            return urlName;
        }
        return UrlConstants.ADDRESS + (urlName.startsWith("/") ? "" : "/") + urlName;
    }

    private interface Request {
        String run() throws Exception;
    }

    private void execute(final Request request) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String result;
                try {
                    result = request.run();
                } catch (Exception e) {
                    e.printStackTrace();
                    result = null;
                }
                final String response = result;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onNetResult(response);
                        }
                    }
                });
            }
        });
    }
}
