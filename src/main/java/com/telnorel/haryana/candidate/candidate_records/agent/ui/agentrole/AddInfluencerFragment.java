/*
 * Collects an influencer's details in a form, checks them, and posts them with the device location
 * to the server through Retrofit. On each resume the political-post spinner is rebuilt from the
 * shared basic info, with its first entry shown as a grey, unselectable prompt, and a selection in
 * it replaces the influencer type, which starts as "neta". Pressing the createPerson button runs
 * updateProfile: if a check fails it sets a field error, shows a toast and returns; otherwise it
 * fixes the gender and calls profilePostWithDetails. That method needs a known location, keeps the
 * pending request in a field for onPause, and clears the form when the server answers with a body.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.agentrole;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleBase;
import com.telnorel.haryana.candidate.candidate_records.models.VerifyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.BasicRecordInfo;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs as an AgentRoleBase screen; mListener, mListListener and isToolBarRequired are not declared
 * here, so they come from that base class.
 */
public class AddInfluencerFragment extends AgentRoleBase {

    public static final String TAG = "AddInfluencerFragment";

    @BindView(R.id.tab_title)
    TextView tabTitle;


    @BindView(R.id.tvvoter)
    TextView tvvoter;


    @BindView(R.id.edit_voter)
    EditText editVoter;

