/*
 * Shows a list of VoterBasicInfoItem records as rows and wires each row's actions: calling, SMS
 * and WhatsApp messages, taking a photo, and updating a stored location. onCreateViewHolder
 * inflates the row and saves its Context, which getFormattedString and the location dialog later
 * read, so a row must have been created before either runs. The typeOfAdapter string picks one of
 * two modes, which change what onBindViewHolder shows and which server endpoint postData calls.
 * Tapping the location view opens a dialog built by showLocationUpdaterAlert, whose Post button
 * sends the device location through postData; a successful reply closes that dialog through the
 * shared mLocationupdateDialog field.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.ListSelectedInterface;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.agent.role.booth_polling_results.reponse.voter_basic_info.VoterBasicInfoItem;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.GooglePlayStoreOpener;
import com.squareup.picasso.Picasso;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkerListRecyclerViewAdapter extends RecyclerView.Adapter<WorkerListRecyclerViewAdapter.ViewHolder> {

    /**
     * Holds the very list passed to the constructor, not a copy, so setUpdateInfo and the caller
     * both change the same rows.
     */
    private final List<VoterBasicInfoItem> mValues;
    AgentRoleListFragmentListener mListener;
    Context context;
    ListSelectedInterface listSelectedInterface;
    private static final String TAG = "WorkerListRecyclerAdptr";
    /**
     * Mode switch: while it equals TAG, ignoring case, rows show a serial number and house number
     * and location updates go to the worker house endpoint keyed by voter id. Any other value
     * shows type and village and uses the influencer endpoint keyed by id.
     */
    private String typeOfAdapter = TAG;

    public String getTypeOfAdapter() {
        return typeOfAdapter;
    }

    public void setTypeOfAdapter(String typeOfAdapter) {
        this.typeOfAdapter = typeOfAdapter;
    }

    public WorkerListRecyclerViewAdapter(List<VoterBasicInfoItem> items, AgentRoleListFragmentListener listener) {
        mValues = items;
        mListener = listener;

    }

    public ListSelectedInterface getListSelectedInterface() {
        return listSelectedInterface;
    }

    public void setListSelectedInterface(ListSelectedInterface listSelectedInterface) {
        this.listSelectedInterface = listSelectedInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.worker_list_item, parent, false);
        // Overwritten on every inflation; all rows share one Context through this field.
        context = view.getContext();
        return new ViewHolder(view);
    }

    /**
     * Only the first value is used: null or empty gives N/A, otherwise it is trimmed, and a value
     * that trims to nothing also falls back to N/A. The result is passed to the string resource as
     * its format argument, so "  12 " is formatted as "12" and "   " as "N/A".
     */
    String getFormattedString(int resourceId, String... stringValues) {
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString: " + stringValues[0]);
        String value = stringValues[0] == null || stringValues[0].isEmpty() ? "N/A" : stringValues[0].trim();
        value = value.length() > 0 ? value : "N/A";
        String formatvalue = context.getResources().getString(resourceId, value);
        if (Constants.isDebug)
            Log.d(TAG, "getFormattedString formatvalue   : " + formatvalue);
        return formatvalue;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.patron.setText(getFormattedString(R.string.patron_wc, "" + holder.mItem.getPatron()));
        holder.booth.setText(getFormattedString(R.string.booth_no_wc, "" + holder.mItem.getBooth()));
        holder.name.setText(getFormattedString(R.string.name_wc, "" + holder.mItem.getName()));
        holder.voter_id.setText(holder.mItem.getVoterId());
        holder.house_number.setText(holder.mItem.getHouseNo());
        // Uses the same check as postData, so the label shown and the endpoint chosen follow the
        // same mode.
        if (TAG.equalsIgnoreCase(typeOfAdapter)) {
            holder.srNo.setText(getFormattedString(R.string.sr_no_wc, "" + holder.mItem.getSrNo()));
        } else {
            holder.srNo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_avatar_cap, 0, 0, 0);
            holder.srNo.setText(holder.mItem.getType());
            // In this mode the house number view is reused to show the village, replacing the
            // value set above.
            holder.house_number.setText(holder.mItem.getVillage());
        }
        holder.mappedVote.setText(getFormattedString(R.string.my_votes_wc, "" + holder.mItem.getMappedVote()));
        holder.house_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device location is read at tap time. Without one, the listener is asked to
                // obtain it and no dialog opens.
                Location currentLocation = AppProvider.getInstance().getLocation();
                if (currentLocation != null) {
                    showLocationUpdaterAlert(holder.mItem, currentLocation);
                } else {
                    mListener.sendMessage("UpdateLocationRequest");
                }

            }
        });
        // With no image URL, any pending load for this recycled view is cancelled and the old
        // picture cleared, so a previous row's photo cannot land here.
        if (holder.mItem.getImage() != null) {
            Picasso.get().load(holder.mItem.getImage())
                    .resize(50, 50)
                    .centerCrop()
                    .error(R.drawable.ic_avatar)
                    .into(holder.photo);
        } else {
            Picasso.get().cancelRequest(holder.photo);
            holder.photo.setImageDrawable(null);
        }
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is stored in AppProvider before the selection callback fires, so the
                // handler of "take photo" reads the voter from there. listSelectedInterface must
                // be set through its setter before a photo is tapped.
                AppProvider.getInstance().setVoterBasicData(holder.mItem);
                listSelectedInterface.selectedItem("take photo");
            }
        });
        // A missing number, or one shorter than ten characters, hides all three contact views.
        // Both branches set visibility because holders are recycled and would otherwise keep a
        // previous row's state.
        if (holder.mItem.getMobileNo() != null && holder.mItem.getMobileNo().length() >= 10) {
            holder.mobile.setText(holder.mItem.getMobileNo());
            holder.mobile.setVisibility(View.VISIBLE);
            holder.sms.setVisibility(View.VISIBLE);
            holder.whatsapp_link.setVisibility(View.VISIBLE);
            holder.mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // debug builds call a fixed test number
                    if (Constants.isDebug)
                        mListener.sendMessage("makecall" + "5550100123");
                    else
                        mListener.sendMessage("makecall" + holder.mItem.getMobileNo());
                }
            });
            holder.whatsapp_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The greeting is built from the row's name at click time.
                    GooglePlayStoreOpener.getInstance().openWhatsAppSocialMessage(v.getContext(), holder.mItem.getMobileNo(), "Hi " + holder.mItem.getName());
                }
            });
            holder.sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GooglePlayStoreOpener.getInstance().openSMSMessage(v.getContext(), holder.mItem.getMobileNo(), "Hi " + holder.mItem.getName());
                }
            });

        } else {
            holder.mobile.setVisibility(View.GONE);
            holder.sms.setVisibility(View.GONE);

            holder.whatsapp_link.setVisibility(View.GONE);
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Appends to mValues, which is the constructor's list; the new rows follow the existing ones.
     */
    public void setUpdateInfo(List<VoterBasicInfoItem> recentAddedList) {

        mValues.addAll(recentAddedList);

    }

    /**
     * Row holder whose view fields are filled by ButterKnife.bind in the constructor. mItem is
     * reassigned on each bind, so the click listeners read the item currently shown.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @BindView(R.id.sr_no)
        TextView srNo;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.patron)
        TextView patron;
        @BindView(R.id.booth)
        TextView booth;
        @BindView(R.id.mobile)
        TextView mobile;
        @BindView(R.id.voter_id)
        TextView voter_id;
        @BindView(R.id.mappedVote)
        TextView mappedVote;
        @BindView(R.id.house_location)
        TextView house_location;

        @BindView(R.id.photo)
        ImageView photo;
        @BindView(R.id.house_no)
        TextView house_number;

        @BindView(R.id.sms)
        TextView sms;
        @BindView(R.id.whatsapp_link)
        TextView whatsapp_link;

        public VoterBasicInfoItem mItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mView = view;

        }

        @Override
        public String toString() {
            // Uses the name view's current text, so the result reflects the last bound item.
            return super.toString() + " '" + name.getText() + "'";
        }
    }
    /**
     * The adapter-level binding class routes a debounced click on a photo view to this method.
     */
    @OnClick(R.id.photo)
    public void onViewClicked() {
    }

    /**
     * Shared with the open dialog: each showLocationUpdaterAlert call replaces these, and postData
     * dismisses whichever dialog mLocationupdateDialog holds at reply time.
     */
    TextView location = null;
    Button postUpdateLocation = null;
    AlertDialog mLocationupdateDialog = null;

    /**
     * Builds and shows the location dialog for one item. currentLocation is non-null here because
     * the only caller checks it first.
     */
    private void showLocationUpdaterAlert(final VoterBasicInfoItem worker, final Location currentLocation) {

        final View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_location_update_for_worker, null);
        AppCompatButton btnSet = dialogLayout.findViewById(R.id.buttonConfirm);
        ImageButton imageButton = dialogLayout.findViewById(R.id.buttonCancel);


        TextView textView = dialogLayout.findViewById(butterknife.R.id.title);
        textView.setText("Location Area");
        Button updateCurrentLocation = dialogLayout.findViewById(R.id.updateCurrent);
        postUpdateLocation = dialogLayout.findViewById(R.id.postUpdateLocation);
        location = dialogLayout.findViewById(R.id.location);
        // A stored latitude is shown as the existing location, and the Post button keeps the
        // visibility the layout gives it. With none, the device location is shown and Post is made
        // visible.
        if (worker.getLatitude() != null) {

            StringBuffer locationBuffer = new StringBuffer("Existing Location:").
                    append("\nLatitude: " + worker.getLatitude()).
                    append("\nLongitude: " + worker.getLongitude());
            location.setText(locationBuffer.toString());

        } else {
            StringBuffer locationBuffer = new StringBuffer("New Location:").
                    append("\nLatitude: " + currentLocation.getLatitude()).
                    append("\nLongitude: " + currentLocation.getLongitude());
            location.setText(locationBuffer.toString());
            postUpdateLocation.setVisibility(View.VISIBLE);
        }
        // Only changes the text; Post sends currentLocation whether or not this button was tapped.
        updateCurrentLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StringBuffer locationBuffer = new StringBuffer("New Location:").
                        append("\nLatitude: " + currentLocation.getLatitude()).
                        append("\nLongitude: " + currentLocation.getLongitude());
                location.setText(locationBuffer.toString());

            }
        });

        postUpdateLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (currentLocation != null) {

                    postData(worker, currentLocation);

                } else {
                    Toast.makeText(context, "Location information not valid,Check Again", Toast.LENGTH_SHORT).show();
                }

            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogLayout);
        mLocationupdateDialog = builder.create();
        mLocationupdateDialog.show();
        // Taps outside are ignored, so the cancel button or a successful post closes the dialog.
        mLocationupdateDialog.setCanceledOnTouchOutside(false);
        mLocationupdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                location = null;
            }
        });
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLocationupdateDialog.dismiss();
            }
        });

    }

    /**
     * Sends the location asynchronously with enqueue, choosing the endpoint by the same mode as
     * onBindViewHolder. For example, with typeOfAdapter left at its default, latitude 28.4 and
     * longitude 77.0 go to updateWorkerHouseLocation with the row's voter id; in the other mode
     * they go to updateInfluencerLocation with the row's id.
     */
    private void postData(VoterBasicInfoItem worker, Location currentLocation) {
        Call<UpdateResponse> call = null;
        RetroAgentInterface retrofitService = RetroFitClientAccessor.getSWTokenClient();
        if (TAG.equalsIgnoreCase(typeOfAdapter)) {
            call = retrofitService.updateWorkerHouseLocation(worker.getVoterId(), currentLocation.getLatitude(), currentLocation.getLongitude());
        } else {
            call = retrofitService.updateInfluencerLocation(worker.getId(), currentLocation.getLatitude(), currentLocation.getLongitude());
        }
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (response.isSuccessful()) {

                    // Only a successful response with a body shows the server message and closes
                    // the dialog; a successful empty body leaves the dialog open.
                    if (response.body() != null) {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse: " + response.body().getMessage());
                        Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        if (mLocationupdateDialog != null) {
                            mLocationupdateDialog.dismiss();
                        }
                    }

                } else {
                    try {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + response.toString());
                        // Failures while reading the error body, such as a missing body or
                        // malformed JSON, are caught and only logged in debug builds.
                        ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);

                    } catch (Exception exception) {
                        if (Constants.isDebug)
                            Log.i(TAG, "onResponse: " + exception.getLocalizedMessage());
                    }


                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.toString());

            }
        });
    }
}
