/*
 * Builds a dialog that cannot be cancelled and asks the user to log in. Both of its buttons end
 * the hosting screen: "not now" dismisses the dialog, and the dismiss listener then finishes the
 * activity, while "log in" first opens WebLoginActivity. The context must be an Activity because
 * both paths cast it.
 */
package com.ixrenor.instagram.saver.dp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.WebLoginActivity;

public class LoginRequiredDialog {

    Dialog dialog;
    TextView notNow, login;
    Context context;

    public LoginRequiredDialog(Context context){
        // Any exception during setup is swallowed, which can leave fields unset; the catch in
        // showDialog keeps a later call from throwing.
        try{
            this.context = context;
            dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_login);
            notNow = dialog.findViewById(R.id.tvCancel);
            login = dialog.findViewById(R.id.tvLogin);
            // The back key and outside taps cannot close it, so the user has to pick one of the
            // two buttons.
            dialog.setCancelable(false);
            // Every dismissal finishes the host activity, so leaving the dialog without logging in
            // also leaves the screen.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ((Activity)context).finish();
                }
            });
            notNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context,
                            WebLoginActivity.class));
                    ((Activity)context).finish();
                }
            });
        } catch (Exception e){}
    }

    public void showDialog() {
        try {
            dialog.show();
        } catch (Exception ignored) {}
    }

}
