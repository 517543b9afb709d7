/*
 * Bridge client for JSON traffic: three methods send a JSONObject in slot 0, one sends nothing,
 * and dq() returns a JSONObject from the bridge. Each call picks its operation by a fixed code.
 */
package com.bytedance.sdk.openadsdk.wp.dq.d.dq;

import com.bykv.vk.openvk.api.proto.Bridge;

import org.json.JSONObject;

public class d
{
    private final Bridge dq;

    public d(Bridge bridge) {
        // A null bridge falls back to the shared d_3 instead of being stored.
        this.dq = bridge != null ? bridge : com.bykv.dq.dq.dq.dq.d.d_3;
    }

    public void d() {
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(0);
        this.dq.call(144105, markValueSet.d(), Void.class);
    }

    public void d(JSONObject jSONObject) {
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(1);
        markValueSet.dq(0, jSONObject);
        this.dq.call(144103, markValueSet.d(), Void.class);
    }

    public JSONObject dq() {
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(0);
        // Returns whatever the bridge gives for this code, typed as JSONObject; this may be null,
        // so callers should check.
        return this.dq.call(144102, markValueSet.d(), JSONObject.class);
    }

    public void dq(JSONObject jSONObject) {
        // The three one-argument senders differ only in their code; all put the object in slot 0.
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(1);
        markValueSet.dq(0, jSONObject);
        this.dq.call(144101, markValueSet.d(), Void.class);
    }

    public void ox(JSONObject jSONObject) {
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(1);
        markValueSet.dq(0, jSONObject);
        this.dq.call(144104, markValueSet.d(), Void.class);
    }
}
