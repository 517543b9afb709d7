/*
 * Bridge client with four fire-and-forget calls: one with no arguments, two carrying an ig
 * payload, and one carrying an int with a String.
 */
package com.bytedance.sdk.openadsdk.r.dq.d.dq;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.f.d.d.ig;

public class p
{
    private final Bridge dq_4;

    public p(Bridge bridge) {
        // A null bridge falls back to the shared d_3.
        this.dq_4 = bridge != null ? bridge : com.bykv.dq.dq.dq.dq.d.d_3;
    }

    public void d(ig payload) {
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(1);
        markValueSet.dq(0, payload);
        this.dq_4.call(132103, markValueSet.d(), Void.class);
    }

    public void dq() {
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(0);
        this.dq_4.call(132104, markValueSet.d(), Void.class);
    }

    public void dq(int i, String str) {
        // The int goes to slot 0 and the string to slot 1, with the count of two covering both.
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(2);
        markValueSet.dq(0, i);
        markValueSet.dq(1, str);
        this.dq_4.call(132101, markValueSet.d(), Void.class);
    }

    public void dq(ig payload) {
        // Same single payload slot as d(ig) but sent under a different code.
        com.bykv.dq.dq.dq.dq.d markValueSet = com.bykv.dq.dq.dq.dq.d.dq(1);
        markValueSet.dq(0, payload);
        this.dq_4.call(132102, markValueSet.d(), Void.class);
    }
}
