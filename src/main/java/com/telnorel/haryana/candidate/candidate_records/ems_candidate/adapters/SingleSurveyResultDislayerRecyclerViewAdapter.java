/*
 * Shows a list of survey questions, each as a title, an opinions count and a pie chart of its
 * options' percentages, plus a footer row at the end once the list holds more than one question.
 * getItemCount and getItemViewType follow the same rule: the count is one past the list size, and
 * the position equal to the size is the loading type. onCreateViewHolder inflates a question or
 * footer layout by type. onBindViewHolder builds each chart and reuses slice colors kept per
 * question id across binds. The footer shows a spinner or a no-more-data text, depending on the
 * flag set through setLoaded.
 */
package com.telnorel.haryana.candidate.candidate_records.ems_candidate.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.telnorel.haryana.candidate.candidate_records.agent.role.AgentRoleListFragmentListener;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.singleSurveyResult.OptionsItem;
import com.telnorel.haryana.candidate.candidate_records.ems_candidate.response.singleSurveyResult.SurveySingleQuestion;
import com.telnorel.haryana.candidate.ui_pack.features.LocalParentFragmentListUpdateListener;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import telnorel.inc.mofar.R;

public class SingleSurveyResultDislayerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private OnLoadMoreListener mOnLoadMoreListener;

    private final String TAG = SingleSurveyResultDislayerRecyclerViewAdapter.class.getName();

    /**
     * The count, type and bind methods all read this list; setUpdatedList swaps it.
     */
    protected List<SurveySingleQuestion> list;

    private final AgentRoleListFragmentListener mListener;
    LocalParentFragmentListUpdateListener mFragmentViewUpdateLister;

    protected Context context;
    /**
     * Read only when a footer row is bound: true shows the spinner and false shows the
     * no-more-data text.
     */
    private boolean isLoading;



    /**
     * The type values that getItemViewType returns and onCreateViewHolder checks; any type other
     * than 0 inflates the loading layout.
     */
    private final int VIEW_TYPE_ITEM = 0;

    private final int VIEW_TYPE_LOADING = 1;


    public SingleSurveyResultDislayerRecyclerViewAdapter(List<SurveySingleQuestion> items,
                                                         AgentRoleListFragmentListener listener,
                                                         LocalParentFragmentListUpdateListener item) {
        list = items;
        mListener = listener;
        mFragmentViewUpdateLister = item;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the parent's context in the shared field, refreshed each time a holder is created.
        context = parent.getContext();
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_survey_single_result_item, parent, false);
            return new SurveyResultDisplayerViewHolder(view);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    /**
     * Points at the color list of the question being bound; each item bind reassigns it, so its
     * value only matters within one onBindViewHolder call.
     */
    ArrayList<Integer> colors = null;
    // Slice colors per question id, so a question keeps its colors on rebind
    HashMap<String, ArrayList<Integer>> mAddedColors = new HashMap<>(5);


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (Constants.isDebug) Log.d(TAG, "onBindViewHolder: ");
        if (holder instanceof SurveyResultDisplayerViewHolder) {
            final SurveyResultDisplayerViewHolder viewHolder = (SurveyResultDisplayerViewHolder) holder;
            final SurveySingleQuestion item = list.get(position);
            // A new Random on each bind; its values are used only for a question id that has no
            // colors stored yet.
            Random rnd = new Random();
            viewHolder.questionTitle.setText(item.getQuestion());
            // Appending an empty string passes text to setText, whatever type the count has.
            viewHolder.opinionsCount.setText(item.getOpinionsCount() + "");

            // Slices are drawn as percentages of their total, so values 40 and 60 show as 40% and
            // 60%, and 30 and 30 show as 50% each.
            viewHolder.chart.setUsePercentValues(true);


            List<OptionsItem> options = item.getOptions();

            ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();
            int entryValue = 0;
            // Putting PieEntry objects in array list

            boolean isAlreadyAdded = false;
            // The key is the id converted to a string; a hit reuses the stored list and skips
            // color generation in the loop below.
            if (mAddedColors.containsKey(String.valueOf(item.getId()))) {
                colors = mAddedColors.get(String.valueOf(item.getId()));
                isAlreadyAdded = true;
            } else {
                colors = new ArrayList<Integer>();
            }
            // One PieEntry per option, in option order, so the n-th color in colors paints the
            // n-th slice.
            for (OptionsItem option : options) {
                if (!isAlreadyAdded) {
                    // A fully opaque random RGB color, each channel from 0 to 255.
                    int color = Color.argb(255,
                            rnd.nextInt(256),
                            rnd.nextInt(256),
                            rnd.nextInt(256));
                    colors.add(color);
                }
                // The percent sign is removed before parsing, so "42.5%" becomes 42.5f; text that
                // is still not a number makes parseFloat throw NumberFormatException and the bind
                // fails. The option value becomes the slice label, and the running index is
                // attached as the entry's data.
                yValues.add(new PieEntry(Float.parseFloat(
                        option.getOpinionsCountPercentage().replace("%", "")
                ), option.getOptionValue(), entryValue));
                ++entryValue;
            }
            if (!mAddedColors.containsKey(item.getId())) {
                mAddedColors.put(String.valueOf(item.getId()), colors);
            }


            // Defining data set for formatting the data in Pie Chart
            PieDataSet dataSet = new PieDataSet(yValues, "");
            // Providing the colors for pie entries
            dataSet.setColors(colors);
            // Both the option labels and the values are drawn outside the slices, joined to them
            // by the value lines configured below.
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

            // Turns slice spacing off when the smallest slice would be narrower than the spacing.
            dataSet.setAutomaticallyDisableSliceSpacing(true);

            // offset of the value line start
            dataSet.setValueLinePart1OffsetPercentage(60.f);
            // define value line length 1
            dataSet.setValueLinePart1Length(.15f);
            // define value line length 2
            dataSet.setValueLinePart2Length(.3f);
            // no shift of a selected slice
            dataSet.setSelectionShift(0f);


            // Add these created objects to PieData Object
            PieData data = new PieData(dataSet);

            // Setting the PieData object to PieChart object
            viewHolder.chart.setData(data);



            // An empty description text keeps the chart from drawing a description label.
            Description description = new Description();
            description.setText("");

            viewHolder.chart.setDescription(description);
            // Entry labels take the first slice's color; a question with no options leaves the
            // list empty, and the chart keeps its current label color.
            if (colors != null && !colors.isEmpty()) {
                viewHolder.chart.setEntryLabelColor(colors.get(0));
            }

            // The listener captures the question bound at this position, and each bind attaches a
            // new one, so a reused view acts on its latest question.
            viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openResultDialog(v.getContext(),item);
                }
            });


        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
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


    private void openResultDialog(Context context,SurveySingleQuestion item){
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

        // The footer is added only when there is more than one item: 5 questions give 6 rows with
        // the footer at position 5, 1 question gives 1 row, and 0 give none. This must stay in
        // step with the test in getItemViewType, or a position would be bound as the wrong type.
        return list.size() > 1 ? list.size() + 1 : list.size();
    }


    /**
     * Holder for a question row; ButterKnife.bind in the constructor fills its three view fields
     * once, and every later bind reuses them.
     */
    public class SurveyResultDisplayerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chart)
        PieChart chart;
        @BindView(R.id.opinions_count)
        TextView opinionsCount;
        @BindView(R.id.question_title)
        TextView questionTitle;
        public final View mView;

        public SurveyResultDisplayerViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + questionTitle.getText() + "'";
        }
    }


    /**
     * Only stores the flag the footer reads when it is bound; it does not redraw the footer by
     * itself.
     */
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
     * Replaces the list reference without notifying, so the new items appear only after the
     * adapter is notified.
     */
    public void setUpdatedList(List<SurveySingleQuestion> items) {
        this.list = items;
    }


}
