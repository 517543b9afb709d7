/*
 * Bridge client whose four methods send zero-result calls under distinct fixed codes, carrying a
 * payload, an extra object or both.
 */
package com.bytedance.sdk.openadsdk.r.dq.d.dq;

import com.bykv.vk.openvk.api.proto.Bridge;

public class dq
{
    private final Bridge dq_4;

    public dq(Bridge bridge) {
        // Null is replaced by the shared d_3 bridge.
        this.dq_4 = bridge != null ? bridge : com.bykv.dq.dq.dq.dq.d.d_3;
    }

    public void d(com.bytedance.sdk.openadsdk.f.d.d.d payload) {
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(1);
        markValueSet.dq(0, payload);
        this.dq_4.call(114104, markValueSet.d(), Void.class);
    }

    public void dq(com.bytedance.sdk.openadsdk.f.d.d.d payload) {
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(1);
        markValueSet.dq(0, payload);
        this.dq_4.call(114102, markValueSet.d(), Void.class);
    }

    public void dq(com.bytedance.sdk.openadsdk.f.d.d.d payload, com.bytedance.sdk.openadsdk.f.d.d.dq extra) {
        // Two slots: payload at index 0, extra at index 1, matching the count of two.
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(2);
        markValueSet.dq(0, payload);
        markValueSet.dq(1, extra);
        this.dq_4.call(114105, markValueSet.d(), Void.class);
    }

    public void dq(com.bytedance.sdk.openadsdk.f.d.d.dq info) {
        // Here the extra type travels alone in slot 0, under a code separate from the two-argument
        // form.
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(1);
        markValueSet.dq(0, info);
        this.dq_4.call(114103, markValueSet.d(), Void.class);
    }
}
