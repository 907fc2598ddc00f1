// Stand-in for Play Core: whether an update is available and how far its install went (see AppUpdateManager).
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final boolean available;
    private final int installStatus;

    AppUpdateInfo(boolean available, int installStatus) {
        this.available = available;
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }

    public int updateAvailability() {
        return available ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return available;
    }
}
