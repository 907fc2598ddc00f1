/*
 * Searches for users by name and lists the results, and the search area is shown only when
 * SharePrefs.ISINSTALOGIN is true. A search starts from the search icon or the keyboard's search
 * action. Both paths reject empty input, hide the keyboard and call callSearchUser, which sends
 * the request through CommonAPI with searchUserObserver as the receiver. The observer puts a new
 * SearchAdapter on the list for each non-empty result. A tapped user opens SearchDetailActivity,
 * and the favorite button toggles the user's row in DatabaseHandler and the item's isFav flag.
 * Non-premium users may see an interstitial ad before a search from the icon.
 */
package com.ixrenor.instagram.saver.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.SearchDetailActivity;
import com.ixrenor.instagram.saver.adapters.SearchAdapter;
import com.ixrenor.instagram.saver.api.CommonAPI;
import com.ixrenor.instagram.saver.database.DatabaseHandler;
import com.ixrenor.instagram.saver.interfaces.FavoriteClickInterface;
import com.ixrenor.instagram.saver.interfaces.FollowingClickInterface;
import com.ixrenor.instagram.saver.model.SearchUserModel;
import com.ixrenor.instagram.saver.model.story.UserModel;
import com.ixrenor.instagram.saver.preferences.Helper;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.utils.AdsManager;
import com.ixrenor.instagram.saver.utils.DialogUtils;
import com.ixrenor.instagram.saver.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

