/*
 * Collects feedback for a missed-call contact and posts it together with an assembly id and a
 * village id. For profiles whose candidate type is "1", it fetches the parliamentary
 * constituency's assemblies and fills both the assembly auto-complete box and the spinner from one
 * adapter; each assembly choice then fetches that assembly's villages. Other profiles hide the
 * assembly views and fetch villages for the profile's own assembly straight away. Picking a
 * village sets mVillageId, and the post button sends both ids, the contact's mobile number and the
 * form fields. On success it notifies the list listener and closes. The Retrofit calls run
 * asynchronously, so the village box stays hidden until its list arrives.
 */
package com.telnorel.haryana.candidate.candidate_records.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.ListSelectedInterface;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.misscall_contact.MisscallInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.AssemblyInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.EmsAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.VillageInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.VillageResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentExtendedFragmentListUpdateListener;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MisscallVoterFdbkDialogFragment extends DialogFragment implements ListSelectedInterface {
    private static final String TAG = MisscallVoterFdbkDialogFragment.class.getCanonicalName();
    @BindView(R.id.assembly_id_layout)
    TextView assemblyIdLayout;
    @BindView(R.id.assembly_id_layout_value)
    AutoCompleteTextView assemblyIdLayoutValue;
    @BindView(R.id.village_name_id_layout)
    TextView villageNameIdLayout;
    @BindView(R.id.village_name_id_layout_value)
    AutoCompleteTextView villageNameIdLayoutValue;
    @BindView(R.id.assembly_id_layout_spinner)
    Spinner assemblyIdLayoutSpinner;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.patron_et)
    EditText patronEt;
    @BindView(R.id.feedback)
    EditText feedback;
    @BindView(R.id.post)
    Button post;
    @BindView(R.id.out_of_scope)
    CheckBox isOutOfScope;
    Context context;
    View view;
    OnFragmentInteractionListener mListener;
    /**
     * The contact the feedback is for; its mobile number is posted, so setVoterInfo or setDataObj
     * must be called before the post button is pressed.
     */
    MisscallInfo sMisscallInfo = null;
    /**
     * The last village picked from the auto-complete suggestions.
     */
    VillageInfoItem mVillageItem=null;
    /**
     * Both ids stay 0 until the user picks something or the profile's assembly is taken. They
     * are posted as they stand.
     */
    private int mVillageId;
    private int mAssemblyId;

    public void setVoterInfo(MisscallInfo sContactInfo) {
        this.sMisscallInfo = sContactInfo;
    }

    public MisscallVoterFdbkDialogFragment() {
    }

    /**
     * Takes the contact as a plain Object and casts it, so anything other than a MisscallInfo
     * throws ClassCastException here.
     */
    public void setDataObj(Object sVoterInfo) {
        sMisscallInfo = ((MisscallInfo) sVoterInfo);
    }

    LocalParentExtendedFragmentListUpdateListener localParentExtendedFragmentListUpdateListener;

    /**
     * This listener is told of a successful post with "syncSucceed" and the contact, so it must be
     * set before posting.
     */
    public void setArgument(LocalParentExtendedFragmentListUpdateListener listener) {
        localParentExtendedFragmentListUpdateListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_misscall_voter_fdbk_fragment, null, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        // The context is taken from the inflated view, which gives the progress dialog and the
        // toast in postData a context without needing a setter.
        context = view.getContext();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Profiles with candidate type "1" pick an assembly from a fetched list. For all others
        // the assembly is fixed to the profile's assembly id, so the assembly label, box and
        // spinner are hidden and villages load at once.
        if (AppProvider.getInstance().getAgentProfile().getUser().getCanType().equalsIgnoreCase("1")) {
            getAssemblyName();
        } else {
            assemblyIdLayoutValue.setVisibility(View.GONE);
            assemblyIdLayoutSpinner.setVisibility(View.GONE);
            assemblyIdLayout.setVisibility(View.GONE);
            mAssemblyId = AppProvider.getInstance().getAgentProfile().getUser().getAssemblyId();
            getVillageListByAssembly(mAssemblyId);
        }

    }

    @Override
    public void selectedItem(String... item) {
        dismiss();
    }

    private void getAssemblyName() {
        // Assemblies are requested for the profile's parliamentary id. A successful response with
        // a non-null body goes to updateAssemblyAutoCompleteBoxInfo, while errors and failures are
        // only logged in debug builds and leave the assembly views empty.
        Call<EmsAssemblyResponse> call = RetroFitClientAccessor.getSWTokenClient().getByParliamentaryAssemblyList(AppProvider.getInstance().getAgentProfile().getUser().getParliamentary_id());
        call.enqueue(new Callback<EmsAssemblyResponse>() {
            @Override
            public void onResponse(Call<EmsAssemblyResponse> call, Response<EmsAssemblyResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        List<AssemblyInfoItem> items = response.body().getData();
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + items);
                        }
                        updateAssemblyAutoCompleteBoxInfo(items);
                    }
                } else {
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<EmsAssemblyResponse> call, Throwable t) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }
            }
        });
    }


    void updateAssemblyAutoCompleteBoxInfo(List<AssemblyInfoItem> assemblyInfoItems) {
        // The response can arrive after the dialog has been detached; with no activity there is
        // nothing to build an adapter from, so the list is dropped.
        if (getActivity() == null) {
            return;
        }

        // A placeholder with id -1 is put first so the spinner opens on a prompt instead of a real
        // assembly. The id check stops it from being added twice: for example, ids [5, 8] become
        // [-1, 5, 8], and a second pass over that list leaves it unchanged. The list passed in is
        // changed in place.
        if (assemblyInfoItems.size() > 0) {
            if (assemblyInfoItems.get(0).getId() != -1) {
                AssemblyInfoItem item = new AssemblyInfoItem();
                item.setAssembly("Choose Assembly");
                item.setId(-1);
                assemblyInfoItems.add(0, item);
            }
        }
        // One adapter serves both the auto-complete box and the spinner, so they always show the
        // same entries, including the placeholder.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.select_adapter_medium_size_single_choice, assemblyInfoItems);
        assemblyIdLayoutValue.setAdapter(arrayAdapter);
        // Suggestions appear once the first character has been typed.
        assemblyIdLayoutValue.setThreshold(1);

        assemblyIdLayoutValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A selection made through the box hides the village views, takes the new assembly
                // id and reloads villages; the village views reappear when that list arrives.
                AssemblyInfoItem item = (AssemblyInfoItem) adapterView.getItemAtPosition(i);
                villageNameIdLayoutValue.setVisibility(View.GONE);
                villageNameIdLayout.setVisibility(View.GONE);
                mAssemblyId = item.getId();
                getVillageListByAssembly(mAssemblyId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        assemblyIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tapped suggestion clears the village text and resets the village id to 0, so a
                // village from the previous assembly is not posted with the new one.
                AssemblyInfoItem item = (AssemblyInfoItem) adapterView.getItemAtPosition(i);
                mAssemblyId = item.getId();
                getVillageListByAssembly(mAssemblyId);
                villageNameIdLayoutValue.setText(null);
                mVillageId = 0;
            }
        });

        assemblyIdLayoutSpinner.setAdapter(arrayAdapter);

        assemblyIdLayoutSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // A spinner also reports its first position once it is laid out, so the
                // placeholder with id -1 comes through here first, before any real choice.
                AssemblyInfoItem item = (AssemblyInfoItem) adapterView.getItemAtPosition(i);

                mAssemblyId = item.getId();
                villageNameIdLayoutValue.setText(null);
                mVillageId = 0;
                getVillageListByAssembly(mAssemblyId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    void updateAutoCompleteBoxInfo(List<VillageInfoItem> contactInfo) {
        if (getActivity() == null)
            return;
        // Shown again here because getVillageListByAssembly hides these views while its request is
        // in flight.
        villageNameIdLayoutValue.setVisibility(View.VISIBLE);
        villageNameIdLayout.setVisibility(View.VISIBLE);
        
        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.select_dialog_item, contactInfo);
        villageNameIdLayoutValue.setAdapter(arrayAdapter);
        villageNameIdLayoutValue.setThreshold(1);
        villageNameIdLayoutValue.setAdapter(arrayAdapter);

        villageNameIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The picked item's id becomes the village id that is posted; typing text without
                // picking a suggestion leaves mVillageId unchanged.
                mVillageItem = (VillageInfoItem) adapterView.getItemAtPosition(i);
                mVillageId = mVillageItem.getId();
            }
        });
    }

    private void getVillageListByAssembly(int id) {
        if (getActivity() == null) {
            return;
        }
        // The village views stay hidden until a successful response rebuilds their adapter; after
        // an error or a failure they remain hidden.
        villageNameIdLayoutValue.setVisibility(View.GONE);
        villageNameIdLayout.setVisibility(View.GONE);
        // Each call starts its own request and each callback is handled as it arrives, so after
        // two quick assembly choices the list that arrives last is the one shown.
        Call<VillageResponse> call = RetroFitClientAccessor.getSWTokenClient().getVillageByAssemblyList(id);
        call.enqueue(new Callback<VillageResponse>() {
            @Override
            public void onResponse(Call<VillageResponse> call, Response<VillageResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        List<VillageInfoItem> items = response.body().getData();
                        updateAutoCompleteBoxInfo(items);
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + items);
                        }
                    }
                } else {
                    if (Constants.isDebug) {
                        Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<VillageResponse> call, Throwable t) {
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }
            }
        });

    }


    @OnClick(R.id.post)
    public void postData() {
        // Both ids are posted as they stand, which is 0 when nothing has set them. The
        // out-of-scope box maps to 1 when checked and 0 otherwise. The text fields are trimmed, so
        // "  abc " is sent as "abc".
        Call<UpdateResponse> call = RetroFitClientAccessor.getSWTokenClient().updateMisscallMapperInfo(mAssemblyId, mVillageId, sMisscallInfo.getMobileNo(), nameEt.getText().toString().trim(), patronEt.getText().toString().trim(), feedback.getText().toString().trim(),isOutOfScope.isChecked()?1:0);

        // Built on the context taken in onCreateView and protected from cancellation by outside
        // touches; both callbacks dismiss it if it is still showing.
        ProgressDialog progressDialog=new ProgressDialog(context);
        progressDialog.setMessage("Updating Record...");
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.show();
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (progressDialog!=null&&progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse: " + response.body().getData());
                        }
                        // The listener is told before the dialog is dismissed;
                        // dismissAllowingStateLoss lets the dismissal go through even if the host
                        // has already saved its state.
                        localParentExtendedFragmentListUpdateListener.adapterResponse("syncSucceed", sMisscallInfo);

                        dismissAllowingStateLoss();
                        // The server's data string is shown as the toast text.
                        Toast.makeText(context, response.body().getData(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        if (Constants.isDebug) {
                            Log.d(TAG, "onResponse error: " + response.toString());
                        }
                        Gson gson=new Gson();

                        // The error body is read as an ErrorResponse only so its message can be
                        // logged in debug builds. Any parse problem is caught below, so the user
                        // sees no message and the dialog stays open for another try.
                        ErrorResponse errorResponse=gson.fromJson(response.errorBody().charStream(),ErrorResponse.class);

                            if (Constants.isDebug) {
                                Log.d(TAG, "onResponse errorResponse: " + errorResponse.getErrorMsg());
                            }


                     
                    }catch (Exception ex){
                        if (Constants.isDebug) {
                            Log.i(TAG, "onResponse: "+ex.getLocalizedMessage());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (progressDialog!=null&&progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                if (Constants.isDebug) {
                    Log.d(TAG, "onResponse error: " + t.toString());
                }

            }
        });
    }
}
