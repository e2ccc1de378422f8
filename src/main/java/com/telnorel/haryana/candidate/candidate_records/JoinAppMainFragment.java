/*
 * Registers the user for a companion app. The user enters a name, a mobile number and an assembly
 * picked from a list the server supplies; a finish button then opens the next app's store page.
 * onResume calls updateUI, which shows the finish state when SessionStorage says the task is done.
 * Otherwise updateUI shows the form, adds validation rules and loads the assembly list. Choosing a
 * suggestion stores it in item. The join button validates the fields, checks that the typed text
 * still matches item and posts the registration with the FCM token. A successful post marks the
 * task done and calls updateUI again, which switches to the finish state.
 */
package com.telnorel.haryana.candidate.candidate_records;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.AssemblyItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assembly_data.StateAssemblyResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.GooglePlayStoreOpener;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinAppMainFragment extends AppBaseFragment {
    public static final String TAG = "JoinApp";
    private static JoinAppMainFragment fragment;


    /**
     * Returns one shared instance kept in a static field and created on the first call.
     */
    public static JoinAppMainFragment getInstance() {
        if (fragment == null)
            fragment = new JoinAppMainFragment();
        return fragment;
    }

    @Override
    protected void setToolBarRequired(boolean isToolbarRequired) {
        super.setToolBarRequired(false);
    }

    @Override
    public String getBaseTag() {
        return TAG;
    }

    @BindView(R.id.app_remarks)
    TextView appRemarks;
    @BindView(R.id.assembly_name)
    AutoCompleteTextView assemblyIdLayoutValue;
    @BindView(R.id.input_form)
    LinearLayout inputForm;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.join)
    Button join;
    @BindView(R.id.task_finish)
    Button taskFinish;
    /**
     * Holds the last assembly chosen from the suggestions. It stays null until a pick and is not
     * cleared if the text is edited later, which is why onJoinClicked compares it with the current
     * text.
     */
    AssemblyItem item=null;
    private AwesomeValidation awesomeValidation;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_join_app, container, false);
        ButterKnife.bind(this, view);
        // The validation rules are added in updateUI, not here, so validate has nothing to check
        // until updateUI has run with the task unfinished.
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        return view;
    }

    private void getAssemblyName() {
        // Asks for the assemblies of the configured state. A successful response with a body fills
        // the suggestion box; HTTP errors and network failures are only logged.
        Call<StateAssemblyResponse> call = RetroFitClientAccessor.getCandidateClient().getAssemblyList(CandidateConfig.mCandidateState);

        call.enqueue(new Callback<StateAssemblyResponse>() {
            @Override
            public void onResponse(Call<StateAssemblyResponse> call, Response<StateAssemblyResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                            List<AssemblyItem> assemblyItems = response.body().getAssembly();
                            if(Constants.isDebug)
                                Log.d(TAG, "onResponse: "+assemblyItems);
                            updateAssemblyAutoCompleteBoxInfo(assemblyItems);
                    }
                } else {
                    if(Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<StateAssemblyResponse> call, Throwable t) {
                if(Constants.isDebug)
                Log.d(TAG, "onResponse error: " + t.toString());

            }
        });


    }

    /**
     * update assembly auto complete box
     *
     * @param districtList
     */
    void updateAssemblyAutoCompleteBoxInfo(final List<AssemblyItem> districtList) {
        // Returns when detached, because the ArrayAdapter needs an activity context and the
        // response can arrive after the fragment has left its activity.
        if (getActivity() == null)
            return;
        ArrayAdapter<AssemblyItem> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item,
                districtList);
        assemblyIdLayoutValue.setAdapter(adapter);
        // Suggestions appear after a single typed character.
        assemblyIdLayoutValue.setThreshold(1);
        // The selection listener covers choosing with keys, and the click listener below covers a
        // touch; both store the chosen AssemblyItem in item.
        assemblyIdLayoutValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                item = (AssemblyItem)parent.getItemAtPosition(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        assemblyIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                item = (AssemblyItem)parent.getItemAtPosition(position);
            }
        });
    }
    @Override
    public void onResume() {
        setTitle("");
        super.onResume();
        updateUI();
    }
    @Override
    public void updateUI() {

        // A persisted flag picks which of the two states is shown; sendRegistrationToServer sets
        // it after a successful post.
        if(SessionStorage.getInstance().isAppTaskTransitionFinish()) {
            inputForm.setVisibility(View.GONE);
            taskFinish.setVisibility(View.VISIBLE);
        }
        else{
            inputForm.setVisibility(View.VISIBLE);
            taskFinish.setVisibility(View.GONE);
            if(Constants.isDebug)
            Log.d(TAG, "updateUI: ");
            // Name rule: letters and spaces, then at most one dot, then more letters or spaces.
            // For example "A. Kumar" matches as "A", then ".", then " Kumar", while "A1" fails.
            awesomeValidation.addValidation(getActivity(), R.id.name, "^[A-Za-z\\s]{1,}[\\.]{0,1}[A-Za-z\\s]{0,}$", R.string.nameerror);
            // Mobile rule: a digit from 6 to 9 followed by nine more digits, so "9876543210"
            // passes and "5876543210" fails.
            awesomeValidation.addValidation(getActivity(), R.id.phone, "[6789]{1}\\d{9}$", R.string.mobileerror);

            // The list is fetched again on every resume while the task is unfinished.
            getAssemblyName();
        }
    }
    @OnClick(R.id.join)
    public void onJoinClicked(){
        if (awesomeValidation!=null && !awesomeValidation.validate()) {
            if(getActivity() !=null)
                Toast.makeText(getActivity(), "Validation unsuccessful, please check name and mobile number ", Toast.LENGTH_LONG).show();
            return;
        }
        // The text typed now must still equal the chosen assembly's name, ignoring case. Picking
        // "Abc" and leaving "abc" passes, but picking "Abc" and then typing "Abc City" fails and
        // shows the toast.
        if(item!=null &&
                item.getAssembly().equalsIgnoreCase(assemblyIdLayoutValue.getText().toString())) {
                sendRegistrationToServer();
        }
        else{
            if(getActivity() !=null)
                Toast.makeText(getActivity(), "Please choose assembly from list after type 3 char of assembly name", Toast.LENGTH_LONG).show();
        }

    }
    private void sendRegistrationToServer(){
        String token = SessionStorage.getInstance().getFCMRegIdInPref();
        // Without a stored FCM token the registration is skipped and nothing is shown to the user.
        if (token == null) {
            return;
        }
        if(Constants.isDebug)
        Log.e(TAG,"sendRegistrationToServer: " + token);
        // Sends the token, the configured ids, the entered name and phone, the chosen assembly's
        // id and its typed name, and the saved device UUID. item is non-null here because
        // onJoinClicked checked it before calling.
        Call<UpdateResponse> call = RetroFitClientAccessor.getSoftwareClient().postFCMRegSignupIdServer(token, CandidateConfig.mNxtMLAUserId,CandidateConfig.mUserLoginSwCandidateId,name.getText().toString(),phone.getText().toString(), item.getId(), assemblyIdLayoutValue.getText().toString(), SessionStorage.getInstance().getSavedUUID());
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Only a 2xx response with a body marks the task finished; updateUI then
                        // hides the form and shows the finish button.
                        SessionStorage.getInstance().setAppTaskExecution(true);
                        updateUI();
                    }
                } else {
                    if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + response.toString());
                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.getMessage());

            }
        });


    }
    @OnClick(R.id.task_finish)
    public void onTaskFinishClicked(){
        if (!awesomeValidation.validate()) {
            if(getActivity() !=null)
                Toast.makeText(getActivity(), "Validation unsuccessful, made change accordingly", Toast.LENGTH_LONG).show();
            return;
        }
        // getActivity is dereferenced directly, so this works only while the fragment is attached.
        // It opens the store page given by CandidateConfig.getNextAppURL, with null passed as the
        // third argument.
        GooglePlayStoreOpener.getInstance().openAppsInGooglePlay(getActivity().getApplicationContext(),
                CandidateConfig.getNextAppURL(), null);

    }

    @Override
    public String getTitle() {
        return "";
    }
}