public class SearchFragment extends Fragment implements FollowingClickInterface, FavoriteClickInterface {
    EditText editTextSearch;
    ImageView imageViewSearch;
    TextView textViewReadMe, textViewResult;
    CommonAPI commonAPI;
    DatabaseHandler databaseHandler;
    LinearLayout linearLayoutPlaceHold;
    RelativeLayout relativeLayoutSearch;
    private SearchAdapter searchAdapter;
    RecyclerView recyclerViewUser;
    SharePrefs sharePrefs;
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    /**
     * Holds the users from the latest non-empty result, and FavClicked indexes into it by adapter
     * position.
     */
    ArrayList<UserModel> userSearchList;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search, container, false);
        sharePrefs = SharePrefs.getInstance(getActivity());
        commonAPI = CommonAPI.getInstance(getActivity());

        // Non-premium users get the ads SDK started and an interstitial loaded ahead of time, so
        // the first icon search can show it.
        if (!Helper.isPremium()) {
            MobileAds.initialize(getActivity(), initializationStatus -> {
            });
            initInterstitialAd();
        }

        databaseHandler = new DatabaseHandler(getActivity());
        textViewReadMe = v.findViewById(R.id.textViewReadMe);
        textViewResult = v.findViewById(R.id.textViewResult);
        recyclerViewUser = v.findViewById(R.id.recyclerViewUser);
        editTextSearch = v.findViewById(R.id.editTextSearch);
        imageViewSearch = v.findViewById(R.id.imageViewSearch);
        linearLayoutPlaceHold = v.findViewById(R.id.linearLayoutPlaceHold);
        relativeLayoutSearch = v.findViewById(R.id.relativeLayoutSearch);
        // Logged-out users see only the placeholder, and the search input and list stay hidden.
        if (SharePrefs.getInstance(getActivity()).getBoolean(SharePrefs.ISINSTALOGIN)) {
            linearLayoutPlaceHold.setVisibility(View.GONE);
            relativeLayoutSearch.setVisibility(View.VISIBLE);
        } else {
            linearLayoutPlaceHold.setVisibility(View.VISIBLE);
            relativeLayoutSearch.setVisibility(View.GONE);
        }
        textViewReadMe = v.findViewById(R.id.textViewReadMe);
        textViewReadMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.initNoteDialog(getActivity());
            }
        });
        initView();
        return v;
    }

    private void initView() {
        userSearchList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewUser.setLayoutManager(linearLayoutManager);
        recyclerViewUser.setNestedScrollingEnabled(false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // With an ad loaded, the search waits until the ad is dismissed or fails to show, and the
        // text field is read at that moment. Without an ad, the search runs at once and a new ad
        // starts loading for the next click.
        imageViewSearch.setOnClickListener(view -> {
            if (mInterstitialAd != null && !Helper.isPremium()) {
                mInterstitialAd.show(requireActivity());
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        String userNameSearch = editTextSearch.getText().toString();
                        // Only an exactly empty string is rejected, so input made of spaces is
                        // still sent.
                        if (userNameSearch.equals("")) {
                            DialogUtils.toastIconInfo(getActivity(), getResources().getString(R.string.please_enter_user_name));
                        } else {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                            callSearchUser(userNameSearch);
                        }
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        String userNameSearch = editTextSearch.getText().toString();
                        if (userNameSearch.equals("")) {
                            DialogUtils.toastIconInfo(getActivity(), getResources().getString(R.string.please_enter_user_name));
                        } else {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                            callSearchUser(userNameSearch);
                        }
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Dropping the shown ad means the next click searches directly until
                        // initInterstitialAd loads another one.
                        mInterstitialAd = null;
                    }
                });
            } else {
                String userNameSearch = editTextSearch.getText().toString();
                if (userNameSearch.equals("")) {
                    DialogUtils.toastIconInfo(getActivity(), getResources().getString(R.string.please_enter_user_name));
                } else {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                    callSearchUser(userNameSearch);
                }
                if (!Helper.isPremium()) {
                    initInterstitialAd();
                }
            }
        });

        // This path never shows an ad. Actions other than search return false, so the keyboard's
        // default handling still runs.
        editTextSearch.setOnEditorActionListener((view, keyCode, keyevent) -> {
            if ((keyCode == EditorInfo.IME_ACTION_SEARCH)) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                String userNameSearch = editTextSearch.getText().toString();
                if (userNameSearch.equals("")) {
                    DialogUtils.toastIconInfo(getActivity(), getResources().getString(R.string.please_enter_user_name));
                } else {
                    callSearchUser(userNameSearch);
                }
                return true;
            }
            return false;
        });
    }

    private void callSearchUser(String userName) {
        // The old results are cleared before the network check, so an offline attempt also empties
        // userSearchList.
        userSearchList.clear();
        try {
            if (new Utils(getActivity()).isNetworkAvailable()) {
                if (commonAPI != null) {
                    // The progress dialog opened here is closed by each of the observer's three
                    // callbacks.
                    DialogUtils.showProgress(getActivity());
                    commonAPI.getSearchUserList(searchUserObserver, userName);
                }
            } else {
                DialogUtils.toastIconInfo(getActivity(), getResources().getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private DisposableObserver<SearchUserModel> searchUserObserver = new DisposableObserver<SearchUserModel>() {
        @Override
        public void onNext(SearchUserModel searchUserModel) {
            DialogUtils.hideProgress();
            try {

                if (searchUserModel != null) {
                    // An empty result keeps the previous adapter, and the previous textViewResult
                    // state is left as it was.
                    if (searchUserModel.getUserList().size() > 0) {
                        userSearchList = searchUserModel.getUserList();
                        textViewResult.setVisibility(View.GONE);
                        // A new adapter is made per result, with this fragment as both the
                        // user-click listener and the favorite listener.
                        searchAdapter = new SearchAdapter(getActivity(), searchUserModel.getUserList(), SearchFragment.this, SearchFragment.this);
                        recyclerViewUser.setAdapter(searchAdapter);
                    }
                }
                searchAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                // Exceptions in handling the result, including a notify with no adapter yet, are
                // printed and dropped.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            DialogUtils.hideProgress();
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
            DialogUtils.hideProgress();
        }
    };

    @Override
    public void FavClicked(int position, UserModel userModel) {
        // The favorite key is the user's pk as a string. For example, if pk 123 is not stored, the
        // user is inserted and the item's isFav becomes 1. A second tap finds the row, deletes it
        // and sets isFav back to 0.
        if (databaseHandler.checkFavUserData(String.valueOf(userModel.getPk()))) {
            databaseHandler.deleteFavInstaUser(String.valueOf(userModel.getPk()));
            userSearchList.get(position).setIsFav(0);
            searchAdapter.notifyDataSetChanged();
        } else {
            databaseHandler.insertFavInstaUser(String.valueOf(userModel.getPk()),
                    userModel.getUsername(),
                    userModel.getFull_name(),
                    userModel.getProfile_pic_id(),
                    userModel.getProfile_pic_url());
            userSearchList.get(position).setIsFav(1);
            searchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void UserClick(int pos, UserModel userModel) {
        // Each extra is built by string concatenation, so a null field arrives as the text "null"
        // rather than as a missing extra.
        Intent it = new Intent(getActivity(), SearchDetailActivity.class);
        it.putExtra("UserId", "" + userModel.getPk());
        it.putExtra("Name", "" + userModel.getFull_name());
        it.putExtra("UserName", "" + userModel.getUsername());
        it.putExtra("ProfileImage", "" + userModel.getProfile_pic_url());
        startActivity(it);
    }

    /**
     * requireActivity throws if this runs while the fragment is detached. A failed load leaves the
     * ad null, so searches skip the ad.
     */
    private void initInterstitialAd() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(requireActivity(), AdsManager.ADMOB_INTERSTITIAL_ID_SERVER_CLICK, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }
}
