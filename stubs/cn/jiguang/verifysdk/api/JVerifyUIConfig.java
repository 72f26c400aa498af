// Stand-in for JVerification's JVerifyUIConfig: the look of the one-tap page, kept as named values (the page never opens here).
package cn.jiguang.verifysdk.api;

import android.widget.Toast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class JVerifyUIConfig {
    /**
     * The settings are only held here and nothing in this stub reads them back, whereas in
     * JVerification the built config sets how the one-tap authorisation page looks.
     */
    private final Map<String, Object> values;

    private JVerifyUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object... value) {
            values.put(name, value.length == 1 ? value[0] : Arrays.asList(value));
            return this;
        }

        public Builder setAuthBGImgPath(String v) { return put("authBGImgPath", v); }
        public Builder setNavColor(int v) { return put("navColor", v); }
        public Builder setNavText(String v) { return put("navText", v); }
        public Builder setNavTextColor(int v) { return put("navTextColor", v); }
        public Builder setNavReturnImgPath(String v) { return put("navReturnImgPath", v); }
        public Builder setLogoWidth(int v) { return put("logoWidth", v); }
        public Builder setLogoHeight(int v) { return put("logoHeight", v); }
        public Builder setLogoHidden(boolean v) { return put("logoHidden", v); }
        public Builder setLogoOffsetY(int v) { return put("logoOffsetY", v); }
        public Builder setLogoImgPath(String v) { return put("logoImgPath", v); }
        public Builder setNumberColor(int v) { return put("numberColor", v); }
        public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
        public Builder setLogBtnText(String v) { return put("logBtnText", v); }
        public Builder setLogBtnImgPath(String v) { return put("logBtnImgPath", v); }
        public Builder setLogBtnHeight(int v) { return put("logBtnHeight", v); }
        public Builder setLogBtnTextSize(int v) { return put("logBtnTextSize", v); }
        public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
        public Builder enableHintToast(boolean enable, Toast toast) { return put("hintToast", enable, toast); }
        public Builder setPrivacyText(String start, String and1, String and2, String end) { return put("privacyText", start, and1, and2, end); }
        public Builder setAppPrivacyOne(String name, String url) { return put("appPrivacyOne", name, url); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("appPrivacyTwo", name, url); }
        public Builder setAppPrivacyColor(int base, int link) { return put("appPrivacyColor", base, link); }
        public Builder setPrivacyTopOffsetY(int v) { return put("privacyTopOffsetY", v); }
        public Builder setPrivacyTextSize(int v) { return put("privacyTextSize", v); }
        public Builder setPrivacyOffsetY(int v) { return put("privacyOffsetY", v); }
        public Builder setPrivacyState(boolean v) { return put("privacyState", v); }
        public Builder setUncheckedImgPath(String v) { return put("uncheckedImgPath", v); }
        public Builder setCheckedImgPath(String v) { return put("checkedImgPath", v); }
        public Builder setSloganTextColor(int v) { return put("sloganTextColor", v); }
        public Builder setSloganOffsetY(int v) { return put("sloganOffsetY", v); }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(new HashMap<>(values));
        }
    }
}
