/*
 * Shows a list of news items in a RecyclerView, one row per NewsContent, and lets the user open or
 * delete each one. onBindViewHolder fills the text fields and then takes one of two paths. Items
 * with a non-empty video id get a YouTube thumbnail and send a YouTubeItem on click. The rest get
 * a Picasso-loaded photo and send the NewsContent itself. A long press on any row runs
 * displayDeleteMessage, whose confirm button calls deleteRecord; a successful server reply then
 * reaches updateAdapter, which removes the item from the shared mValues list.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.gson.Gson;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.telnorel.haryana.candidate.candidate_records.UpdateRecycleViewerInterface;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.CandidateNews.NewsContent;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.candidate_interview.YouTubeItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.OnListFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.squareup.picasso.Picasso;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CandidateNewsRecyclerViewAdapterBKP extends RecyclerView.Adapter<CandidateNewsRecyclerViewAdapterBKP.ViewHolder> {
    /**
     * Receives the tapped item; when it is null, taps on rows do nothing.
     */
    private final OnListFragmentInteractionListener mListener;
    /**
     * Told through updateUI once the last item has been deleted; may be null, in which case
     * nothing is told.
     */
    private final UpdateRecycleViewerInterface mUpdateListener;
    private static final String TAG = "CandidateNewsRecyclerViewAdapterBKP";
    /**
     * Returned by getItemViewType for items whose video is non-null; every other item gets view
     * type 0.
     */
    private static final int VIDEO_VIEW = 1;
    private static final String MESSAGE = "Do you want to Delete this News?";
    private static final String BASE_URL_NEWS = "https://media.example/news_photo/";
    /**
     * Holds the caller's own list reference, so removals in updateAdapter also change the list the
     * caller passed in.
     */
    private final List<NewsContent> mValues;

    public CandidateNewsRecyclerViewAdapterBKP(List<NewsContent> items,
                                               OnListFragmentInteractionListener listener,
                                               UpdateRecycleViewerInterface mUpdateListener) {
        this.mUpdateListener = mUpdateListener;
        mValues = items;
        mListener = listener;
    }

    /**
     * Decides by a null check on the video field only. Example: a null video gives 0, and any
     * non-null string gives VIDEO_VIEW.
     */
    @Override
    public int getItemViewType(int position) {
        if (mValues.get(position).getVideo() != null) {
            return VIDEO_VIEW;
        } else {
            return 0;
        }
    }

    /**
     * Both view types inflate the same row layout; which views are visible is decided per item in
     * onBindViewHolder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_candidatenews, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        // Stores the bound item on the holder; the click, long-press and thumbnail callbacks below
        // all read it from there when they fire.
        holder.mItem = mValues.get(i);
        holder.mNewsHeadings.setText(mValues.get(i).getTitle());
        holder.newsDescription.setText(mValues.get(i).getNews());
        holder.mNewsTime.setText(mValues.get(i).getCreated());

        // Returning true consumes the long press, so the item's click listener does not also run
        // when the finger lifts.
        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                displayDeleteMessage(v.getContext(), holder.mItem);
                return true;
            }
        });

        // A video row needs a video id that is neither null nor empty; anything else falls through
        // to the photo branch.
        if (holder.mItem.getVideo() != null && !holder.mItem.getVideo().isEmpty()) {
            holder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.VISIBLE);
            holder.youTubeThumbnailView.setVisibility(View.VISIBLE);

            // Final handler for the thumbnail result. On success it makes the thumbnail and its
            // overlay visible; on error it only logs, and only in debug builds. The loader's
            // listener set below forwards to it.
            YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                @Override
                public void onThumbnailError(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                    if (Constants.isDebug) {
                        Log.d(TAG, "YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailError: ");
                    }
                }

                @Override
                public void onThumbnailLoaded(YouTubeThumbnailView thumbnailView, String videoId) {
                    thumbnailView.setVisibility(View.VISIBLE);
                    holder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.VISIBLE);
                }
            };

            // The thumbnail view is initialized again on every bind with the developer key.
            // Loading starts only after onInitializationSuccess hands back a loader.
            holder.youTubeThumbnailView.initialize(Constants.DEVELOPER_KEY, new YouTubeThumbnailView.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView,
                                                    YouTubeThumbnailLoader youTubeThumbnailLoader) {
                    //when initialization is sucess, set the video id to thumbnail to load
                    youTubeThumbnailLoader.setVideo(holder.mItem.getVideo());
                    // Blanks any bitmap the view still shows, so a recycled row does not display
                    // an earlier thumbnail while the new one loads.
                    youTubeThumbnailView.setImageBitmap(null);
                    //setting the listener that will give call back when video thumbnail is loaded
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                        @Override
                        public void onThumbnailLoaded(YouTubeThumbnailView thumbnailView, String videoId) {
                            youTubeThumbnailLoader.release();
                            onThumbnailLoadedListener.onThumbnailLoaded(thumbnailView, videoId);
                        }

                        @Override
                        public void onThumbnailError(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                            youTubeThumbnailLoader.release();
                            onThumbnailLoadedListener.onThumbnailError(thumbnailView, errorReason);
                        }
                    });
                }

                @Override
                public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView,
                                                    YouTubeInitializationResult youTubeInitializationResult) {
                    // When initialization fails, no thumbnail is requested; the only effect is a
                    // debug log.
                    if (Constants.isDebug) {
                        Log.d(TAG, "onInitializationFailure: ");
                    }
                }
            });
            // Video rows send a YouTubeItem built from the video id, title and news text, instead
            // of the NewsContent itself.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        // Notify the active callbacks interface (the activity, if the
                        // fragment is attached to one) that an item has been selected.
                        mListener.onListFragmentInteraction(new YouTubeItem(holder.mItem.getVideo(),
                                holder.mItem.getTitle(), holder.mItem.getNews()));
                    }
                }
            });

        } else {
            // Photo rows hide the thumbnail view and its overlay with INVISIBLE, which keeps their
            // space in the layout, and show the image view instead.
            holder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.INVISIBLE);
            holder.youTubeThumbnailView.setVisibility(View.INVISIBLE);
            holder.mThumbImage.setVisibility(View.VISIBLE);
            // The image address is BASE_URL_NEWS followed by the item's newsImage name. The
            // launcher icon shows while the image loads and stays if the load fails.
            Picasso.get()
                    .load(BASE_URL_NEWS + holder.mItem.getNewsImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.mThumbImage);
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        // Notify the active callbacks interface (the activity, if the
                        // fragment is attached to one) that an item has been selected.
                        mListener.onListFragmentInteraction(holder.mItem);
                    }
                }
            });
        }
    }

    /**
     * Asks for confirmation before deleting. "No" cancels the dialog and leaves the list
     * unchanged; "Yes!" dismisses it and then starts deleteRecord with the same item and context.
     */
    private void displayDeleteMessage(final Context context, final NewsContent mItemID) {

        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Delete")
                .setContentText(MESSAGE)
                .setCancelText("No")
                .setConfirmText("Yes!")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                        deleteRecord(mItemID, context);
                    }
                }).show();
    }

    /**
     * Sends the delete request for the item's id through the token-carrying client and shows a
     * progress dialog until a reply or failure arrives. enqueue runs the call asynchronously; on
     * Android, Retrofit delivers these callbacks on the main thread, which the Toasts and adapter
     * update below need.
     */
    private void deleteRecord(final NewsContent mItem, final Context context) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Deleting News...");
        progressDialog.show();
        Call<UpdateResponse> chatHistory = RetroFitClientAccessor.getCandidateWithToken().deleteNews(mItem.getId());

        chatHistory.enqueue(new Callback<UpdateResponse>() {

            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if ((progressDialog != null) && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (Constants.isDebug) {
                    Log.e("deleteRecord", "success " + (response.body() != null ? response.body().toString() : response.body()) + "  Error " +
                            (response.errorBody() != null ? response.errorBody().toString() : response.errorBody()));
                }
                // Only a successful reply with a body removes the item locally; a successful reply
                // with no body just closes the progress dialog. Example: a body whose data is a
                // confirmation text shows that text as a toast and then calls updateAdapter.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String message = response.body().getData();
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        updateAdapter(mItem);
                    }

                } else {
                    try {
                        // On an HTTP error, the error body is read as JSON into an ErrorResponse
                        // and its message is shown; the list is not changed.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        }
                        Toast.makeText(context, errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        // an unreadable error body is ignored
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable e) {
                if (Constants.isDebug) {
                    Log.e("Deleting news error:", e.getMessage());
                }

                if ((progressDialog != null) && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Removes the first list element equal to mItem and redraws all rows. Example: deleting the
     * only item leaves size 0, so updateUI runs; deleting one of three leaves two, and the host is
     * not called.
     */
    private void updateAdapter(final NewsContent mItem) {
        mValues.remove(mItem);
        notifyDataSetChanged();
        if ((mUpdateListener != null) && mValues.isEmpty()) {
            mUpdateListener.updateUI();
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Holds the views of one row; video rows and photo rows use the same fields, with visibility
     * switched in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mNewsHeadings;
        protected RelativeLayout relativeLayoutOverYouTubeThumbnailView;
        public final TextView newsDescription;
        public final ImageView mThumbImage;
        public final YouTubeThumbnailView youTubeThumbnailView;
        public final TextView mNewsTime;
        public final ImageView mYouTubePlay;
        /**
         * The item last bound to this holder, read by the click and delete callbacks.
         */
        public NewsContent mItem;

        public ViewHolder(View view, int viewType) {
            super(view);
            mView = view;

            relativeLayoutOverYouTubeThumbnailView = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
            mNewsHeadings = (TextView) view.findViewById(R.id.title);
            newsDescription = (TextView) view.findViewById(R.id.newsDescription);
            mThumbImage = (ImageView) view.findViewById(R.id.newsThumbnailView);
            mNewsTime = (TextView) view.findViewById(R.id.news_time);
            mYouTubePlay = (ImageView) view.findViewById(R.id.btnYoutube_player);
            youTubeThumbnailView = (YouTubeThumbnailView) view.findViewById(R.id.newsYouTubeThumbnailView);
        }

        @Override
        public String toString() {
            // Appends the bound description text, in quotes, to the default holder text.
            return super.toString() + " '" + newsDescription.getText() + "'";
        }
    }
}
