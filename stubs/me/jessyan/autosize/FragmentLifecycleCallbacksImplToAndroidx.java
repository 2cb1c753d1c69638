// Stand-in for AndroidAutoSize's FragmentLifecycleCallbacksImplToAndroidx (me.jessyan.autosize): hands each created fragment to the callback.
package me.jessyan.autosize;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.lifecycle.ActivityCallback;

public class FragmentLifecycleCallbacksImplToAndroidx extends FragmentManager.FragmentLifecycleCallbacks {
    private ActivityCallback callback;

    public FragmentLifecycleCallbacksImplToAndroidx(ActivityCallback callback) {
        this.callback = callback;
    }

    /** Replaces the callback. */
    public void a(ActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle savedInstanceState) {
        if (callback != null) callback.onActivityEvent(f, f.getActivity());
    }
}
