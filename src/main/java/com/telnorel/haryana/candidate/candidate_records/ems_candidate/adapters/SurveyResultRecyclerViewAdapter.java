/*
 * Lists survey results as rows showing the survey name and the opinions count, plus a footer row
 * after the last item once the list holds more than one result. A row tap sends "survey_result"
 * followed by the survey id to the listener; id 7, for example, gives "survey_result7".
 * getItemCount and getItemViewType share the footer rule. The footer shows a spinner while
 * setLoaded(true) is in effect and a no-more-data text otherwise.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.SurveyResultItem;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;

import java.util.List;

import telnorel.inc.mofar.R;

public class SurveyResultRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private OnLoadMoreListener mOnLoadMoreListener;

    private final String TAG = SurveyResultRecyclerViewAdapter.class.getName();

    /**
     * The count, type and bind methods all read this list; setUpdatedList replaces it without
     * notifying.
     */
    protected List<SurveyResultItem> list;

    /**
     * Must be non-null before any row is tapped, because openResultDialog calls it without a
     * check.
     */
    private final AgentRoleListFragmentListener mListener;
    LocalParentFragmentListUpdateListener mFragmentViewUpdateLister;

    protected Context context;
    private boolean isLoading;



    private final int VIEW_TYPE_ITEM = 0;

    private final int VIEW_TYPE_LOADING = 1;


    public SurveyResultRecyclerViewAdapter(List<SurveyResultItem> items,
                                           AgentRoleListFragmentListener listener,
                                           LocalParentFragmentListUpdateListener updateListener) {
        list = items;
        mListener = listener;
        mFragmentViewUpdateLister = updateListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the parent's context, refreshed each time a holder is created.
        context = parent.getContext();
        // Type 0 gets a survey row, and any other type gets the loading footer.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_survey_fdbk_list_item, parent, false);
            return new SocialLinkInfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (Constants.isDebug) Log.d(TAG, "onBindViewHolder: ");
        if (holder instanceof SocialLinkInfoViewHolder) {
            SocialLinkInfoViewHolder viewHolder = (SocialLinkInfoViewHolder) holder;
            final SurveyResultItem item = list.get(position);
            viewHolder.survey_name.setText(item.getName());
            // Appending an empty string passes text to setText, whatever type the count has.
            viewHolder.opinions_count.setText(item.getOpinionsCount() + "");


            // The listener captures the item bound at this position, and each bind attaches a new
            // one, so a reused view acts on its latest item.
            viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openResultDialog(v.getContext(),item);
                }
            });
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // The flag is read only at bind time, so a change made through setLoaded shows only
            // after the footer is bound again.
            if (!isLoading) {
                loadingViewHolder.no_more_data.setVisibility(View.VISIBLE);
                loadingViewHolder.progressBar.setVisibility(View.GONE);
            } else {
                loadingViewHolder.progressBar.setIndeterminate(true);
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                loadingViewHolder.no_more_data.setVisibility(View.GONE);
            }
        }
    }

    private void openResultDialog(Context context,SurveyResultItem item){
        mListener.sendMessage("survey_result" + item.getId());
    }


    @Override
    public int getItemViewType(int position) {
        int totalItemCount = list.size();
        // A position equal to the list size is the footer row one past the last list index. The
        // list must also hold more than one item.
        boolean isLoader = (position == totalItemCount && totalItemCount > 1);


        if (Constants.isDebug)
            Log.d(TAG, "getItemViewType: " + position + "  count " + totalItemCount);
        if (Constants.isDebug) Log.d(TAG, "getItemViewType: " + isLoader);
        return isLoader ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {

        // 4 results give 5 rows with the footer at position 4, 1 result gives 1 row, and an empty
        // list gives 0, matching the size test in getItemViewType.
        return list.size() > 1 ? list.size() + 1 : list.size();
    }


    /**
     * Holder for a survey result row; both text views are looked up once and reused on every bind.
     */
    public class SocialLinkInfoViewHolder extends RecyclerView.ViewHolder {
        public final TextView survey_name, opinions_count;

        public final View mView;

        public SocialLinkInfoViewHolder(View view) {
            super(view);
            mView = view;
            survey_name = mView.findViewById(R.id.survey_name);
            opinions_count = mView.findViewById(R.id.opinions_count);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + survey_name.getText() + "'";
        }
    }


    public void setLoaded(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Footer holder; binding toggles its two views so that only one of them is visible.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public AppCompatTextView no_more_data;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            no_more_data = (AppCompatTextView) view.findViewById(R.id.no_more_info);
        }
    }


    /**
     * Replaces the list reference only; rows change on screen after the adapter is notified.
     */
    public void setUpdatedList(List<SurveyResultItem> items) {
        this.list = items;
    }


}
