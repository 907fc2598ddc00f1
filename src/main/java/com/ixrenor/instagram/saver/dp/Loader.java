/*
 * Wraps a non-cancellable Dialog showing the loading layout. showOnlyAnimation inflates the layout
 * and looks up the message and progress views, so it must run before setMessage or setProgress.
 */
package com.ixrenor.instagram.saver.dp;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrenor.instagram.saver.R;

public class Loader {

    private TextView messageTv;
    private ProgressBar progressBar;
    private Context context ;
    private Dialog dialog;
    public Loader(Context c){
        context = c;
        dialog = new Dialog(context);
    }


    public void showOnlyAnimation(){
        // Any exception while setting up or showing the dialog is swallowed, which leaves the
        // message and progress views unset.
        try {
            dialog.setContentView(R.layout.dialog_progress_loading);
            messageTv = dialog.findViewById(R.id.loading_txt_view);
            progressBar = dialog.findViewById(R.id.progressBar);
            dialog.setCancelable(false);
            dialog.show();
        }catch (Exception ignored){}
    }


    public void dismiss() {
        dialog.dismiss();
    }

    public void setMessage(String message){
        messageTv.setText(message);
    }

    public void setProgress(int progress){
        progressBar.setProgress(progress);
    }
}
