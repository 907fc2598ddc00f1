/*
 * Shows the users of the logged-in account's stories tray in a list. onCreateView checks the
 * ISINSTALOGIN flag and the network, then subscribes storyObserver to CommonAPI.getStories; each
 * result rebuilds trayUserList and sets a fresh SearchAdapter that calls back into UserClick,
 * which passes the user's fields as string extras to SearchDetailActivity. The observer is
 * disposed in onDestroy.
 */
package com.ixrenor.instagram.saver.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.activities.SearchDetailActivity;
import com.ixrenor.instagram.saver.adapters.SearchAdapter;
import com.ixrenor.instagram.saver.api.CommonAPI;
import com.ixrenor.instagram.saver.interfaces.FollowingClickInterface;
import com.ixrenor.instagram.saver.model.story.StoryModel;
import com.ixrenor.instagram.saver.model.story.TrayModel;
import com.ixrenor.instagram.saver.model.story.UserModel;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.utils.DialogUtils;
import com.ixrenor.instagram.saver.utils.Utils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

/**
 * The Stories page: the users in the logged-in account's stories tray. A tap opens that user's
 * profile. Logged out, the login placeholder shows instead.
 */
public class StoryFragment extends Fragment implements FollowingClickInterface {
    RecyclerView recyclerViewStories;
    LinearLayout linearLayoutPlaceHold;
    /**
     * Shared between the observer and the adapter it builds; refilled on each result.
     */
    ArrayList<UserModel> trayUserList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_stories, container, false);
        recyclerViewStories = v.findViewById(R.id.recyclerViewStories);
        linearLayoutPlaceHold = v.findViewById(R.id.linearLayoutPlaceHold);
        recyclerViewStories.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Reads the stored login flag; when false the placeholder shows and no request is made.
        if (SharePrefs.getInstance(getActivity()).getBoolean(SharePrefs.ISINSTALOGIN)) {
            linearLayoutPlaceHold.setVisibility(View.GONE);
            // Offline, only a toast is shown and the list stays empty with the placeholder hidden.
            if (new Utils(getActivity()).isNetworkAvailable()) {
                CommonAPI.getInstance(getActivity()).getStories(storyObserver);
            } else {
                DialogUtils.toastIconInfo(getActivity(), getResources().getString(R.string.no_internet_connection));
            }
        } else {
            linearLayoutPlaceHold.setVisibility(View.VISIBLE);
            recyclerViewStories.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * A field initializer, so the observer exists before onCreateView subscribes it.
     */
    private final DisposableObserver<StoryModel> storyObserver = new DisposableObserver<StoryModel>() {
        @Override
        public void onNext(StoryModel storyModel) {
            // As on the home page, tray entries without a full name are left out.
            trayUserList.clear();
            for (TrayModel trayModel : storyModel.getTray()) {
                if (trayModel.getUser().getFull_name() != null) {
                    trayUserList.add(trayModel.getUser());
                }
            }
            // A new adapter is set for every result, given this fragment as its click callback and
            // null as its last argument.
            recyclerViewStories.setAdapter(new SearchAdapter(getActivity(), trayUserList, StoryFragment.this, null));
        }

        @Override
        public void onError(Throwable e) {
            // Errors are only logged: no toast, and the list keeps its last contents.
            e.printStackTrace();
        }

        @Override
        public void onComplete() {
        }
    };

    @Override
    public void UserClick(int position, UserModel userModel) {
        Intent it = new Intent(getActivity(), SearchDetailActivity.class);
        // The "" + concatenation turns every value into a String extra, so a null field arrives as
        // the text "null".
        it.putExtra("UserId", "" + userModel.getPk());
        it.putExtra("Name", "" + userModel.getFull_name());
        it.putExtra("UserName", "" + userModel.getUsername());
        it.putExtra("ProfileImage", "" + userModel.getProfile_pic_url());
        startActivity(it);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops further callbacks from reaching a destroyed fragment's views.
        storyObserver.dispose();
    }
}
