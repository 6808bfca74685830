// Stand-in for xUtils 2.x (com.lidroid.xutils), written for this project from its own call sites.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Parameters of one request. Query-string parameters go into the URL; body parameters (texts and
 * files) go into the request body, which makes the request a POST: a form body for texts only,
 * multipart/form-data as soon as one file is added. A body entity set with setBodyEntity replaces
 * the body parameters. Entries with a null name or a null value/file are left out; a header with
 * an empty name is left out too.
 */
public class RequestParams {

    private final String charset;
    private final List<Map.Entry<String, String>> queryParams = new ArrayList<>();
    private final List<Map.Entry<String, String>> bodyParams = new ArrayList<>();
    private final List<Map.Entry<String, File>> fileParams = new ArrayList<>();
    private final List<Map.Entry<String, String>> headers = new ArrayList<>();
    private HttpEntity bodyEntity;

    public RequestParams() {
        this("UTF-8");
    }

    /** @param charset charset used to encode the parameters (UTF-8 when null or empty) */
    public RequestParams(String charset) {
        this.charset = (charset == null || charset.isEmpty()) ? "UTF-8" : charset;
    }

    public void addQueryStringParameter(String name, String value) {
        if (name != null && value != null) {
            queryParams.add(new AbstractMap.SimpleImmutableEntry<>(name, value));
        }
    }

    public void addBodyParameter(String name, String value) {
        if (name != null && value != null) {
            bodyParams.add(new AbstractMap.SimpleImmutableEntry<>(name, value));
        }
    }

    public void addBodyParameter(String name, File file) {
        if (name != null && file != null) {
            fileParams.add(new AbstractMap.SimpleImmutableEntry<>(name, file));
        }
    }

    /** Sets a header, replacing an earlier one of the same name. */
    public void setHeader(String name, String value) {
        if (name == null || name.trim().isEmpty() || value == null) {
            return;
        }
        for (Iterator<Map.Entry<String, String>> it = headers.iterator(); it.hasNext(); ) {
            if (it.next().getKey().equalsIgnoreCase(name)) {
                it.remove();
            }
        }
        headers.add(new AbstractMap.SimpleImmutableEntry<>(name, value));
    }

    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    // ---- read side, used by the transports ----

    public String getCharset() {
        return charset;
    }

    public List<Map.Entry<String, String>> getBodyParams() {
        return Collections.unmodifiableList(bodyParams);
    }

    public List<Map.Entry<String, File>> getFileParams() {
        return Collections.unmodifiableList(fileParams);
    }

    public List<Map.Entry<String, String>> getHeaders() {
        return Collections.unmodifiableList(headers);
    }

    public HttpEntity getBodyEntity() {
        return bodyEntity;
    }

    /** True when the request carries a body (body parameters, files or an entity). */
    public boolean hasBody() {
        return bodyEntity != null || !bodyParams.isEmpty() || !fileParams.isEmpty();
    }

    /** The url with the query-string parameters appended (after '?' or '&'). */
    public String buildUrl(String url) {
        if (queryParams.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        int hash = url.indexOf('#');
        String fragment = "";
        if (hash >= 0) {
            fragment = sb.substring(hash);
            sb.setLength(hash);
        }
        String base = sb.toString();
        if (base.indexOf('?') < 0) {
            sb.append('?');
        } else if (!base.endsWith("?") && !base.endsWith("&")) {
            sb.append('&');
        }
        sb.append(encode(queryParams));
        return sb.append(fragment).toString();
    }

    /** name=value pairs joined with '&', URL-encoded in the params' charset. */
    public String encode(List<Map.Entry<String, String>> pairs) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : pairs) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), charset)).append('=')
                        .append(URLEncoder.encode(e.getValue(), charset));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException("unsupported charset " + charset, e);
        }
        return sb.toString();
    }
}
