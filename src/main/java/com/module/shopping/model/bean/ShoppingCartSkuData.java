/*
 * One cart line: cart_id, hos_id, tao_id, number and selected strings plus its ShopCarTaoData;
 * ShoppingCartNumberApi hands back one of these.
 */
package com.module.shopping.model.bean;

public class ShoppingCartSkuData {

    private String cart_id;
    private String hos_id;
    private String tao_id;
    private String number;
    private String selected;
    private ShopCarTaoData tao;

    public String getCart_id() {
        return cart_id;
    }

    public String getHos_id() {
        return hos_id;
    }

    public String getTao_id() {
        return tao_id;
    }

    public String getNumber() {
        return number;
    }

    /**
     * number and selected are the only settable fields, so local quantity and selection state can
     * be updated in place.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public ShopCarTaoData getTao() {
        return tao;
    }
}
