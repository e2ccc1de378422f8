/*
 * Collects feedback for one missed-call contact and posts it to the server, with the contact's
 * assembly and village ids. After the view is inflated and bound, initViews either loads the
 * assembly list for the user's parliamentary id (can type "1") or goes straight to loading
 * villages for the profile's assembly. Each assembly choice sets mAssemblyId and reloads the
 * village list, and picking a village sets mVillageId. The post button sends both ids, the
 * contact's mobile number, the trimmed text fields and the out-of-scope flag. When the response
 * carries a body, the list listener is told and the dialog closes.
 */
package com.telnorel.haryana.candidate.candidate_records;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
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
    private static final String TAG = com.telnorel.haryana.candidate.candidate_records.dialogs.MisscallVoterFdbkDialogFragment.class
            .getName();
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
    Context context;
    View view;
    @BindView(R.id.out_of_scope)
    CheckBox isOutOfScope;
    MisscallInfo sMisscallInfo = null;
    OnFragmentInteractionListener mListener;
    VillageInfoItem mVillageItem = null;
    /**
     * Both ids stay 0 until a selection is made or the profile's assembly is taken, and postData
     * sends whatever they hold at that moment.
     */
    private int mAssemblyId;
    private int mVillageId;

    LocalParentExtendedFragmentListUpdateListener localParentExtendedFragmentListUpdateListener;

    /**
     * One of setVoterInfo or setDataObj must supply the contact before post is pressed, because
     * postData reads its mobile number.
     */
    public void setVoterInfo(MisscallInfo misscallInfo) {
        sMisscallInfo = misscallInfo;
    }

    /**
     * Casts without checking, so an object of any other type throws ClassCastException here, while
     * null is stored as is.
     */
    public void setDataObj(Object obj) {
        sMisscallInfo = (MisscallInfo) obj;
    }

    /**
     * The listener is called only after a successful post, so it must be set before the post
     * button is used.
     */
    public void setArgument(LocalParentExtendedFragmentListUpdateListener localParentExtendedFragmentListUpdateListener) {
        this.localParentExtendedFragmentListUpdateListener = localParentExtendedFragmentListUpdateListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing no parent means the layout's root is inflated without parent layout params; the
        // dialog supplies its own window.
        view = inflater.inflate(R.layout.dialog_misscall_voter_fdbk_fragment, null, false);
        // Features must be requested before the window's content is added, and a DialogFragment
        // adds it after onCreateView returns, so this has to happen here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        // Kept for the progress dialog and toast in postData, which run after the network call
        // returns.
        context = view.getContext();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here so the bound views exist and getActivity is set before the first request
        // starts.
        initViews();
    }

    private void initViews() {
        // Can type "1" gets an assembly picker filled from the parliamentary id. Any other type is
        // tied to the profile's assembly, so the picker is hidden and villages load at once;
        // mAssemblyId takes the profile's assembly on this path.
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

    /**
     * Both the success path and the failure path only log, and only when Constants.isDebug is set,
     * so a failed load leaves the assembly picker empty with no message to the user.
     */
    private void getAssemblyName() {

        RetroFitClientAccessor.getSWTokenClient()
                .getByParliamentaryAssemblyList(AppProvider.getInstance().getAgentProfile().getUser().getParliamentary_id())
                .enqueue(new Callback<EmsAssemblyResponse>() {
                    @Override
                    public void onResponse(Call<EmsAssemblyResponse> call, Response<EmsAssemblyResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                List<AssemblyInfoItem> items = response.body().getData();
                                if (Constants.isDebug)
                                    Log.d(TAG, "onResponse: " + items);
                                updateAssemblyAutoCompleteBoxInfo(items);
                            }
                        } else {
                            if (Constants.isDebug)
                                Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<EmsAssemblyResponse> call, Throwable t) {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + t.toString());
                    }
                });

    }

    /**
     * Returns early when the fragment is no longer attached, because a response can arrive after
     * the dialog is gone. Otherwise it puts a placeholder with id -1 at the head of the list,
     * unless the list is empty or already starts with -1, so a repeat call adds no second one. For
     * example, [A(5), B(7)] becomes [Choose Assembly(-1), A(5), B(7)]. The list from the response
     * is changed in place.
     */
    void updateAssemblyAutoCompleteBoxInfo(List<AssemblyInfoItem> items) {
        if (getActivity() == null)
            return;
        if (items.size() > 0 && items.get(0).getId() != -1) {
            AssemblyInfoItem item = new AssemblyInfoItem();
            item.setAssembly("Choose Assembly");
            item.setId(-1);
            items.add(0, item);
        }

        // One adapter feeds both the auto-complete box and the spinner, so the two offer the same
        // entries with the placeholder first.
        ArrayAdapter<AssemblyInfoItem> adapter = new ArrayAdapter<AssemblyInfoItem>(getActivity(), R.layout.select_adapter_medium_size_single_choice, items);
        assemblyIdLayoutValue.setAdapter(adapter);
        // Suggestions appear after the first typed character.
        assemblyIdLayoutValue.setThreshold(1);

        assemblyIdLayoutValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Choosing the placeholder sets mAssemblyId to -1, and villages are still
                // requested for that id.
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

        // A tapped suggestion also clears the village text, item and id, so a village from the
        // previous assembly is not posted with the new one.
        assemblyIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AssemblyInfoItem item = (AssemblyInfoItem) parent.getItemAtPosition(position);
                mAssemblyId = item.getId();
                getVillageListByAssembly(mAssemblyId);
                villageNameIdLayoutValue.setText(null);
                mVillageItem = null;
                mVillageId = 0;
            }
        });

        // A spinner reports its first position as selected once the adapter is attached, so the
        // placeholder at index 0 runs this listener, sets mAssemblyId to -1 and requests villages
        // for it.
        assemblyIdLayoutSpinner.setAdapter(adapter);
        assemblyIdLayoutSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                AssemblyInfoItem item = (AssemblyInfoItem) parent.getItemAtPosition(position);
                mAssemblyId = item.getId();
                // Clears any village text and village id from the previous assembly.
                villageNameIdLayoutValue.setText(null);
                mVillageItem = null;
                mVillageId = 0;
                getVillageListByAssembly(mAssemblyId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Returns early when the fragment is detached. It shows the village box and its label again,
     * which getVillageListByAssembly hid, and gives the box a fresh adapter over the returned
     * villages.
     */
    void updateAutoCompleteBoxInfo(List<VillageInfoItem> items) {
        if (getActivity() == null)
            return;
        villageNameIdLayoutValue.setVisibility(View.VISIBLE);
        villageNameIdLayout.setVisibility(View.VISIBLE);
        ArrayAdapter<VillageInfoItem> adapter = new ArrayAdapter<VillageInfoItem>(getActivity(), android.R.layout.select_dialog_item, items);
        villageNameIdLayoutValue.setAdapter(adapter);
        villageNameIdLayoutValue.setThreshold(1);
        villageNameIdLayoutValue.setAdapter(adapter);
        villageNameIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mVillageItem = (VillageInfoItem) parent.getItemAtPosition(position);
                // Set only when a suggestion is picked; typing a name without picking a suggestion
                // leaves it as it was.
                mVillageId = mVillageItem.getId();
            }
        });
    }

    /**
     * Hides the village box before the request so the old assembly's villages can't be picked
     * while the new list loads. Only a successful response with a body shows the box again; on an
     * error or a failure it stays hidden and the event is logged only in debug builds.
     */
    private void getVillageListByAssembly(int assemblyId) {
        if (getActivity() == null)
            return;
        villageNameIdLayoutValue.setVisibility(View.GONE);
        villageNameIdLayout.setVisibility(View.GONE);
        RetroFitClientAccessor.getSWTokenClient()
                .getVillageByAssemblyList(assemblyId)
                .enqueue(new Callback<VillageResponse>() {
                    @Override
                    public void onResponse(Call<VillageResponse> call, Response<VillageResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                List<VillageInfoItem> items = response.body().getData();
                                updateAutoCompleteBoxInfo(items);
                                if (Constants.isDebug)
                                    Log.d(TAG, "onResponse: " + items);
                            }
                        } else {
                            if (Constants.isDebug)
                                Log.d(TAG, "onResponse error: " + response.errorBody().toString());
                        }
                    }

                    @Override
                    public void onFailure(Call<VillageResponse> call, Throwable t) {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + t.toString());
                    }
                });
    }

    @OnClick(R.id.post)
    public void postData() {
        // The values are read when post is pressed, so a village whose name was typed but not
        // picked sends whatever mVillageId held before. Out of scope becomes 1 when checked and 0
        // otherwise.
        Call<UpdateResponse> call = RetroFitClientAccessor.getSWTokenClient().updateMisscallMapperInfo(mAssemblyId,
                mVillageId, sMisscallInfo.getMobileNo(), nameEt.getText().toString().trim(),
                patronEt.getText().toString().trim(), feedback.getText().toString().trim(),
                isOutOfScope.isChecked() ? 1 : 0);
        // Shown before the call is queued and dismissed in both callbacks, so it never outlives
        // the request.
        final ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("Updating Record...");
        // Only touches outside the dialog are ignored; the back key can still cancel it.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();

        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse: " + response.body().getData());
                        // Hands back the same MisscallInfo with "syncSucceed" so the parent can
                        // update that contact in its list.
                        localParentExtendedFragmentListUpdateListener.adapterResponse("syncSucceed", sMisscallInfo);
                        // The response may arrive after the activity has saved its state, and a
                        // plain dismiss would throw then.
                        MisscallVoterFdbkDialogFragment.this.dismissAllowingStateLoss();
                        Toast.makeText(context, response.body().getData(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The error body is parsed only to log its message, and any parse failure is
                    // caught. The dialog stays open with the entered values, so the user can press
                    // post again.
                    try {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + response.toString());

                        Gson gson = new Gson();
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse errorResponse: " + errorResponse.getErrorMsg());

                    } catch (Exception ex) {
                        if (Constants.isDebug)
                            Log.i(TAG, "onResponse: " + ex.getLocalizedMessage());
                    }

                }

            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                // As on an error response, the dialog stays open and nothing is shown to the user.
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.toString());
            }
        });

    }
}
