package com.obletor.uyees.former.net.protocol;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.obletor.uyees.former.net.BaseEngine;
import com.obletor.uyees.former.net.core.YmjrNetEntity;

/**
 * Shared step of the protocol classes: reads the answer into the envelope. No answer, or one
 * that is not the envelope, gives null; a status other than 0 shows the server's message.
 */
abstract class ProtocolBase extends BaseEngine {

    protected YmjrNetEntity verifyState(String data, Context context) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        YmjrNetEntity entity;
        try {
            entity = JSON.parseObject(data, YmjrNetEntity.class);
        } catch (RuntimeException e) {
            return null;
        }
        if (entity != null && entity.getStatus() != 0 && !TextUtils.isEmpty(entity.getMsg()) && context != null) {
            Toast.makeText(context, entity.getMsg(), Toast.LENGTH_SHORT).show();
        }
        return entity;
    }
}
