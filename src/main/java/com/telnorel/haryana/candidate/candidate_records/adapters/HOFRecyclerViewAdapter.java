/*
 * Lists heads of family, one row each with voter id, name, house number, serial number and voter
 * count. A long press copies the row into a VoterDataInfo for the AgentRoleListFragmentListener. A
 * tap opens a dialog that fetches the mobile numbers linked to the row's house number and shows
 * them through a LinkedHOFMobileRecyclerViewAdapter. From that dialog a new number can be posted
 * against the row's voter id, and on success the dialog is dismissed and opened again so the list
 * is fetched afresh. The dialog's widgets live in fields shared by the dialog code, the network
 * callbacks and updateDisplayView; they are set from the most recently opened dialog and partly
 * cleared when it is dismissed.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.models.HeadOfFamily;
import com.telnorel.haryana.candidate.candidate_records.models.HofResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterDataInfo;
import com.telnorel.haryana.candidate.network.RetroAgentInterface;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.networking_reponse.ErrorResponse;
import com.telnorel.haryana.candidate.networking_reponse.UpdateResponse;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * {@link RecyclerView.Adapter} that can display a {@link HeadOfFamily} and makes a call to the
 * specified {@link AgentRoleListFragmentListener}.
 */
public class HOFRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final String TAG = HOFRecyclerViewAdapter.class.getName();
  /**
   * Set from the parent in onCreateViewHolder and used for the dialog, its inflater and the
   * Toasts.
   */
  protected Context context;
  protected List<HeadOfFamily> list;
  private final AgentRoleListFragmentListener mListener;
  /**
   * These are the views and dialog of the dialog opened last; the dismiss listener sets
   * mobile_number, link_new, postNumberUpdate and recyclerView back to null, and updateDisplayView
   * checks link_new for that reason.
   */
  ProgressBar fetch_progress_dialog;

  Button link_new =null;
  AlertDialog mLinkedMobileNumberDialog =null;
  EditText  mobile_number=null;
  Button  postNumberUpdate=null;
  RecyclerView recyclerView = null;
  public HOFRecyclerViewAdapter(List<HeadOfFamily> items,  AgentRoleListFragmentListener listener ) {
    list = items;
    mListener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.fragment_hof_request_list_item, parent, false);
    return new AgentRegisterInfoViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    if (Constants.isDebug) {
      Log.d(TAG, "onBindViewHolder: ");
    }
    // onCreateViewHolder only ever creates AgentRegisterInfoViewHolder, so this check holds for
    // every row.
    if (holder instanceof AgentRegisterInfoViewHolder) {
      final HeadOfFamily item = list.get(position);
      AgentRegisterInfoViewHolder headerHolder = (AgentRegisterInfoViewHolder) holder;
      headerHolder.voterId.setText(item.getVoterId());
      headerHolder.name.setText(item.getHeadOfFamily());
      headerHolder.houseNo.setText(item.getHouseNo());
      // Concatenating "" turns the value into a String so the text overload of setText is used; an
      // int passed directly would be taken as a string resource id.
      headerHolder.voterCount.setText(item.getNumberOfVoteCount()+"");
      headerHolder.sr_no.setText(item.getSrNo()+"");

      headerHolder.mView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          // Notify the active callbacks interface (the activity, if the
          // fragment is attached to one) that an item has been selected.

          VoterDataInfo voterDataInfo = new VoterDataInfo();
          voterDataInfo.setVoterId(item.getVoterId());
          voterDataInfo.setSr_no(item.getSrNo());
          voterDataInfo.setPatron(item.getPatron());
          voterDataInfo.setHouse_no(item.getHouseNo());
          voterDataInfo.setMobileNo(item.getMobileNo());
          voterDataInfo.setName(item.getName());
          mListener.onListFragmentInteraction(voterDataInfo);
          // Returning true consumes the long press, so releasing it does not also fire the click
          // and open the number dialog.
          return true;
        }
      });
      headerHolder.mView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {


          showLinkedMobileNumberBox(item);
        }
      });
    }

  }
  @Override
  public int getItemCount() {
    // The list must not be null, since size() is called on it directly.
    return list.size();
  }
  /**
   * This only swaps the reference and does not notify the RecyclerView, so rows redraw only after
   * a notify call on this adapter.
   */
  public void setUpdatedList(List<HeadOfFamily> list) {
    this.list =list;
  }
  /**
   * Builds and shows a fresh dialog on each call and repoints the shared widget fields at it. The
   * dialog starts in a loading state, with the progress bar and the default "no number" message
   * visible and the list hidden. It then starts the fetch and shows the dialog. The network
   * callbacks later switch it either to the list or to the error text plus the link button.
   */
  private void showLinkedMobileNumberBox( final HeadOfFamily  headOfFamily) {

    // CUSTOM DIALOG
    final LayoutInflater layoutInflater = LayoutInflater.from(context);
    View dialogView = layoutInflater.inflate(R.layout.dialog_hof_linked_mobile_number,null);
    AppCompatButton confirmButton = (AppCompatButton) dialogView.findViewById(R.id.buttonConfirm);
    ImageButton cancelButton = (ImageButton) dialogView.findViewById(R.id.buttonCancel);
    TextView titleView = (TextView) dialogView.findViewById(R.id.title);

    link_new = dialogView.findViewById(R.id.link_new);
    fetch_progress_dialog = dialogView.findViewById(R.id.fetch_progress_dialog);
    mobile_number = dialogView.findViewById(R.id.mobile_number);
    postNumberUpdate = dialogView.findViewById(R.id.postNumberUpdate);
    recyclerView = dialogView.findViewById(R.id.fbk_history);
    titleView.setText("Linked Mobile Numbers");
    TextView error_message = dialogView.findViewById(R.id.error_message);
    // Switches the dialog to entry mode: it hides the message, the progress bar and this button,
    // and reveals the number field and the submit button.
    link_new.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        error_message.setVisibility(View.GONE);
        mobile_number.setVisibility(View.VISIBLE);
        postNumberUpdate.setVisibility(View.VISIBLE);
        link_new.setVisibility(View.GONE);
        fetch_progress_dialog.setVisibility(View.GONE);

      }
    });
    postNumberUpdate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        String mobileNumber = mobile_number.getText().toString();
        // Empty input, and input rejected by Patterns.PHONE such as "abc", only raise a Toast;
        // nothing is sent.
        if (TextUtils.isEmpty(mobileNumber) || !Patterns.PHONE.matcher(mobileNumber).matches()) {
          Toast.makeText(context,
              "Mobile Number is not valid,Check Again", Toast.LENGTH_SHORT).show();
        } else {
          postData(headOfFamily, mobileNumber);
        }

      }
    });
    fetch_progress_dialog.setVisibility(View.VISIBLE);
    error_message.setVisibility(View.VISIBLE);
    error_message.setText("No Linked Mobile Number Exist ");
    recyclerView.setVisibility(View.GONE);
    // define your layout manager according to your need
    recyclerView.setLayoutManager(new LinearLayoutManager(context));

    // The request starts before the dialog is shown, and its callback updates views of dialogView
    // whether or not the dialog is still open.
    getCallFdbkLinkedMobileNumber(headOfFamily, recyclerView,error_message);

    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
    //this is setting the view from XML inside AlertDialog
    dialogBuilder.setView(dialogView);
    mLinkedMobileNumberDialog = dialogBuilder.create();
    mLinkedMobileNumberDialog.show();
    // Touches outside the dialog do not close it, so the cancel button or back navigation must be
    // used.
    mLinkedMobileNumberDialog.setCanceledOnTouchOutside(false);

    //For dismissing this dialog
    mLinkedMobileNumberDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {

        // postData dismisses the old dialog and at once opens a new one. If the old dialog's
        // dismiss callback runs after that, this identity check keeps it from clearing the new
        // dialog's fields.
        if (dialog == mLinkedMobileNumberDialog) {
          mobile_number = null;
          link_new = null;
          postNumberUpdate = null;
          recyclerView = null;
        }
      }
    });

    cancelButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {

        mLinkedMobileNumberDialog.dismiss();
      }
    });
  }
  /**
   * Fetches linked numbers by house number with the token client and shows a blocking
   * ProgressDialog that both callbacks dismiss. Success hands the returned list to
   * updateReycleViewerData. An error status shows the server's message and the link button. A
   * failure only shows the link button and leaves the default message.
   */
  private void getCallFdbkLinkedMobileNumber(HeadOfFamily headOfFamily,RecyclerView recyclerView, TextView error_message) {

    final RetroAgentInterface agentService = RetroFitClientAccessor.getSWTokenClient();

    Call<HofResponse> call   = agentService.getFeedbackCallLinkedMobileNumber(headOfFamily.getHouseNo());
    final ProgressDialog progressDialog = new ProgressDialog(recyclerView.getContext());
    progressDialog.setMessage("Fetching Linked Number...");
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.show();
    call.enqueue(new Callback<HofResponse>() {
      @Override
      public void onResponse(Call<HofResponse> call, Response<HofResponse> response) {
        if(progressDialog != null && progressDialog.isShowing()){
          progressDialog.dismiss();
        }
        if (response.isSuccessful()) {

          // A successful status with an empty body changes nothing, so the dialog stays in its
          // loading state.
          if (response.body() != null) {
// Data fetched successfully
            if(error_message !=null) {
              error_message.setVisibility(View.GONE);
            }
            if (Constants.isDebug) {
              Log.d(TAG, "onResponse: "+response.body().getData());
            }
            updateReycleViewerData(response.body().getData(),recyclerView);

          }
        } else {
          try {
//              error response Local
            if (error_message !=null) {
              error_message.setVisibility(View.VISIBLE);
            }
            if (Constants.isDebug) {
              Log.d(TAG, "onResponse error: "+response.toString());
            }
            Gson gson = new Gson();
            // The error body is read as JSON into ErrorResponse. A missing body or unparsable JSON
            // throws into the catch below, which skips setting the text and the call to
            // updateDisplayView.
            ErrorResponse error = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
            error_message.setText(error.getErrorMsg());
            updateDisplayView();

          } catch (Exception e) {
            if (Constants.isDebug) {
              Log.i(TAG, "onResponse: "+e.getLocalizedMessage());
            }
          }
        }
      }

      @Override
      public void onFailure(Call<HofResponse> call, Throwable t) {
        if (Constants.isDebug) {
          Log.d(TAG, "onResponse error: "+t.toString());
        }
        if(progressDialog != null && progressDialog.isShowing()){
          progressDialog.dismiss();
        }
        updateDisplayView();
      }
    });
  }
  // display and hide view

  private void updateDisplayView() {
    // Shows the link button and hides the inline progress bar. link_new is nulled when the dialog
    // is dismissed, so a response arriving after that does nothing here.
    if (link_new != null){
      link_new.setVisibility(View.VISIBLE);
      fetch_progress_dialog.setVisibility(View.GONE);
    }
  }
  /**
   * Wraps list1 in a new LinkedHOFMobileRecyclerViewAdapter that shares mListener, reveals the
   * list and hides the progress bar. The recyclerView argument is the one captured when the dialog
   * was opened, not the field, so dismissing the dialog does not stop this update.
   */
  private void updateReycleViewerData(List<HeadOfFamily> list1, RecyclerView recyclerView) {
    // update the ui
    if (recyclerView != null) {

      final LinkedHOFMobileRecyclerViewAdapter feedbkpLinkedMobileNumberAdapter = new LinkedHOFMobileRecyclerViewAdapter(list1, mListener);
      recyclerView.setVisibility(View.VISIBLE);
      fetch_progress_dialog.setVisibility(View.GONE);

      // setAdapter runs from the view's message queue, after the current callback returns.
      recyclerView.post(new Runnable() {
        @Override
        public void run() {

          if (recyclerView != null && feedbkpLinkedMobileNumberAdapter !=null) {
            recyclerView.setAdapter(feedbkpLinkedMobileNumberAdapter);
          }
        }
      });
    }
  }
  /**
   * Posts the number against the head's voter id. On success the server's data text is shown as a
   * Toast, the current dialog is dismissed and a new one is opened for the same head, which
   * fetches the linked list again.
   */
  private void postData(final HeadOfFamily headOfFamily, String mobileNumber) {

    final RetroAgentInterface agentService = RetroFitClientAccessor.getSWTokenClient();

    Call<UpdateResponse> call = agentService.updateHOFVoterMobileNumber(headOfFamily.getVoterId(), mobileNumber);
    call.enqueue(new Callback<UpdateResponse>() {
      @Override
      public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {

        if (response.isSuccessful()) {
          // details updated sucessfuly
          if (response.body() != null) {
            if (Constants.isDebug) {
              Log.d(TAG, "onResponse: " + response.body().getData());
            }

            Toast.makeText(context, response.body().getData(), Toast.LENGTH_SHORT).show();
            if (mLinkedMobileNumberDialog != null) {
              mLinkedMobileNumberDialog.dismiss();
            }

            showLinkedMobileNumberBox(headOfFamily);
          }
        } else {
          // An error status or a network failure is only logged in debug builds; the dialog stays
          // open with the entered number, so it can be sent again.
          try {
            if (Constants.isDebug) {
              Log.d(TAG, "onResponse error: "+response.toString());
            }
            Gson gson = new Gson();
            ErrorResponse error = gson.fromJson(response.errorBody().charStream(), ErrorResponse.class);
          } catch (Exception e) {
            if (Constants.isDebug) {
              Log.i(TAG, "onResponse: "+e.getLocalizedMessage());
            }
          }
        }
      }

      @Override
      public void onFailure(Call<UpdateResponse> call, Throwable t) {
        if (Constants.isDebug) {
          Log.d(TAG, "onResponse error: "+t.toString());
        }
      }
    });
  }
  public class AgentRegisterInfoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.voter_id)
    TextView voterId;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.house_no)
    TextView houseNo;
    @BindView(R.id.sr_no)
    TextView sr_no;
    @BindView(R.id.voter_count)
    TextView voterCount;
    /**
     * The whole row view, which carries the tap and long-press listeners set in onBindViewHolder.
     */
    View mView;

    public AgentRegisterInfoViewHolder(View view) {
      super(view);
      mView = view;
      // Fills the five @BindView fields; they stay null until this runs.
      ButterKnife.bind(this, view);

    }

    @Override
    public String toString() {
      return super.toString() + " '" + name.getText() + "'";
    }
  }

  }
