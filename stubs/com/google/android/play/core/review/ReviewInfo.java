// Stand-in for Play Core's in-app review: the token of a review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {}
}
