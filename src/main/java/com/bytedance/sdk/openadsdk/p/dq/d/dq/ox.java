/*
 * Same pattern as its sibling client: each method packs zero or one argument into a value set and
 * sends it to the bridge under its own fixed code.
 */
package com.bytedance.sdk.openadsdk.p.dq.d.dq;

import com.bykv.vk.openvk.api.proto.Bridge;

public class ox
{
    private final Bridge dq_4;

    public ox(Bridge bridge) {
        // Null falls back to the shared d_3 bridge instead of being stored.
        this.dq_4 = bridge != null ? bridge : com.bykv.dq.dq.dq.dq.d.d_3;
    }

    public void d() {
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(0);
        this.dq_4.call(113103, markValueSet.d(), Void.class);
    }

    public void dq() {
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(0);
        this.dq_4.call(113102, markValueSet.d(), Void.class);
    }

    public void dq(com.bytedance.sdk.openadsdk.f.d.d.d payload) {
        // A count of one is paired with the one payload slot.
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(1);
        markValueSet.dq(0, payload);
        this.dq_4.call(113101, markValueSet.d(), Void.class);
    }
}
