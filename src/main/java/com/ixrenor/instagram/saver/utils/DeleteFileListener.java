/*
 * Callback that reports whether a deletion succeeded, with the affected position.
 */
package com.ixrenor.instagram.saver.utils;

public interface DeleteFileListener {
    void onFileDeleted(boolean isDeleted, int position);
}
