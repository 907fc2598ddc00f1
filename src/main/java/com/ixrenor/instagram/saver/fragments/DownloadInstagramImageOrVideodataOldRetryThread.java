/*
 * Runs on its own thread and blocks on a plain OkHttp call with the user agent picked by index,
 * then maps the body through Gson to the shortcode media. A single post and the children of a
 * carousel are put into one list, so each item follows the same video-or-photo branch before its
 * download is started. Every outcome ends in dismissMyDialogFrag, and only failure adds the toast.
 */
package com.ixrenor.instagram.saver.fragments;

import android.content.Context;

import com.google.gson.Gson;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.ktn.DownloadFileMain;
import com.ixrenor.instagram.saver.ktn.storymodels.ModelInstagramResponse;
import com.ixrenor.instagram.saver.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Second try of DownloadInstagramImageOrVideodataOldThread after a status other than 200: the same
 * post JSON, requested again without the cookie, saved the same way ("owner_" + name from the
 * URL, ".mp4" or ".png"). A second failure closes the progress dialog with the error toast.
 */
public class DownloadInstagramImageOrVideodataOldRetryThread extends Thread {

    private final String url;
    private final int userAgentIndex;
    private final PasteFragment fragment;

    public DownloadInstagramImageOrVideodataOldRetryThread(String url, int userAgentIndex, PasteFragment fragment) {
        this.url = url;
        this.userAgentIndex = userAgentIndex;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // May be null once the fragment has lost its activity; the catch block checks it before
        // showing the toast.
        Context context = fragment.getMyselectedActivity();
        Request request = new Request.Builder().url(url)
                .header("User-Agent", Utils.UserAgentsList[userAgentIndex]).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-200 status is turned into an exception so it takes the same path as a parse
            // failure.
            if (response.code() != 200) {
                throw new IOException("HTTP " + response.code());
            }
            ModelInstagramResponse.ModelShortcodeMedia media = new Gson().fromJson(response.body().string(),
                    ModelInstagramResponse.class).getModelGraphshortcode().getShortcode_media();
            String owner = media.getOwner().getUsername() + "_";
            List<ModelInstagramResponse.ModelShortcodeMedia> items = new ArrayList<>();
            if (media.getEdge_sidecar_to_children() == null) {
                items.add(media);
            } else {
                for (ModelInstagramResponse.ModelEdNode edge : media.getEdge_sidecar_to_children().getModelEdNodes()) {
                    items.add(edge.getModelNode());
                }
            }
            for (ModelInstagramResponse.ModelShortcodeMedia item : items) {
                if (item.isIs_video()) {
                    DownloadFileMain.startDownloading(context, item.getVideo_url(),
                            owner + Utils.getVideoFilenameFromURL(item.getVideo_url()), ".mp4");
                } else {
                    // The photo is the last entry of display_resources; an empty list throws and
                    // lands in the catch block.
                    String photo = item.getDisplay_resources().get(item.getDisplay_resources().size() - 1).getSrc();
                    DownloadFileMain.startDownloading(context, photo, owner + Utils.getImageFilenameFromURL(photo), ".png");
                }
            }
            fragment.dismissMyDialogFrag();
        } catch (Exception e) {
            e.printStackTrace();
            fragment.dismissMyDialogFrag();
            if (context != null) {
                Utils.ShowToast(context, context.getString(R.string.error_occ));
            }
        }
    }
}
