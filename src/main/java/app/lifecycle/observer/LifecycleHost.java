/*
 * Defines the callback that receives each lifecycle event with its owner. Companion, which cannot
 * be instantiated, holds a static dispatch that passes an event on to a host.
 */
package app.lifecycle.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A host that decides what each lifecycle event of its owner means.
 */
public interface LifecycleHost {

    /**
     * One abstract method, so a lambda can serve as a host.
     */
    void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event);

    final class Companion {
        private Companion() {
        }

        /**
         * Hands the event, with its owner, to the host's own handler.
         */
        public static void dispatch(LifecycleHost host, LifecycleOwner owner, Lifecycle.Event event) {
            host.onLifecycleEvent(owner, event);
        }
    }
}
