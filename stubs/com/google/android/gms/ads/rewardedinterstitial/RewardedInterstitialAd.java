// Stand-in for Google Mobile Ads: rewarded interstitial, only used as a field type (no ad ever fills).
package com.google.android.gms.ads.rewardedinterstitial;

public abstract class RewardedInterstitialAd {
}
