/*
 * Reply holder filled by NetWork.parse or its error path. Every string starts as "", so a field
 * the reply lacks reads as "" rather than null.
 */
package com.module.other.netWork.netWork;

/**
 * 服务器回复 {"code","message","data"}。code "1" 为成功；data 是 "data" 的原样 JSON 文本。
 */
public class ServerData {
    public String code = "";
    public String message = "";
    public String data = "";
    // 需要弹框提示的文字（没有时为空）
    public String is_alert_message = "";
    // 回复里带了奖励提示，NetWork 已经弹出，调用方就不再提示自己的文案
    public boolean isOtherCode;

    @Override
    public String toString() {
        // data is printed unquoted since it already holds JSON text.
        return "ServerData{code='" + code + "', message='" + message + "', data=" + data
                + ", is_alert_message='" + is_alert_message + "', isOtherCode=" + isOtherCode + "}";
    }
}
