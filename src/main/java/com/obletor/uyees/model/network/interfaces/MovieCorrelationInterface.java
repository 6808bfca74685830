/*
 * Declares the film and TV requests: paged movie and service lists, movie details, role and
 * business-cooperation applications, payment requests, payment-result reports and the paged
 * application record list. All methods return void.
 */
package com.obletor.uyees.model.network.interfaces;

/**
 * Paged queries take pageNum and pageSize as ints.
 */
public interface MovieCorrelationInterface {

    //查询影视列表
    void queryMovieList(String type,int pageNum,int pageSize);

    //查询影视详情
    void queryMovieDetails(long movieId);

    //查询服务列表
    void queryServiceList(int pageNum,int pageSize);

    //申请选角(报名)
    void applyRole(long movieId,long roleId,String name,String sex,String phone,String submitWay);

    //申请商务合作
    void applyBusinessCooperation(long movieId,String company,double budget,String realName,String phone,String type,String logo);

    //其它服务申请
    void applyPay(String order, String type, long totalfee);

    //微信支付结果回调
    void wxPayResult(String deposit);

    //微信支付结果回调修改
    void wxPayResultChange(String change);

    //支付宝支付结果回调修改
    void zFBPayResultChange(String change);

    //影视申请记录列表查询
    void queryMovieApplyRecordList(String type,long id,int pageNum,int pageSize);

}
