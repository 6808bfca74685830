package com.obletor.uyees.feature.live.livePage;

/**
 * 直播大厅 - 商品推荐（v3/api/index/list 的 goods）
 *
 * The id stays text; the presenter parses it when it opens the goods details. price is formatted
 * for display by StringUtils.UtilPrice.
 */
public class GoodsEntity {

    private String id; //商品id
    private String logo; //商品图片
    private String name; //商品名称
    private String depict; //商品简介
    private String price; //价格

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getDepict() {
        return depict;
    }

    public String getPrice() {
        return price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
