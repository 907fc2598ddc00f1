package com.ixrenor.instagram.saver.dialogs;

import android.app.Activity;
import android.app.Dialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixrenor.instagram.saver.databinding.DialogUpdateBinding;
import com.ixrenor.instagram.saver.utils.Utils;

/**
 * Asks the user to update when the remote config names a newer version. Update opens the app's
 * Play Store page; later closes the dialog.
 */
public class RemoteUpdateDialog extends Dialog {
    private final Activity activity;

    public RemoteUpdateDialog(Activity activity, FirebaseRemoteConfig firebaseRemoteConfig) {
        super(activity);
        this.activity = activity;
        // The content is set here, before the caller sizes the window: setting it later, during
        // show(), would make the floating window wrap its content again.
        DialogUpdateBinding binding = DialogUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.textViewUpdate.setOnClickListener(v -> {
            Utils.openAppInPlayStore(activity, activity.getPackageName());
            dismiss();
        });
        binding.textViewLater.setOnClickListener(v -> dismiss());
    }
}
