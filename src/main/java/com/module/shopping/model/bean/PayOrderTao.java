/*
 * Write-only: hos_id, beizhu, hos_hongbao_card_id and a taodata list of PayOrderTaoSku can be set,
 * but only reflective code, such as a serializer, can read them back.
 */
package com.module.shopping.model.bean;

import java.util.List;

public class PayOrderTao {

    private String hos_id;
    private String beizhu;
    private String hos_hongbao_card_id;
    private List<PayOrderTaoSku> taodata;

    public void setHos_id(String hos_id) {
        this.hos_id = hos_id;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public void setHos_hongbao_card_id(String hos_hongbao_card_id) {
        this.hos_hongbao_card_id = hos_hongbao_card_id;
    }

    public void setTaodata(List<PayOrderTaoSku> taodata) {
        this.taodata = taodata;
    }
}
