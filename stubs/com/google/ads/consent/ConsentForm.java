// Stand-in for the Google Consent SDK's form. The real form is a web page from Google's servers, which
// can't be reached here, so load() and show() report onConsentFormError("Consent form not available")
// and the consent status stays as it was.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
    private final ConsentFormListener listener;

    private ConsentForm(ConsentFormListener listener) {
        this.listener = listener;
    }

    public void load() {
        fail();
    }

    public void show() {
        fail();
    }

    private void fail() {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormError("Consent form not available"));
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyPolicyUrl) {}

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() { return this; }

        public Builder withNonPersonalizedAdsOption() { return this; }

        public ConsentForm build() {
            return new ConsentForm(listener);
        }
    }
}
