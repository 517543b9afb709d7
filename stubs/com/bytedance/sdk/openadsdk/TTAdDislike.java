/*
 * Stand-in for the CSJ (Pangle) ad SDK, which is not served: only the members this app calls,
 * showing a plain placeholder ad (see README).
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
