/*
 * Blocking HTTP helpers over the shared client from CustomerHttpClient, reached through a lazily
 * created singleton. Each method builds a GET, form POST, multipart POST or JSON POST and executes
 * it on the calling thread. For a 200 status it returns the body decoded as UTF-8, except
 * doDownloadFile, which returns the entity itself. Other statuses and caught exceptions give null;
 * postFile lets exceptions propagate instead. Only the form post and the download add the
 * logged-in user's access-token header.
 */
package com.obletor.uyees.former.net;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.obletor.uyees.MyApplication;
import com.obletor.uyees.former.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class NetManager {

	private static NetManager instance = null;

	/**
	 * Synchronized so concurrent first calls can't each see null and create separate instances;
	 * the instance holds no state of its own.
	 */
	public static synchronized NetManager getInstance() {
		if (instance == null) instance = new NetManager();
		return instance;
	}

	/**
	 * 发送带参数的get请求
	 */
	public String sendGetRequest(String url, Map<String, Object> params) {
		String strResult = null;
		try {
			// Builds the query in map iteration order, URL-encoding the values but not the keys.
			// Example: {a=1, b=x y} gives ?a=1&b=x+y&, and the trailing & is trimmed to give
			// ?a=1&b=x+y. With null or empty params the URL ends in a bare ?. A null value throws
			// inside the loop, and the catch turns that into a null result.
			String queryStr = "?";
			if (params != null && !params.isEmpty()) {
				for (Map.Entry<String, Object> entry : params.entrySet()) {
					queryStr += entry.getKey() + "=" + URLEncoder.encode(entry.getValue().toString(), "UTF-8") + "&";
				}

				if (queryStr.substring(queryStr.length() - 1).equals("&")) {
					queryStr = queryStr.substring(0, queryStr.length() - 1);
				}
			}

			// 执行GET请求
			HttpGet httpGet = getHttpGet(url + queryStr);
			Log.e("getURL :", url + queryStr);
			HttpResponse response = CustomerHttpClient.getHttpClient().execute(httpGet);
			Log.e("NetManager", "返回码：" + response.getStatusLine().getStatusCode());
			// Any status other than 200 gives null, the same as a thrown exception, so callers
			// can't tell the two apart.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = response.getEntity();
				if (entity != null) {
					strResult = EntityUtils.toString(entity, "UTF-8");
					// toString has already read the body; consumeContent releases the stream so
					// the shared client can reuse the connection.
					entity.consumeContent();
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return strResult;
	}

	/**
	 * 发送带参数的post请求
	 */
	public String sendPostRequest(String url, Map<String, Object> paramsMap) throws IOException {
		// 创建私有的httpPost对象
		HttpPost httpPost = getHttpPost(url);
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();

		// 添加请求参数到请求对象
		String strResult = null;
		// Only building the HttpPost sits outside this try, so despite the throws clause, failures
		// during execution are caught and give null.
		try {
			if (paramsMap != null && !paramsMap.isEmpty()) {
				for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
					// Null values are kept as pairs with a null value rather than dropped;
					// postFile sends them as empty strings instead.
					paramsList.add(new BasicNameValuePair(entry.getKey(), (entry.getValue() != null ? entry.getValue().toString() : null)));
				}
			}
			Logger.e("参数：" + paramsList.toString());
			httpPost.setEntity(new UrlEncodedFormEntity(paramsList, HTTP.UTF_8));

			HttpResponse httpResponse = CustomerHttpClient.getHttpClient().execute(httpPost);
			Log.e("NetManager", "返回码：" + httpResponse.getStatusLine().getStatusCode());
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = httpResponse.getEntity();
				if (entity != null) {
					strResult = EntityUtils.toString(entity, "UTF-8");
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strResult;
	}

	/**
	 * POST方式上传文件
	 */
	public String postFile(String url, Map<String, Object> paramsMap, Map<String, File[]> fileMap) throws IOException {

		HttpPost post = new HttpPost(url);
		// Uses browser-compatible multipart mode; postPicture uses the entity's default mode.
		MultipartEntity mpEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

		// 设置参数
		if (paramsMap != null && !paramsMap.isEmpty()) {
			for (Map.Entry<String, Object> entry : paramsMap.entrySet()) {
				if (entry.getValue() != null) {
					mpEntity.addPart(entry.getKey(), new StringBody(entry.getValue().toString(), Charset.forName("UTF-8")));
				} else {
					mpEntity.addPart(entry.getKey(), new StringBody("", Charset.forName("UTF-8")));
				}
			}
		}

		// 设置文件
		if (fileMap != null && !fileMap.isEmpty()) {
			for (Map.Entry<String, File[]> entry : fileMap.entrySet()) {
				File[] files = entry.getValue();
				// A null file array is skipped. Each file becomes its own part under the map key,
				// so a key with three files gives three parts with the same name.
				for (int i = 0; files != null && i < files.length; i++) {
					mpEntity.addPart(entry.getKey(), new FileBody(files[i]));
				}
			}
		}

		post.setEntity(mpEntity);
		// There is no try here, so IOExceptions from execute reach the caller; this request also
		// carries no access-token header.
		HttpResponse response = CustomerHttpClient.getHttpClient().execute(post); // 通过execute发送消息并获取反馈
		Log.e("http", "resultcode:" + response.getStatusLine().getStatusCode());
		if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) // 判断返回代码是否为200
		{
			HttpEntity entity = response.getEntity() ;
			if (entity != null) {
				String strResult = EntityUtils.toString(entity, "UTF-8") ;
				entity.consumeContent() ;

				return strResult;
			}
		}

		// Reached for a non-200 status or a response without a body.
		return null ;
	}

	/**
	 * POST方式下载文件
	 */
	public HttpEntity doDownloadFile(String url) {
		// 创建私有的httpPost对象
		HttpPost httpPost = getHttpPost(url);

		HttpEntity entity = null;
		try {
			HttpResponse httpResponse = CustomerHttpClient.getHttpClient().execute(httpPost);
			Log.e("NetManager", "返回码：" + httpResponse.getStatusLine().getStatusCode());
			// On 200 the entity is returned unread, and the caller owns it and must read and
			// consume it to release the connection. For other statuses the body is consumed here
			// and null is returned, as it is for caught exceptions.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				entity = httpResponse.getEntity();
			} else if (httpResponse.getEntity() != null) {
				httpResponse.getEntity().consumeContent();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity;
	}

	/**
	 * 为HttpPost添加Header设置
	 */
	private HttpPost getHttpPost(String url) {
		HttpPost httpPost = new HttpPost(url);
		// The token is read each time a request is built, so a token set after login applies to
		// the next call.
		httpPost.addHeader("UyeesAccessToken", MyApplication.loginUserAccessToken);
		return httpPost;
	}

	private HttpPost getHttpPostAd(String url, String uyeesAccessToken) {
		HttpPost httpPost = new HttpPost(url);
		httpPost.addHeader("UyeesAccessToken", uyeesAccessToken);
		return httpPost;
	}

	/********
	 * post 里面都是jsonGson字符串
	 * 
	 * @param url
	 * @param paramsMap
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public String sendPostRequestJson(String url, Map<String, Object> paramsMap) {
		// 创建私有的httpPost对象
		HttpPost httpPost = getHttpPostJson(url);
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();

		// 添加请求参数到请求对象
		String strResult = null;
		try {
			// post json对象直接放实体
			JSONObject jsonParam = new JSONObject();

			jsonParam.put("body", "17.44");
			jsonParam.put("classid", "30");
			jsonParam.put("authorizationcode", "authorizationcode");
			jsonParam.put("uid", "4EB8630C-192D-23A6-1908-FCAE32F962D4");

			//建立imgurl
			JSONArray fastimgurl = new JSONArray();
			
			JSONObject fg = new JSONObject();
			fg.put("height", "144");
			fg.put("width", "144");
			fg.put("url", "./Public/Upload/2016/0623/997E3324-BAA0-616B-0066-056804A8FC14.png");
			
			fastimgurl.add(fg);
			
			jsonParam.put("imgurl", fastimgurl);
			
			// The JSON text is sent as the raw UTF-8 body; getHttpPostJson supplies the JSON
			// Content-Type and no access token.
			StringEntity se = new StringEntity(jsonParam.toString(), HTTP.UTF_8);

			Logger.e("00000999990000999000999 :" + jsonParam.toString());
			httpPost.setEntity(se);

			HttpResponse httpResponse = CustomerHttpClient.getHttpClient().execute(httpPost);
			Log.e("NetManager", "返回码：" + httpResponse.getStatusLine().getStatusCode());
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity entity = httpResponse.getEntity();
				if (entity != null) {
					strResult = EntityUtils.toString(entity, "UTF-8");
					entity.consumeContent();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strResult;
	}

	private HttpPost getHttpPostJson(String url) {

		// 建立json对象
		HttpPost httpPost = new HttpPost(url);
		httpPost.addHeader("Content-Type", "application/json");
		Logger.e("getHttpPostJson");
		return httpPost;
	}
	
	/**
	 * 为HttpGet添加Header设置
	 */
	private HttpGet getHttpGet(String url){
		// GET requests get only a text/html Content-Type header and no access token.
		HttpGet httpGet = new HttpGet(url);
		 //设置消息头
        httpGet.addHeader("Content-Type","text/html");
		return httpGet;
	}

	/**
	 * 上传文件用multipart/form-data  只能用 MultipartEntity
	 * @param url
	 * @param fileMap
	 * @return
	 */
	public String postPicture(String url, Map<String, File[]> fileMap) {
		HttpClient httpclient = CustomerHttpClient.getHttpClient();
		HttpPost httpPost = new HttpPost(url);

		MultipartEntity mpEntity = new MultipartEntity();
		String strResult=null;
		List<FileInputStream> streams = new ArrayList<FileInputStream>();
		// 设置文件，没有文件时不发送请求
		try {
			// With a null or empty file map no request is sent and the result stays null.
			if (fileMap != null && !fileMap.isEmpty()) {
				for (Map.Entry<String, File[]> entry : fileMap.entrySet()) {
					File[] files = entry.getValue();
					for (int i = 0; files != null && i < files.length; i++) {
						String filename = files[i].getName();
						Logger.e("postPicture:" + filename);
						FileInputStream fie = new FileInputStream(files[i]);
						// Streams are kept so the finally block can close them after execute has
						// read them, including any opened before a failure.
						streams.add(fie);
						ContentBody contentBody = new InputStreamBody(fie, "multipart/form-data", filename);
						// Every file goes under the part name file, whatever its map key, so the
						// key only groups files. The file's own name is sent as the part's
						// filename.
						mpEntity.addPart("file", contentBody);
					}
				}

				httpPost.setEntity(mpEntity);

				HttpResponse response = httpclient.execute(httpPost); // 通过execute发送消息并获取反馈
				Log.e("http", "resultcode:" + response.getStatusLine().getStatusCode());
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) // 判断返回代码是否为200
				{
					HttpEntity entity = response.getEntity();
					if (entity != null) {
						strResult = EntityUtils.toString(entity, "UTF-8");
						entity.consumeContent();
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			for (FileInputStream s : streams) {
				try {
					// Close failures are ignored so one bad stream doesn't leave the rest open.
					s.close();
				} catch (IOException ignored) {
				}
			}
		}

		
		return strResult;
	}

}
