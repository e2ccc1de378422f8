/*
 * Shows heads of family in a RecyclerView, one row per voter with a call button, a feedback button
 * and a history button. Tapping the number sends a "makecall" message to the listener, but only
 * when the stored number is exactly ten digits. Feedback opens a dialog only in debug builds or
 * when the voter's number matches the last recorded call number in UserPreferences. The chosen
 * option is posted through Retrofit together with that recording's duration, file name and time.
 * History fetches past feedback asynchronously into a nested list in a dialog. The context is
 * captured when a view holder is created, and setFeedbackOption fills the spinner choices.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.models.CallFeedbackOption;
import com.telnorel.haryana.candidate.candidate_records.models.HeadOfFamily;
import com.telnorel.haryana.candidate.candidate_records.models.fdbkCallHistory.CallHistoryItem;
import com.telnorel.haryana.candidate.candidate_records.models.fdbkCallHistory.FdbkCallHistoryResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.call_recording.UserPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoterByMobileCallRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first row is created.
     * Every dialog, inflater and toast in this adapter uses it.
     */
    protected Context context;
    private final String TAG = VoterByMobileCallRecyclerViewAdapter.class.getName();
    /**
     * Points at the history dialog's list while that dialog is open and is set back to null when
     * the dialog is dismissed.
     */
    RecyclerView recyclerView = null;
    private final AgentRoleListFragmentListener mListener;
    /**
     * Held as given and swapped by setUpdatedList; getItemCount and onBindViewHolder read it
     * directly.
     */
    protected List<HeadOfFamily> list;
    /**
     * This same list object is wrapped by each feedback spinner adapter. After setFeedbackOption
     * runs, index 0 is always the placeholder entry.
     */
    private List<CallFeedbackOption> feedbackOption;

    public VoterByMobileCallRecyclerViewAdapter(List<HeadOfFamily> items, AgentRoleListFragmentListener listener) {
        list = items;
        mListener = listener;
        feedbackOption = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row gets layout params from it.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.fragment_voter_by_mobile_list_item, parent, false);
        return new VoterCallViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position0) {
        // onCreateViewHolder only ever returns VoterCallViewHolder, so this check passes for every
        // row it creates.
        if (holder instanceof VoterCallViewHolder) {
            final HeadOfFamily item = list.get(position0);
            VoterCallViewHolder viewHolder = (VoterCallViewHolder) holder;
            viewHolder.voterId.setText(item.getVoterId());
            viewHolder.name.setText(item.getNameHi());
            viewHolder.houseNo.setText(item.getHouseNo());
            // Converted to a String because setText(int) would treat the number as a string
            // resource id.
            viewHolder.sr_no.setText(String.valueOf(item.getSrNo()));
            if (Constants.isDebug && position0 < 3) {
                // debug builds show fixed test numbers for the first rows
                if (position0 == 0) {
                    viewHolder.mobileNumber.setText("9000000001");
                } else if (position0 == 1) {
                    viewHolder.mobileNumber.setText("9000000002");
                } else if (position0 == 2) {
                    viewHolder.mobileNumber.setText("9000000003");
                }
            } else {
                viewHolder.mobileNumber.setText(item.getMobileNo());
            }

            viewHolder.mobileNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the number from the model, not from the button text. matches() tests
                    // the whole string, so "98765 43210" or an 11-digit number sends nothing.
                    String number = item.getMobileNo();
                    if (Pattern.compile("\\d{10}")
                            .matcher(number)
                            .matches()) {
                        if (Constants.isDebug) {
                            // In debug builds a fixed number is dialed and the row's item is
                            // stored as the calling item in AppProvider. The release branch does
                            // not store it.
                            mListener.sendMessage("makecall" + "9000000004");
                            AppProvider.getInstance().setCallingItem(item);
                        } else {
                            mListener.sendMessage("makecall" + item.getMobileNo());
                        }
                    }
                }
            });
            viewHolder.feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInputMessageBox(item);
                }
            });
            viewHolder.call_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHistoryBox(item);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the backing list without any notify call, so the visible rows change only when the
     * caller notifies the adapter.
     */
    public void setUpdatedList(List<HeadOfFamily> newList) {
        this.list = newList;
    }

    public class VoterCallViewHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.voter_id)
        TextView voterId;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.house_no)
        TextView houseNo;
        @BindView(R.id.mobile_number)
        Button mobileNumber;
        @BindView(R.id.feedback)
        Button feedback;
        @BindView(R.id.sr_no)
        TextView sr_no;
        @BindView(R.id.call_history)
        Button call_history;

        public VoterCallViewHolder(View binder) {
            super(binder);
            mView = binder;
            // Runs the generated binding, which fills the @BindView fields from this row's views.
            ButterKnife.bind(this, mView);
        }
    }

    /**
     * Rebuilds the options in place with a placeholder of id -1 at index 0. For example, three
     * server options give four entries. The list is mutated rather than replaced, so a spinner
     * adapter already built over it sees the change.
     */
    public void setFeedbackOption(List<CallFeedbackOption> updatedFeedBackOption) {
        feedbackOption.clear();
        feedbackOption.add(new CallFeedbackOption(-1, "Choose Option", "Choose Options"));
        feedbackOption.addAll(updatedFeedBackOption);
    }

    private void showInputMessageBox(HeadOfFamily item) {
        // Feedback is allowed only for the number of the last recorded call, compared without
        // regard to case, unless this is a debug build.
        if (Constants.isDebug || item.getMobileNo().equalsIgnoreCase(UserPreferences.getStringValue(Constants.RECORDING_CALL_NUMBER))) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View promptView = layoutInflater.inflate(R.layout.dialog_call_fbk_confirm, null);
            AppCompatButton buttonConfirm = promptView.findViewById(R.id.buttonConfirm);
            ImageButton buttonCancel = promptView.findViewById(R.id.buttonCancel);
            TextInputEditText editTextName = promptView.findViewById(R.id.fab_call_feedback);
            Spinner fdbk_spinner = promptView.findViewById(R.id.feedback_option);
            // Wraps the shared feedbackOption list. The overrides make the placeholder at position
            // 0 look and behave as a hint rather than a real choice.
            ArrayAdapter<CallFeedbackOption> validationListAdapter = new ArrayAdapter<CallFeedbackOption>(context, android.R.layout.simple_spinner_dropdown_item, feedbackOption) {
                @Override
                public boolean isEnabled(int position0) {
                    // The placeholder row cannot be picked from the drop-down.
                    if (position0 == 0) {
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public View getDropDownView(int position0, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position0, convertView, parent);
                    TextView tv = (TextView) view;
                    // The placeholder is drawn grey and the real options black.
                    if (position0 == 0) {
                        tv.setTextColor(Color.GRAY);
                    } else {
                        tv.setTextColor(Color.BLACK);
                    }
                    return view;
                }
            };
            validationListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            fdbk_spinner.setAdapter(validationListAdapter);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setView(promptView);
            final AlertDialog feedbackInputDialog = alertDialogBuilder.create();
            feedbackInputDialog.show();
            // Called after show(). Tapping outside does not close the dialog, so only the confirm
            // and cancel buttons end it.
            feedbackInputDialog.setCanceledOnTouchOutside(false);
            buttonConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 means the placeholder is still selected, so a toast is shown and
                    // the dialog stays open.
                    if (fdbk_spinner.getSelectedItemPosition() != 0) {
                        String message = editTextName.getText()
                                .toString()
                                .trim();
                        // The message is trimmed and may be empty. Only the option selection is
                        // enforced.
                        postData(message, (CallFeedbackOption) fdbk_spinner.getSelectedItem(), item);
                        feedbackInputDialog.dismiss();
                    } else {
                        Toast.makeText(context, "Please choose an type of feedback option", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            });
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    feedbackInputDialog.dismiss();
                }
            });
        } else {
            // Shown when the stored last-call number differs from this voter's number, so no
            // feedback dialog opens.
            new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Last called saved mobile number user mismatch ")
                    .setContentText(
                            "Not allow to give feedback for this record, We can give feedback for last capture mobile number user having " + item.getMobileNo())
                    .setConfirmText("OK!")
                    .showCancelButton(false)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }

    }

    /**
     * Sends one feedback record. Voter fields and the chosen option come from the dialog, and the
     * recording duration, file name and time come from UserPreferences. The caller gets no result;
     * the outcome appears only as a toast or a debug log.
     */
    private void postData(String message, CallFeedbackOption callFeedbackOption, HeadOfFamily item) {
        Log.d(TAG, "postData: " + message + "    CallFeedbackOption " + callFeedbackOption.getId() + " Voter Info  " + item.toString());
        // The stored time of the recorded call is formatted as "dd-MM-yyyy HH:mm:ss" before
        // sending.
        String callTime = AppProvider.getDate(UserPreferences.getLongValue(Constants.RECORDING_CALL_TIME), "dd-MM-yyyy HH:mm:ss");
        Call<UpdateResponse> call = RetroFitClientAccessor.getSWTokenClient()
                .postCallFeedback(
                        item.getVoterId(),
                        item.getMobileNo()
                                .trim(),
                        callFeedbackOption.getId() + "",
                        message,
                        UserPreferences.getStringValue(Constants.RECORDING_DURATION),
                        UserPreferences.getStringValue(Constants.RECORDING_FILE_NAME),
                        callTime,
                        AppProvider.getInstance().getSoftwareUserProfile().getMobile());
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                // A successful response with a body shows the server's data string as a toast. A
                // successful response with an empty body shows nothing.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + response.body()
                                    .getData());
                        }
                        Toast.makeText(context, response.body()
                                .getData(), Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    // Any exception while reading or parsing the error body is caught here. It is
                    // logged only in debug builds.
                    try {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }
                        Gson gson = new Gson();
                        ErrorResponse errorResponse = gson.fromJson(
                                response.errorBody()
                                        .charStream(),
                                ErrorResponse.class);

                    } catch (Exception e) {

                        if (Constants.isDebug) {
                            Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // Network failures show nothing to the user and are logged only in debug builds.
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }
            }
        });
    }

    /**
     * Builds the history dialog with the message visible and the list hidden. The request starts
     * before the dialog is shown, so the response may arrive either before or after the dialog
     * appears.
     */
    private void showHistoryBox(HeadOfFamily item) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View promptView = layoutInflater.inflate(R.layout.dialog_call_fbk_history, null);
        AppCompatButton buttonConfirm = promptView.findViewById(R.id.buttonConfirm);
        ImageButton buttonCancel = promptView.findViewById(R.id.buttonCancel);
        recyclerView = promptView.findViewById(R.id.fbk_history);
        TextView error_message = promptView.findViewById(R.id.error_message);
        error_message.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        getCallFdbkHistory(item, recyclerView, error_message);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptView);
        final AlertDialog mHistoryDialog = alertDialogBuilder.create();
        mHistoryDialog.show();
        mHistoryDialog.setCanceledOnTouchOutside(false);
        mHistoryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the field so updateReycleViewerData calls made from elsewhere see no list
                // once the dialog is gone.
                recyclerView = null;
            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHistoryDialog.dismiss();
            }
        });
    }

    /**
     * The recyclerView parameter hides the field of the same name. The callback keeps this
     * dialog's own list even after dismiss sets the field to null.
     */
    private void getCallFdbkHistory(HeadOfFamily item, RecyclerView recyclerView, TextView msg_config) {
        Call<FdbkCallHistoryResponse> call = RetroFitClientAccessor.getSWTokenClient()
                .getFeedbackCallHistory(item.getVoterId(), item.getMobileNo()
                        .trim());
        call.enqueue(new Callback<FdbkCallHistoryResponse>() {
            @Override
            public void onResponse(Call<FdbkCallHistoryResponse> call, Response<FdbkCallHistoryResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (msg_config != null) {

                            // Hides the message so that the list, made visible in
                            // updateReycleViewerData, takes its place.
                            msg_config.setVisibility(View.GONE);

                        }
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + response.body()
                                    .getData());
                        }
                        updateReycleViewerData(response.body()
                                .getData(), recyclerView);
                    }
                } else {
                    try {
                        if (msg_config != null) {
                            // On an HTTP error the message view stays visible and then shows the
                            // server's errorMsg from the parsed error body.
                            msg_config.setVisibility(View.VISIBLE);
                        }
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }
                        Gson gson = new Gson();
                        ErrorResponse errorResponse = gson.fromJson(
                                response.errorBody()
                                        .charStream(),
                                ErrorResponse.class);
                        msg_config.setText(errorResponse.getErrorMsg());
                    } catch (Exception e) {
                        if (Constants.isDebug) {
                            Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FdbkCallHistoryResponse> call, Throwable t) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }
            }
        });
    }

    /**
     * Shows the fetched items in the dialog's list. The adapter is set inside post(), so it is
     * attached after the current UI pass rather than during the network callback.
     */
    private void updateReycleViewerData(List<CallHistoryItem> data, RecyclerView recyclerView) {

        if (recyclerView != null) {
            final CallFdbkHistoryRecyclerViewAdapter feedbkpHistoryAdapter = new CallFdbkHistoryRecyclerViewAdapter(data);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the runnable runs later. The adapter check never
                    // fails, since the adapter was created just above.
                    if (recyclerView != null && feedbkpHistoryAdapter != null) {
                        recyclerView.setAdapter(feedbkpHistoryAdapter);
                    }
                }
            });
        }

    }
}
