/*
 * Looks up a typed username, then pages through that account's feed into a grid. A search sends
 * the name to the user search, takes the result whose username equals it, resets the paging state
 * and loads the first page. Each loadPosts call sends userId and maxId, appends the page's items
 * to posts, and stores the next cursor. It shows the load-more button only while more pages are
 * available. The header, the grid adapter and save all read the fields these callbacks fill.
 * Without the login flag in SharePrefs, the search field is disabled and no request can start.
 */
package com.ixrenor.instagram.saver.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.api.CommonAPI;
import com.ixrenor.instagram.saver.databinding.ActivityBulkDownloaderProfileBinding;
import com.ixrenor.instagram.saver.ktn.DownloadFileMain;
import com.ixrenor.instagram.saver.model.SearchUserModel;
import com.ixrenor.instagram.saver.model.detail.FullDetailModel;
import com.ixrenor.instagram.saver.model.story.ItemModel;
import com.ixrenor.instagram.saver.model.story.UserModel;
import com.ixrenor.instagram.saver.preferences.SharePrefs;
import com.ixrenor.instagram.saver.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.DisposableObserver;

/**
 * Bulk downloader: a username typed in the toolbar is looked up, its profile shown in the header
 * and its posts in the grid, a page at a time (load more); a tapped post's media are saved.
 * The lookups need an Instagram login.
 */
public class InstagramBulkDownloaderSearch extends AppCompatActivity {

