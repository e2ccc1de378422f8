/*
 * Shows a lead-entry form whose ward must be picked before the lead can be posted. On each resume
 * it fetches the assembly's wards and its villages. Picking a village loads that village's booths,
 * and picking a booth loads that booth's wards; each list fills its own AutoCompleteTextView. The
 * chosen village, booth and ward ids live in fields shared by these callbacks. postData needs a
 * non-zero mWardId and five filled text fields, then sends the lead asynchronously, clearing the
 * text fields when the server answers with a body. View fields are filled by ButterKnife in
 * onCreateView, so every list callback and postData depend on that having run first.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.BoothDataItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.BoothListResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.VillageDataItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.VillageListAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.WardDataItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.WardListResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on AgentRoleBase for mListener, mListListener and isToolBarRequired, which this class
 * reads or sets but does not declare.
 */
public class LeadGenFormFragment extends AgentRoleBase implements
        CompoundButton.OnCheckedChangeListener {
    /**
     * Single cached instance handed out by getInstance, so callers that use it share its fields,
     * including the selected ids and the last request.
     */
    private static LeadGenFormFragment fragment = null;
    public static final String TAG = "LeadGenFrgmnt";
    /**
     * Holds the most recent lead-post request so that onPause can look at it; it is replaced on
     * every submission that passes validation.
     */
    Call<UpdateResponse> call = null;

    VillageDataItem mVillageItem = null;
    BoothDataItem mBoothItem = null;
    WardDataItem mWardItem = null;
    /**
     * An id of 0 means nothing has been picked at that level. postData refuses to send while
     * mWardId is 0, and a new village choice puts the booth and ward ids back to 0.
     */
    private int mVillageId = 0;
    private int mBoothId = 0;
    private int mWardId = 0;
    @BindView(R.id.postLead)
    Button postLead;
    @BindView(R.id.ref_name)
    EditText ref_name;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.ref_address)
    EditText ref_address;
    @BindView(R.id.remarks)
    EditText remarks;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.ref_mobile)
    EditText ref_mobile;

    @BindView(R.id.village_name_id_layout)
    TextView villageNameIdLayout;
    @BindView(R.id.village_name_id_layout_value)
    AutoCompleteTextView villageNameIdLayoutValue;

    @BindView(R.id.booth_name_id_layout)
    TextView boothNameIdLayout;
    @BindView(R.id.booth_name_id_layout_value)
    AutoCompleteTextView boothNameIdLayoutValue;

    @BindView(R.id.ward_name_id_layout)
    TextView wardNameIdLayout;
    @BindView(R.id.ward_name_id_layout_value)
    AutoCompleteTextView wardNameIdLayoutValue;




    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static LeadGenFormFragment getInstance() {
        if (fragment == null) {
            fragment = new LeadGenFormFragment();
        }
        return fragment;
    }

    @Override
    public String getBaseTag() {
        // Side effect: asking for the tag also turns on the toolbar flag kept in the base class.
        isToolBarRequired = true;
        return TAG;
    }

    /**
     * Fills the village box from a server list. ArrayAdapter shows each item through its toString,
     * and a threshold of 1 opens suggestions after one typed character. The click and selection
     * listeners run the same steps, so a village can be chosen either way.
     */
    void updateAutoCompleteBoxInfo(List<VillageDataItem> villageDataItemList) {
        // The network callback can arrive after the fragment has left its activity; the adapter
        // needs that activity as its context, so the list is dropped.
        if (getActivity() == null) {
            return;
        }
        villageNameIdLayoutValue.setVisibility(View.VISIBLE);
        villageNameIdLayout.setVisibility(View.VISIBLE);
        ArrayAdapter<VillageDataItem> autoCompleteAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, villageDataItemList);
        villageNameIdLayoutValue.setAdapter(autoCompleteAdapter);
        villageNameIdLayoutValue.setThreshold(1);
        villageNameIdLayoutValue.setAdapter(autoCompleteAdapter);//setting the adapter data into the AutoCompleteTextView
        villageNameIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mVillageItem = (VillageDataItem) parent.getItemAtPosition(position);
                mVillageId = mVillageItem.getId();
                boothNameIdLayoutValue.setVisibility(View.GONE);
                boothNameIdLayout.setVisibility(View.GONE);
                // Zeroing the booth and ward ids together with hiding their boxes forces a fresh
                // ward choice under the new village before postData will send anything.
                mBoothId = 0;
                mWardId = 0;
                wardNameIdLayoutValue.setVisibility(View.GONE);
                wardNameIdLayout.setVisibility(View.GONE);
                // Starts the booth request, which reveals the booth box again when its response
                // arrives with a body.
                getBoothListByVillage(mVillageId);


            }
        });
        villageNameIdLayoutValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mVillageItem = (VillageDataItem) parent.getItemAtPosition(position);
                mVillageId = mVillageItem.getId();
                boothNameIdLayoutValue.setVisibility(View.GONE);
                boothNameIdLayout.setVisibility(View.GONE);
                mBoothId = 0;
                mWardId = 0;
                wardNameIdLayoutValue.setVisibility(View.GONE);
                wardNameIdLayout.setVisibility(View.GONE);
                getBoothListByVillage(mVillageId);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Fills the booth box in the same way as the village box. Choosing a booth hides the ward box
     * and requests the wards of that booth; the ward box reappears when that list comes back.
     */
    void boothAutoCompleteBoxInfo(List<BoothDataItem> boothDataItemList) {
        if (getActivity() == null) {
            return;
        }
        boothNameIdLayoutValue.setVisibility(View.VISIBLE);
        boothNameIdLayout.setVisibility(View.VISIBLE);
        ArrayAdapter<BoothDataItem> autoCompleteAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, boothDataItemList);
        boothNameIdLayoutValue.setAdapter(autoCompleteAdapter);
        boothNameIdLayoutValue.setThreshold(1);
        boothNameIdLayoutValue.setAdapter(autoCompleteAdapter);//setting the adapter data into the AutoCompleteTextView
        boothNameIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBoothItem = (BoothDataItem) parent.getItemAtPosition(position);
                mBoothId = mBoothItem.getId();
                wardNameIdLayoutValue.setVisibility(View.GONE);
                wardNameIdLayout.setVisibility(View.GONE);
                getWardByBooth(mBoothId);


            }
        });


        boothNameIdLayoutValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mBoothItem = (BoothDataItem) parent.getItemAtPosition(position);
                mBoothId = mBoothItem.getId();
                wardNameIdLayoutValue.setVisibility(View.GONE);
                wardNameIdLayout.setVisibility(View.GONE);
                getWardByBooth(mBoothId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }


        });

    }


    /**
     * Fills the ward box. A click or selection here is what sets mWardId, the only location id
     * that postData sends with the lead.
     */
    void wardAutoCompleteBoxInfo(List<WardDataItem> boothDataItemList) {
        if (getActivity() == null) {
            return;
        }
        wardNameIdLayoutValue.setVisibility(View.VISIBLE);
        wardNameIdLayout.setVisibility(View.VISIBLE);
        ArrayAdapter<WardDataItem> autoCompleteAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, boothDataItemList);
        wardNameIdLayoutValue.setAdapter(autoCompleteAdapter);
        wardNameIdLayoutValue.setThreshold(1);
        wardNameIdLayoutValue.setAdapter(autoCompleteAdapter);//setting the adapter data into the AutoCompleteTextView
        wardNameIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mWardItem = (WardDataItem) parent.getItemAtPosition(position);
                mWardId = mWardItem.getId();
            }
        });

        wardNameIdLayoutValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mWardItem = (WardDataItem) parent.getItemAtPosition(position);
                mWardId = mWardItem.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Asks the token client for the villages of the assembly held in the stored user profile. The
     * call is enqueued, so the result arrives later on a callback. Only a successful response with
     * a body updates the village box; HTTP errors and failures are logged in debug builds only,
     * and the user sees nothing.
     */
    private void getVillageListByAssembly() {


        if (getActivity() == null) {
            return;
        }


        Call<VillageListAssemblyResponse> callUserUpdate = RetroFitClientAccessor.getSWTokenClient()
                .getVillagesByAssembly(AppProvider.getInstance().getSoftwareUserProfile().getAssemblyId());


        callUserUpdate.enqueue(new Callback<VillageListAssemblyResponse>() {
            @Override
            public void onResponse(Call<VillageListAssemblyResponse> call, Response<VillageListAssemblyResponse> response) {


                if (response.isSuccessful()) {


                    if (response.body() != null) {
                        List<VillageDataItem> dataItemList = response.body().getData();
                        updateAutoCompleteBoxInfo(dataItemList);

                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + dataItemList);
                        }
                    }


                } else {


                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.errorBody().toString());

                    }

                }

            }

            @Override
            public void onFailure(Call<VillageListAssemblyResponse> call, Throwable t) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());

                }

            }
        });
    }

    /**
     * Requests the booths of the given village and, on a successful response with a body, hands
     * the list to boothAutoCompleteBoxInfo. Other outcomes are logged in debug builds only.
     */
    private void getBoothListByVillage(int villageId) {
        if (getActivity() == null) {
            return;
        }


        Call<BoothListResponse> callUserUpdate = RetroFitClientAccessor.getSWTokenClient().getBoothByVillage(villageId);


        callUserUpdate.enqueue(new Callback<BoothListResponse>() {
            @Override
            public void onResponse(Call<BoothListResponse> call, Response<BoothListResponse> response) {


                if (response.isSuccessful()) {


                    if (response.body() != null) {
                        List<BoothDataItem> dataItemList = response.body().getData();
                        boothAutoCompleteBoxInfo(dataItemList);

                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + dataItemList);
                        }
                    }


                } else {


                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.errorBody().toString());

                    }

                }

            }

            @Override
            public void onFailure(Call<BoothListResponse> call, Throwable t) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());

                }

            }
        });
    }

    /**
     * Requests the wards of the given booth and, on a successful response with a body, replaces
     * the ward box's adapter through wardAutoCompleteBoxInfo.
     */
    private void getWardByBooth(int boothId) {
        if (getActivity() == null) {
            return;
        }


        Call<WardListResponse> callUserUpdate = RetroFitClientAccessor.getSWTokenClient().getWardByBooth(boothId);


        callUserUpdate.enqueue(new Callback<WardListResponse>() {
            @Override
            public void onResponse(Call<WardListResponse> call, Response<WardListResponse> response) {


                if (response.isSuccessful()) {


                    if (response.body() != null) {
                        List<WardDataItem> dataItemList = response.body().getData();
                        wardAutoCompleteBoxInfo(dataItemList);

                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + dataItemList);
                        }
                    }


                } else {


                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.errorBody().toString());

                    }

                }

            }

            @Override
            public void onFailure(Call<WardListResponse> call, Throwable t) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());

                }

            }
        });
    }

    /**
     * Fetches every ward of the assembly through the software client, not the token client. It
     * fills the same ward box as getWardByBooth, so whichever response is handled last decides the
     * list shown.
     */
    private void getWardByAssembly(int assemblyId) {
        if (getActivity() == null) {
            return;
        }


        Call<WardListResponse> callUserUpdate = RetroFitClientAccessor.getSoftwareClient().getAssemblyWards(assemblyId);


        callUserUpdate.enqueue(new Callback<WardListResponse>() {
            @Override
            public void onResponse(Call<WardListResponse> call, Response<WardListResponse> response) {


                if (response.isSuccessful()) {


                    if (response.body() != null) {
                        List<WardDataItem> dataItemList = response.body().getData();
                        wardAutoCompleteBoxInfo(dataItemList);

                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + dataItemList);
                        }
                    }


                } else {


                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.errorBody().toString());

                    }

                }

            }

            @Override
            public void onFailure(Call<WardListResponse> call, Throwable t) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());

                }

            }
        });
    }



    public LeadGenFormFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_lead_gen_form_create, container, false);

        // Runs LeadGenFormFragment_ViewBinding, which assigns every view field and click handler
        // used below. The returned Unbinder is not kept.
        ButterKnife.bind(this, rootView);

        return rootView;
    }


    @Override
    public void onButtonPressed(String message) {
        // Passes the message to the host only when a listener has been set.
        if (mListener != null) {
            mListener.onFragmentInteraction(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so the ward and village lists reload each time the
        // user comes back to the form.
        getWardByAssembly(AppProvider.getInstance().getSoftwareUserProfile().getAssemblyId());
        // The villages let the user narrow the wards through a village and its booths.
        getVillageListByAssembly();

    }

    @Override
    public void onPause() {
        if (call != null && !call.isCanceled() && !call.isExecuted()) {
            call.cancel();
        }

        super.onPause();
    }


    /**
     * Checks happen in order: a ward must be chosen, then name, referrer name, referrer mobile,
     * address and mobile must be non-empty after trimming. The referrer address and remarks may be
     * blank. For example, with a ward chosen and everything filled except mobile, only the "Please
     * provide voter details" toast appears and no request is made.
     */
    @OnClick(R.id.postLead)
    public void postData() {


        // Typing a ward name without picking it from the list leaves mWardId at 0, so this check
        // also catches free text.
        if (mWardId == 0) {

            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Please choose section", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (Constants.isDebug)
            Log.d(TAG, "postData: ");


        String name = et_name.getText().toString().trim();


        String referNumber=ref_name.getText().toString().trim();
        String referMobile=ref_mobile.getText().toString().trim();


        String add = address.getText().toString().trim();
        String mob = mobile.getText().toString().trim();
        String refAdd = ref_address.getText().toString().trim();
        String refrks = remarks.getText().toString().trim();

        if ( (!name.isEmpty()  && !referMobile.isEmpty() && !referNumber.isEmpty()) && (!add.isEmpty() && !mob.isEmpty())) {
            // The dialog stays up until either onResponse or onFailure dismisses it.
            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Posting Lead ...");
            dialog.show();


            // Arguments go in the order ward id, name, mobile, referrer name, referrer mobile,
            // address, referrer address, remarks. Swapping any two text fields would send them
            // under the wrong server parameter.
            call = RetroFitClientAccessor.getSWTokenClient().zoneLeadCreateNew(mWardId
                    , name,mob,referNumber,referMobile,add,refAdd,refrks);


            call.enqueue(new Callback<UpdateResponse>() {
                @Override
                public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {


                    if (response.isSuccessful()) {


                        if (response.body() != null) {
                            UpdateResponse updateResponse = response.body();

                            // Only the text inputs are cleared. The village, booth and ward
                            // choices remain, so the next lead can go to the same ward without
                            // choosing it again.
                            clearData();

                            if (getActivity() != null) {
                                // Joining with an empty string turns the data value into text; a
                                // missing value shows as "null".
                                Toast.makeText(getActivity(), ""+updateResponse.getData(), Toast.LENGTH_SHORT).show();
                            }
                        }


                    } else {

                        // Any exception thrown while parsing the error body, logging it or showing
                        // the message is caught and ignored, and the dialog is still dismissed
                        // below.
                        try {

                            // Gson reads the error body stream as JSON into ErrorResponse.
                            ErrorResponse errorResponse = new Gson().fromJson(response.errorBody().charStream(), ErrorResponse.class);

                            if (Constants.isDebug) {
                                Log.d(TAG, "onResponse error: " + errorResponse.toString());

                            }

                            if (errorResponse != null) {
                                // Both token error codes are reported to the list listener as the
                                // single message "token_expired".
                                if ("token_expired".equals(errorResponse.getErrorMsg())
                                        || "token_invalid".equals(errorResponse.getErrorMsg())) {

                                    mListListener.sendMessage("token_expired");
                                }
                            }

                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }

                    }

                    // Runs after both the success and the error branch, so the dialog closes
                    // whatever the status code.
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                }

                @Override
                public void onFailure(Call<UpdateResponse> call, Throwable t) {
                    // Log error here since request failed
                    if (Constants.isDebug) {
                        Log.e("Upload error:", t.getMessage());
                    }
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();

                }
            });

        } else {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Please provide voter details and your number  ", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Empties the seven text fields; it is called after a successful post that returned a body.
     */
    void clearData() {
        ref_name.setText("");
        ref_mobile.setText("");
        address.setText("");
        mobile.setText("");
        ref_address.setText("");
        et_name.setText("");
        remarks.setText("");


    }



    @OnClick(R.id.fab_history)
    public void showHistory() {

        // Asks the host, through mListener, to open the lead list screen by passing that screen's
        // name.
        mListener.onFragmentInteraction("LeadGenListsFragment");
    }


    @Override
    public String getTitle() {
        return "Lead Gen";
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }


}
