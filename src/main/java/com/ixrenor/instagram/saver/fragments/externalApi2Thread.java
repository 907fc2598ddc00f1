package com.ixrenor.instagram.saver.fragments;

import android.content.Context;

import com.google.gson.Gson;
import com.ixrenor.instagram.saver.api.Config;
import com.ixrenor.instagram.saver.ktn.DownloadFileMain;
import com.ixrenor.instagram.saver.ktn.instawithlogin.ModelInstaWithLogin;
import com.ixrenor.instagram.saver.utils.iUtils;

import java.util.Collections;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Server 7 without a login: asks the external API for the post (its URL without query as the
 * "url" parameter), reads the answer in the logged-in "items" shape and saves every media item as
 * "username_" + name from the URL, ".mp4" or ".png". Any failure closes the progress dialog with
 * the error toast.
 */
public class externalApi2Thread extends Thread {

    private final String url;
    private final PasteFragment fragment;
    private final Context context;

    public externalApi2Thread(String url, PasteFragment fragment, Context context) {
        this.url = url;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            HttpUrl api = HttpUrl.get(Config.EXTERNAL_API_URL).newBuilder().addQueryParameter("url", url).build();
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(api).build()).execute()) {
                ModelInstaWithLogin.Item post = new Gson().fromJson(response.body().string(),
                        ModelInstaWithLogin.class).getItems().get(0);
                String owner = post.getUser().getUsername() + "_";
                // Media type 8 is a carousel, 2 a video; anything else is a photo.
                for (ModelInstaWithLogin.Item item : post.getMediaType() == 8
                        ? post.getCarouselMedia() : Collections.singletonList(post)) {
                    if (item.getMediaType() == 2) {
                        String video = item.getVideoVersions().get(0).getUrl();
                        DownloadFileMain.startDownloading(context, video, owner + iUtils.getVideoFilenameFromURL(video), ".mp4");
                    } else {
                        String photo = item.getImageVersions2().getCandidates().get(0).getUrl();
                        DownloadFileMain.startDownloading(context, photo, owner + iUtils.getImageFilenameFromURL(photo), ".png");
                    }
                }
            }
            fragment.dismissMyDialogFrag();
        } catch (Exception e) {
            e.printStackTrace();
            fragment.dismissMyDialogErrorToastFrag();
        }
    }
}
