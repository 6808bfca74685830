package com.obletor.uyees.model.network.interfaces;

/**
 * All calls return void. Province, city and county are ints in both conversionCommodity and
 * editTakeDeliveryAddress. The address id goes as the String status in conversionCommodity but as
 * a long in editTakeDeliveryAddress. queryOrderFormList takes its page number as a String.
 */
public interface StoreCorrelationInterface {

    //查询商品列表
    void queryCommodityList(String goodsType,int pageNum,int pageSize);

    //查询商品详情
    void queryCommodityDetails(long goodsId);

    /**
     * 积分兑换商品
     *
     * @param goods_id 商品id
     * @param goods_num 商品数量
     * @param name 用户名
     * @param province 省
     * @param city 市
     * @param county 区
     * @param address 详细地址
     * @param phone 手机号
     * @param status 地址id(状态)
     */
    void conversionCommodity(long goods_id,int goods_num,String name,int province,int city,int county,String address,String phone,String status);

    //查询实体配送列表
    void queryOrderFormList(String pageNum,int days,int code);

    //查询配送详情
    void queryPhysicalDistributionDetails(String orderDoc);

    //确认收货
    void affirmTakeDelivery(long orderId);

    //查询收货人地址列表
    void queryTakeDeliveryAddressList();

    //编辑收货地址
    void editTakeDeliveryAddress(long addressId,String status,String name,int province,int city,int county,String address);

    //设置默认收货地址
    void setDefaultTakeDeliveryAddress(long addressId);

    //删除收货地址
    void deleteTakeDeliveryAddress(long addressId);

    //拉去区域列表
    void queryRegionList(int code,int level);

    //新增商品至购物车
    void goodsOrderAddcar(String goodsid,int status);

    //查询购物车列表
    void goodsOrderOrderList(String keyword,int days,int code);

    //查询买家发货中商品列表
    void goodsOrderSend(String orderDoc,int days);

    //查询商家发货中商品列表
    void goodsOrderWillsend(String orderDoc);

    //查询配送中商品列表
    void goodsOrderSent(String orderDoc);

    //查询已收货商品列表
    void goodsOrderView(String orderDoc);

    //查询购物车数量
    void goodsCacheCount(String orderDoc);

    //查询购物车商品列表
    void goodsCacheList(String userId,int days,int code);
}
