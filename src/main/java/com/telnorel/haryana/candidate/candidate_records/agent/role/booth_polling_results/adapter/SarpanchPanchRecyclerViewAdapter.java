/*
 * Shows a list of PersonalInfoItem records as contact rows, lets the user call, text or WhatsApp a
 * contact, and lets them post a party remark about that contact. onCreateViewHolder inflates each
 * row and stores its Context in the shared context field. postInfo and postData later use that
 * field for dialogs, toasts and the progress dialog, so a row must exist before a long press can
 * post. onBindViewHolder fills a row and attaches its listeners. A long press opens the remark
 * dialog in postInfo, whose confirm button validates the input and hands off to postData. postData
 * sends the update through Retrofit and shows the server's message as a toast.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.PersonalInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.PartiesItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.GooglePlayStoreOpener;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SarpanchPanchRecyclerViewAdapter extends RecyclerView.Adapter<SarpanchPanchRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's list is held by reference, and getItemCount and onBindViewHolder read it
     * directly. After changing it, the caller must notify the adapter so the rows refresh.
     */
    private final List<PersonalInfoItem> mValues;
    /**
     * Receives the "makecall" command strings from mobile taps. When it is null, a long press
     * opens no dialog.
     */
    AgentRoleListFragmentListener mListener;
    /**
     * Not passed to the constructor; it is taken from the last inflated row, and every dialog,
     * toast and string lookup here depends on it.
     */
    Context context;
    private static final String TAG = "MobileInfoAdapter";
    /**
     * The remark dialog currently shown; its button and dismiss listeners reach it through this
     * field.
     */
    AlertDialog mApprovalDialog = null;

    public SarpanchPanchRecyclerViewAdapter(List<PersonalInfoItem> items, AgentRoleListFragmentListener listener) {
        mValues = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_info_display_list_item, parent, false);
        // Captured here because no Context arrives through the constructor, and later methods read
        // this field.
        context = view.getContext();


        return new ViewHolder(view);
    }

    /**
     * Only strings[0] is used, trimmed and inserted into the resource's format, with "N/A" used
     * when it is null or blank. For example, " 12 " becomes "12", and "   " trims to "" and so
     * becomes "N/A". Calling it with no string argument throws ArrayIndexOutOfBoundsException.
     */
    String getFormattedString(int stringResourceVal, String... strings) {
        if (Constants.isDebug) {
            Log.d(TAG, "getFormattedString: " + strings[0]);
        }
        String value = "N/A";
        if (strings[0] != null && !strings[0].isEmpty()) {
            value = strings[0].trim();
        }
        // Catches whitespace-only input, which passes the isEmpty check above but trims to an
        // empty string.
        value = value.length() > 0 ? value : "N/A";
        // Needs context, so it works only after onCreateViewHolder has run at least once.
        String formatValue = context.getResources().getString(stringResourceVal, value);
        if (Constants.isDebug) {
            Log.d(TAG, "getFormattedString formatvalue   : " + formatValue);
        }

        return formatValue;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The item is stored on the holder so the listeners below read whichever item the recycled
        // holder shows at click time.
        holder.mItem = mValues.get(position);

        holder.booth.setText(holder.mItem.getVillage());
        holder.name.setText(holder.mItem.getName());
        // getPatron must not return null here. An empty patron hides the line with GONE instead of
        // leaving a blank gap.
        if (!holder.mItem.getPatron().isEmpty()) {
            holder.patron.setText((holder.mItem.getPatron()));
            holder.patron.setVisibility(View.VISIBLE);
        } else {
            holder.patron.setVisibility(View.GONE);
        }
        holder.address.setText((holder.mItem.getAddress()));
        holder.dob.setText((holder.mItem.getDob()));
        // Appending "" makes setText receive text whatever getRole returns, never a resource id.
        holder.role.setText(holder.mItem.getRole() + "");

        // Null or short numbers hide the mobile, SMS and WhatsApp views. For example, a
        // 5-character value hides all three, while a 10-character value shows them.
        if (holder.mItem.getMobile() != null && holder.mItem.getMobile().length() >= 10) {
            holder.mobile.setText((holder.mItem.getMobile()));
            holder.mobile.setVisibility(View.VISIBLE);
            holder.sms.setVisibility(View.VISIBLE);
            holder.whatsappLink.setVisibility(View.VISIBLE);
            // Listeners are set again on every bind, replacing those left by the row's previous
            // item.
            holder.mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives "makecall" followed by a number; debug builds send a
                    // fixed number instead of the item's.
                    if (Constants.isDebug) {
                        mListener.sendMessage("makecall5555550123");
                    } else {
                        mListener.sendMessage("makecall" + holder.mItem.getMobile());
                    }
                }
            });

            holder.whatsappLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message is the contact's name followed by the template held in
                    // SessionStorage; the SMS handler below builds it the same way.
                    String messageBody = holder.mItem.getName() + SessionStorage.getInstance().getShareMessageTempletes();
                    GooglePlayStoreOpener.getInstance().openWhatsAppSocialMessage(v.getContext(), holder.mItem.getMobile(), messageBody);
                }
            });

            holder.sms.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String messageBody = holder.mItem.getName() + SessionStorage.getInstance().getShareMessageTempletes();
                    GooglePlayStoreOpener.getInstance().openSMSMessage(v.getContext(), holder.mItem.getMobile(), messageBody);
                }
            });
        } else {
            // Listeners from an earlier bind remain, but views set to GONE receive no clicks.
            holder.mobile.setVisibility(View.GONE);
            holder.sms.setVisibility(View.GONE);
            holder.whatsappLink.setVisibility(View.GONE);
        }
        // Returning false leaves the long press unconsumed, so the view's default long-press
        // handling still runs.
        holder.mView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != mListener) {
                    postInfo(holder.mItem);
                }
                return false;
            }
        });
    }

    /**
     * Builds and shows a dialog for one item, with a party spinner filled from AppProvider's
     * parties list and a remarks field. Confirm posts only when the spinner is not on position 0
     * and the trimmed remark is non-empty. Otherwise it shows the matching error in wrong_input
     * and keeps the dialog open.
     */
    private void postInfo(PersonalInfoItem item) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_post_remarks, null);
        AppCompatButton confirm = view.findViewById(R.id.buttonConfirm);
        ImageButton cancel = view.findViewById(R.id.buttonCancel);

        TextInputEditText remarks = view.findViewById(R.id.remarks);
        Spinner type_choosen_approval = view.findViewById(R.id.type_choosen_approval);

        TextView wrongInput = view.findViewById(R.id.wrong_input);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.context);

        //Creating the Display for Approval;
        List<PartiesItem> parties = AppProvider.getInstance().getBasicInfo().getParties();
        // Each PartiesItem is shown through its toString. The entry at position 0 counts as "no
        // party chosen" in the confirm check.
        ArrayAdapter<PartiesItem> approvalTypeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, parties);
        approvalTypeAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        type_choosen_approval.setAdapter(approvalTypeAdapter);


        dialogBuilder.setView(view);
        mApprovalDialog = dialogBuilder.create();
        mApprovalDialog.show();
        // Touches outside are ignored; the cancel button, a successful confirm or the back key
        // close the dialog.
        mApprovalDialog.setCanceledOnTouchOutside(false);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remark = remarks.getText().toString().trim();


                // For example, choosing the third entry gives index 2, and that PartiesItem's id
                // is posted.
                int partyIndex = type_choosen_approval.getSelectedItemPosition();
                PartiesItem part = (PartiesItem) type_choosen_approval.getSelectedItem();
                // The party is checked before the remark, so when both are missing only the party
                // error shows.
                if (partyIndex != 0) {
                    if (!remark.isEmpty()) {
                        postData(item.getId(), remark, part);
                        // The dialog closes right after the request starts, and postData reports
                        // the outcome on its own.
                        mApprovalDialog.dismiss();
                    } else {
                        wrongInput.setText("Please provide remarks");
                        wrongInput.setVisibility(View.VISIBLE);
                    }

                } else {
                    wrongInput.setText("Please Choose Party");
                    wrongInput.setVisibility(View.VISIBLE);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mApprovalDialog.dismiss();
            }
        });

        mApprovalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mApprovalDialog.dismiss();
            }
        });

    }


    /**
     * Shows a progress dialog, sends the id, the remark and the party's id through updatePartyInfo
     * asynchronously, and closes the progress dialog on every outcome. A successful call toasts
     * the body's message. An error response is parsed into UpdateResponse and its error message is
     * toasted if present. A network failure only closes the progress dialog.
     */
    public void postData(int id, String remark, PartiesItem partiesItem) {

        ProgressDialog mProgress = new ProgressDialog(context);
        mProgress.setMessage("Updating status Info");
        mProgress.show();

        final Call<UpdateResponse> responseCall = RetroFitClientAccessor.getSWTokenClient().updatePartyInfo(id, remark, partiesItem.getId());
        responseCall.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                mProgress.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // A null body throws here and is swallowed, so no toast appears.
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    } catch (Exception ex) {
                    }
                } else {
                    //response body is null;
                    try {
                        Gson responseProcessor = new Gson();
                        // The error body is read as the same UpdateResponse shape. Unparseable
                        // JSON throws into the catch below and is logged only in debug builds.
                        UpdateResponse errorResponse = responseProcessor.fromJson(response.errorBody().charStream(), UpdateResponse.class);
                        if (errorResponse != null && errorResponse.getErrorMsg() != null) {
                            Toast.makeText(context, errorResponse.getErrorMsg(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception ex) {
                        if (Constants.isDebug) {
                            Log.e(TAG, "onResponse: " + ex.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching
     * _ViewBinding class. mItem is replaced on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dob)
        TextView dob;
        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.patron)
        TextView patron;

        @BindView(R.id.booth)
        TextView booth;

        @BindView(R.id.address)
        TextView address;

        @BindView(R.id.role)
        TextView role;

        @BindView(R.id.mobile)
        TextView mobile;

        @BindView(R.id.sms)
        TextView sms;

        @BindView(R.id.whatsapp_link)
        TextView whatsappLink;


        /**
         * The row's root view, which carries the long-press listener.
         */
        public final View mView;

        public PersonalInfoItem mItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;
        }

        @Override
        public String toString() {
            // Adds the displayed name to the default description, for logging.
            return super.toString() + " '" + name.getText() + "'";
        }
    }
}
