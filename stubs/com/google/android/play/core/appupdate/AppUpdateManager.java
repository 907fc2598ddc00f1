// Stand-in for Play Core's in-app updates: no store here, so no update unless System property
// "app.update.available" is "true". Then an accepted update flow reports DOWNLOADING and DOWNLOADED
// to the registered listeners (on the main thread); completeUpdate installs nothing.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppUpdateManager {
    private static final long SIZE = 1 << 20;
    private final List<InstallStateUpdatedListener> listeners = new CopyOnWriteArrayList<>();
    private int installStatus = InstallStatus.UNKNOWN;

    AppUpdateManager() {}

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Task.forResult(new AppUpdateInfo(Boolean.parseBoolean(System.getProperty("app.update.available", "false")), installStatus));
    }

    /**
     * Activity and requestCode are ignored: no Play screen opens, the user is never asked, and no
     * result reaches onActivityResult, unlike the SDK.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (!info.isUpdateTypeAllowed(appUpdateType)) return false;
        report(new InstallState(InstallStatus.DOWNLOADING, 0, SIZE));
        report(new InstallState(InstallStatus.DOWNLOADED, SIZE, SIZE));
        installStatus = InstallStatus.DOWNLOADED;
        return true;
    }

    private void report(InstallState state) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (InstallStateUpdatedListener l : listeners) l.onStateUpdate(state);
        });
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    public Task<Void> completeUpdate() {
        return Task.forResult(null);
    }
}
