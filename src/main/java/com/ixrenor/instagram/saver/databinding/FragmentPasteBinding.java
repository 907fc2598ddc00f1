/*
 * Binds the fragment_paste layout, a ScrollView root with twenty-four required child views, to
 * typed public fields. inflate creates the view tree and optionally adds it to a parent, then
 * delegates to bind. bind fetches the children one at a time in a fixed order and stops at the
 * first one that is missing. The private constructor then receives all of them positionally in
 * that same order. The result is an immutable holder whose getRoot gives the ScrollView to the
 * hosting fragment.
 */
package com.ixrenor.instagram.saver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.bannnerADs.MyBannerLayout;
import com.quarkworks.roundedframelayout.RoundedFrameLayout;

public final class FragmentPasteBinding implements ViewBinding {
  /**
   * Narrowed to ScrollView, and getRoot returns this type, so callers need no cast to scroll it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * adImg1 and adImg2 are declared as TextView. The views under these ids in the layout must be
   * TextViews or subclasses, or bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView adImg1;

  @NonNull
  public final TextView adImg2;

  /**
   * adView and adView2 use the project's MyBannerLayout type. A view of any other class under
   * these ids fails the cast at its lookup in bind, not the missing-view check.
   */
  @NonNull
  public final MyBannerLayout adView;

  @NonNull
  public final MyBannerLayout adView2;

  @NonNull
  public final ImageView bulbIcon;

  @NonNull
  public final CardView cardView0;

  @NonNull
  public final EditText editTextPasteUrl;

  /**
   * These two fields are typed RelativeLayout rather than LinearLayout, so the layout must declare
   * RelativeLayout, or a subclass, for these ids.
   */
  @NonNull
  public final RelativeLayout linearLayoutAllDownloaderAppAd;

  @NonNull
  public final RelativeLayout linearLayoutBgRemovalAppAd;

  @NonNull
  public final LinearLayout linearLayoutDownload;

  @NonNull
  public final LinearLayout linearLayoutDownloader;

  @NonNull
  public final LinearLayout linearLayoutDpDownloader;

  @NonNull
  public final LinearLayout linearLayoutHowToUse;

  @NonNull
  public final LinearLayout linearLayoutSearch;

  @NonNull
  public final LinearLayout linearLayoutWeb;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final TextView msgFromTheServerTxtView;

  /**
   * Typed to the RoundedFrameLayout library class; the layout must use that class for roundAdView.
   */
  @NonNull
  public final RoundedFrameLayout roundAdView;

  @NonNull
  public final LinearLayout statueSaver;

  @NonNull
  public final TextView textViewDownload;

  @NonNull
  public final TextView textViewSearch;

  @NonNull
  public final WebView webViewInsta;

