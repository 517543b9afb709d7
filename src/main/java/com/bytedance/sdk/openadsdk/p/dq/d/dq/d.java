/*
 * Thin Bridge client: each method packs its arguments into a value set from d.dq(n) and sends it
 * under a fixed operation code, discarding the result.
 */
package com.bytedance.sdk.openadsdk.p.dq.d.dq;

import com.bykv.vk.openvk.api.proto.Bridge;

public class d
{
    private final Bridge dq_4;

    public d(Bridge bridge) {
        // A null bridge is swapped for the shared d_3, so the methods always have a receiver to
        // call.
        this.dq_4 = bridge != null ? bridge : com.bykv.dq.dq.dq.dq.d.d_3;
    }

    public void d() {
        com.bykv.dq.dq.dq.dq.d valueSet = com.bykv.dq.dq.dq.dq.d.dq(0);
        this.dq_4.call(112103, valueSet.d(), Void.class);
    }

    public void dq() {
        com.bykv.dq.dq.dq.dq.d valueSet = com.bykv.dq.dq.dq.dq.d.dq(0);
        this.dq_4.call(112102, valueSet.d(), Void.class);
    }

    public void dq(com.bytedance.sdk.openadsdk.f.d.d.d payload) {
        // The count of one matches the single slot filled below.
        com.bykv.dq.dq.dq.dq.d valueSet = com.bykv.dq.dq.dq.dq.d.dq(1);
        valueSet.dq(0, payload);
        this.dq_4.call(121201, valueSet.d(), Void.class);
    }
}
