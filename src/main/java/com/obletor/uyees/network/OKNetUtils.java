package com.obletor.uyees.network;

import com.obletor.uyees.beans.BaseBean;
import com.lidroid.mutils.network.MUtilsHttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The same client as NetUtils/XNetUtils (GET typed to BaseBean, same answer handling and
 * callbacks), but the requests are carried by OkHttp instead of xUtils. utils/NetworkUtils sends
 * modifyUser and creatRoom through it.
 */
public class OKNetUtils extends MUtilsHttpUtils<BaseBean> {

    private static OKNetUtils netUtils;

    private final OkHttpClient client;

    private OKNetUtils() {
        super(BaseBean.class, 30000, 100L, HttpRequest.HttpMethod.GET, true);
        client = new OkHttpClient.Builder()
                .connectTimeout(getTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(getTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(getTimeout(), TimeUnit.MILLISECONDS)
                .build();
    }

    public static synchronized OKNetUtils getNetUtils() {
        // Created on the first call, and that instance is returned on every later call.
        if (netUtils == null) {
            netUtils = new OKNetUtils();
        }
        return netUtils;
    }

    /**
     * Query parameters go into the URL. A POST carries, in this order of precedence: the body
     * entity, a multipart body (when files are present, texts as extra parts), or a form body.
     */
    @Override
    protected String execute(HttpRequest.HttpMethod method, String url, RequestParams params) throws Exception {
        Request.Builder builder = new Request.Builder().url(params.buildUrl(url));
        for (Map.Entry<String, String> header : params.getHeaders()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (method == HttpRequest.HttpMethod.POST) {
            builder.post(body(params));
        } else {
            builder.get();
        }
        Response response = client.newCall(builder.build()).execute();
        try {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            if (!response.isSuccessful()) {
                throw new HttpException(response.code(), response.message());
            }
            return text;
        } finally {
            response.close();
        }
    }

    private static RequestBody body(RequestParams params) throws Exception {
        Charset charset = Charset.forName(params.getCharset());
        HttpEntity entity = params.getBodyEntity();
        if (entity != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            entity.writeTo(out);
            Header type = entity.getContentType();
            return RequestBody.create(type == null ? null : MediaType.parse(type.getValue()), out.toByteArray());
        }
        if (!params.getFileParams().isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : params.getBodyParams()) {
                multipart.addFormDataPart(p.getKey(), p.getValue());
            }
            for (Map.Entry<String, File> f : params.getFileParams()) {
                multipart.addFormDataPart(f.getKey(), f.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), f.getValue()));
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder(charset);
        for (Map.Entry<String, String> p : params.getBodyParams()) {
            form.add(p.getKey(), p.getValue());
        }
        return form.build();
    }
}
