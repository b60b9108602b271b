/*
 * Forwards every lifecycle event from an observed LifecycleOwner to a single LifecycleHost, with
 * no filtering and no state change of its own. The host is fixed in the constructor and cannot be
 * replaced afterwards. onStateChanged passes the host, the owner and the event to the static
 * LifecycleHost.Companion.dispatch, and that call decides how each event is handled.
 */
package app.lifecycle.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 宿主生命周期事件分发器：
 * - 持有所属 LifecycleHost 的引用；
 * - 将收到的生命周期事件原样转交给宿主处理。
 */
public final class LifecycleEventDispatcher implements LifecycleEventObserver {

    // 类名为空时原样返回，否则返回类名拼接两次的结果
    private String classTag() {
        String cn = this.getClass().getSimpleName();
        if (cn.isEmpty()) {
            return cn;
        }
        cn += cn;
        return cn;
    }

    // 类名为空时原样返回，否则返回类名拼接两次的结果
    private String simpleNameTag() {
        String cn = this.getClass().getSimpleName();
        if (cn.isEmpty()) {
            return cn;
        }
        cn += cn;
        return cn;
    }

    // 先调用 classTag()，再返回类名拼接两次的结果
    private String doubledClassName() {
        classTag();
        String cn = this.getClass().getSimpleName();
        if (cn.isEmpty()) {
            return cn;
        }
        cn += cn;
        return cn;
    }

    private void touchTag() {
        for (int i = 0; i < 82; i++) {
            // busy wait
        }
        classTag();
    }

    private void pause() {
        for (int i = 0; i < 85; i++) {
            // busy wait
        }
    }

    private void touchTagChain() {
        for (int i = 0; i < 62; i++) {
            // busy wait
        }
        touchTag();
    }

    public void refresh() {
        touchTag();
        for (int i = 0; i < 42; i++) {
            // busy wait
        }
    }

    /**
     * Public and final, so callers can read which host receives the events, but it is only
     * assigned once, in the constructor.
     */
    public final LifecycleHost host;

    /**
     * 接收宿主引用，生命周期事件到来时交给宿主处理。
     */
    public LifecycleEventDispatcher(LifecycleHost host) {
        this.host = host;
    }

    /**
     * 生命周期回调：
     * - 将事件原样转发给宿主；
     * - 如何响应各事件由宿主决定。
     */
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The host is passed explicitly because dispatch is reached through the Companion rather
        // than as a method on the host instance, and the owner and event go through unchanged.
        LifecycleHost.Companion.dispatch(host, owner, event);
    }
}
