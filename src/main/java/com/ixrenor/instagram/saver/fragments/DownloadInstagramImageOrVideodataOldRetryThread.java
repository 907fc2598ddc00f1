package com.ixrenor.instagram.saver.fragments;

import android.content.Context;

import com.google.gson.Gson;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.ktn.DownloadFileMain;
import com.ixrenor.instagram.saver.ktn.storymodels.ModelInstagramResponse;
import com.ixrenor.instagram.saver.utils.Utils;

import java.io.IOException;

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
        Context context = fragment.getMyselectedActivity();
        Request request = new Request.Builder().url(url)
                .header("User-Agent", Utils.UserAgentsList[userAgentIndex]).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (response.code() != 200) {
                throw new IOException("HTTP " + response.code());
            }
            var media = new Gson().fromJson(response.body().string(), ModelInstagramResponse.class)
                    .getModelGraphshortcode().getShortcode_media();
            fragment.setMyInstaUsername(media.getOwner().getUsername() + "_");
            if (media.getEdge_sidecar_to_children() == null) {
                var photos = media.getDisplay_resources();
                save(context, media.isIs_video(), media.isIs_video() ? media.getVideo_url()
                        : photos.get(photos.size() - 1).getSrc());
            } else {
                for (var edge : media.getEdge_sidecar_to_children().getModelEdNodes()) {
                    var node = edge.getModelNode();
                    var photos = node.getDisplay_resources();
                    save(context, node.isIs_video(), node.isIs_video() ? node.getVideo_url()
                            : photos.get(photos.size() - 1).getSrc());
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

    private void save(Context context, boolean isVideo, String link) {
        String name = isVideo ? Utils.getVideoFilenameFromURL(link) : Utils.getImageFilenameFromURL(link);
        DownloadFileMain.startDownloading(context, link, fragment.getMyInstaUsername() + name, isVideo ? ".mp4" : ".png");
    }
}