    @BindView(R.id.block_voter)
    LinearLayout blockVoter;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.block_name)
    LinearLayout blockName;

    @BindView(R.id.tvfName)
    TextView tvfName;

    @BindView(R.id.edit_fname)
    EditText editFname;

    @BindView(R.id.block_fname)
    LinearLayout blockFname;

    @BindView(R.id.tvhouse)
    TextView tvhouse;

    @BindView(R.id.edit_preference)
    EditText editPreference;


    @BindView(R.id.block_house)
    LinearLayout blockHouse;

    @BindView(R.id.tvAge)
    TextView tvAge;

    @BindView(R.id.edit_Age)
    EditText editAge;

    @BindView(R.id.block_age)
    LinearLayout blockAge;


    @BindView(R.id.tvsex)
    TextView tvsex;

    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.female)
    RadioButton female;

    @BindView(R.id.gendergroupid)
    RadioGroup gendergroupid;

    @BindView(R.id.block_gender)
    LinearLayout blockGender;

    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.edit_address)
    EditText editAddress;

    @BindView(R.id.block_address)
    LinearLayout blockAddress;

    @BindView(R.id.tvEffectiveMobile)
    TextView tvEffectiveMobile;

    @BindView(R.id.edit_effectiveMobile)
    EditText editEffectiveMobile;

    @BindView(R.id.block_Mobile)
    LinearLayout blockMobile;

    @BindView(R.id.tvremark)
    TextView tvremark;

    @BindView(R.id.edit_effective_remark)
    EditText editEffectiveRemark;

    @BindView(R.id.block_remark)
    LinearLayout blockRemark;

    @BindView(R.id.block_uploader)
    RelativeLayout blockUploader;

    @BindView(R.id.spinner_political_post_info)
    Spinner spinner_political_post_info;

    private String selectedGender;
    /**
     * Sent as the influencer type until spinnerItemSelected replaces it with the spinner's
     * selected text; clearData does not reset it, so the next entry reuses the last choice.
     */
    private String influecer_type = "neta";
    /**
     * Refreshed from AppProvider on every onResume, so the spinner always reflects the latest
     * political posts.
     */
    private BasicRecordInfo bsi = null;
    /**
     * Holds the most recent request so onPause can reach it; each submit overwrites it.
     */
    private Call<VerifyResponse> call;


    /**
     * Besides returning the tag, this sets isToolBarRequired each time the base class asks for it.
     */
    @Override
    public String getBaseTag() {
        isToolBarRequired = true;
        return TAG;
    }

    /**
     * One instance is shared through the class: newInstance and getInstance behave the same,
     * creating it on the first call and returning that same object afterwards.
     */
    private static AddInfluencerFragment fragment;

    public static AddInfluencerFragment newInstance() {
        if (fragment == null) {
            fragment = new AddInfluencerFragment();
        }
        return fragment;
    }

    public static AddInfluencerFragment getInstance() {
        if (fragment == null) {
            fragment = new AddInfluencerFragment();
        }
        return fragment;
    }

    public AddInfluencerFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.add_influencer_person_fragment, container, false);
        // Fills every @BindView field and attaches the click, check and spinner listeners; the
        // fields are null until this runs.
        ButterKnife.bind(this, view);
        return view;

    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume rather than once, and the spinner adapter is rebuilt from its
        // political posts each time.
        bsi = AppProvider.getInstance().getBasicInfo();
        loadSpinnerPoliticalData(spinner_political_post_info, bsi.getPoliticalPosts());

    }

    /**
     * Position 0 acts as a prompt: in the dropdown it is drawn grey and isEnabled returns false,
     * so it cannot be picked. For a list such as [prompt, A, B], only A and B are selectable and
     * drawn black.
     */
    private void loadSpinnerPoliticalData(Spinner spinner, List<String> categories) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, categories) {

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                int color;
                if (position == 0) {
                    color = Color.GRAY;
                } else {
                    color = Color.BLACK;
                }
                tv.setTextColor(color);
                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                }
                return true;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
        spinner.setAdapter(dataAdapter);
    }

    /**
     * Called by the spinner's item-selected listener; only the political-post spinner is handled,
     * and the selected item's text becomes the influencer type sent with the request.
     */
    public void spinnerItemSelected(Spinner spinner, int position) {
        switch (spinner.getId()) {
            case R.id.spinner_political_post_info:
                influecer_type = spinner_political_post_info.getSelectedItem().toString();
                break;
        }
    }

    /**
     * Forwards the name only while a listener is attached; after onDetach clears it, calls do
     * nothing.
     */
    @Override
    public void onButtonPressed(String name) {
        if (mListener != null) {
            mListener.onFragmentInteraction(name);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;

    }


    /**
     * Runs on a createPerson click. Name, F/H name and voter ID must each have at least 2
     * characters (for example "A" fails), age must be non-empty with no other check, and any
     * failing check sets a field error and marks the form as failed.
     */
    @OnClick(R.id.createPerson)
    void updateProfile() {
        String message = null;
        boolean isError = false;
        if (editName.getText().toString().isEmpty() || editName.getText().toString().length() < 2) {
            message = "Provide valid name value";
            editName.setError(message);
            isError = true;
        }
        if (!isError && editFname.getText().toString().isEmpty() || editFname.getText().toString().length() < 2) {
            message = "Provide valid F/H name value";
            editFname.setError(message);
            isError = true;
        }
        if (!isError && editVoter.getText().toString().isEmpty() || editVoter.getText().toString().length() < 2) {
            message = "Provide Voter ID value it should be 10 Char ";
            editVoter.setError(message);
            isError = true;
        }

        // Mobile is optional: empty or "N/A" is accepted, anything else needs at least 10 characters
        if (!isError && !editEffectiveMobile.getText().toString().isEmpty() && !editEffectiveMobile.getText().toString().equalsIgnoreCase("N/A") && editEffectiveMobile.getText().toString().length() < 10) {
            message = "Provide valid mobile number";
            editEffectiveMobile.setError(message);
            isError = true;
        }

        if (!isError && editAge.getText().toString().isEmpty()) {
            message = "Provide valid Age";
            editAge.setError(message);
            isError = true;
        }

        // The toast shows the message of the last check that failed, and the request is not sent.
        if (isError) {
            showToast(message);
            return;
        }
        // Gender is taken from the male button at submit time, so any state other than male
        // checked is sent as "F", whatever onGenderSelected stored earlier.
        selectedGender = male.isChecked() ? "M" : "F";
        profilePostWithDetails();

    }

    /**
     * Both buttons report both checking and unchecking; only the checked event updates
     * selectedGender, so the event for the button being unchecked is ignored.
     */
    @OnCheckedChanged({R.id.male, R.id.female})
    void onGenderSelected(CompoundButton button, boolean isSelected) {
        if (isSelected) {
            switch (button.getId()) {
                case R.id.male:
                    if (Constants.isDebug) {
                        Log.d(TAG, "onGenderSelected selected male");
                    }
                    selectedGender = "M";
                    break;
                case R.id.female:
                    if (Constants.isDebug) {
                        Log.d(TAG, "onGenderSelected selected female");
                    }
                    selectedGender = "F";
                    break;
            }

        }
    }

    @Override
    public void onPause() {
        if (call != null && (!call.isCanceled() && !call.isExecuted())) {
            call.cancel();
        }
        super.onPause();
    }

    /**
     * Without a stored location it asks the list listener for "UpdateLocationRequest" and returns
     * without posting, so the user must press create again once a location exists.
     */
    private void profilePostWithDetails() {
        Location location = AppProvider.getInstance().getLocation();
        if (location == null) {
            mListListener.sendMessage("UpdateLocationRequest");
            return;
        }

        // Shown before the request and dismissed in each callback; the isShowing guards make the
        // repeated dismiss calls harmless.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Validating your information to Candidate's Portal");
        progressDialog.show();
        // Village and booth ids come from the logged-in user's profile and are sent as strings, so
        // 12 becomes "12".
        int villageId = AppProvider.getInstance().getSoftwareUserProfile().getVillageId();
        int boothId = AppProvider.getInstance().getSoftwareUserProfile().getBoothId();

        String name = editName.getText().toString();
        String father_husband_name = editFname.getText().toString();
        String age = editAge.getText().toString();
        String sex = selectedGender;
        String fullAddress = editAddress.getText().toString();


        String effectivemobile = editEffectiveMobile.getText().toString();
        String voterId = editVoter.getText().toString();
        RetroAgentInterface retroSoftInterface = RetroFitClientAccessor.getSWTokenClient();
        String situation = editPreference.getText().toString();

        String Influecer_Type = influecer_type;
        String remarks = editEffectiveRemark.getText().toString();

        // The argument order must match the interface method: personal fields first, then type,
        // voter ID, village, booth, remarks, and finally latitude and longitude as doubles. The
        // preference text read just above is not among them.
        call = retroSoftInterface.createInfluencerPoliticalPerson(name, father_husband_name, age, sex, effectivemobile, fullAddress, Influecer_Type, voterId, villageId + "", boothId + "", remarks, location.getLatitude(), location.getLongitude());

        call.enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A successful response with a body shows its data text as a toast and empties the
                // form for the next entry.
                if (response.isSuccessful() && response.body() != null) {
                        VerifyResponse verifyResponse = response.body();
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), verifyResponse.getData(), Toast.LENGTH_SHORT).show();
                        }
                        AddInfluencerFragment.this.clearData();

                    } else {
                        // Otherwise the error body is parsed as ErrorResponse, and its message is
                        // shown. "token_expired" or "token_invalid" makes the list listener
                        // receive "token_expired". Any exception while parsing or showing it falls
                        // back to a generic "Server Issue" toast.
                        Gson gson = new Gson();
                            try {
                                ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                                if (Constants.isDebug) {
                                    Log.d("AddInfluencerFragment", "onResponse error: " + errorResponse.toString());
                                }
                                AppProvider.showToast(getActivity(), errorResponse.getErrorMsg(), Toast.LENGTH_LONG, Gravity.CENTER);
                                if (errorResponse != null && ("token_expired".equals(errorResponse.getErrorMsg()) || "token_invalid".equals(errorResponse.getErrorMsg()))) {
                                    mListListener.sendMessage("token_expired");
                                }
                            } catch (Exception e) {
                                if (Constants.isDebug) {
                                    Log.d("AddInfluencerFragment", "onResponse Exception error: " + e.getLocalizedMessage());
                                }
                                if (getActivity() != null) {
                                    AppProvider.showToast(getActivity(), "Server Issue,try later", Toast.LENGTH_LONG, Gravity.CENTER);
                                }

                            }

                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

            }

            // On a network failure only the progress dialog is dismissed; the user sees no message
            // and the form keeps its values.
            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }


            }
        });
    }


    /**
     * Resets each field's text and hint after a successful post. Checking male fires
     * onGenderSelected, which sets selectedGender to "M". The spinner selection is left as it was.
     */
    void clearData() {
        editName.setText("");
        editFname.setText("");
        editFname.setHint(R.string.agent_fname);
        editEffectiveMobile.setText("");
        editEffectiveMobile.setHint(R.string.mobile_number);
        editAge.setText("");
        editAge.setHint(R.string.age);
        editVoter.setText("");
        editVoter.setHint(R.string.voter_id);
        editAddress.setText("");
        editAddress.setHint(R.string.address_hint);
        male.setChecked(true);
        editPreference.setText("");
        editPreference.setHint(R.string.vote_preferences_now);
        editEffectiveRemark.setText("");
        editEffectiveRemark.setHint(R.string.remarks_hints);

    }

    /**
     * Long toast centred on screen, shown when a check in updateProfile fails.
     */
    public void showToast(String msg) {
        AppProvider.showToast(getActivity(), msg, Toast.LENGTH_LONG, Gravity.CENTER);
    }

    @Override
    public String getTitle() {
        return "Add Influencer";
    }
}
