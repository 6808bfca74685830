package com.obletor.uyees.former.net.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

/**
 * 阿里云 OSS 配置
 *
 * Media uploads (avatars, album pictures, role applications, videos, dynamics) go to
 * BUCKET_MEDIA; identity documents go to BUCKET_SECURITY. Uploads address
 * https://&lt;bucket&gt;.oss-cn-beijing.aliyuncs.com/&lt;key&gt;, and only the object key is sent on to the
 * app server.
 */
public class OSSConfig {

    /** OSS 访问域名（北京） */
    public static final String ENDPOINT = "https://oss-cn-beijing.aliyuncs.com";

    /** 媒体文件存储空间 */
    public static final String BUCKET_MEDIA = "uyees-media";

    /** 证件照片存储空间 */
    public static final String BUCKET_SECURITY = "uyees-security";

    /** 访问密钥（占位值，由发布配置替换） */
    public static final String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
    public static final String ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";

    private static OSSClient sClient;

    private OSSConfig() {
    }

    /**
     * One shared client on the application context, built on first use with the endpoint and
     * keys above.
     */
    public static synchronized OSSClient getOSSClient(Context context) {
        if (sClient == null) {
            ClientConfiguration configuration = new ClientConfiguration();
            configuration.setConnectionTimeout(15 * 1000);
            configuration.setSocketTimeout(15 * 1000);
            configuration.setMaxConcurrentRequest(5);
            configuration.setMaxErrorRetry(2);
            OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
            sClient = new OSSClient(context.getApplicationContext(), ENDPOINT, credentialProvider, configuration);
        }
        return sClient;
    }
}
