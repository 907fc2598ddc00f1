/*
 * Renders timeline posts into item_post rows and passes user taps to a TimelineClickInterface
 * given at construction. Binding fills the name, like count, profile picture, cover image, caption
 * and relative time from a TimelineItemModel. It then sets listeners that hand the bind-time
 * position and model to that interface. The play button instead makes the PlayerView visible and
 * calls an OnClickLisner, which must be set through setOnClickLisner before any play tap. Binding
 * runs inside one try block, so an exception is printed and every later step for that row is
 * skipped.
 */
package com.ixrenor.instagram.saver.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixrenor.instagram.saver.R;
import com.ixrenor.instagram.saver.interfaces.TimelineClickInterface;
import com.ixrenor.instagram.saver.model.timeline.TimelineItemModel;
import com.ixrenor.instagram.saver.utils.Utils;

import java.util.ArrayList;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {

    /**
     * Receives profile, cover, download, repost and share taps, so it must be non-null by the time
     * a row is tapped.
     */
    private TimelineClickInterface timelineClickInterface;
    private ArrayList<TimelineItemModel> timelineItemModels;
    private Context context;
    /**
     * Stays null until setOnClickLisner is called; the play listener calls it with no null check.
     */
    PostAdapter.OnClickLisner onClickLisner;


    public PostAdapter(Context context, ArrayList<TimelineItemModel> timelineItemModels, TimelineClickInterface timelineClickInterface) {
        this.context = context;
        this.timelineItemModels = timelineItemModels;
        this.timelineClickInterface = timelineClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
        return new ViewHolder(view);
    }
    public void setOnClickLisner(OnClickLisner onClickLisner){
        this.onClickLisner = onClickLisner;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position ) {
        // One try covers the whole bind, so a null user, image_versions2 or caption text stops
        // binding there and leaves that row's later views and listeners as they were.
        try {
            // Only a video post (media type 2) shows the play button.
            if (timelineItemModels.get(position).getMedia_type() != 2) {
                viewHolder.imageViewPlay.setVisibility(View.GONE);
            } else {
                viewHolder.imageViewPlay.setVisibility(View.VISIBLE);
            }

            // getUser() must be non-null for both the name and the profile picture. For a like
            // count of 12, the text reads "12 " followed by the likes string.
            viewHolder.textViewName.setText(timelineItemModels.get(position).getUser().getFull_name());
            viewHolder.textViewCountLike.setText(timelineItemModels.get(position).getLike_count() + " " + context.getResources().getString(R.string.likes));
            Glide.with(context).load(timelineItemModels.get(position).getUser().getProfile_pic_url()).thumbnail(0.2f).into(viewHolder.imageViewProfile);

            // The cover image is the first entry of the image_versions2 candidates. An empty list
            // loads no image, so binding goes on to this post's caption and listeners.
            Glide.with(context).load(timelineItemModels.get(position).getImage_versions2().getCandidates().isEmpty() ? null
                    : timelineItemModels.get(position).getImage_versions2().getCandidates().get(0).getUrl()).thumbnail(0.2f).into(viewHolder.imageViewCover);

            if (timelineItemModels.get(position).getCaption() != null) {
                viewHolder.textViewTag.setVisibility(View.VISIBLE);
                viewHolder.textViewTag.setText(timelineItemModels.get(position).getCaption().getText());
                    // Reset to 3 lines on every bind, so a caption expanded by the drop-down
                    // collapses again when the view is recycled.
                    viewHolder.textViewTag.setMaxLines(3);
                // The drop-down shows only for captions over 100 characters: a 100-character
                // caption shows none, and a 101-character one shows it.
                if (timelineItemModels.get(position).getCaption().getText().length() > 100) {
                    viewHolder.imageViewDropDown.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imageViewDropDown.setVisibility(View.GONE);
                }
            } else {
                viewHolder.textViewTag.setVisibility(View.GONE);
                viewHolder.imageViewDropDown.setVisibility(View.GONE);
            }

            // taken_at is in seconds; the time-ago text takes milliseconds.
            viewHolder.textViewTime.setText(Utils.getTimeAgoString(timelineItemModels.get(position).getTaken_at() * 1000, context));

            viewHolder.imageViewDropDown.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Lifts the 3-line limit for this row until the next bind resets it.
                    viewHolder.textViewTag.setMaxLines(Integer.MAX_VALUE);
                }
            });

            viewHolder.linearLayoutUsers.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // position is captured at bind time and the model is read by it at click time,
                    // so the list must not change without a rebind.
                    timelineClickInterface.UserProfileClick(position, timelineItemModels.get(position));
                }
            });

            // The video view is made visible before the callback runs, so onClickLisner receives a
            // holder whose PlayerView is already shown.
            viewHolder.imageViewPlay.setOnClickListener(view -> {
                viewHolder.video.setVisibility(View.VISIBLE);
                onClickLisner.onClick(viewHolder, timelineItemModels.get(position));
            });




            viewHolder.imageViewCover.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Tapping the cover passes the post to TimelineImageClick, while the play
                    // button on a video goes to onClickLisner instead.
                    timelineClickInterface.TimelineImageClick(position, timelineItemModels.get(position));
                }
            });

            viewHolder.imageViewDownload.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    timelineClickInterface.DownloadClick(position, timelineItemModels.get(position));
                }
            });

            viewHolder.imageViewRepost.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    timelineClickInterface.RepostClick(position, timelineItemModels.get(position));
                }
            });

            viewHolder.imageViewShare.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    timelineClickInterface.ShareClick(position, timelineItemModels.get(position));
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        // A null list reports 0 rows instead of throwing.
        if (timelineItemModels == null) {
            return 0;
        } else {
            return timelineItemModels.size();
        }
    }

    /**
     * Caches the item_post views once per inflated row. imageViewDownload is a LinearLayout
     * container, and the cover image is the view with id imageViewTimeline.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public PlayerView video;
        public LinearLayout linearLayoutUsers;
        public RoundedImageView imageViewUser;
        public TextView textViewName, textViewTag,textViewCountLike, textViewTime;
        public ImageView imageViewProfile, imageViewCover ,  imageViewDropDown, imageViewPlay, imageViewRepost, imageViewShare;
        public LinearLayout imageViewDownload;

        public ViewHolder(View itemView) {
            super(itemView);
            video = itemView.findViewById(R.id.player_view);
            linearLayoutUsers = itemView.findViewById(R.id.linearLayoutUsers);
            imageViewUser = itemView.findViewById(R.id.imageViewUser);
            textViewName = itemView.findViewById(R.id.textViewName);
            textViewTag = itemView.findViewById(R.id.textViewTag);
            textViewTime = itemView.findViewById(R.id.textViewPostTime);
            textViewCountLike = itemView.findViewById(R.id.textViewCountLikes);
            imageViewProfile = itemView.findViewById(R.id.imageViewProfile);
            imageViewPlay = itemView.findViewById(R.id.imageViewPlay);
            imageViewDownload = itemView.findViewById(R.id.imageViewDownloadTimeline);
            imageViewShare = itemView.findViewById(R.id.imageViewShareTimeline);
            imageViewRepost = itemView.findViewById(R.id.imageViewRepostTimeline);
            imageViewCover = itemView.findViewById(R.id.imageViewTimeline);
            imageViewDropDown = itemView.findViewById(R.id.imageViewDropDown);
        }
    }
    /**
     * Play-button callback. It takes the row's ViewHolder so the receiver can reach that row's
     * PlayerView along with the post model.
     */
    public interface OnClickLisner{
        void onClick(ViewHolder viewHolder, TimelineItemModel model);
    }

}
