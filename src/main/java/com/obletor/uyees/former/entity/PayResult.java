package com.obletor.uyees.former.entity;

import android.text.TextUtils;

/**
 * 支付宝支付结果
 *
 * Parses the string PayTask.pay returns, "resultStatus={9000};memo={...};result={...}".
 * resultStatus 9000 is paid, 8000 pending, 4000 failed, 6001 cancelled. A missing or unreadable
 * status is "", which no caller takes for paid.
 */
public class PayResult {

    private String resultStatus = "";
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Split only in front of a known key, so a ';' inside a value (the signed order in
        // result contains '&' and may contain ';') stays in that value.
        String[] parts = rawResult.split(";(?=\\s*(resultStatus|memo|result)=\\{)");
        for (String part : parts) {
            String item = part.trim();
            if (item.startsWith("resultStatus=")) {
                String value = getValue(item, "resultStatus");
                resultStatus = value == null ? "" : value;
            } else if (item.startsWith("result=")) {
                result = getValue(item, "result");
            }
        }
    }

    /**
     * The text between "key={" and the last "}" of the part.
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        if (!content.startsWith(prefix)) {
            return null;
        }
        int end = content.lastIndexOf("}");
        if (end < prefix.length()) {
            return content.substring(prefix.length());
        }
        return content.substring(prefix.length(), end);
    }

    /**
     * @return the resultStatus
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * @return the result
     */
    public String getResult() {
        return result;
    }
}
