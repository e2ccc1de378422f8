/*
 * Binds NewsContent items into news rows showing a title, body text, a time, and either a YouTube
 * thumbnail or a downloaded picture. Rows whose video value is non-empty load a thumbnail. Tapping
 * one builds a YouTubeItem, using getVideoID to extract the id from the video URL. Other rows load
 * the news image with Picasso, and tapping them forwards the NewsContent itself. A long press
 * offers deletion when the session's last login type is 0. A confirmed delete calls deleteNews
 * asynchronously; a successful response removes the item from the shared list and notifies the
 * UpdateRecycleViewerInterface once that list becomes empty.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.text.Layout;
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
import com.telnorel.haryana.candidate.utils.SessionStorage;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * {@link RecyclerView.Adapter} that can display a {@link NewsContent}.
 */
public class CandidateNewsRecyclerViewAdapter extends RecyclerView.Adapter<CandidateNewsRecyclerViewAdapter.NewsViewHolder> {


    private static final String TAG = CandidateNewsRecyclerViewAdapter.class.getSimpleName();
    /**
     * Body text of the delete confirmation dialog built in displayDeleteMessage.
     */
    private static final String MESSAGE = "Do you want to Delete this Video/Interview?";
    /**
     * Optional; it is only called from updateAdapter, and only after the last item has been
     * removed.
     */
    private final UpdateRecycleViewerInterface mUpdateListener;
    /**
     * The caller's list is stored by reference, so removals in updateAdapter also change the
     * caller's list.
     */
    List<NewsContent> mValues;
    /**
     * May be null; both tap handlers check it before forwarding.
     */
    private OnListFragmentInteractionListener mListener;
    Context ctx;
    /**
     * Prefix for news pictures; the item's image name is appended to it when loading with Picasso.
     */
    private static final String BASE_URL_NEWS = "https://news.example/news_photo/";


