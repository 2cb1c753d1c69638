/*
 * Drives a lifecycle by hand for code that needs a LifecycleOwner outside an activity or fragment.
 * Each dispatch method feeds one event into the shared registry, which getLifecycle hands to
 * observers. startup runs create, start and resume in that order, and shutdown walks back through
 * pause, stop and destroy.
 */
package com.valneria.itiaowu.game.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import androidx.annotation.NonNull;

public final class CameraLifecycle implements LifecycleOwner {

    @NonNull
    public LifecycleRegistry registry = new LifecycleRegistry(this);

    public final void dispatchCreate() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    public final void dispatchStart() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    public final void dispatchResume() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public final void dispatchPause() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    public final void dispatchStop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    public final void dispatchDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    /**
     * The order matters because each event moves the registry one state up, from INITIALIZED
     * through CREATED and STARTED to RESUMED.
     */
    public final void startup() {
        dispatchCreate();
        dispatchStart();
        dispatchResume();
    }

    /**
     * These are sent in the reverse of startup, so observers step down one state at a time and end
     * in DESTROYED.
     */
    public final void shutdown() {
        dispatchPause();
        dispatchStop();
        dispatchDestroy();
    }


    @Override
    @NonNull
    public Lifecycle getLifecycle() {
        return registry;
    }
}
