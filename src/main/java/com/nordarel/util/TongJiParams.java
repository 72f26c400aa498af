/*
 * Gathers the fields of one chat statistics event into a string map. A fluent builder stores each
 * value under a fixed key such as "event_name" or "doc_id", and build() wraps that map in a
 * TongJiParams that exposes it only through getParams().
 */
package com.nordarel.util;

import java.util.HashMap;

/**
 * 咨询（聊天）统计的参数，用 TongJiParamsBuilder 拼出来，交给 Utils.chatTongJi 上报
 */
public class TongJiParams {

    private final HashMap<String, String> params;

    private TongJiParams(HashMap<String, String> params) {
        this.params = params;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public static class TongJiParamsBuilder {
        /**
         * Setting the same field again overwrites the earlier value. Fields never set are absent
         * from the map, not present as empty strings.
         */
        private final HashMap<String, String> params = new HashMap<>();

        public TongJiParamsBuilder setEvent_name(String event_name) {
            params.put("event_name", event_name);
            return this;
        }

        public TongJiParamsBuilder setEvent_pos(String event_pos) {
            params.put("event_pos", event_pos);
            return this;
        }

        public TongJiParamsBuilder setEvent_others(String event_others) {
            params.put("event_others", event_others);
            return this;
        }

        public TongJiParamsBuilder setHos_id(String hos_id) {
            params.put("hos_id", hos_id);
            return this;
        }

        public TongJiParamsBuilder setDoc_id(String doc_id) {
            params.put("doc_id", doc_id);
            return this;
        }

        public TongJiParamsBuilder setTao_id(String tao_id) {
            params.put("tao_id", tao_id);
            return this;
        }

        public TongJiParamsBuilder setId(String id) {
            params.put("id", id);
            return this;
        }

        public TongJiParamsBuilder setReferrer(String referrer) {
            params.put("referrer", referrer);
            return this;
        }

        public TongJiParamsBuilder setType(String type) {
            params.put("type", type);
            return this;
        }

        /**
         * Passes this builder's own map, not a copy. Setters called after build() still change the
         * built params, and two builds share one map.
         */
        public TongJiParams build() {
            return new TongJiParams(params);
        }
    }
}
