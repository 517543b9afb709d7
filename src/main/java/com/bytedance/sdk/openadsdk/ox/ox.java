/*
 * Singleton Bridge that answers integer-keyed calls, reached through the lazily built instance
 * from dq(). Some keys return context objects, and one turns an EventListener into two callbacks
 * registered on the lifecycle field. Other keys forward to a dispatcher installed with dq(d), so
 * they return null until that dispatcher has been set.
 */
package com.bytedance.sdk.openadsdk.ox;

import android.app.Application;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

public final class ox implements Bridge
{
    /**
     * volatile lets the double-checked lock in dq() publish a fully constructed instance to other
     * threads.
     */
    private static volatile ox dq = null;
    private d d_3;
    /**
     * Built together with the singleton; dq(EventListener) registers adapters on it, and d()
     * exposes it as the lifecycle callbacks.
     */
    private dq ox = new dq();

    private ox() {
    }

    public static ox dq() {
        // The second null check inside the lock stops two threads that both saw null from each
        // building an instance.
        if (dq == null) {
            synchronized (ox.class) {
                if (dq == null)
                    dq = new ox();
            }
        }
        return dq;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls)
    {
        // Any code not listed falls out of the switch and returns null.
        switch (i) {
            case 2:
                // The simple name ox resolves to the field here, not the class, so this calls dq()
                // on the lifecycle field.
                return (T) ox.dq();
            case 3:
                return (T) TTAppContextHolder.getContext();
            case 4:
            case 5:
            case 6:
            case 7:
            // Codes 4 to 8 keep their own code but all go to the caller the dispatcher gives for
            // key 4; null if no dispatcher or caller.
            case 8:
                if (d_3 != null) {
                    Caller caller = d_3.dq(4);
                    if (caller != null)
                        return caller.call(i, valueSet, cls);
                }
                break;
            case 9:
                Object objectValue = valueSet.objectValue(0, Object.class);
                // instanceof is false for null and for other types, so those inputs are silently
                // ignored.
                if (objectValue instanceof EventListener) {
                    dq((EventListener) objectValue);
                }
                break;
            case 10:
                if (d_3 != null) {
                    // Returns whatever the dispatcher maps to the int in slot 0.
                    return (T) d_3.dq(valueSet.intValue(0));
                }
                break;
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return com.bykv.dq.dq.dq.dq.d.dq().dq(10000, 5).d();
    }

    /**
     * Maps the two adapter callbacks to onEvent codes 0 and 1 with no payload; when each fires is
     * decided by the field's class.
     */
    private void dq(final EventListener eventListener) {
        ox.dq(new dq.dq_2() {
            @Override
            public void dq()
            {
                eventListener.onEvent(0, null);
            }

            @Override
            public void d()
            {
                eventListener.onEvent(1, null);
            }
        });
    }

    public Application.ActivityLifecycleCallbacks d() {
        return ox;
    }

    /**
     * Replaces any earlier dispatcher without synchronization.
     */
    public void dq(d dispatcher)
    {
        this.d_3 = dispatcher;
    }
}
