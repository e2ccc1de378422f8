/*
 * Shows the user's events and lets the candidate delete one. A long press, for login type 0 only,
 * opens a confirm dialog, and confirming calls the delete API. Only a successful reply with a body
 * takes the event out of the shared list, redraws the rows, and tells the updater if the list has
 * become empty. Plain taps go to the list listener. A progress dialog stays up from the request
 * until either callback runs.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.telnorel.haryana.candidate.candidate_records.UpdateRecycleViewerInterface;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.events.EventsItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.OnListFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import telnorel.inc.mofar.R;

/**
 * {@link RecyclerView.Adapter} that shows an {@link EventsItem} per row. Tapping a row hands the
 * event to the {@link OnListFragmentInteractionListener}; for the candidate (last login type 0) a
 * long press offers to delete it.
 */
public class MyEventRecyclerViewAdapter extends RecyclerView.Adapter<MyEventRecyclerViewAdapter.ViewHolder> {

    /**
     * Log tag, used only when Constants.isDebug is set.
     */
    private static final String TAG = MyEventRecyclerViewAdapter.class.getSimpleName();
    private static final String MESSAGE = "Do you want to Delete this Event?";
    /**
     * The reference is final but the list is mutable: updateAdapter removes from it in place.
     */
    private final List<EventsItem> mValues;
    private final OnListFragmentInteractionListener mListener;
    /**
     * May be null; then emptying the list changes no other screen.
     */
    private final UpdateRecycleViewerInterface mUpdateListener;

    public MyEventRecyclerViewAdapter(List<EventsItem> items, OnListFragmentInteractionListener listener, UpdateRecycleViewerInterface updater) {
        mValues = items;
        mListener = listener;
        mUpdateListener = updater;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_event_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.mNameView.setText(holder.mItem.getEventName());
        // Date and time are joined by one space: date "d" and time "t" show "d t", and a missing
        // part shows as "null".
        holder.mDateView.setText(holder.mItem.getDate() + " " + holder.mItem.getTime());
        holder.mLocationView.setText(holder.mItem.getLocation());

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onListFragmentInteraction(holder.mItem);
                }
            }
        });
        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (SessionStorage.getInstance().getLastLoginType() == 0) {
                    displayDeleteMessage(v.getContext(), holder.mItem);
                    // Returning true consumes the press so no click follows. Other login types
                    // return false and get no delete option.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The fragment passes the server's list as is, which may be missing.
        return mValues != null ? mValues.size() : 0;
    }

    private void displayDeleteMessage(final Context context, final EventsItem item) {
        new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Delete")
                .setContentText(MESSAGE)
                .setCancelText("No")
                .setConfirmText("Yes!")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Cancel only closes the dialog; nothing is sent.
                        sDialog.cancel();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // deleteRecord only sends the request, so this dialog closes at once,
                        // before any reply arrives.
                        deleteRecord(item, context);
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Deletes the event on the server; the row goes away only after a successful reply.
     */
    private void deleteRecord(final EventsItem item, final Context context) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Deleting Event...");
        progressDialog.show();
        // The event is named by its id. enqueue runs the request off the main thread and posts the
        // callbacks back to the main looper.
        RetroFitClientAccessor.getCandidateWithToken().deleteEvent(item.getId()).enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (response.isSuccessful()) {
                    // A success with an empty body keeps the row and shows no message.
                    if (response.body() != null) {
                        updateAdapter(item);
                        // The server's data text is shown as the confirmation.
                        Toast.makeText(context, response.body().getData(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // Any failure while reading the error body, such as a missing body or JSON
                        // that does not match ErrorResponse, drops to the catch. It is logged only
                        // in debug builds, and the user sees no message.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug) Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        Toast.makeText(context, errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        if (Constants.isDebug) Log.d(TAG, "onResponse error: " + e.getMessage());
                    }
                }
                // Runs on both outcomes of onResponse; the check skips a dialog that is already
                // closed.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // A network failure keeps the row and shows the user nothing.
                if (Constants.isDebug) Log.e(TAG, "deleteRecord: " + t.getMessage());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * The fragment's list is the same object, so it loses the event too; the fragment refreshes
     * its empty-list message once nothing is left.
     */
    private void updateAdapter(EventsItem item) {
        // Removes the first element equal to item by equals, then redraws every row.
        mValues.remove(item);
        notifyDataSetChanged();
        // The updater hears only of the last event going: with two events, the first delete just
        // redraws and the second calls updateUI.
        if (mUpdateListener != null && mValues.isEmpty()) {
            mUpdateListener.updateUI();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mNameView;
        public final TextView mDateView;
        public final TextView mLocationView;
        public EventsItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mNameView = (TextView) view.findViewById(R.id.my_event_name);
            mDateView = (TextView) view.findViewById(R.id.my_event_date);
            mLocationView = (TextView) view.findViewById(R.id.my_event_location);
        }

        @Override
        public String toString() {
            // For logging; adds the event name.
            return super.toString() + " '" + mNameView.getText() + "'";
        }
    }
}
