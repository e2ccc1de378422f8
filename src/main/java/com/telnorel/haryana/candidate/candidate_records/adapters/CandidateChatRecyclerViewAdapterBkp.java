/*
 * Lists news entries as rows with a title, text and time. Each row also shows either a YouTube
 * thumbnail, when the entry has a video id, or an image loaded with Picasso. A click reports to
 * the listener either a YouTubeItem built from the video, title and news text, or the NewsContent
 * itself. Both view types inflate the same layout, and onBindViewHolder picks the branch by
 * whether the video is non-null and non-empty. Each holder keeps the last thumbnail loader it was
 * given and releases it when a newer one arrives.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.CandidateNews.NewsContent;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.candidate_interview.YouTubeItem;
import com.telnorel.haryana.candidate.ui_pack.features.OnListFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.squareup.picasso.Picasso;

import java.util.List;

import telnorel.inc.mofar.R;

public class CandidateChatRecyclerViewAdapterBkp extends RecyclerView.Adapter<CandidateChatRecyclerViewAdapterBkp.ViewHolder>
{
    private static final String TAG = CandidateChatRecyclerViewAdapterBkp.class.getSimpleName();

    /**
     * Held as passed and must be non-null, since getItemCount and getItemViewType call it
     * directly.
     */
    private final List<NewsContent> mValues;
    private final OnListFragmentInteractionListener mListener;
    private static final int VIDEO_VIEW = 1;

    public CandidateChatRecyclerViewAdapterBkp(List<NewsContent> items, OnListFragmentInteractionListener listener) {
        mValues = items;
        mListener = listener;
    }
    @Override
    public int getItemViewType(int position)
    {
        // Returns type 1 for any non-null video, even an empty string, which onBindViewHolder
        // still shows as an image row.
        return mValues.get(position).getVideo() != null ? VIDEO_VIEW : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_candidatenews, parent, false);
        return new ViewHolder(view,viewType);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        // The callbacks below read holder.mItem when they run rather than a captured copy, so a
        // late initialize result uses whatever item the holder holds by then.
        holder.mItem = mValues.get(position);

        holder.mNewsHeadings.setText(mValues.get(position).getTitle());
        holder.newsDescription.setText(mValues.get(position).getNews());
        holder.mNewsTime.setText(mValues.get(position).getCreated());

        if (holder.mItem.getVideo() != null && !holder.mItem.getVideo().isEmpty())
        {
            holder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.VISIBLE);
            holder.youTubeThumbnailView.setVisibility(View.VISIBLE);

            // Created on each bind; a thumbnail error only produces a log line.
            final YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener()
            {
                @Override
                public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason)
                {
                    if (Constants.isDebug)
                    {
                        Log.d(TAG, "YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailError: ");
                    }
                }

                @Override
                public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s)
                {
                    youTubeThumbnailView.setVisibility(View.VISIBLE);
                    holder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.VISIBLE);
                }
            };

            // The result arrives through this listener, and initialization is requested again on
            // every bind. On success, any loader from an earlier bind is released before the new
            // one is stored, so a holder keeps at most one loader.
            holder.youTubeThumbnailView.initialize(Constants.DEVELOPER_KEY, new YouTubeThumbnailView.OnInitializedListener()
            {
                @Override
                public void onInitializationSuccess(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader thumbnailLoader)
                {
                    if (holder.thumbnailLoader != null)
                    {
                        holder.thumbnailLoader.release();
                    }
                    holder.thumbnailLoader = thumbnailLoader;
                    thumbnailLoader.setVideo(holder.mItem.getVideo());
                    // Clears the old bitmap so a recycled row does not show the previous video's
                    // thumbnail while the new one loads.
                    thumbnailView.setImageBitmap(null);
                    thumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);
                }

                @Override
                public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult)
                {

                    if (Constants.isDebug)
                    {
                        Log.d(TAG, "onInitializationFailure: ");
                    }

                }
            });

            // A click on a video row sends a YouTubeItem built from the item the holder holds at
            // click time.
            holder.mView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (null != mListener)
                    {
                        // Notify the listener that a video item has been selected.
                        mListener.onListFragmentInteraction(new YouTubeItem((holder.mItem.getVideo()), holder.mItem.getTitle(), holder.mItem.getNews()));
                    }
                }
            });


        }
        else
        {
            // INVISIBLE rather than GONE keeps the thumbnail's space in the layout.
            holder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.INVISIBLE);
            holder.youTubeThumbnailView.setVisibility(View.INVISIBLE);
            holder.mThumbImage.setVisibility(View.VISIBLE);
            // The image name is appended to a fixed base URL, and the launcher icon shows while
            // loading and also when loading fails.
            Picasso.get().load("https://media.example/news_photo/" + holder.mItem.getNewsImage()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(holder.mThumbImage);

            holder.mView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (null != mListener)
                    {

                        mListener.onListFragmentInteraction(holder.mItem);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;


        public final TextView mNewsHeadings;
        public final TextView newsDescription;
        public final ImageView mThumbImage;
        public final TextView mNewsTime;
        public final ImageView mYouTubePlay;
        public final YouTubeThumbnailView youTubeThumbnailView;
        public NewsContent mItem;
        protected RelativeLayout relativeLayoutOverYouTubeThumbnailView;
        /**
         * Package-private and kept across binds so that the next successful initialize can release
         * it.
         */
        YouTubeThumbnailLoader thumbnailLoader;

        public ViewHolder(View view,int viewType) {
            super(view);
            mView = view;
            // itemView is the same view as view, set by the superclass constructor.
            relativeLayoutOverYouTubeThumbnailView = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_over_youtube_thumbnail);

            // The title id comes from ButterKnife's R class rather than the app's own R class.
            mNewsHeadings = (TextView) view.findViewById(butterknife.R.id.title);
            newsDescription = (TextView) view.findViewById(R.id.newsDescription);
            mThumbImage = (ImageView) view.findViewById(R.id.newsThumbnailView);
            mNewsTime = (TextView) view.findViewById(R.id.news_time);
            mYouTubePlay = (ImageView) view.findViewById(R.id.btnYoutube_player);
            youTubeThumbnailView = (YouTubeThumbnailView) view.findViewById(R.id.newsYouTubeThumbnailView);

        }



        @Override
        public String toString() {
            return super.toString() + " '" + newsDescription.getText() + "'";
        }
    }
}
