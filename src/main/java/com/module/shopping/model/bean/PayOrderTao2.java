/*
 * Write-only pair of tao_id and number strings that only reflective code can read back.
 */
package com.module.shopping.model.bean;

public class PayOrderTao2 {

    private String tao_id;
    private String number;

    public void setTao_id(String tao_id) {
        this.tao_id = tao_id;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
