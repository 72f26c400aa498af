package com.module.commonview.Listener;

/**
 * The result arrives as Object, so implementers must check or cast its type.
 */
public interface OnCitySelectListener{
    /**
     * 城市选择结果回调
     * @param result 选中的城市
     */
    public void onCitySelectResult( Object result);

}
