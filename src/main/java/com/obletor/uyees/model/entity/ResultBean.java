package com.obletor.uyees.model.entity;

/**
 * 服务器返回的公共结构 {"status":0,"msg":"...","data":...}
 *
 * status 0 is success, 1 a business failure whose msg is shown, 2 and 3 an invalid token. data is
 * kept as text: fastjson hands an object or array over as its JSON text, which each caller then
 * parses into its own entity.
 */
public class ResultBean {

    private int status; //状态码
    private String msg; //提示信息
    private String data; //数据

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ResultBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
