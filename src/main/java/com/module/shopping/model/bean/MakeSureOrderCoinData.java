/*
 * Read-only holder of six strings, among them the flags isShowDeduction and isCanUse and the
 * amount deductionMoney.
 */
package com.module.shopping.model.bean;

public class MakeSureOrderCoinData {

    /**
     * The flags are strings, so checks compare text, and any field that is never filled stays
     * null.
     */
    private String isShowDeduction;
    private String deductionDesc;
    private String deductionMoney;
    private String yanCoinUesDesc;
    private String isCanUse;
    private String notUesNotice;

    public String getIsShowDeduction() {
        return isShowDeduction;
    }

    public String getDeductionDesc() {
        return deductionDesc;
    }

    public String getDeductionMoney() {
        return deductionMoney;
    }

    public String getYanCoinUesDesc() {
        return yanCoinUesDesc;
    }

    public String getIsCanUse() {
        return isCanUse;
    }

    public String getNotUesNotice() {
        return notUesNotice;
    }
}
