/*
 * Turns a string like "a:eq:1:and:b" into the public JSONObject {"a":"1","b":""}. Pairs are split
 * on ":and:" and each pair on ":eq:". A missing value becomes "", a later duplicate key overwrites
 * an earlier one, and text after a second ":eq:" is dropped.
 */
package com.nordarel.util;

import org.json.JSONException;
import org.json.JSONObject;

public class ParserPagramsForWebUrl {
    public JSONObject jsonObject;

    public ParserPagramsForWebUrl() {
        jsonObject = new JSONObject();
    }

    public void parserPagrms(String s) throws JSONException {
        String[] s1 = s.split(":and:");
        for (String s2 : s1) {
            String[] split = s2.split(":eq:");
            if (split.length > 1) {
                jsonObject.put(split[0],split[1]);
            } else{
                jsonObject.put(split[0],"");
            }
        }
    }
}
