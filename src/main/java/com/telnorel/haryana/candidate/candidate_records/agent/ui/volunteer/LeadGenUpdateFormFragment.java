/*
 * Loads one lead by id, fills an edit form with it and posts the edited values back. onResume
 * calls getLeadGen, which fetches the lead only when mLeadItem is null and fills the fields
 * through updateData. The post button runs postData, which validates the fields and sends the
 * update. On success it clears the form and, half a second later, sets
 * AppProvider.isUpdateRequired and sends transit_back to mListListener. getInstance reuses one
 * static instance and resets mLeadItem so each id is fetched afresh, and the id is kept in the
 * saved instance state.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.models.LeadDetailsResponse;
import com.telnorel.haryana.candidate.candidate_records.models.LeadGenSingleItem;
import com.telnorel.haryana.candidate.candidate_records.models.RemarksItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeadGenUpdateFormFragment extends AgentRoleBase {

    public static final String TAG = "LeadGenUpdateFrgmnt";
    Call<UpdateResponse> call = null;
    /**
     * Separate handle for the lead fetch; onPause only checks call.
     */
    Call<LeadDetailsResponse> callSingle = null;

    /**
     * The lead as last loaded from the server. Null means getLeadGen must fetch it, and postData
     * reads its ward id.
     */
    LeadGenSingleItem mLeadItem = null;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.ref_name)
    EditText ref_name;
    @BindView(R.id.ref_mobile)
    EditText ref_mobile;
    @BindView(R.id.ref_address)
    EditText ref_address;
    @BindView(R.id.remarks)
    EditText remarks;

    @BindView(R.id.postLead)
    Button postLead;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.yes)
    RadioButton yes;
    @BindView(R.id.no)
    RadioButton no;
    @BindView(R.id.doubt)
    RadioButton doubt;
    @BindView(R.id.discuss)
    RadioButton discuss;
    /**
     * Id of the lead being edited, set by getInstance or restored from the saved state.
     */
    String mLeadGenId;

    private static LeadGenUpdateFormFragment fragment;

    /**
     * Reuses the shared instance and resets mLeadItem to null, so the next onResume fetches the
     * lead for the new id instead of showing the previous one.
     */
    public static LeadGenUpdateFormFragment getInstance(String leadGenId) {
        if (fragment == null) {
            fragment = new LeadGenUpdateFormFragment(leadGenId);
        }
        fragment.mLeadGenId = leadGenId;
        fragment.mLeadItem = null;
        return fragment;
    }

    /**
     * No-argument constructor used when the system recreates the fragment; the id then comes from
     * the saved state in onCreate.
     */
    public LeadGenUpdateFormFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the id only when neither the constructor nor getInstance set one and a saved state
        // exists.
        if (mLeadGenId == null && savedInstanceState != null) {
            mLeadGenId = savedInstanceState.getString("lead_gen_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under lead_gen_id so onCreate can restore it after recreation.
        outState.putString("lead_gen_id", mLeadGenId);
    }

    public LeadGenUpdateFormFragment(String leadGenId) {
        mLeadGenId = leadGenId;
        mLeadItem = null;
    }

    @Override
    public String getBaseTag() {
        // Side effect: turns the toolbar on in the base class.
        isToolBarRequired = true;
        return TAG;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lead_gen_form_update, container, false);
        ButterKnife.bind(this, view);
        // A newly inflated view starts blank; getLeadGen fills it once the lead has been fetched.
        clearData();
        return view;
    }

    @Override
    public void onButtonPressed(String string) {
        if (mListener != null) {
            mListener.onFragmentInteraction(string);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getLeadGen();
    }


    @Override
    public void onPause() {
        // Retrofit marks a call as executed once enqueue has been called on it, so this cancels
        // the update only if it was never started.
        if (call != null && !call.isCanceled() && !call.isExecuted()) {
            call.cancel();
        }
        super.onPause();
    }

    void updateData() {
        // Concatenating with an empty string turns a null value into the text null in the field.
        et_name.setText("" + mLeadItem.getName());
        ref_name.setText("" + mLeadItem.getRefName());
        ref_mobile.setText("" + mLeadItem.getRefMobile());
        address.setText("" + mLeadItem.getAddress());
        mobile.setText("" + mLeadItem.getMobile());
        ref_address.setText("" + mLeadItem.getRefAddress());
        // Only the last remark in the list is shown; an absent or empty remarks list leaves the
        // field empty.
        if (mLeadItem.getRemarks() == null || mLeadItem.getRemarks().isEmpty()) {
            remarks.setText("");
        } else {
            remarks.setText("" + ((RemarksItem) mLeadItem.getRemarks().get(mLeadItem.getRemarks().size() - 1)).getRemarks());
        }
        // Status codes map 1 to yes, 2 to discuss, 3 to doubt and 4 to no; any other value leaves
        // no button checked. postData uses the same mapping in reverse.
        switch (mLeadItem.getLeadStatus()) {
            case 1:
                yes.setSelected(true);
                yes.setChecked(true);
                break;
            case 2:
                discuss.setSelected(true);
                discuss.setChecked(true);
                break;
            case 3:
                doubt.setSelected(true);
                doubt.setChecked(true);
                break;
            case 4:
                no.setSelected(true);
                no.setChecked(true);
                break;
            default:
                radioGroup.clearCheck();
                break;
        }
    }


    @OnClick(R.id.postLead)
    public void postData() {
        if (Constants.isDebug) {
            Log.d(TAG, "postData: ");
        }
        String ref_name_data = ref_name.getText().toString().trim();
        String ref_mobile_data = ref_mobile.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String address_data = address.getText().toString().trim();
        String mobile_data = mobile.getText().toString().trim();
        String ref_address_data = ref_address.getText().toString().trim();
        String remarks_data = remarks.getText().toString().trim();

        // Defaults to 4, the no status, when no button is checked. In that case
        // getCheckedRadioButtonId returns -1, which fails the positive check below.
        int status = 4;
        int selectedId = radioGroup.getCheckedRadioButtonId();
        if (selectedId > 0) {
            switch (selectedId) {
                case R.id.discuss:
                    status = 2;
                    break;
                case R.id.doubt:
                    status = 3;
                    break;
                case R.id.yes:
                    status = 1;
                    break;
                case R.id.no:
                default:
                    status = 4;
                    break;
            }
        }

        // Name, mobile, address, reference name and reference mobile are required; reference
        // address and remarks may be empty.
        if (name.isEmpty() || ref_mobile_data.isEmpty() || ref_name_data.isEmpty() || address_data.isEmpty() || mobile_data.isEmpty()) {
            if (getActivity() != null)
                Toast.makeText(getActivity(), "Please provide voter details and your number  ", Toast.LENGTH_SHORT).show();
            return;
        }

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Posting Lead ...");
        progressDialog.show();

        // The ward id comes from the loaded lead, so this step depends on getLeadGen having set
        // mLeadItem.
        call = RetroFitClientAccessor.getSWTokenClient().zoneLeadUpdateNew(mLeadGenId, mLeadItem.getWardId(), name, mobile_data, ref_name_data,
                ref_mobile_data, address_data, ref_address_data, remarks_data, status);

        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(final Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        UpdateResponse data = response.body();
                        // On success the form is blanked before postTimeOut schedules the return
                        // to the list.
                        clearData();
                        postTimeOut();
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), "Cheers " + data.getData(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ErrorResponse errorResponse = null;
                    try {
                        // A missing error body or bad JSON throws here. The exception is ignored,
                        // so no toast is shown in that case.
                        errorResponse = new Gson().fromJson(response.errorBody().charStream(),
                                ErrorResponse.class);
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        }

                        // Both token values are passed to the listener as token_expired.
                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg())
                                || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        }

                        if (getActivity() != null)
                            Toast.makeText(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } catch (Exception ignored) {
                    }
                }
                // The dialog is closed after both success and error replies.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (Constants.isDebug) {
                    // A network failure only closes the dialog; the form keeps its contents, so
                    // the user can press post again.
                    Log.e("Upload error:", t.getMessage());
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }


    public void getLeadGen() {
        // Skips the fetch when the lead is already loaded, so resuming the same screen keeps
        // whatever is in the fields.
        if (mLeadItem != null) {
            return;
        }
        if (Constants.isDebug) {
            Log.d(TAG, "getLeadGen: ");
        }
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetching records...");
        progressDialog.show();
        callSingle = RetroFitClientAccessor.getSWTokenClient().getSingleLead(mLeadGenId);
        callSingle.enqueue(new Callback<LeadDetailsResponse>() {
            @Override
            public void onResponse(Call<LeadDetailsResponse> call, Response<LeadDetailsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Replaces the loaded lead and copies its values into the form.
                        mLeadItem = response.body().getData();
                        updateData();
                    }
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse: response.isSuccessful() " + response.toString());
                    }
                } else {
                    ErrorResponse errorResponse = null;
                    try {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }
                        // Parse failures here are caught and logged only in debug builds.
                        errorResponse = new Gson().fromJson(response.errorBody().charStream(),
                                ErrorResponse.class);

                        if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg())
                                || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                            mListListener.sendMessage("token_expired");
                        }
                    } catch (Exception e) {
                        if (Constants.isDebug) {
                            Log.i(TAG, "onResponse: " + e.getLocalizedMessage());
                        }
                    }
                    // Only logs the parsed error; a failed fetch leaves the form as it was.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        if (Constants.isDebug) {
                            if (errorResponse != null)
                                Log.d(TAG, "onResponse error: " + errorResponse.toString());
                        }
                    }
                }
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LeadDetailsResponse> call, Throwable t) {
                // On failure or cancel the form stays as it was and mLeadItem stays null, so the
                // next onResume tries again.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }
            }
        });
    }


    void clearData() {
        ref_name.setText("");
        ref_mobile.setText("");
        address.setText("");
        mobile.setText("");
        ref_address.setText("");
        et_name.setText("");
        remarks.setText("");
        // Also unchecks the status buttons, so postData falls back to status 4 until one is
        // picked.
        radioGroup.clearCheck();
    }

    public void postTimeOut() {
        // The Handler is bound to the calling thread's looper. Retrofit delivers callbacks on the
        // Android main thread, so the runnable runs there.
        Handler handlerTimer = new Handler();
        handlerTimer.postDelayed(new Runnable() {
            public void run() {
                // Does nothing if no list listener is attached. Otherwise it sets the refresh
                // flag, which makes LeadGenListsFragment refetch on its next onResume, and sends
                // transit_back to the listener.
                if (null != mListListener) {
                    AppProvider.isUpdateRequired = true;
                    clearData();
                    mListListener.sendMessage("transit_back");
                }

            }
        }, 500L);

    }

    @Override
    public String getTitle() {
        return "Update Lead ";
    }
}
