/*
 * Shows a list of agents in a RecyclerView, one row each with name, mobile, village, booth name,
 * the number of assigned booths and the booths themselves. A tap fetches the agent's profile over
 * Retrofit and passes it to listUpdateListener under "Show Profile". A long press opens a
 * multi-choice dialog of booths built from the shared value_array, pre-checked from the agent's
 * current booths. Pressing OK posts the checked booth ids and, on success, notifies
 * listUpdateListener with TAG. The context captured in onCreateViewHolder is used by the
 * formatting and dialog code, so rows must be created before any of it runs. Token errors from
 * either request are reported to mListener as "token_expired".
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.AssignedBoothsItem;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.user_profile_reponse.block_agents.BlockAgentsItem;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.user_info.UserDetailInfoData;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.user_info.UserDetailInfoResponse;
import com.telnorel.haryana.candidate.candidate_records.models.SocialContent;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentExtendedFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamMembresListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the log tag and also as the key passed to AppProvider and to listUpdateListener
     * after an update, so renaming the class changes those keys.
     */
    private final String TAG = TeamMembresListAdapter.class.getName();
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    protected List<BlockAgentsItem> list;
    /**
     * Assigned only in onCreateViewHolder and null until then; getFormattedString, the progress
     * dialogs and the booth dialog all depend on it.
     */
    protected Context context;
    private final AgentRoleListFragmentListener mListener;


    /**
     * Created lazily on the first long press and reused across dialogs; cleared and refilled each
     * time OK is pressed.
     */
    ArrayList<SocialContent> assignedBooth;
    ArrayList<Integer> assignedBoothInfo;


    StringBuffer assignedBoothBuf = new StringBuffer("Choose Booth");
    /**
     * Holds every booth that can be offered in the selector. The dialog writes each entry's
     * checked flag directly, so the flags carry the current selection between the dialog and its
     * OK handler.
     */
    List<SocialContent> value_array;


    /**
     * Called without a null check when a profile arrives or an update succeeds, so it must be set
     * before rows can be tapped.
     */
    LocalParentExtendedFragmentListUpdateListener listUpdateListener;

    /**
     * value_array is still null at this point, so the booth list is always fetched from
     * AppProvider, keyed by TAG.
     */
    public TeamMembresListAdapter(List<BlockAgentsItem> mItems, AgentRoleListFragmentListener mListener) {
        list = mItems;
        this.mListener = mListener;
        if (value_array == null) {
            value_array = AppProvider.getInstance().getSocialMediaListUpdater(TAG);
        }

    }

    public LocalParentExtendedFragmentListUpdateListener getListUpdateListener() {
        return listUpdateListener;
    }

    public void setListUpdateListener(LocalParentExtendedFragmentListUpdateListener listUpdateListener) {
        this.listUpdateListener = listUpdateListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The assignment inside the call stores the parent's context for later use by the
        // formatting and dialog methods.
        View view = LayoutInflater.from(context = parent.getContext())
                .inflate(R.layout.item_block_agent_head_child_group_layout, parent, false);
        return new AgentInfoViewHolder(view);
    }


    /**
     * Only the first vararg is used. A null or empty value becomes "N/A", otherwise it is trimmed.
     * The result is then inserted into the string resource id_key. For example, "  Ram " is
     * formatted as "Ram", and null as "N/A".
     */
    String getFormattedString(int id_key, String... formatting_values) {
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString: " + formatting_values[0]);
        if (formatting_values[0] != null && !formatting_values[0].isEmpty())
            formatting_values[0] = formatting_values[0].trim();
        else
            formatting_values[0] = "N/A";

        // Catches whitespace-only input such as "   ", which the trim above reduces to an empty
        // string.
        if (formatting_values[0].length() <= 0)
            formatting_values[0] = "N/A";

        String formatvalue = context.getResources().getString(id_key, formatting_values[0]);
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString formatvalue   : " + formatvalue);
        return formatvalue;
    }

    /**
     * Applies the same "N/A" and trim rules as getFormattedString but returns the bare value
     * without a resource. It also writes the result back into the caller's array slot.
     */
    String getTextString(String... formatting_values) {
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString: " + formatting_values[0]);
        if (formatting_values[0] != null && !formatting_values[0].isEmpty())
            formatting_values[0] = formatting_values[0].trim();
        else
            formatting_values[0] = "N/A";
        if (formatting_values[0].length() <= 0)
            formatting_values[0] = "N/A";
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString formatvalue   : " + formatting_values[0]);
        return formatting_values[0];
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (Constants.isDebug)
            Log.d(TAG, "onBindViewHolder: ");
        if (holder instanceof AgentInfoViewHolder) {
            final AgentInfoViewHolder agentInfoViewHolder = (AgentInfoViewHolder) holder;
            // position comes from RecyclerView and stays within getItemCount, which uses the same
            // list.
            final BlockAgentsItem block_agent = list.get(position);
            agentInfoViewHolder.name.setText(getFormattedString(R.string.name_wc, block_agent.getName()));
            agentInfoViewHolder.mobile.setText(getFormattedString(R.string.mobile_number_wc, block_agent.getMobile()));
            agentInfoViewHolder.village.setText(getFormattedString(R.string.village_name_wc, block_agent.getVillage()));
            agentInfoViewHolder.boothName.setText(getFormattedString(R.string.booth_name_wc, block_agent.getBoothName()));
            // The count is shown through getTextString, so zero booths shows "0", never "N/A".
            // getAssignedBooths must not return null here or in the loop below.
            agentInfoViewHolder.boothCount.setText(getFormattedString(R.string.blank_wc, getTextString(String.valueOf(block_agent.getAssignedBooths().size()))));

            // assigned booths shown as "(booth),(booth),"
            StringBuffer boothsBuf = new StringBuffer();
            // An agent with no booths leaves the buffer empty, which getTextString turns into
            // "N/A".
            for (AssignedBoothsItem item : block_agent.getAssignedBooths()) {
                boothsBuf.append("(");
                boothsBuf.append(item.getBooth());
                boothsBuf.append("),");
            }
            agentInfoViewHolder.booths.setText(getFormattedString(R.string.booths_wc, getTextString(boothsBuf.toString())));


            // Listeners are set again on every bind, so a recycled row always acts on the agent
            // currently bound to it.
            agentInfoViewHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showUserInfo(block_agent);
                }
            });

            // Returning true consumes the long press, so the tap listener does not also run.
            agentInfoViewHolder.mView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showNewBoothSelector(block_agent);
                    return true;
                }
            });


        }


    }


    /**
     * Shows a progress dialog that an outside touch cannot cancel, then requests the profile for
     * the agent's login id. The dialog is dismissed on success, on an error response and on a
     * network failure. A successful response with a body is forwarded through showDialog.
     */
    private void showUserInfo(BlockAgentsItem block_agent) {
        if (Constants.isDebug)
            Log.d(TAG, "updatingBoothAssignRequest: ");
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Fetch Info Requests...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        final ProgressDialog finalPd = pd;
        RetroFitClientAccessor.getSWTokenClient().
                getUserProfileInfo(block_agent.getLogin_id())
                .enqueue(new Callback<UserDetailInfoResponse>() {
                    @Override
                    public void onResponse(Call<UserDetailInfoResponse> call, Response<UserDetailInfoResponse> response) {
                        if (response.isSuccessful()) {

                            if (response.body() != null) {
                                showDialog(response.body().getData());

                            }

                            if (Constants.isDebug)
                                Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());
                        } else {
                            ErrorResponse body = null;
                            try {
                                if (Constants.isDebug)
                                    Log.d(TAG, "onResponse error: " + response.toString());
                                // errorBody may be absent or not valid JSON. Any exception from
                                // parsing is caught and only logged, so the dialog below is still
                                // dismissed.
                                body = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                                if (body != null) {
                                    // Both token_expired and token_invalid map to the single
                                    // message "token_expired" for the listener.
                                    if ("token_expired".equals(body.getErrorMsg()) || "token_invalid".equals(body.getErrorMsg()))
                                        mListener.sendMessage("token_expired");
                                }
                            } catch (Exception e) {
                                if (Constants.isDebug)
                                    Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                            }
                            if (Constants.isDebug && body != null)
                                Log.d(TAG, "onResponse error: " + body.toString());

                        }
                        // Runs after both branches, so the progress dialog closes whether the
                        // server accepted or rejected the request.
                        if (finalPd != null)
                            finalPd.dismiss();
                    }

                    @Override
                    public void onFailure(Call<UserDetailInfoResponse> call, Throwable t) {
                        if (finalPd != null)
                            finalPd.dismiss();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + t.toString());
                    }
                });
    }

    /**
     * Passes the profile data on under the action name "Show Profile"; the data is forwarded even
     * if the response held none.
     */
    private void showDialog(UserDetailInfoData data) {
        listUpdateListener.adapterResponse("Show Profile", data);
    }

    /**
     * Counts rows from list only; a null list gives 0, not an exception.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (list != null)
            size = list.size();
        if (Constants.isDebug)
            Log.e(TAG, "getItemCount: " + size);

        return size;
    }

    /**
     * Replaces the backing list without notifying RecyclerView, so the caller must trigger the
     * redraw.
     */
    public void setUpdatedList(List<BlockAgentsItem> list) {

        this.list = list;
    }


    /**
     * Posts the agent id with the full list of chosen booth ids, replacing the assignment. An
     * empty list is posted as is. On success it shows the server's message and asks the listener
     * to refresh. Error and progress handling match showUserInfo.
     */
    public void updatingBoothAssignRequest(int id_key, ArrayList<Integer> assignedBoothInfo) {
        if (Constants.isDebug)
            Log.d(TAG, "updatingBoothAssignRequest: ");
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Update Requests...");
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        final ProgressDialog finalPd = pd;
        RetroFitClientAccessor.getSWTokenClient().
                postNewAssignBooths(id_key,
                        assignedBoothInfo)
                .enqueue(new Callback<UpdateResponse>() {
                    @Override
                    public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                        if (response.isSuccessful()) {

                            if (response.body() != null) {
                                // The toast needs the adapter's context, which was captured when
                                // rows were created.
                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                // Runs only when the success response has a body, so a bodyless
                                // success does not refresh the list.
                                setUpdatePostViewList();
                            }

                            if (Constants.isDebug)
                                Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());
                        } else {
                            ErrorResponse body = null;
                            try {
                                if (Constants.isDebug)
                                    Log.d(TAG, "onResponse error: " + response.toString());
                                body = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
                                if (body != null) {
                                    if ("token_expired".equals(body.getErrorMsg()) || "token_invalid".equals(body.getErrorMsg()))
                                        mListener.sendMessage("token_expired");
                                }
                            } catch (Exception e) {
                                if (Constants.isDebug)
                                    Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                            }
                            if (Constants.isDebug && body != null)
                                Log.d(TAG, "onResponse error: " + body.toString());

                        }
                        if (finalPd != null)
                            finalPd.dismiss();
                    }

                    @Override
                    public void onFailure(Call<UpdateResponse> call, Throwable t) {
                        if (finalPd != null)
                            finalPd.dismiss();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + t.toString());
                    }
                });
    }


    /**
     * Sends TAG as the signal that booth assignments changed, so the listener can reload the list.
     */
    private void setUpdatePostViewList() {
        listUpdateListener.adapterResponse(TAG);

    }




    /**
     * The TextView fields are filled by the ButterKnife binding when the holder is created. mView
     * is the row root that receives the tap and long-press listeners.
     */
    public class AgentInfoViewHolder extends RecyclerView.ViewHolder {
        View mView;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.mobile)
        TextView mobile;

        @BindView(R.id.booth_name)
        TextView boothName;
        @BindView(R.id.village)
        TextView village;
        @BindView(R.id.booth_count)
        TextView boothCount;
        @BindView(R.id.booths)
        TextView booths;

        public AgentInfoViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + name.getText() + "'";
        }
    }


    /**
     * Clears every checked flag, then checks each booth whose chooser id matches one of the
     * agent's assigned booth ids. values and values_state are parallel arrays indexed like
     * value_array. For example, ids [4,7,9] with the agent assigned to 7 give states
     * [false,true,false].
     */
    public void showNewBoothSelector(final BlockAgentsItem block_agent) {
        if (assignedBooth == null)
            assignedBooth = new ArrayList<>();

        // Resetting first stops selections left over from another agent's dialog from showing up
        // as pre-checked.
        if (value_array != null) {
            for (SocialContent social : value_array)
                social.setChecked(false);
        }


        final List<AssignedBoothsItem> boothItemArray = block_agent.getAssignedBooths();
        final int agentId = block_agent.getId();
        if (assignedBoothInfo == null)
            assignedBoothInfo = new ArrayList<>();

        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String[] values = new String[value_array.size()];
        boolean[] values_state = new boolean[value_array.size()];
        int i = 0;
        for (SocialContent social : value_array) {
            values[i] = social.getSocialMediaName();

            for (AssignedBoothsItem item : boothItemArray) {

                if (social.getChooserId() == item.getBoothId()) {
                    values_state[i] = true;
                    // Setting the flag as well as values_state means OK sees the pre-checked
                    // booths even if the user never touches them.
                    value_array.get(i).setChecked(true);
                }


            }
            i++;
        }

        // Each toggle is written straight into value_array by index, and the OK handler reads
        // those flags.
        builder.setMultiChoiceItems(values, values_state, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int indexSelected, boolean isChecked) {
                value_array.get(indexSelected).setChecked(isChecked);
            }
        });
        // The back key cannot dismiss the dialog; only its three buttons close it.
        builder.setCancelable(false);

        builder.setTitle("Choose Booth for Assignation");

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Rebuilds the selection from the flags in value_array order. With ids [4,7,9] and
                // indices 0 and 2 checked, assignedBoothInfo becomes [4,9] and assignedBoothBuf
                // becomes the two names, each followed by a comma.
                assignedBoothBuf = new StringBuffer();
                assignedBooth.clear();
                assignedBoothInfo.clear();
                for (int i = 0; i < value_array.size(); i++) {
                    if (value_array.get(i).isChecked()) {
                        Log.d(TAG, "onClick: ");
                        assignedBoothBuf.append(value_array.get(i).getSocialMediaName());
                        assignedBoothBuf.append(",");
                        assignedBooth.add(value_array.get(i));
                        assignedBoothInfo.add(value_array.get(i).getChooserId());
                    }
                }
                updatingBoothAssignRequest(agentId, assignedBoothInfo);

            }
        });
        // "No" and "Cancel" both close without sending anything. Flags changed in the dialog stay
        // until the next long press resets them.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * A null name becomes an empty string; any other name is returned unchanged.
     */
    private CharSequence getDisplayText(String name) {
        return name != null ? name : "";
    }


}
