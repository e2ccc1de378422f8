/*
 * Shows a dialog with no title bar, holding old, new and confirm password fields, and sends them
 * to the server when the update button is pressed. ButterKnife binds the views in onCreateView and
 * releases them in onDestroyView; the generated binding class routes the two button clicks to
 * cancelChangePassword and changePassword. changePassword shows a progress dialog and queues an
 * asynchronous Retrofit call. Its callback shows the server's message as a toast, closes this
 * dialog on success and hides the progress dialog in every case.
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
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.agent_adapters.SearchVoterInfoRecyclerViewAdapter;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordDialogFragment extends DialogFragment {
    private final static String TAG = ChangePasswordDialogFragment.class.getCanonicalName();
    Unbinder unbinder;
    OnFragmentInteractionListener mListener;
    private SearchVoterInfoRecyclerViewAdapter mListAdapter;
    View view;
    Context context;
    private UpdateResponse updateResponse;

    @BindView(R.id.old_password)
    TextInputEditText oldPassword;
    @BindView(R.id.password)
    TextInputEditText password;
    @BindView(R.id.cnfpassword)
    TextInputEditText cnfpassword;


    /**
     * Keeps the listener and context in plain fields rather than fragment arguments, so the system
     * does not restore them if it recreates the fragment.
     */
    public void setArgument(Context mContext,OnFragmentInteractionListener mListener) {
        this.mListener = mListener;
        this.context=mContext;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_change_password, container, false);
        // The title feature is removed here, while the view is built and before DialogFragment
        // puts it into the dialog as content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and removes the click listeners; it needs onCreateView to have
        // run first, or unbinder is still null.
        unbinder.unbind();
    }


    @OnClick(R.id.cancelUpdate)
    public void cancelChangePassword(){
        dismiss();
    }

    @OnClick(R.id.updatePassword)
    public void changePassword() {
        if (Constants.isDebug)
            Log.d(TAG, "postData: ");

        // The progress dialog belongs to the callback below, which dismisses it in both onResponse
        // and onFailure.
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Posting information to Candidate's Portal");
        progressDialog.show();


        // The three texts are sent exactly as typed; nothing here compares the new password with
        // its confirmation, so a rejection arrives as an error body that the else branch shows.
        Call<UpdateResponse> call = RetroFitClientAccessor.getSWTokenClient().changePwdRequest(oldPassword.getText().toString(),password.getText().toString(),cnfpassword.getText().toString());

        // enqueue runs the request in the background, and Retrofit on Android delivers the
        // callbacks on the main thread, so the toasts and dismiss calls below can touch the UI.
        call.enqueue(new Callback<UpdateResponse>() {
            @Override
            public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                if (response.isSuccessful()) {
                    updateResponse = response.body();
                    if (response.body() != null) {
                        String res = response.body().toString();

                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse res: " + res);
                    }

                    // The activity is checked because the fragment may already be detached by the
                    // time the response arrives.
                    if (updateResponse != null && getActivity() != null)
                        Toast.makeText(getActivity(),updateResponse.getData(),Toast.LENGTH_SHORT).show();
                    // dismiss can throw IllegalStateException once the fragment's state has been
                    // saved; that case is only logged and the dialog stays open.
                    try {

                        ChangePasswordDialogFragment.this.dismiss();

                    }catch (Exception e){
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + e.getLocalizedMessage());
                    }

                    if (Constants.isDebug)
                        Log.d(TAG, "onResponse: " + response.toString());

                } else {
                    // A non-2xx response carries a JSON error body that is parsed into
                    // ErrorResponse. A missing body, bad JSON or a detached activity all land in
                    // the catch and are only logged.
                    try {
                        Gson gson = new Gson();
                        ErrorResponse errorResponse = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
                        Toast.makeText(getActivity(),errorResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + errorResponse.toString());
                    } catch (Exception e) {
                        if (Constants.isDebug)
                            Log.d(TAG, "onResponse error: " + e.getLocalizedMessage());
                    }
                }

                // Runs for every HTTP outcome, whether successful or not.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UpdateResponse> call, Throwable t) {
                if (Constants.isDebug)
                    Log.d(TAG, "onResponse error: " + t.getMessage());
                progressDialog.dismiss();
            }
        });

    }



}
