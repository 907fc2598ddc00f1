// Stand-in for Play Core: states of an update's download and install.
package com.google.android.play.core.install.model;

public @interface InstallStatus {
    int UNKNOWN = 0;
    int DOWNLOADING = 2;
    int DOWNLOADED = 11;
}
