/*
 * Binds a list of YouTubeItem records to rows that show text and a YouTube thumbnail, and lets the
 * user delete an entry through a confirmation dialog followed by a server call. onBindViewHolder
 * fills each row and wires three things: thumbnail loading, a tap that forwards the item to the
 * OnListFragmentInteractionListener, and a long press that opens the delete dialog only when the
 * session's last login type is 0. A confirmed delete runs deleteRecord asynchronously. After a
 * successful response with a body, updateAdapter removes the item from the shared mValues list
 * and, once that list is empty, asks the UpdateRecycleViewerInterface to refresh. Each holder
 * keeps at most one thumbnail loader, which is released when the row is rebound or recycled.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telnorel.haryana.candidate.candidate_records.responsemodal.candidate_interview.YouTubeItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.OnListFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CandidateInterviewRecyclerViewAdapterBkp extends RecyclerView.Adapter<CandidateInterviewRecyclerViewAdapterBkp.VideoHolder> {


    private static final String TAG = CandidateInterviewRecyclerViewAdapterBkp.class.getSimpleName();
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
     * The caller's list is stored by reference, so removals in updateAdapter also change the list
     * the caller holds.
     */
    List<YouTubeItem> mValues;
    /**
     * May be null; the tap handler checks it before forwarding an item.
     */
    private OnListFragmentInteractionListener mListener;

    Context ctx;


    public CandidateInterviewRecyclerViewAdapterBkp(final Context ctx, List<YouTubeItem> items, OnListFragmentInteractionListener listener, UpdateRecycleViewerInterface updateRecyclerViewerInterface) {
        this.mUpdateListener = updateRecyclerViewerInterface;

        this.ctx = ctx;
        mValues = items;
        mListener = listener;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so layout params from the row XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_candidate_interview_list_row, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, int position) {
        // The callbacks below read holder.mItem when they fire rather than capturing the item. A
        // holder rebound to another position therefore acts on its newest item.
        holder.mItem = mValues.get(position);
        // The title view shows the item's video value and the info view shows its title.
        holder.contentTitle.setText(holder.mItem.getVideo());
        holder.contentInfo.setText(holder.mItem.getTitle());

        // Both thumbnail views are forced visible on every bind, so a reused row never stays
        // hidden.
        holder.relativeLayoutOverYouTubeThumbnailView.setVisibility(View.VISIBLE);
        holder.youTubeThumbnailView.setVisibility(View.VISIBLE);


        // The loaded callback only re-shows the views. A thumbnail error is just logged in debug
        // builds and leaves the row as it is.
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


        // Initialization is asynchronous. On success, any loader the holder already owns is
        // released before the new one is stored, so each holder keeps at most one live loader.
        holder.youTubeThumbnailView.initialize(Constants.DEVELOPER_KEY, new YouTubeThumbnailView.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
                if (holder.thumbnailLoader != null) {
                    holder.thumbnailLoader.release();
                }
                holder.thumbnailLoader = youTubeThumbnailLoader;
                youTubeThumbnailLoader.setVideo(holder.mItem.getVideo());
                // Clears the previous bitmap so a reused row does not show another item's
                // thumbnail while the new one loads.
                youTubeThumbnailView.setImageBitmap(null);
                youTubeThumbnailLoader.setOnThumbnailLoadedListener(onThumbnailLoadedListener);

            }

            // Failure is only logged in debug builds; the row keeps its visible, empty thumbnail.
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
                    mListener.onListFragmentInteraction(holder.mItem);

                }
            }
        });


        // Deletion is offered only when the session's last login type is 0.
        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (SessionStorage.getInstance().getLastLoginType() == 0) {
                    displayDeleteMessage(view.getContext(), holder.mItem);
                }
                // Returns false in both branches, so the long press is never reported as consumed.
                return false;
            }
        });

    }


    /**
     * No cancels the dialog; Yes starts deleteRecord and then dismisses the dialog.
     */
    private void displayDeleteMessage(final Context context, final YouTubeItem mItemID) {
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

                        // deleteRecord only enqueues the request, so the dialog closes at once
                        // without waiting for the server.
                        deleteRecord(mItemID, context);
                        sDialog.dismiss();
                    }
                });
        sweetAlertDialog.show();
    }

    /**
     * A progress dialog is shown before the request and dismissed in both the response and failure
     * callbacks.
     */
    private void deleteRecord(final YouTubeItem mItem, final Context context) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Deleting Interview/Video...");
        progressDialog.show();
        // Deletes by the item's id through the token-carrying client; enqueue runs the call off
        // the calling thread and reports back through the callback.
        RetroFitClientAccessor.getCandidateWithToken().deleteInterView(mItem.getId()).enqueue(new Callback<UpdateResponse>() {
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

                        // The error body is parsed as an ErrorResponse. A null error body or
                        // unparsable JSON throws, the exception is swallowed, and no toast
                        // appears.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);

                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        }
                        Toast.makeText(context, errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception ignored) {
                    }

                }
                // Runs after both branches so the progress dialog never outlives the response.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {

                // A transport failure only closes the progress dialog; the list and the screen are
                // unchanged.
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
     * Removes by equals, then redraws the whole list. For example, deleting the only remaining
     * item leaves the list empty, so updateUI is called.
     */
    private void updateAdapter(YouTubeItem mItem) {
        mValues.remove(mItem);
        notifyDataSetChanged();
        if (mUpdateListener != null && mValues.isEmpty()) {
            mUpdateListener.updateUI();
        }

    }

    /**
     * Releases the holder's loader when its row leaves the screen and nulls it so the next bind
     * does not release it a second time.
     */
    @Override
    public void onViewRecycled(VideoHolder holder) {
        super.onViewRecycled(holder);
        if (holder.thumbnailLoader != null) {
            holder.thumbnailLoader.release();
            holder.thumbnailLoader = null;
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the row's views once and carries the currently bound item together with the thumbnail
     * loader that belongs to it.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public final TextView contentTitle;
        public final TextView contentInfo;
        protected RelativeLayout relativeLayoutOverYouTubeThumbnailView;
        YouTubeItem mItem;
        YouTubeThumbnailView youTubeThumbnailView;
        YouTubeThumbnailLoader thumbnailLoader;
        View mView;

        public VideoHolder(View itemView) {
            super(itemView);
            mView = itemView;

            relativeLayoutOverYouTubeThumbnailView = (RelativeLayout) itemView.findViewById(R.id.relativeLayout_over_youtube_thumbnail);
            youTubeThumbnailView = itemView.findViewById(R.id.imageView_thumbnail);
            contentTitle = itemView.findViewById(R.id.content_title);
            contentInfo = itemView.findViewById(R.id.content_info);


        }


    }
}