    public CandidateNewsRecyclerViewAdapter(final Context ctx, List<NewsContent> items, OnListFragmentInteractionListener listener, UpdateRecycleViewerInterface updateRecyclerViewerInterface) {
        this.mUpdateListener = updateRecyclerViewerInterface;

        this.ctx = ctx;
        mValues = items;
        mListener = listener;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_candidatenews, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NewsViewHolder holder, int position) {
        // Stored on the holder so the click, long-click and thumbnail callbacks read whichever
        // item the holder is bound to when they fire.
        holder.mItem = mValues.get(position);

        holder.mNewsHeadings.setText(mValues.get(position).getTitle());
        holder.newsDescription.setText(mValues.get(position).getNews());
        // setJustificationMode exists only from Android O (API 26); older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            holder.newsDescription.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);

        holder.mNewsTime.setText(mValues.get(position).getCreated());

        // A null or empty video value selects the picture branch; any other value selects the
        // thumbnail branch.
        if ((holder.mItem.getVideo() != null) && !holder.mItem.getVideo().isEmpty()) {
            holder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.VISIBLE);
            holder.youTubeThumbnailView.setVisibility(View.VISIBLE);

            // The loaded callback re-shows the thumbnail views. Errors are only logged in debug
            // builds.
            YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailLoadedListener = new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
                @Override
                public void onThumbnailError(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
                    if (Constants.isDebug) {
                        Log.d(TAG, "YouTubeThumbnailLoader.OnThumbnailLoadedListener onThumbnailError: ");
                    }

                }

                @Override
                public void onThumbnailLoaded(YouTubeThumbnailView youTubeThumbnailView, String s) {
                    youTubeThumbnailView.setVisibility(View.VISIBLE);
                    holder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.VISIBLE);

                }
            };


            // Asynchronous; on success, any loader the holder already owns is released before the
            // new one is stored, so a holder keeps one live loader at a time.
            holder.youTubeThumbnailView.initialize(Constants.DEVELOPER_KEY, new YouTubeThumbnailView.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                    if (holder.thumbnailLoader != null) {
                        holder.thumbnailLoader.release();
                    }
                    holder.thumbnailLoader = youTubeThumbnailLoader;
                    // The loader receives the stored video value unchanged, whereas the tap
                    // handler below passes it through getVideoID.
                    youTubeThumbnailLoader.setVideo(holder.mItem.getVideo());
                    // Clears the previous bitmap so a reused row does not briefly show another
                    // item's thumbnail.
                    youTubeThumbnailView.setImageBitmap(null);
                    youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);

                }

                @Override
                public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {

                    if (Constants.isDebug) {
                        Log.d(TAG, "onInitializationFailure: ");
                    }
                }
            });

            holder.youTubeThumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (null != mListener) {
                        YouTubeItem item = new YouTubeItem(getVideoID(holder.mItem.getVideo()), holder.mItem.getTitle(), holder.mItem.getNews());
                        mListener.onListFragmentInteraction(item);

                    }
                }
            });
        } else {
            // INVISIBLE keeps the hidden video views' layout space, so row height does not depend
            // on which branch ran.
            holder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.INVISIBLE);
            holder.youTubeThumbnailView.setVisibility(View.INVISIBLE);
            holder.mThumbImage.setVisibility(View.VISIBLE);
            // The launcher icon is shown while the image loads and stays if the download fails.
            Picasso.get().load(BASE_URL_NEWS + holder.mItem.getNewsImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.mThumbImage);
            // In this branch the whole row is clickable and forwards the NewsContent itself rather
            // than a YouTubeItem.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (null != mListener) {
                        mListener.onListFragmentInteraction(holder.mItem);
                    }
                }
            });
        }


        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Deletion is offered only when the session's last login type is 0. The long
                // press is consumed only when the dialog is shown.
                if (SessionStorage.getInstance().getLastLoginType() == 0) {
                    displayDeleteMessage(view.getContext(), holder.mItem);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Returns an empty string when neither pattern matches. The caller only reaches this for
     * non-empty video values because of the branch test in onBindViewHolder.
     */
    private String getVideoID(String url) {
        String idYoutube = "";

        // find() may match anywhere in the URL. The group captures the characters after youtu.be/,
        // watch?v=, v/, embed/ or user/ segments, stopping at the first &, # or ? (or a line
        // break).
        Pattern compiledPattern = Pattern.compile("http(?:s)?://(?:www\\.)?youtu(?:\\.be/|be\\.com/(?:watch\\?v=|v/|embed/|user/(?:[\\w#]+/)+))([^&#?\n]+)");
        Matcher matcher = compiledPattern.matcher(url);
        if (matcher.find()) {
            idYoutube = matcher.group(1);
        }

        // If compiledPattern will fail, try with this pattern
        if (idYoutube.isEmpty()) {
            // Unlike the first attempt, this case-insensitive pattern uses matches() and so must
            // cover the whole string.
            Pattern compiledPattern2 = Pattern.compile("^https?://.*(?:youtu.be/|v/|u/\\w/|embed/|watch?v=)([^#&?]*).*$", Pattern.CASE_INSENSITIVE);
            Matcher matcher2 = compiledPattern2.matcher(url);
            if (matcher2.matches()) {
                idYoutube = matcher2.group(1);
            }
        }

        return idYoutube;
    }


    /**
     * No cancels the dialog; Yes starts deleteRecord and dismisses the dialog immediately, without
     * waiting for the server.
     */
    private void displayDeleteMessage(final Context context, final NewsContent mItemID) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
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

                        deleteRecord(mItemID, context);
                        sDialog.dismiss();


                    }
                });
        sweetAlertDialog.show();
    }

    /**
     * Deletes by the news id through the token-carrying client. The progress dialog opened here is
     * closed in both the response and failure callbacks.
     */
    private void deleteRecord(final NewsContent mItem, final Context context) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Deleting News ...");
        progressDialog.show();
        RetroFitClientAccessor.getCandidateWithToken().deleteNews(mItem.getNewsId()).enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (Constants.isDebug) {
                    Log.e("deleteRecord", "success " + (response.body() != null ? response.body().toString() : (response.body())) + "  Error " + (response.errorBody() != null ? response.errorBody().toString() : (response.errorBody())));
                }
                // A successful response with a null body removes nothing and shows no message.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String msg = (response.body()).getData();
                        updateAdapter(mItem);
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {

                        // A null error body or unparsable JSON throws here; the exception is
                        // swallowed and no toast appears.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);

                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        }
                        Toast.makeText(context, errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception ignored) {
                    }

                }
                // Runs after both branches so the progress dialog closes whatever the status code.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {

                // A transport failure only closes the progress dialog; the list is left unchanged.
                if (Constants.isDebug) {
                    Log.e("Upload error:", t.getMessage());
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        });
    }

    /**
     * Removes by equals and redraws every row. When the last item goes, the list is empty and
     * updateUI is called.
     */
    private void updateAdapter(NewsContent mItem) {
        mValues.remove(mItem);
        notifyDataSetChanged();
        if (mUpdateListener != null && mValues.isEmpty()) {
            mUpdateListener.updateUI();
        }

    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Looks up every view once per holder and carries the bound item and that row's current
     * thumbnail loader.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mNewsHeadings;
        public final TextView newsDescription;
        public final ImageView mThumbImage;
        public final TextView mNewsTime;
        public final ImageView mYouTubePlay;
        public final YouTubeThumbnailView youTubeThumbnailView;
        YouTubeThumbnailLoader thumbnailLoader;
        protected RelativeLayout relativeLayoutOverYouTubeThumbnailView;
        public NewsContent mItem;

        public NewsViewHolder(View view) {
            super(view);
            mView = view;
            // itemView is the same view that super(view) stored, so this lookup uses the same row
            // as the others.
            relativeLayoutOverYouTubeThumbnailView = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
            mNewsHeadings = view.findViewById(R.id.title);
            newsDescription = view.findViewById(R.id.newsDescription);
            mThumbImage = view.findViewById(R.id.newsThumbnailView);
            mNewsTime = view.findViewById(R.id.news_time);
            mYouTubePlay = view.findViewById(R.id.btnYoutube_player);
            youTubeThumbnailView = view.findViewById(R.id.newsYouTubeThumbnailView);
        }

        /**
         * Appends the description text to the default description, for easier identification in
         * logs.
         */
        @Override
        public String toString() {
            return super.toString() + " '" + newsDescription.getText() + "'";
        }
    }
}
