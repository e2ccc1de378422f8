/*
 * Lists suggestions, each showing a mobile number and a message. Tapping the number sends the
 * listener a "makecall" command string. Tapping the row notifies the listener and opens a reply
 * dialog that sends an SMS. A long press asks for confirmation, then deletes the suggestion on the
 * server. On success the item is removed from the list, and updateUI runs once the list becomes
 * empty.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.telnorel.haryana.candidate.candidate_records.UpdateRecycleViewerInterface;
import com.telnorel.haryana.candidate.candidate_records.models.SuggestionContentInfo;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.OnListFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuggestionsRecyclerViewAdapter extends RecyclerView.Adapter<SuggestionsRecyclerViewAdapter.ViewHolder> {


    private static final String TAG = "SuggestionsRecyclerViewAdapter";
    private final List<SuggestionContentInfo> mValues;
    private final OnListFragmentInteractionListener mListener;
    private final UpdateRecycleViewerInterface mUpdateListener;
    /**
     * Body text of the delete confirmation dialog.
     */
    private static final String MESSAGE = "Do you want to Delete this Suggestion?";

    public SuggestionsRecyclerViewAdapter(List<SuggestionContentInfo> items, OnListFragmentInteractionListener listener, UpdateRecycleViewerInterface updte) {
        mValues = items;
        mListener = listener;
        mUpdateListener = updte;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_writeme, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Saved on the holder so the click handlers act on the item bound now.
        holder.mItem = mValues.get(position);
        // mIdView (the write_about view) shows the mobile number; mContentView (the mobile_number
        // view) shows the message.
        holder.mIdView.setText(mValues.get(position).getMobile());
        holder.mContentView.setText(mValues.get(position).getMessage());

        holder.mIdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    if (Constants.isDebug) {
                        // Debug builds send a fixed number instead of the row's number.
                        mListener.sendMessage("makecall0000000000");    //DEBUG
                    } else {
                        // Joins the prefix and the row's number: "makecall" plus "9876543210"
                        // gives "makecall9876543210". It uses the position captured at bind time.
                        mListener.sendMessage("makecall" + mValues.get(position).getMobile());

                    }
                }
            }
        });

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply dialog opens only when a listener is present.
                if (null != mListener) {
                    mListener.onListFragmentInteraction(holder.mItem);
                    displayDialog(v.getContext(), holder.mItem);
                }
            }
        });

        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                displayDeleteMessage(v.getContext(), holder.mItem);
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    /**
     * "No" closes the dialog without any request. "Yes" starts deleteRecord and then closes the
     * dialog while the request is still running.
     */
    private void displayDeleteMessage(final Context context, final SuggestionContentInfo mItemID) {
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
                        deleteRecord(mItemID, context);
                        sDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Sends a server delete by the item's id. Only a 2xx response with a body removes the item
     * locally and shows the server's message.
     */
    private void deleteRecord(final SuggestionContentInfo mItem, final Context context) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Deleting Suggestions...");
        progressDialog.show();

        Call<UpdateResponse> call = RetroFitClientAccessor.getCandidateWithToken().deleteSuggestion(mItem.getId());
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (Constants.isDebug) {
                    // Prints the body and errorBody objects, or null where they are absent.
                    Log.e("deleteRecord", "success " + (response.body() != null ? response.body().toString() : response.body()) + "  Error " + (response.errorBody() != null ? response.errorBody().toString() : response.errorBody()));
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String message = response.body().getData();
                        updateAdapter(mItem);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // A null error body or invalid JSON is caught below and dropped silently,
                        // so no toast is shown.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        }
                        Toast.makeText(context, errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }
                }
                // Runs after every HTTP response, success or error.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // A network failure only logs in debug builds and closes the dialog; the item
                // stays in the list.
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
     * Removes the item by equals; if none matches, the list stays the same. The whole list is
     * redrawn, and updateUI is called only when this removal left the list empty, for example when
     * deleting the only suggestion.
     */
    private void updateAdapter(SuggestionContentInfo item) {
        // mValues is the list passed to the constructor, so the caller's list loses the item as
        // well.
        mValues.remove(item);
        notifyDataSetChanged();
        if (mUpdateListener != null && mValues.isEmpty()) {
            mUpdateListener.updateUI();
        }
    }

    @Override
    public int getItemCount() {
        // mValues is never null-checked, so it must be non-null.
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mIdView;
        public final TextView mContentView;
        public SuggestionContentInfo mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            mIdView = (TextView) view.findViewById(R.id.write_about);
            mContentView = (TextView) view.findViewById(R.id.mobile_number);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }

    /**
     * Shows the original message and a reply prefilled with the sender's name, a fixed thank-you
     * and the candidate profile name from AppProvider. The send button texts whatever is in the
     * edit box at that moment to the sender's mobile.
     */
    void displayDialog(Context context, SuggestionContentInfo writeMeInfo) {
        View view = LayoutInflater.from(context).inflate(R.layout.reply_popup_dialog, null);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
        final EditText posttext = (EditText) view.findViewById(R.id.edittext);
        TextView write = (TextView) view.findViewById(R.id.write);
        write.setText(writeMeInfo.getMessage());
        // Needs AppProvider to hold a candidate profile; it is read each time the dialog opens.
        posttext.setText(writeMeInfo.getName() +" ,Thank you for your feedback! I will consider this matter, \n Regards,\n" + AppProvider.getInstance().getCandidateProfile().getName());
        alertBuilder.setView(view);
        alertBuilder.setTitle(context.getString(R.string.write_topic));
        // Send sits in the neutral slot, so it is placed apart from the cancel action.
        alertBuilder.setNeutralButton(R.string.send, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                postReplyMessage(writeMeInfo.getMobile(), posttext.getText().toString(), context);
                dialog.dismiss();
            }
        });
        // The positive slot holds cancel, which closes the dialog without sending anything.
        alertBuilder.setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        alertBuilder.show();
    }

    /**
     * Sends one SMS through the default SmsManager with no sent or delivery intents. "Message
     * Sent" only means the call returned without an exception. Any exception, for example a
     * SecurityException when SMS permission is missing, is shown as a toast instead.
     */
    private void postReplyMessage(String mobile, String message, Context context) {
        if (Constants.isDebug) {
            Log.d(TAG, "postReplyMessage: " + mobile + "  message " + message);
        }
        try {
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(mobile, null, message, null, null);
            Toast.makeText(context, "Message Sent",
                    Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(context, ex.getMessage(),
                    Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }
}
