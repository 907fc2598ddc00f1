// Replacement for Fast Android Networking: one GET request, run by OkHttp on its own background thread;
// the body is parsed as a JSONObject and the answer is delivered on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final HttpUrl url;
    private final ANError badUrl;

    private ANRequest(HttpUrl url, ANError badUrl) {
        this.url = url;
        this.badUrl = badUrl;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        if (badUrl != null) {
            deliver(() -> listener.onError(badUrl));
            return;
        }
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(() -> listener.onError(new ANError("connectionError: " + e.getMessage(), e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String body = r.body() == null ? "" : r.body().string();
                    if (!r.isSuccessful()) {
                        // The status code and body go only into the message text, while the
                        // library's ANError also exposes them through getErrorCode and
                        // getErrorBody.
                        deliver(() -> listener.onError(new ANError("responseFromServerError: HTTP " + r.code() + " " + body, null)));
                        return;
                    }
                    JSONObject json = new JSONObject(body);
                    deliver(() -> listener.onResponse(json));
                } catch (JSONException e) {
                    deliver(() -> listener.onError(new ANError("parseError: " + e.getMessage(), e)));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    private static void deliver(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class GetRequestBuilder {
        private HttpUrl.Builder url;
        private ANError badUrl;

        public GetRequestBuilder(String url) {
            try {
                this.url = HttpUrl.get(url).newBuilder();
            } catch (IllegalArgumentException e) {
                badUrl = new ANError("badUrl: " + url, e);
            }
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            if (url != null) url.addQueryParameter(key, value);
            return this;
        }

        /**
         * The priority is ignored here, whereas Fast Android Networking uses it to order queued
         * requests.
         */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url == null ? null : url.build(), badUrl);
        }
    }
}
