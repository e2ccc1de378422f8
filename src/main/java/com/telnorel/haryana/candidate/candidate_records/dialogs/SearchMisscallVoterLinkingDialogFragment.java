/*
 * Shows a dialog where the user picks a village and searches voters in it by text, listing matches
 * through an adapter that also holds a missed-call record. Users whose can type is "1" first pick
 * an assembly from those under their parliamentary id; other users go straight to the villages of
 * their own assembly. Each step unhides the next: the assembly choice loads villages, picking a
 * village reveals the search field and button, and a search refills the shared items list before
 * updateAdapter switches between the list and the empty message. The missed-call record must be
 * set before onActivityCreated, because the adapter is built with it there, and picking a row in
 * the adapter dismisses the dialog.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnorel.haryana.candidate.candidate_records.ListSelectedInterface;
import com.telnorel.haryana.candidate.candidate_records.adapters.SearchMisscallVoterInfoRecyclerViewAdapter;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.misscall_contact.MisscallInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterDataInfo;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.VoterListPage;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.AssemblyInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.EmsAssemblyResponse;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.VillageInfoItem;
import com.telnorel.haryana.candidate.candidate_records.responsemodal.assemblyresponse.VillageResponse;
import com.telnorel.haryana.candidate.network.RetroFitClientAccessor;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.AppProvider;

import java.util.ArrayList;
import java.util.List;

import telnorel.inc.mofar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.telnorel.haryana.candidate.utils.Constants.isDebug;

public class SearchMisscallVoterLinkingDialogFragment extends DialogFragment implements ListSelectedInterface {

	private static final String TAG = SearchMisscallVoterLinkingDialogFragment.class.getName();
	/**
	 * Missed-call record handed to the results adapter when initViews creates it. Set it through
	 * setVoterInfo or setDataObj before the dialog is shown.
	 */
	MisscallInfo sBinderVoterId = null;
	/**
	 * Village picked from the dropdown. It stays null until the user chooses one, and searches
	 * refuse to run while it is null. Its id goes both to the voter query and to the adapter.
	 */
	VillageInfoItem mVillageItem = null;

	@BindView(R.id.dialog_header)
	TextView dialog_header;

	@BindView(R.id.card_recycler_view)
	RecyclerView recyclerView;

	@BindView(R.id.no_voter_info)
	TextView no_voter_info;

	@BindView(R.id.search_voter_et)
	EditText search_voter_et;

	@BindView(R.id.assembly_id_layout)
	TextView assemblyIdLayout;

	@BindView(R.id.assembly_id_layout_value)
	AutoCompleteTextView assemblyIdLayoutValue;

	@BindView(R.id.village_name_id_layout)
	TextView villageNameIdLayout;

	@BindView(R.id.village_name_id_layout_value)
	AutoCompleteTextView villageNameIdLayoutValue;

	@BindView(R.id.search_voter_button)
	ImageButton searchVoterButton;

	@BindView(R.id.inputSearchLayout)
	RelativeLayout inputSearchLayout;

	public void setVoterInfo(MisscallInfo voterId) {
		sBinderVoterId = voterId;
	}

	OnFragmentInteractionListener mListener;
	/**
	 * Preferred over getActivity() as the toast context when setArgument supplied it.
	 */
	Context context;
	/**
	 * Result list shared with the adapter. Each search clears it and refills it from the response.
	 */
	List<VoterDataInfo> items;


	/**
	 * Casts without a check, so any object that is not a MisscallInfo throws ClassCastException.
	 */
	public void setDataObj(Object obj) {
		sBinderVoterId = (MisscallInfo) obj;
	}

	public void setArgument(Context context, OnFragmentInteractionListener listener) {
		this.mListener = listener;
		this.context = context;
	}

	View view;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.dialog_misscall_voter_search_fragment, null, false);
		// The no-title feature has to be requested before the dialog's content is set, and
		// onCreateView runs before DialogFragment attaches the returned view.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Fills the @BindView fields through the generated binding class and wires the search
		// button click.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are set up here rather than in onCreateView because the setup needs getActivity()
		// for the layout manager and the dropdown adapters.
		initViews();
	}

	private void initViews() {
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(mLayoutManager);

		// Starts from a fresh empty list, so the adapter built below begins with no rows.
		getMappaedListAdaper();

		// The adapter is built only once and then reused. Later refreshes go through updateAdapter
		// instead.
		if(mListAdapter == null) {
			mListAdapter = new SearchMisscallVoterInfoRecyclerViewAdapter(items, sBinderVoterId, this);
		}

		recyclerView.setAdapter(mListAdapter);

		// The village dropdown and the search controls stay hidden until a village list arrives
		// and a village is picked.
		villageNameIdLayoutValue.setVisibility(View.GONE);
		villageNameIdLayout.setVisibility(View.GONE);
		search_voter_et.setVisibility(View.GONE);
		searchVoterButton.setVisibility(View.GONE);

		if (AppProvider.getInstance().getAgentProfile().getUser()
				.getCanType().equalsIgnoreCase("1")) {
			getAssemblyName();
		} else {
			assemblyIdLayoutValue.setVisibility(View.GONE);
			assemblyIdLayout.setVisibility(View.GONE);
			getVillageListByAssembly(AppProvider.getInstance()
					.getAgentProfile().getUser()
					.getAssemblyId());
		}
	}

	private SearchMisscallVoterInfoRecyclerViewAdapter mListAdapter;

	/**
	 * The adapter calls this when a row is chosen. Dismissing with state loss allowed avoids an
	 * exception if the host's state has already been saved.
	 */
	@Override
	public void selectedItem(String... o) {
		dismissAllowingStateLoss();
	}

	public List<VoterDataInfo> getMappaedListAdaper() {
		items = new ArrayList<>();
		return items;
	}

	/**
	 * Does nothing if the activity is gone or finishing, and hides the keyboard only when some
	 * view holds focus.
	 */
	void hideKeyboard() {
		if (getActivity() == null || getActivity().isFinishing()) return;
		InputMethodManager inputManager = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		View currentFocusedView = getActivity().getCurrentFocus();
		if (currentFocusedView != null) {
			inputManager.hideSoftInputFromWindow(
					currentFocusedView.getWindowToken(),
					InputMethodManager.RESULT_UNCHANGED_SHOWN);
		}
	}

	/**
	 * Runs when the search button is tapped. For example, typing "ram" with a chosen village of id
	 * 12 requests getVoterInVillageArea("ram", 12). An empty query returns without any request.
	 */
	@OnClick(R.id.search_voter_button)
	public void getSearchedVotersNameList() {
		hideKeyboard();
		if(mVillageItem == null) {
			Toast.makeText(context != null ? context : getActivity(),"Please choose from village dropdown",Toast.LENGTH_SHORT).show();
			return;
		}

		if (search_voter_et != null) {
			String textValue = search_voter_et.getText().toString();
			if (textValue != null && !textValue.isEmpty()) {
				// The list is cleared before the request, so an error or failure leaves it empty
				// and updateAdapter shows the "no voter" message.
				items.clear();
				final ProgressDialog progressDialog = new ProgressDialog(getActivity());
				progressDialog.setMessage("Fetching Requests...");
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
				Call<VoterListPage> call = RetroFitClientAccessor.getSWTokenClient()
						.getVoterInVillageArea(textValue, mVillageItem.getId());
				call.enqueue(new Callback<VoterListPage>() {
					@Override
					public void onResponse(@NonNull Call<VoterListPage> call, @NonNull Response<VoterListPage> response) {
						// Both callbacks close the progress dialog first, so it never stays open
						// after the call ends.
						if (progressDialog != null && progressDialog.isShowing())
							progressDialog.dismiss();
						// On success with a body, data is appended only when it is non-empty, then
						// the view refreshes. A successful response with a null body leaves the
						// view unchanged.
						if (response.isSuccessful()) {
							if (response.body() != null) {
								if (response.body().getData() != null && response.body().getData() != null && !response.body().getData().isEmpty()) {
									items.addAll(response.body().getData());
								}
								updateAdapter();
							}
							if (isDebug)
								Log.d(TAG, "onResponse: " + response.toString());

						} else {
							if (isDebug)
								Log.d(TAG, "onResponse: " + response.toString());
							updateAdapter();
						}
					}

					@Override
					public void onFailure(@NonNull Call<VoterListPage> call, @NonNull Throwable t) {
						if (progressDialog != null && progressDialog.isShowing())
							progressDialog.dismiss();
						if (isDebug) Log.d(TAG, "onFailure error: " + t.toString());
						updateAdapter();
					}
				});

			}
		}
	}

	/**
	 * An empty list hides the recycler and shows the message. Otherwise the adapter receives the
	 * village id and the list. mVillageItem is non-null here because the search only starts after
	 * a village is chosen.
	 */
	private void updateAdapter() {
		if (items.isEmpty()) {
			recyclerView.setVisibility(View.GONE);
			no_voter_info.setVisibility(View.VISIBLE);
		} else if (mListAdapter != null) {
			mListAdapter.setVillageId(mVillageItem.getId());
			mListAdapter.setUpdatedVoterList(items);
			mListAdapter.notifyDataSetChanged();
			recyclerView.setVisibility(View.VISIBLE);
			no_voter_info.setVisibility(View.GONE);
		}
	}

	/**
	 * Loads the assemblies for the user's parliamentary id. Errors and failures are only logged,
	 * so the assembly box simply offers no suggestions.
	 */
	private void getAssemblyName() {
		Call<EmsAssemblyResponse> call = RetroFitClientAccessor.getSWTokenClient().getByParliamentaryAssemblyList(
				AppProvider.getInstance().getAgentProfile().getUser().getParliamentary_id());
		call.enqueue(new Callback<EmsAssemblyResponse>() {

			@Override
			public void onResponse(@NonNull Call<EmsAssemblyResponse> call,
			                       @NonNull Response<EmsAssemblyResponse> response) {
				if (response.isSuccessful()) {
					if (response.body() != null) {
						List<AssemblyInfoItem> list = response.body().getData();
						if (isDebug) Log.d(TAG, "onResponse: " + list);
						updateAssemblyAutoCompleteBoxInfo(list);
					}
				} else {
					if (isDebug)
						Log.d(TAG, "onResponse error: "
								+ response.errorBody().toString());
				}
			}

			@Override
			public void onFailure(@NonNull Call<EmsAssemblyResponse> call, @NonNull Throwable t) {
				if (isDebug) Log.d(TAG, "onResponse error: " + t.toString());
			}
		});
	}

	/**
	 * Returns when the fragment has no activity, which can happen if the response arrives after
	 * detach.
	 */
	void updateAssemblyAutoCompleteBoxInfo(List<AssemblyInfoItem> list) {

		if (getActivity() == null) return;

		ArrayAdapter<AssemblyInfoItem> adapter = new ArrayAdapter<>(getActivity(),
				android.R.layout.select_dialog_item, list);
		assemblyIdLayoutValue.setAdapter(adapter);
		// Suggestions appear after the first typed character.
		assemblyIdLayoutValue.setThreshold(1);

		// Selection events, such as keyboard navigation, hide the village and search controls
		// before loading villages for the chosen assembly.
		assemblyIdLayoutValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			                           long arg3) {
				AssemblyInfoItem item = (AssemblyInfoItem) arg0
						.getItemAtPosition(arg2);
				villageNameIdLayoutValue.setVisibility(View.GONE);
				villageNameIdLayout.setVisibility(View.GONE);
				search_voter_et.setVisibility(View.GONE);
				searchVoterButton.setVisibility(View.GONE);
				getVillageListByAssembly(item.getId());
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// A tapped suggestion loads that assembly's villages and clears the old village text.
		assemblyIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				AssemblyInfoItem item = (AssemblyInfoItem) arg0
						.getItemAtPosition(arg2);
				getVillageListByAssembly(item.getId());
				villageNameIdLayoutValue.setText(null);
			}
		});
	}

	/**
	 * Makes the village dropdown visible and fills it with the fetched villages. Picking one
	 * stores it and reveals the search field and button.
	 */
	void updateAutoCompleteBoxInfo(List<VillageInfoItem> list) {

		if (getActivity() == null) return;

		villageNameIdLayoutValue.setVisibility(View.VISIBLE);
		villageNameIdLayout.setVisibility(View.VISIBLE);

		ArrayAdapter<VillageInfoItem> adapter = new ArrayAdapter<>(getActivity(),
				android.R.layout.select_dialog_item, list);
		villageNameIdLayoutValue.setAdapter(adapter);
		villageNameIdLayoutValue.setThreshold(1);
		villageNameIdLayoutValue.setAdapter(adapter);

		villageNameIdLayoutValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			                        long arg3) {

				mVillageItem = (VillageInfoItem) arg0
						.getItemAtPosition(arg2);
				search_voter_et.setVisibility(View.VISIBLE);
				searchVoterButton.setVisibility(View.VISIBLE);

			}
		});

	}

	/**
	 * Hides the village and search controls while the request runs, so the previous village list
	 * cannot be used meanwhile. Only a successful response with a body shows them again, through
	 * updateAutoCompleteBoxInfo.
	 */
	private void getVillageListByAssembly(int assemblyId) {
		if (getActivity() == null) return;

		villageNameIdLayoutValue.setVisibility(View.GONE);
		villageNameIdLayout.setVisibility(View.GONE);
		search_voter_et.setVisibility(View.GONE);
		searchVoterButton.setVisibility(View.GONE);
		Call<VillageResponse> call = RetroFitClientAccessor.getSWTokenClient().getVillageByAssemblyList(assemblyId);
		call.enqueue(new Callback<VillageResponse>() {

			@Override
			public void onResponse(@NonNull Call<VillageResponse> call, @NonNull Response<VillageResponse> response) {
				if (response.isSuccessful()) {
					if (response.body() != null) {
						List<VillageInfoItem> list = response.body().getData();
						updateAutoCompleteBoxInfo(list);
						if (isDebug) Log.d(TAG, "onResponse: " + list);
					}
				} else {
					if (isDebug)
						Log.d(TAG, "onResponse error: " + response.errorBody().toString());
				}
			}

			@Override
			public void onFailure(@NonNull Call<VillageResponse> call, @NonNull Throwable t) {
				if (isDebug) Log.d(TAG, "onResponse error: " + t.toString());
			}
		});
	}
}