  /**
   * Takes the root plus twenty-four views in the order bind finds them. Nine parameters are
   * LinearLayout and five are TextView. Swapping two same-typed arguments here or in bind would
   * still compile but attach a field to the wrong view.
   */
  private FragmentPasteBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView adImg1, @NonNull TextView adImg2, @NonNull MyBannerLayout adView,
      @NonNull MyBannerLayout adView2, @NonNull ImageView bulbIcon, @NonNull CardView cardView0,
      @NonNull EditText editTextPasteUrl,
      @NonNull RelativeLayout linearLayoutAllDownloaderAppAd,
      @NonNull RelativeLayout linearLayoutBgRemovalAppAd,
      @NonNull LinearLayout linearLayoutDownload, @NonNull LinearLayout linearLayoutDownloader,
      @NonNull LinearLayout linearLayoutDpDownloader, @NonNull LinearLayout linearLayoutHowToUse,
      @NonNull LinearLayout linearLayoutSearch, @NonNull LinearLayout linearLayoutWeb,
      @NonNull LinearLayout llTips, @NonNull LinearLayout llTools,
      @NonNull TextView msgFromTheServerTxtView, @NonNull RoundedFrameLayout roundAdView,
      @NonNull LinearLayout statueSaver, @NonNull TextView textViewDownload,
      @NonNull TextView textViewSearch, @NonNull WebView webViewInsta) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adImg1 = adImg1;
    this.adImg2 = adImg2;
    this.adView = adView;
    this.adView2 = adView2;
    this.bulbIcon = bulbIcon;
    this.cardView0 = cardView0;
    this.editTextPasteUrl = editTextPasteUrl;
    this.linearLayoutAllDownloaderAppAd = linearLayoutAllDownloaderAppAd;
    this.linearLayoutBgRemovalAppAd = linearLayoutBgRemovalAppAd;
    this.linearLayoutDownload = linearLayoutDownload;
    this.linearLayoutDownloader = linearLayoutDownloader;
    this.linearLayoutDpDownloader = linearLayoutDpDownloader;
    this.linearLayoutHowToUse = linearLayoutHowToUse;
    this.linearLayoutSearch = linearLayoutSearch;
    this.linearLayoutWeb = linearLayoutWeb;
    this.llTips = llTips;
    this.llTools = llTools;
    this.msgFromTheServerTxtView = msgFromTheServerTxtView;
    this.roundAdView = roundAdView;
    this.statueSaver = statueSaver;
    this.textViewDownload = textViewDownload;
    this.textViewSearch = textViewSearch;
    this.webViewInsta = webViewInsta;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and the caller is responsible for
    // adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching is wanted. The explicit addView below
    // is then the single attach, and parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_paste, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. When several views are absent, the one
      // earliest in this sequence is named in the exception and the later ones are never checked.
      id = R.id.ad_container;
      // findChildViewById is generic, so the cast to the declared type happens at each assignment.
      // A view found under the right id but of the wrong class throws ClassCastException at that
      // line instead of reaching the missing-view path.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_img_1;
      TextView adImg1 = ViewBindings.findChildViewById(rootView, id);
      if (adImg1 == null) {
        break missingId;
      }

      id = R.id.ad_img_2;
      TextView adImg2 = ViewBindings.findChildViewById(rootView, id);
      if (adImg2 == null) {
        break missingId;
      }

      // The checks from here to webView_insta work the same way; each one overwrites id first so
      // that a break reports the current lookup.
      id = R.id.adView;
      MyBannerLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adView2;
      MyBannerLayout adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.bulb_icon;
      ImageView bulbIcon = ViewBindings.findChildViewById(rootView, id);
      if (bulbIcon == null) {
        break missingId;
      }

      id = R.id.card_view0;
      CardView cardView0 = ViewBindings.findChildViewById(rootView, id);
      if (cardView0 == null) {
        break missingId;
      }

      id = R.id.editTextPasteUrl;
      EditText editTextPasteUrl = ViewBindings.findChildViewById(rootView, id);
      if (editTextPasteUrl == null) {
        break missingId;
      }

      id = R.id.linearLayoutAllDownloaderAppAd;
      RelativeLayout linearLayoutAllDownloaderAppAd = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAllDownloaderAppAd == null) {
        break missingId;
      }

      id = R.id.linearLayoutBgRemovalAppAd;
      RelativeLayout linearLayoutBgRemovalAppAd = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBgRemovalAppAd == null) {
        break missingId;
      }

      id = R.id.linearLayoutDownload;
      LinearLayout linearLayoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDownload == null) {
        break missingId;
      }

      id = R.id.linearLayoutDownloader;
      LinearLayout linearLayoutDownloader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDownloader == null) {
        break missingId;
      }

      id = R.id.linearLayoutDpDownloader;
      LinearLayout linearLayoutDpDownloader = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDpDownloader == null) {
        break missingId;
      }

      id = R.id.linearLayoutHowToUse;
      LinearLayout linearLayoutHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHowToUse == null) {
        break missingId;
      }

      id = R.id.linearLayoutSearch;
      LinearLayout linearLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSearch == null) {
        break missingId;
      }

      id = R.id.linearLayoutWeb;
      LinearLayout linearLayoutWeb = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWeb == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.llTools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.msgFromTheServerTxtView;
      TextView msgFromTheServerTxtView = ViewBindings.findChildViewById(rootView, id);
      if (msgFromTheServerTxtView == null) {
        break missingId;
      }

      id = R.id.roundAdView;
      RoundedFrameLayout roundAdView = ViewBindings.findChildViewById(rootView, id);
      if (roundAdView == null) {
        break missingId;
      }

      id = R.id.statue_saver;
      LinearLayout statueSaver = ViewBindings.findChildViewById(rootView, id);
      if (statueSaver == null) {
        break missingId;
      }

      id = R.id.textViewDownload;
      TextView textViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownload == null) {
        break missingId;
      }

      id = R.id.textViewSearch;
      TextView textViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewSearch == null) {
        break missingId;
      }

      id = R.id.webView_insta;
      WebView webViewInsta = ViewBindings.findChildViewById(rootView, id);
      if (webViewInsta == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null. The ScrollView cast fails
      // with ClassCastException if the inflated root is some other class.
      return new FragmentPasteBinding((ScrollView) rootView, adContainer, adImg1, adImg2, adView,
          adView2, bulbIcon, cardView0, editTextPasteUrl, linearLayoutAllDownloaderAppAd,
          linearLayoutBgRemovalAppAd, linearLayoutDownload, linearLayoutDownloader,
          linearLayoutDpDownloader, linearLayoutHowToUse, linearLayoutSearch, linearLayoutWeb,
          llTips, llTools, msgFromTheServerTxtView, roundAdView, statueSaver, textViewDownload,
          textViewSearch, webViewInsta);
    }
    // Example: if only card_view0 is absent, the first six lookups pass, and id holds
    // R.id.card_view0 when the block breaks. The message then ends in ":id/card_view0". An id with
    // no resource entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