    ActivityBulkDownloaderProfileBinding binding;
    CommonAPI commonAPI;
    /**
     * Every loaded page, in order; it is cleared only when a new user is found.
     */
    final List<ItemModel> posts = new ArrayList<>();
    /**
     * maxId is the cursor for the next page and is empty for the first page; username becomes the
     * prefix of the saved file names.
     */
    String userId, username, maxId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the inflated views use it.
        setTheme(getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false)
                ? R.style.facebook_theme_dark : R.style.facebook_theme_light);
        super.onCreate(savedInstanceState);
        binding = ActivityBulkDownloaderProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The header and the load-more button stay hidden until a profile and a page have arrived.
        binding.profileLongTopLay.setVisibility(View.GONE);
        binding.floatingloadmore.setVisibility(View.GONE);
        // The adapter is attached before the login check, so the grid exists, empty, in either
        // case.
        binding.recyclerviewProfileLong.setAdapter(new PostAdapter());
        // When not logged in, the bio line explains the requirement and the field is disabled.
        // Returning here leaves commonAPI null and sets no listeners, so neither search nor
        // loadPosts can be reached.
        if (!SharePrefs.getInstance(this).getBoolean(SharePrefs.ISINSTALOGIN)) {
            binding.profileLongBioTextview.setText(R.string.as_of_the_new_api_update_you_can_use_the_bilk_downloader_only_if_your_account_is_logged_in);
            binding.dfsadasdas.setEnabled(false);
            return;
        }
        commonAPI = CommonAPI.getInstance(this);
        // Any editor action, such as the keyboard's search key, searches the trimmed text;
        // returning true consumes the action.
        binding.dfsadasdas.setOnEditorActionListener((v, actionId, event) -> {
            search(binding.dfsadasdas.getText().toString().trim());
            return true;
        });
        binding.floatingloadmore.setOnClickListener(v -> loadPosts());
    }

    void search(String name) {
        // An empty name gives a toast and sends no request.
        if (name.isEmpty()) {
            Utils.ShowToast(this, getString(R.string.please_enter_user_name));
            return;
        }
        binding.profileLongProgress.setVisibility(View.VISIBLE);
        commonAPI.getSearchUserList(new DisposableObserver<SearchUserModel>() {
            @Override
            public void onNext(SearchUserModel model) {
                binding.profileLongProgress.setVisibility(View.GONE);
                UserModel found = null;
                if (model.getUserList() != null) {
                    // Only an exact, case-insensitive match counts, and the last match wins if
                    // there are several. For example, typing "abc" does not select "abc_1".
                    for (UserModel user : model.getUserList()) {
                        if (name.equalsIgnoreCase(user.getUsername())) found = user;
                    }
                }
                if (found == null) {
                    Utils.ShowToast(InstagramBulkDownloaderSearch.this, getString(R.string.no_result_found));
                    return;
                }
                userId = String.valueOf(found.getPk());
                username = found.getUsername();
                // The cursor and the list are reset before the first page, so a new user's posts
                // do not follow the previous user's posts.
                maxId = "";
                posts.clear();
                loadPosts();
            }

            @Override
            public void onError(Throwable e) {
                // Only hides the progress and shows a toast; the current user, list and cursor are
                // kept.
                failed();
            }

            @Override
            public void onComplete() {
            }
        }, name);
    }

    void loadPosts() {
        binding.profileLongProgress.setVisibility(View.VISIBLE);
        commonAPI.getFullDetailFeed(new DisposableObserver<FullDetailModel>() {
            @Override
            public void onNext(FullDetailModel model) {
                binding.profileLongProgress.setVisibility(View.GONE);
                // Every page refreshes the header from the user details in the response.
                showProfile(model.getUser_detail().getUser());
                FullDetailModel.Feed feed = model.getFeed();
                // Items are appended, so the second page shows after the first in the grid.
                if (feed != null && feed.getItems() != null) posts.addAll(feed.getItems());
                // With no feed the cursor goes back to empty; otherwise it takes whatever
                // next_max_id the response holds.
                maxId = feed == null ? "" : feed.getNext_max_id();
                // The load-more button is visible only when the feed reports more items.
                binding.floatingloadmore.setVisibility(feed != null && feed.isMore_available() ? View.VISIBLE : View.GONE);
                binding.recyclerviewProfileLong.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                failed();
            }

            @Override
            public void onComplete() {
            }
        }, userId, maxId);
    }

    void failed() {
        binding.profileLongProgress.setVisibility(View.GONE);
        Utils.ShowToast(this, getString(R.string.error_occ));
    }

    void showProfile(FullDetailModel.User user) {
        binding.profileLongTopLay.setVisibility(View.VISIBLE);
        Glide.with(this).load(user.getProfile_pic_url()).into(binding.profileLongCircle);
        binding.profileLongIdTextview.setText(user.getFull_name());
        binding.profileLongBioTextview.setText(user.getBiography());
        // Each count sits above its label; for example, a media count of 120 shows "120", a line
        // break, then the post string.
        binding.profilePostNumberTextview.setText(user.getMedia_count() + "\n" + getString(R.string.post));
        binding.profileFollowersNumberTextview.setText(user.getFollower_count() + "\n" + getString(R.string.followers));
        binding.profileFollowingNumberTextview.setText(user.getFollowing_count() + "\n" + getString(R.string.following));
        // The verified and private badges follow the profile's flags.
        binding.profileLongApprovedImageview.setVisibility(user.isIs_verified() ? View.VISIBLE : View.GONE);
        binding.rowSearchPrivateImageviewPrivate.setVisibility(user.isIs_private() ? View.VISIBLE : View.GONE);
    }

    /** Saves every media of the post: the carousel's, or the post's own video or image. */
    void save(ItemModel post) {
        // A carousel's children are saved; a single post is wrapped in a one-element list so the
        // same loop handles both.
        List<ItemModel> media = post.getCarousel_media() != null ? post.getCarousel_media() : List.of(post);
        for (int i = 0; i < media.size(); i++) {
            ItemModel item = media.get(i);
            // Files are named username_postId, plus _index when there are several items. A
            // three-item carousel gives names ending in _0, _1 and _2; a single post gets no
            // suffix.
            String name = username + "_" + post.getId() + (media.size() > 1 ? "_" + i : "");
            // Media type 2 downloads the first video version as .mp4; any other type downloads the
            // first image candidate as .jpg.
            if (item.getMedia_type() == 2) {
                DownloadFileMain.startDownloading(this, item.getVideo_versions().get(0).getUrl(), name, ".mp4");
            } else {
                DownloadFileMain.startDownloading(this, item.getImage_versions2().getCandidates().get(0).getUrl(), name, ".jpg");
            }
        }
    }

    /**
     * A carousel post with no image versions of its own shows its first child's first candidate;
     * any other post shows its own first candidate.
     */
    static String thumbnail(ItemModel post) {
        ItemModel shown = post.getImage_versions2() == null && post.getCarousel_media() != null ? post.getCarousel_media().get(0) : post;
        return shown.getImage_versions2().getCandidates().get(0).getUrl();
    }

    /**
     * Reads posts directly, so loadPosts only has to notify after appending.
     */
    class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView cell = new ImageView(parent.getContext());
            // The cell height is a third of the list's width, for example 360 px when the width is
            // 1080. Before layout the width is 0, so 300 px is used instead.
            int side = parent.getWidth() / 3;
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side > 0 ? side : 300));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setPadding(2, 2, 2, 2);
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemModel post = posts.get(position);
            Glide.with(InstagramBulkDownloaderSearch.this).load(thumbnail(post)).into((ImageView) holder.itemView);
            // A tap saves every media item of that post, not just the thumbnail.
            holder.itemView.setOnClickListener(v -> save(post));
        }

        @Override
        public int getItemCount() {
            return posts.size();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation closes the screen instead of going to a parent activity.
        finish();
        return true;
    }
}
