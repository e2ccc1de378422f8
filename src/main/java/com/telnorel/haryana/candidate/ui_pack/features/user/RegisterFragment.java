/*
 * Registers a booth agent. The fragment fetches the candidate's assembly hierarchy and lets the
 * user drill down through five cascading spinners: assembly, zone, block, village and booth. It
 * then posts the agent's name, mobile and ID proof with the chosen ids, and confirms the reply
 * through an OTP dialog. Each spinner's selection listener rebuilds the next spinner's adapter.
 * The zone, block, village and booth ids are filled in from the parent ids carried by the selected
 * child items. The signup reply is kept in otpResponse, which the OTP dialog checks against and
 * updateOtp sends back, and pending Retrofit calls are cancelled in onPause and onDestroy.
 */
package com.telnorel.haryana.candidate.ui_pack.features.user;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telnorel.haryana.candidate.candidate_records.CandidateHome;
import com.telnorel.haryana.candidate.candidate_records.models.AssemblyLevelResponse;
import com.telnorel.haryana.candidate.candidate_records.models.BlocksItem;
import com.telnorel.haryana.candidate.candidate_records.models.BoothsItem;
import com.telnorel.haryana.candidate.candidate_records.models.VerifyResponse;
import com.telnorel.haryana.candidate.candidate_records.models.VillagesItem;
import com.telnorel.haryana.candidate.candidate_records.models.WriteMePostResponse;
import com.telnorel.haryana.candidate.candidate_records.models.ZoneItem;
import com.telnorel.haryana.candidate.candidate_records.models.parliamentary_resposne.ParliamantItem;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.ui_pack.features.AppBaseFragment;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;
import com.telnorel.haryana.candidate.utils.CandidateConfig;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.SessionStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterFragment extends AppBaseFragment {
  /**
   * Serves both as the log tag and as the value returned by getBaseTag.
   */
  public static final String TAG = "Agent Sign UP";

  /**
   * Holds one cached instance, so getInstance returns the same object after the first call, and
   * its ids, adapters and otpResponse carry over between showings.
   */
  private static RegisterFragment fragment;
  public static RegisterFragment getInstance() {
    if(fragment==null) fragment = new RegisterFragment();
    return fragment;
  }
  
  /**
   * The assembly spinner's selected position indexes into this list to find that assembly's zones,
   * so it must be the same list that backs parliamentaryAdapter.
   */
  List<ParliamantItem> mAllParliamentaryAssemblyData;
  
  @BindView(R.id.spinner_assembly) AppCompatSpinner spinner_assembly;
  @BindView(R.id.spinner_zone) AppCompatSpinner spinner_zone;
  @BindView(R.id.spinner_block) AppCompatSpinner spinner_block;
  @BindView(R.id.spinner_village) AppCompatSpinner spinner_village;
  @BindView(R.id.spinner_booth) AppCompatSpinner spinner_booth;

  @BindView(R.id.booth_incharge_name) public EditText booth_incharge_name;
  @BindView(R.id.edit_mobile) public EditText booth_incharge_mobile;
  @BindView(R.id.booth_incharge_id_proof) public EditText booth_incharge_id_proof;

  /**
   * These are the ids sent with the signup, where -1 means not chosen and makes
   * proceedRegistration stop. assembly_id is never sent; the assembly comes from the candidate
   * profile instead.
   */
  int assembly_id = -1;
  int zone_id = -1;
  int block_id = -1;
  int booth_id = -1;
  int village_id = -1;

  ArrayAdapter zoneAdapter = null;
  ArrayAdapter parliamentaryAdapter = null;
  ArrayAdapter blockAdapter = null;
  ArrayAdapter villageAdapter = null;
  ArrayAdapter boothAdapter = null;

  ProgressDialog progressDialog = null;
  /**
   * Kept so that onPause and onDestroy can cancel a signup still in flight.
   */
  Call<WriteMePostResponse> call = null;

  AlertDialog mOtpAlertDialog = null;
  EditText editTextConfirmOtp = null;
  /**
   * Body of the last successful signup reply. The OTP dialog compares the entry with its token,
   * and updateOtp sends its token, tokenId and id.
   */
  WriteMePostResponse otpResponse;
  Call<VerifyResponse> verifyCall = null;
  Call<AssemblyLevelResponse> mAssemblyLevelCall = null;


  public RegisterFragment() {
    // Required empty public constructor
  }

  @Override public String getTitle() {
    return "Register Agents";
  }
  @Override public String getBaseTag() {
    return TAG;
  }
  @BindView(R.id.skip) AppCompatTextView skip;
  
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_register, container, false);
    ButterKnife.bind(this, view);
    skip.setVisibility(View.GONE);
    
    return view;
  }
  
  /**
   * Passes the tag to the host activity: skip sends CandidateHome.TAG and select_login sends
   * "LoginFragment".
   */
  @Override public void onButtonPressed(String tag) {
    if (mListener != null) {
      mListener.onFragmentInteraction(tag);
    }
  }
  
  /**
   * Every resume disables the lower four spinners and refetches the hierarchy. Each spinner is
   * enabled again only when its level's adapter is rebuilt.
   */
  @Override public void onResume() {
    super.setToolBarRequired(false);
    super.onResume();
    // Uses whatever hierarchy AppProvider already holds until fetchAssemblyInfo's reply rebuilds
    // the assembly spinner.
    mAllParliamentaryAssemblyData = AppProvider.getInstance().getParliamentaryInfo();
    spinner_zone.setEnabled(false);
    spinner_block.setEnabled(false);
    spinner_village.setEnabled(false);
    spinner_booth.setEnabled(false);
    fetchAssemblyInfo();
    skip.setVisibility(View.GONE);
  }
  
  /**
   * Does nothing when the fragment is detached or the list is null or empty, leaving the previous
   * adapter and listener in place.
   */
  private void updateAssemblyAdapter() {
    if(getActivity() != null) {
      List<ParliamantItem> mAllParliamentaryAssemblyData = AppProvider.getInstance().getParliamentaryInfo();
      this.mAllParliamentaryAssemblyData=mAllParliamentaryAssemblyData;
      if(this.mAllParliamentaryAssemblyData !=null && !this.mAllParliamentaryAssemblyData.isEmpty()) {

        parliamentaryAdapter =
            new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mAllParliamentaryAssemblyData);

        parliamentaryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
          spinner_assembly.setEnabled(true);
        spinner_assembly.setAdapter(parliamentaryAdapter);
        spinner_assembly.setPrompt(getResources().getString(R.string.choose_assembly));
        spinner_assembly.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
          @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            String selectedRole = adapterView.getItemAtPosition(position).toString();

            if (Constants.isDebug && getActivity() != null)
              Toast.makeText(getActivity(), "Role Type Name: " + selectedRole, Toast.LENGTH_SHORT).show();

            // The position maps straight into the stored list; for example, choosing the third
            // assembly passes get(2).getZones() to the zone spinner.
            updateZoneAdapter(RegisterFragment.this.mAllParliamentaryAssemblyData.get(position).getZones());
          }
          @Override public void onNothingSelected(AdapterView<?> adapterView) {
            if (Constants.isDebug)
              Log.d(TAG, "onNothingSelected: updateZoneAdapter ");
            assembly_id = 1;
          }
        });
      }
    }
  }
  /**
   * A null or empty zone list is skipped entirely, so the zone spinner keeps its previous adapter
   * in that case.
   */
  private void updateZoneAdapter(List<ZoneItem> mAllZoneData) {
    if(getActivity() != null && mAllZoneData !=null && !mAllZoneData.isEmpty()) {
      zoneAdapter =
          new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mAllZoneData);

      zoneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spinner_zone.setEnabled(true);
      spinner_zone.setAdapter(zoneAdapter);
      spinner_zone.setPrompt(getResources().getString(R.string.choose_zone));
      spinner_zone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
          String selectedRole = adapterView.getItemAtPosition(position).toString();
          if (Constants.isDebug && getActivity() != null)
            Toast.makeText(getActivity(), "Role Type Name: " + selectedRole, Toast.LENGTH_SHORT).show();
          // Indexes the captured mAllZoneData, which is the same list the adapter shows, so
          // position 0 is always the first listed zone.
          updateSpinnerBlock(mAllZoneData.get(position).getBlocks());
        }
        @Override public void onNothingSelected(AdapterView<?> adapterView) {
          if (Constants.isDebug)
            Log.d(TAG, "onNothingSelected: updateZoneAdapter ");
          zone_id = 1;
        }
      });
    }
  }
  /**
   * Unlike the zone level, this runs even for an empty list: the spinner is enabled with no items,
   * and the tail of the method clears the lower levels.
   */
  private void updateSpinnerBlock(List<BlocksItem> mAllBlockData) {
    this.spinner_block.setEnabled(true);
    blockAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mAllBlockData);

    blockAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner_block.setAdapter(blockAdapter);
    spinner_block.setPrompt(getResources().getString(R.string.choose_block));
    spinner_block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        String selectedRole = adapterView.getItemAtPosition(position).toString();
        // zone_id comes from the selected block's own zone reference, not from the zone spinner,
        // so it is set only once a block is picked. The value arrives as a string, and a
        // non-numeric one would throw here.
        RegisterFragment.this.zone_id =Integer.parseInt(((BlocksItem)adapterView.getItemAtPosition(position)).getZoneId());
        if (Constants.isDebug && getActivity() != null)
          Toast.makeText(getActivity(), "Role Type Name: " + selectedRole, Toast.LENGTH_SHORT).show();
        updateSpinnerVillage(mAllBlockData.get(position).getVillages());
      }
      @Override public void onNothingSelected(AdapterView<?> adapterView) {
        if (Constants.isDebug)
          Log.d(TAG, "onNothingSelected: updateSpinnerBlock ");
        zone_id = 1;
      }
    });
    // An empty block list gives no selection to cascade from. This step therefore empties the
    // village and booth spinners and marks block_id unset, which keeps proceedRegistration from
    // sending.
    if(mAllBlockData !=null && mAllBlockData.size()==0) {
      updateSpinnerVillage(new ArrayList<>());
      this.block_id = -1;
    }
  }
  private void updateSpinnerVillage(List<VillagesItem> mAllVillageData) {
    this.spinner_village.setEnabled(true);
    villageAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mAllVillageData);

    villageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner_village.setAdapter(villageAdapter);
    spinner_village.setPrompt(getResources().getString(R.string.choose_village));
    spinner_village.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        String selectedRole = adapterView.getItemAtPosition(position).toString();
        // block_id is taken from the chosen village's block reference, parsed from a string like
        // the zone id above.
        RegisterFragment.this.block_id =Integer.parseInt(((VillagesItem)adapterView.getItemAtPosition(position)).getBlockId());
        if (Constants.isDebug && getActivity() != null)
          Toast.makeText(getActivity(), "Role Type Name: " + selectedRole, Toast.LENGTH_SHORT).show();
        updateSpinnerBooth(mAllVillageData.get(position).getBooths());
      }
      @Override public void onNothingSelected(AdapterView<?> adapterView) {
        if (Constants.isDebug)
          Log.d(TAG, "onNothingSelected: updateSpinnerVillage ");
        block_id = -1;
      }
    });
    // With no villages there is nothing to choose, so the booth spinner is emptied and both lower
    // ids go back to -1.
    if(mAllVillageData !=null && mAllVillageData.size()==0) {
      updateSpinnerBooth(new ArrayList<>());
      this.village_id = -1;
      this.booth_id = -1;
    }
  }
  private void updateSpinnerBooth(List<BoothsItem> mAllBoothData) {
    this.spinner_booth.setEnabled(true);
    boothAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mAllBoothData);
    boothAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinner_booth.setAdapter(boothAdapter);
    spinner_booth.setPrompt(getResources().getString(R.string.choose_booth));
    spinner_booth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        String selectedRole = adapterView.getItemAtPosition(position).toString();
        if (Constants.isDebug && getActivity() != null)
          Toast.makeText(getActivity(), "Role Type Name: " + selectedRole, Toast.LENGTH_SHORT).show();
        // Both remaining ids come from the chosen booth: the village id is parsed from a string,
        // while the booth id is already an int.
        RegisterFragment.this.village_id = Integer.parseInt(((BoothsItem)adapterView.getItemAtPosition(position)).getVillageId());
        RegisterFragment.this.booth_id = ((BoothsItem)adapterView.getItemAtPosition(position)).getId();

      }
      @Override public void onNothingSelected(AdapterView<?> adapterView) {
        if (Constants.isDebug)
          Log.d(TAG, "onNothingSelected: updateSpinnerBooth ");
        // Clearing both ids here makes proceedRegistration refuse to send until another booth is
        // picked.
        village_id = -1;
        booth_id = -1;
      }
    });
  }

  /**
   * The host activity must implement OnFragmentInteractionListener; any other host fails at attach
   * time with a RuntimeException.
   */
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }
  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
  }
  private OnFragmentInteractionListener mListener;

  @OnClick(R.id.skip)
  public void skipLogin() {
    onButtonPressed(CandidateHome.TAG);
  }

  @OnClick(R.id.select_login)
  public void proceedLogin() {
    onButtonPressed("LoginFragment");
  }
  /**
   * Checks run in order, name, then mobile, then booth selection, and the first failure stops with
   * a field error or a toast.
   */
  @OnClick(R.id.proceedRegistration)
  public void proceedRegistration() {

    // A name needs at least two characters; for example, "A" is rejected with a field error.
    if(booth_incharge_name.getText().toString().isEmpty() || booth_incharge_name.getText().toString().length()<2) {
      booth_incharge_name.setError("Provide valid name value");
      return;
    }
    if(booth_incharge_mobile.getText().toString().isEmpty()) {
      booth_incharge_mobile.setError("Provide valid mobile number for OTP");
      return;
    }

    // All four ids are filled only by the block, village and booth listeners, so this check
    // requires a booth chosen through the full cascade.
    if (zone_id == -1 || block_id == -1 || village_id == -1 || booth_id == -1) {
      if(getActivity() !=null)Toast.makeText(getActivity(), "Please choose booth before registration", Toast.LENGTH_LONG).show();
      return;
    }
    proceedSwSignup();
  }

  /**
   * Sets the OTP value on the confirmation field.
   * @param otpValue
   */
  @Override public void setOtpValue(String otpValue) {
    super.setOtpValue(otpValue);
    // The confirmation field exists only after showOtpMessageBox has run, so an OTP arriving
    // earlier reaches only the base class.
    if(this.editTextConfirmOtp !=null)
    this.editTextConfirmOtp.setText(otpValue);
  }
    
  @Override public void onPause() {
    // The signup and verify calls are cancelled only if they have not yet executed. The assembly
    // call is cancelled whenever it is not already cancelled, and the next onResume issues a fresh
    // one.
    if(call!=null && !call.isCanceled() && !call.isExecuted())
      call.cancel();
    if(mAssemblyLevelCall!=null && !mAssemblyLevelCall.isCanceled())
      mAssemblyLevelCall.cancel();
    if(verifyCall!=null && !verifyCall.isCanceled() && !verifyCall.isExecuted())
      verifyCall.cancel();
    super.onPause();
  }

  @Override public void onDestroy() {
    // The assembly call is not cancelled here because onPause, which always runs before onDestroy,
    // already handles it.
    if(call!=null && !call.isCanceled())
      call.cancel();
    if(verifyCall!=null && !verifyCall.isCanceled())
      verifyCall.cancel();
    super.onDestroy();
  }
  /**
   * Shows a progress dialog, posts the signup, and on success stores the reply and opens the OTP
   * dialog.
   */
  public void proceedSwSignup() {
    if(Constants.isDebug)
      Log.d(TAG, "proceedSwSignup: ");

    progressDialog = new ProgressDialog(getActivity());
    progressDialog.setMessage("Signup Request Processing ...");
    progressDialog.show();

    // The assembly id comes from the candidate profile and the other ids from the spinner
    // listeners. The text fields are sent as typed, and the trailing 1 is passed as is.
    call = RetroFitClientAccessor.getSoftwareClient().signupAgentSelfRegister(
        CandidateConfig.mUserLoginSwCandidateId,
        AppProvider.getInstance().getCandidateProfile().getAssemblyID(),
        zone_id,
        block_id,
        village_id,
        booth_id,
        booth_incharge_name.getText().toString(),
        booth_incharge_mobile.getText().toString(),
        booth_incharge_id_proof.getText().toString(),
        1);

    call.enqueue(new Callback<WriteMePostResponse>() {
      @Override public void onResponse(Call<WriteMePostResponse> call, Response<WriteMePostResponse> response) {
        if (progressDialog != null)
          progressDialog.dismiss();

        if (response.isSuccessful()) {
          if (response.body() != null) {
            // Stored before the dialog opens because the Submit handler and updateOtp both read
            // it.
            otpResponse =response.body();
            showOtpMessageBox();
            if (Constants.isDebug)
              Log.d(TAG, "onResponse: " + response.toString());
          }
          if (Constants.isDebug)
            Log.d(TAG, "onResponse: " + response.toString());
        } else {
          if (Constants.isDebug)
            Log.d(TAG, "onResponse error: " + response.toString());
          Gson gson = new Gson();
          ErrorResponse error = null;
          try {
            // Only JsonParseException is caught. When parsing fails, error stays null and the
            // steps below check for that before using it.
            error = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
          } catch (JsonParseException e) {
            if (Constants.isDebug)
              Log.d(TAG, "onResponse error: " + e.getMessage());
          }
          if(getActivity() !=null && error != null)
            Toast.makeText(getActivity(),error.getErrorMsg(),Toast.LENGTH_SHORT).show();
          // An expired-token error is forwarded as "token_expired" through mListListener.
          if(error!=null && ("token_expired".equals(error.getError()) || "token_expired".equals(error.getError())))
            mListListener.sendMessage("token_expired");
          if (Constants.isDebug && error != null)
            Log.d(TAG, "onResponse error: " + error.getErrorMsg());
        }
      }
      // On a network failure the dialog is dismissed and the user gets no message.
      @Override public void onFailure(Call<WriteMePostResponse> call, Throwable throwable) {
        if (progressDialog != null)
          progressDialog.dismiss();
      }
    });
  }
  public void fetchAssemblyInfo() {
    if(Constants.isDebug)
      Log.d(TAG, "fetchAssemblyInfo: ");

    // On success the reply's data is written to SessionStorage, and the assembly spinner is then
    // rebuilt from AppProvider's parliamentary info.
    mAssemblyLevelCall = RetroFitClientAccessor.getSoftwareClient().getParliamentaryInformation(
        CandidateConfig.mUserLoginSwCandidateId
        );

    mAssemblyLevelCall.enqueue(new Callback<AssemblyLevelResponse>() {
      @Override public void onResponse(Call<AssemblyLevelResponse> call, Response<AssemblyLevelResponse> response) {

        if (response.isSuccessful()) {
          if (response.body() != null) {
            SessionStorage.getInstance().setParliamentAssemblyZoneInfo(response.body().getData());
            updateAssemblyAdapter();
            if (Constants.isDebug)
              Log.d(TAG, "onResponse: " + response.toString());
          }
          if (Constants.isDebug)
            Log.d(TAG, "onResponse: " + response.toString());
        } else {
          // The whole error path sits in one try, so a missing or unparsable error body ends in
          // the catch with only a debug log.
          try {
            if (Constants.isDebug)
              Log.d(TAG, "onResponse error: " + response.toString());
            Gson gson = new Gson();
            ErrorResponse error = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
            if (getActivity() != null)
              Toast.makeText(getActivity(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            if (error != null && ("token_expired".equals(error.getError()) || "token_expired".equals(error.getError())))
              mListListener.sendMessage("token_expired");
            if (Constants.isDebug)
              Log.d(TAG, "onResponse error: " + error.getErrorMsg());
          }catch(Exception e) {
            if (Constants.isDebug)
              Log.d(TAG, "onResponse error: " + e.getMessage());
          }
        }
      }
      @Override public void onFailure(Call<AssemblyLevelResponse> call, Throwable throwable) {
        if (Constants.isDebug)
          Log.d(TAG, "onResponse error: " + throwable.getMessage());
      }
    });
  }
  /**
   * Called after a successful verification to empty the three input fields.
   */
  void clearText() {
    booth_incharge_mobile.setText("");
    booth_incharge_name.setText("");
    booth_incharge_id_proof.setText("");
  }

  /**
   * The positive button is created with a null listener and rewired in onShow, because a
   * builder-supplied listener closes the dialog on every click. This way a wrong OTP keeps the
   * dialog open and reveals wrongOTP.
   */
  private void showOtpMessageBox() {
    final LayoutInflater inflater = LayoutInflater.from(getActivity());
    final View inflatedContent = inflater.inflate(R.layout.dialog_confirm_otp, null);

    mOtpAlertDialog = new AlertDialog.Builder(getActivity())
        .setView(inflatedContent)
        .setPositiveButton("Submit", null)
        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
          }
        })
        .setCancelable(false)
        .create();

    editTextConfirmOtp = (EditText) inflatedContent.findViewById(R.id.editOtp);
    final TextView wrongOTP = (TextView) inflatedContent.findViewById(R.id.wrongOTP);
    TextView titleView = (TextView) inflatedContent.findViewById(R.id.titleTextView);
    titleView.setText("Verify Your Account");
    mOtpAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override public void onShow(DialogInterface dialogInterface) {

        final Button sendOtpVerify = mOtpAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);

        sendOtpVerify.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {

            // The entry is trimmed and compared case-insensitively with the token from the signup
            // reply, so " 1234 " matches a token of 1234. Only a match calls updateOtp and closes
            // the dialog.
            if (editTextConfirmOtp.getText().toString().trim().equalsIgnoreCase(String.valueOf(otpResponse.getToken()))) {
              updateOtp();
              mOtpAlertDialog.dismiss();
            } else {
              wrongOTP.setVisibility(View.VISIBLE);
            }
          }
        });
      }
    });

    mOtpAlertDialog.show();
  }

  /**
   * Sends the stored token, tokenId and id with the fixed role "booth_incharge", and shows the
   * server's message or error as a toast.
   */
  private void updateOtp() {
    final ProgressDialog progress = new ProgressDialog(getActivity());
    progress.setMessage("Validating your information to Candidate's Portal");
    progress.show();

    verifyCall = RetroFitClientAccessor.getSoftwareClient().postSignupVerify(
        otpResponse.getToken(),
        otpResponse.getTokenId(),
        "booth_incharge",
        otpResponse.getId());

    verifyCall.enqueue(new Callback<VerifyResponse>() {
      @Override public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {

        if (response.isSuccessful()) {
          if (response.body() != null) {
            String res = response.body().getData();
            if(Constants.isDebug)
              Log.d(TAG, "onResponse res: "+res);
            // The fields are cleared only when the server's message contains the text "OTP"; the
            // message is shown either way.
            if (res.contains("OTP")) {
              clearText();
            }
            if(getActivity() !=null) Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();
          }
        } else {
          Gson gson = new Gson();
          ErrorResponse error = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
          if(error!=null && ("token_expired".equals(error.getError()) || "token_expired".equals(error.getError())))
            mListListener.sendMessage("token_expired");
          if (Constants.isDebug && error != null)
            Log.d(TAG, "onResponse error: " + error.toString());
          if(getActivity()!=null && error != null)
            Toast.makeText(getActivity(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
        // The progress dialog is dismissed after either branch of onResponse and also in
        // onFailure.
        progress.dismiss();
      }
      @Override public void onFailure(Call<VerifyResponse> call, Throwable throwable) {
        if (Constants.isDebug)
          Log.d(TAG, "onResponse: " + throwable.toString());
        progress.dismiss();
      }
    });
  }

  /**
   * Builds a two-page, 300 by 600 document and writes it to mypdf/test-2.pdf under external
   * storage, replacing any existing file of that name.
   */
  public void createPdf() {
    PdfDocument document = new PdfDocument();

    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(300, 600, 1).create();
    PdfDocument.Page page = document.startPage(pageInfo);

    Canvas canvas = page.getCanvas();

    Paint paint = new Paint();
    paint.setColor(Color.RED);
    // Page one draws a red circle centred at (50,50) with radius 30, followed by black text
    // starting at x 80 on the y 50 baseline.
    canvas.drawCircle(50, 50, 30, paint);

    paint.setColor(Color.BLACK);
    canvas.drawText("print things", 80, 50, paint);

    document.finishPage(page);
    PdfDocument.PageInfo pageInfo2 = new PdfDocument.PageInfo.Builder(300, 600, 2).create();
    PdfDocument.Page page2 = document.startPage(pageInfo2);
    Canvas canvas2 = page2.getCanvas();
    Paint paint2 = new Paint();
    paint2.setColor(Color.BLUE);
    // Page two draws a blue circle of radius 100 centred at (100,100), so it spans 0 to 200 on
    // both axes, inside the 300-wide page.
    canvas2.drawCircle(100, 100, 100, paint2);
    document.finishPage(page2);

    String directory_path = Environment.getExternalStorageDirectory().getPath() + "/mypdf/";
    File file = new File(directory_path);
    // mkdirs also creates any missing parent directories; its result is not checked, so a failure
    // shows up later as an IOException on write.
    if (!file.exists()) {
      file.mkdirs();
    }
    String targetPdf = directory_path+"test-2.pdf";
    File filePath = new File(targetPdf);
    try {
      document.writeTo(new FileOutputStream(filePath));

      if(getActivity() !=null) Toast.makeText(getActivity(), "Done", Toast.LENGTH_LONG).show();
    } catch (IOException e) {
      Log.e("main", "error "+e.toString());
      if(getActivity() !=null) Toast.makeText(getActivity(), "Something wrong: " + e.toString(),  Toast.LENGTH_LONG).show();
    }
    // Runs whether or not the write succeeded, because the catch block does not return.
    document.close();

  }
}
