/*
 * Android service whose only work is logging: onCreate records the PID of the process that hosts
 * it, binding is refused, and each start request is simply logged.
 */
package com.valneria.itiaowu.game;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 游戏进程初始化服务，创建时打印当前进程ID。
 */
public final class GameProcessInitService extends Service {

    /**
     * 日志打印TAG
     */
    @NonNull
    public final String logTag = "GameProcessInit";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(this.logTag, "游戏进程初始化，进程ID：" + Process.myPid());
    }

    @Nullable
    @Override
    public IBinder onBind(@Nullable Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Log.i(this.logTag, "onStartCommand: ");
        // START_STICKY asks the system to recreate the service after its process is killed. The
        // recreated service can receive onStartCommand with a null intent, which is why intent is
        // nullable.
        return START_STICKY;
    }

}
