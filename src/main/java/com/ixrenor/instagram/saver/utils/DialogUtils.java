/*
 * Shows the app's shared dialogs and toasts, all built on the activity passed in. A single static
 * field holds the one progress dialog: showProgress dismisses any earlier one before storing the
 * new one, and hideProgress clears the field before dismissing. The account dialog reads the
 * session flag from SharePrefs to decide between a login offer and a switch/logout offer. Logging
 * out clears three preference stores and the WebView cookies, then restarts the launcher in a
 * fresh task.
 */
package com.ixrenor.instagram.saver.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Log;
import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.AccountActivity;
import com.ixrenor.instagram.saver.activities.WebLoginActivity;
import com.ixrenor.instagram.saver.databinding.ProgressDialogBinding;
import com.ixrenor.instagram.saver.databinding.ToastIconTextBinding;
import com.ixrenor.instagram.saver.dp.UserDetails;
import com.ixrenor.instagram.saver.ktn.SharedPrefsForInstagram;
import com.ixrenor.instagram.saver.preferences.SharePrefs;

/**
 * Shared dialogs and toasts: one modal progress dialog at a time, the icon toast, the read-me note
 * and the account (login / switch / logout) dialog.
 */
public class DialogUtils {

    /**
     * The currently shown progress dialog, or null. It is static so that any screen can hide it,
     * and it is replaced on each showProgress call.
     */
    private static Dialog progressDialog;

    public static void showProgress(Activity activity) {
        // A finishing activity can no longer host a window, so the call does nothing in that case.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Dismissing the earlier dialog first keeps at most one on screen, so no dialog is left
        // that hideProgress could no longer reach.
        hideProgress();
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ProgressDialogBinding.inflate(activity.getLayoutInflater()).getRoot());
        // The user cannot cancel it with the back key or an outside tap; only hideProgress closes
        // it.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // A transparent window background means only the inflated layout is visible, not the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        // The dialog is stored only after show() succeeds, so a failed show leaves the field null.
        progressDialog = dialog;
    }

    /**
     * Dismisses the progress dialog; nothing happens when none is shown.
     */
    public static void hideProgress() {
        Dialog dialog = progressDialog;
        // Clearing the field before dismissing means a repeated call finds null and does nothing.
        progressDialog = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                Log.e("DialogUtils", "progress window already gone", e);
            }
        }
    }

    /**
     * A toast with the app's icon and the message; may be called from any thread.
     */
    public static void toastIconInfo(final Activity activity, final String message) {
        if (activity == null) {
            return;
        }
        // Views must be inflated on the UI thread, so a call from a worker re-posts itself through
        // runOnUiThread and returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(() -> toastIconInfo(activity, message));
            return;
        }
        ToastIconTextBinding binding = ToastIconTextBinding.inflate(activity.getLayoutInflater());
        binding.message.setText(message);
        // Built on the application context so the toast does not depend on the activity staying
        // alive; the custom view comes from the activity's inflater.
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.show();
    }

    public static void initNoteDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The message joins the two note strings with a blank line between them.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.note)
                .setMessage(activity.getString(R.string.note2) + "\n\n" + activity.getString(R.string.note3))
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Logged out: offers to log in (WebLoginActivity). Logged in: offers to switch account
     * (AccountActivity) or to log out.
     */
    public static void initLoginDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SharePrefs prefs = SharePrefs.getInstance(activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The stored login flag chooses the branch; when it is false the username and full name
        // are not read.
        if (!prefs.getBoolean(SharePrefs.ISINSTALOGIN)) {
            builder.setTitle(R.string.login)
                    .setMessage(R.string.log_in_to_your_instagram_account_first)
                    .setPositiveButton(R.string.login, (dialog, which) ->
                            activity.startActivity(new Intent(activity, WebLoginActivity.class)));
        } else {
            String name = prefs.getString(SharePrefs.FULLNAME);
            // An empty saved full name falls back to the generic app title, e.g. "" shows
            // R.string.instagram, while "Ann" shows "Ann".
            builder.setTitle(name.isEmpty() ? activity.getString(R.string.instagram) : name)
                    .setMessage("@" + prefs.getString(SharePrefs.USERNAME))
                    .setPositiveButton(R.string.switch_account, (dialog, which) ->
                            activity.startActivity(new Intent(activity, AccountActivity.class)))
                    .setNeutralButton(R.string.logout, (dialog, which) -> logout(activity));
        }
        // Both branches get the same Cancel button, which only closes the dialog.
        builder.setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Ends the current session (the saved account list stays), then restarts the app at its
     * launcher (the splash) with "ignore_ad", like an account switch does.
     */
    private static void logout(Activity activity) {
        // All three stores are cleared before the restart, so the new task starts without a
        // session.
        SharePrefs.getInstance(activity).clearSession();
        new SharedPrefsForInstagram(activity).clearSharePrefs();
        new UserDetails(activity).logout();
        try {
            // A null callback means removal runs without reporting a result; any exception, such
            // as WebView being unavailable, is only logged.
            CookieManager.getInstance().removeAllCookies(null);
        } catch (Exception e) {
            Log.e("DialogUtils", "cookies", e);
        }
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.setAction("ignore_ad");
            // NEW_TASK together with CLEAR_TASK drops every activity of the existing task, so the
            // back stack cannot return to logged-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        // The current activity finishes even when no launch intent exists.
        activity.finish();
    }
}
