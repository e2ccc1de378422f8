/*
 * Screen that lists the candidate's assembly team as an expandable zone list. The list is fetched
 * again on every resume, and a floating button opens the assembly chooser when there is a choice
 * to make. Rows can call a team member, and a call starts only once phone permission is granted.
 * After the host reports a new assembly through updateCurrentView, the choice is sent to the
 * server and the list is fetched again. onPause cancels the pending fetch and closes its progress
 * dialog.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telnorel.haryana.candidate.candidate_records.ListSelectedInterface;
import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.ExpendableAssemblyAdapter;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt.AssemblyMgntLevel;
import com.telnorel.haryana.candidate.candidate_records.agent.role.responses.levelmgnt.ZoneData;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CandidateAssemblyInfoFragment extends AgentRoleBase implements ListSelectedInterface {

    public static final String TAG = "AssemblyInfoFrgmnt";
    /**
     * Request code sent with the CALL_PHONE permission request, which the activity gets back in
     * its permission result callback.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 99;

    private static CandidateAssemblyInfoFragment fragment = null;
    @BindView(R.id.change_assembly)
    FloatingActionButton changeAssembly;
    @BindView(R.id.expan)
    ExpandableListView expandableListView;
    @BindView(R.id.error_message)
    TextView error_message;
    ExpendableAssemblyAdapter adapter = null;
    /**
     * Kept across fetches, so an error reply redraws the last successful list rather than clearing
     * it.
     */
    List<ZoneData> zoneData;
    Call<AssemblyMgntLevel> call = null;
    /**
     * Keeps the latest progress dialog so onPause can close it.
     */
    private ProgressDialog mProgressDialog = null;

    /**
     * Returns one shared instance, created on the first call and reused on every later call.
     */
    public static CandidateAssemblyInfoFragment getInstance() {
        if (null == fragment) fragment = new CandidateAssemblyInfoFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a new fetch, including a return from the chooser dialog or from a
        // phone call.
        fetchAllAssemblyData();

        // The change button is shown only when the assembly list has at least one entry.
        if (AppProvider.getInstance().getSocialMediaListUpdater("Choose Assembly").isEmpty()) {
            changeAssembly.hide();
        } else {
            changeAssembly.show();
        }
    }

    @Override
    public String getBaseTag() {
        this.isToolBarRequired = true;
        return TAG;
    }

    @Override
    public String getTitle() {
        return "Team - " + "AC";

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_candidate_assembly_information, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onButtonPressed(String msg) {
        if (mListener != null) {
            mListener.onFragmentInteraction(msg);
        }
    }

    private void fetchAllAssemblyData() {
        if (Constants.isDebug)
            Log.d(TAG, "fetchAllAssemblyData ");

        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Fetch All AssemblyData...");
        progressDialog.show();
        mProgressDialog = progressDialog;

        // Each fetch replaces the stored call, so onPause can cancel only the latest one.
        call = RetroFitClientAccessor.getSWTokenClient().getAllAssemblyManagementData();
        call.enqueue(new Callback<AssemblyMgntLevel>() {
            @Override
            public void onResponse(Call<AssemblyMgntLevel> call, Response<AssemblyMgntLevel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse successful: " + response.body().getData());
                        // The list is replaced only by a successful response with a body; a null
                        // body leaves both the list and the view unchanged.
                        zoneData = response.body().getData();
                        assemblyDataUpdate();
                    }
                } else {
                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse error: " + response.toString());
                    // An error reply redraws from whatever list is already held, or from an empty
                    // one the first time.
                    assemblyDataUpdate();
                }
                if (progressDialog != null) progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<AssemblyMgntLevel> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.getMessage());
                if (progressDialog != null) progressDialog.dismiss();
                // A call canceled in onPause returns here before touching views that may no longer
                // be usable.
                if (call.isCanceled()) {
                    return;
                }
                assemblyDataUpdate();
            }
        });
    }

    private void assemblyDataUpdate() {
        // With no data yet, the empty list makes the error message visible.
        if (zoneData == null)
            zoneData = new ArrayList<>(10);

        if (zoneData.isEmpty()) {
            error_message.setVisibility(View.VISIBLE);
        } else {
            error_message.setVisibility(View.GONE);
            // A new adapter is created on every update and given this fragment, so row actions
            // arrive in selectedItem.
            adapter = new ExpendableAssemblyAdapter(getActivity(), zoneData, this);
            expandableListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void selectedItem(String... values) {
        // Values arrive as an action key followed by its argument; only "call" is handled, with
        // the phone number in the second slot.
        if (values[0] == "call") {
            makeCall(values[1]);
        }
    }

    public void makeCall(String mobile) {
        // Permission is requested only when it is not granted and no rationale is due.
        // initiateCall runs only once the permission is granted.
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED
                && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                Manifest.permission.CALL_PHONE)) {
            // The permission request returns before the user answers, so on that first tap the
            // check below still fails and no call starts.
            ActivityCompat
                    .requestPermissions(
                            getActivity(),
                            new String[]{Manifest.permission.CALL_PHONE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE);
        }
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            initiateCall(mobile);
        }
    }

    public void initiateCall(String tollFirst) {
        // ACTION_CALL dials straight away without a confirmation step, which is why CALL_PHONE is
        // required; mobile "12345" becomes "tel:12345".
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + tollFirst));
        this.startActivity(callIntent);
    }


    @OnClick(R.id.change_assembly)
    public void showBoothChooserTypeDialog() {

        // Requires the fragment to be attached, since getActivity supplies the fragment manager.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        BoothChooserDialogFragment cd = new BoothChooserDialogFragment();
        // Passes the activity and this fragment's listener so the selection reaches the host even
        // before onAttach runs.
        cd.setArgument(getActivity(), this.mListener);
        cd.setType("Choose Assembly");
        // The tag "Choose Assembly" picks the assembly list and the assembly branch of selectItem,
        // and it is also the key the listener receives.
        cd.show(fm, "Choose Assembly");
    }

    /**
     * The host calls this once an assembly is chosen: the choice goes to the server, then the team
     * of that assembly is fetched.
     */
    @Override
    public void updateCurrentView(String... update) {
        super.updateCurrentView(update);
        // Reads the selected assembly at the moment of the call; the dialog stores it before it
        // notifies the host.
        RetroFitClientAccessor.getSWTokenClient().getUpdatedCandidateAssembly(AppProvider.getInstance().getSelectedAssembly())
                .enqueue(new Callback<UpdateResponse>() {
                    @Override
                    public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                        if (Constants.isDebug) Log.d(TAG, "getUpdatedCandidateAssembly: " + response.code());
                        // Refetches after any reply, error codes included, because onResponse runs
                        // for every HTTP status.
                        fetchAllAssemblyData();
                    }

                    @Override
                    public void onFailure(Call<UpdateResponse> call, Throwable t) {
                        // A network failure only logs, so the team list keeps its previous
                        // contents.
                        if (Constants.isDebug) Log.d(TAG, "getUpdatedCandidateAssembly error: " + t.getMessage());
                    }
                });
    }

    @Override
    public void onPause() {
        // Canceling makes onFailure run with isCanceled true, and that path returns early.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        // Closing the dialog here keeps it from outliving the paused screen's window.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    protected boolean isToolBarRequired() {
        // Always true, whatever value getBaseTag stored in the toolbar field.
        return true;
    }

}
