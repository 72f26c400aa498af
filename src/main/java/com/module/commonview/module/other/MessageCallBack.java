/*
 * Lets a listener react to a focus change by sid and to received messages.
 */
package com.module.commonview.module.other;

import com.module.commonview.module.bean.MessageBean;

public interface MessageCallBack {
    void onFocusCallBack(String sid);

    void receiveMessage(MessageBean.DataBean dataBean,String line );
}
