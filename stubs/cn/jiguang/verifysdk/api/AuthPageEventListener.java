// Stand-in for JVerification's AuthPageEventListener: events of the one-tap authorisation page.
package cn.jiguang.verifysdk.api;

public interface AuthPageEventListener {
    void onEvent(int cmd, String msg);
}
