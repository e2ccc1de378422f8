/*
 * Shows settings rows as radio-button or checkbox option lists and records the user's picks into a
 * set of QuestionnairAnswer objects supplied by the caller. getItemViewType stores the position in
 * a static field, and onCreateViewHolder reads it to give that row's item to the new holder, whose
 * constructor builds the buttons and registers an answer. onBindViewHolder sends each row to
 * showOptionTypeView or showChoiceTypeView by item type. Those rebuild buttons and answer only
 * when the holder moves to another item, then point Apply at a Yes/No dialog. Selection listeners
 * write the picked button ids, which are option indexes, into the holder's current answer.
 */
package com.telnorel.haryana.candidate.candidate_records.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.QuestionnairAnswer;
import com.telnorel.haryana.candidate.ui_pack.features.OnFragmentInteractionListener;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import telnorel.inc.mofar.R;


/**
 * Lists settings rows. Type 2 uses the checkbox layout and every other type uses the radio layout.
 * Each holder builds its option buttons when it is created and rebuilds them when bound to another item.
 */
public class AppSettingsRecyclerViewAdapter extends RecyclerView.Adapter
{


    private static final String TAG = AppSettingsRecyclerViewAdapter.class.getSimpleName();
    private List<SettingsItem> dataSet;

    OnFragmentInteractionListener mListener;

    /**
     * Taken from the parent in onCreateViewHolder and used by displayAlert as the dialog's
     * context.
     */
    Context mContext;
    /**
     * Shared with the caller. This adapter only adds to it, once per holder creation and once per
     * rebuild, and leaves in place the answers of items a holder has moved away from.
     */
    private HashSet<QuestionnairAnswer> answrDataSet;

    public AppSettingsRecyclerViewAdapter(List<SettingsItem> dataset, HashSet<QuestionnairAnswer> answrDataSet, OnFragmentInteractionListener mListener)
    {
        this.dataSet = dataset;
        this.answrDataSet = answrDataSet;
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view;
        mContext = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        SettingsItem surveyQuestionItem;
        // Type 2 gets the checkbox layout; type 1 and any other value take the radio layout.
        switch (viewType)
        {
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qustionnair_radio_type, parent, false);
                // mPosition is the position last passed to getItemViewType. RecyclerView asks for
                // the view type just before creating a holder, so this picks the row being
                // created. The holder rebuilds its item, answer and option buttons when it is later
                // bound to another row.
                surveyQuestionItem = (!dataSet.isEmpty() && (mPosition < dataSet.size())) ? dataSet.get(mPosition) : null;
                viewHolder = new OptionTypeQuestion(view, surveyQuestionItem);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qustionnair_checkbox_type, parent, false);
                surveyQuestionItem = (!dataSet.isEmpty() && (mPosition < dataSet.size())) ? dataSet.get(mPosition) : null;
                viewHolder = new ChoiceTypeQuestion(view, surveyQuestionItem);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {


        // The casts hold because RecyclerView reuses a holder only for the view type it was
        // created with: type 1 came from the default branch as OptionTypeQuestion, and type 2 as
        // ChoiceTypeQuestion. Any other type has no case here, so its row stays as the holder was
        // built.
        final int viewType = dataSet.get(position).getType();
        switch (viewType)
        {
            case 1:
                showOptionTypeView((OptionTypeQuestion) holder, dataSet.get(position), position);
                break;

            case 2:
                showChoiceTypeView((ChoiceTypeQuestion) holder, dataSet.get(position), position);
                break;
        }


    }


    private void showOptionTypeView(final OptionTypeQuestion viewHolder, final SettingsItem questionDataItem, final int posiion)
    {
        // Compared by reference. Rebinding the same item object keeps the checked button and the
        // current answer, while a different object, even one with equal contents, forces a
        // rebuild.
        if (viewHolder.mItem != questionDataItem)
        {
            // The listener is detached before clearCheck because RadioGroup reports the clear as a
            // change to -1, which would otherwise be written into the answer being replaced;
            // addDynamicallyView attaches it again.
            viewHolder.rgp.setOnCheckedChangeListener(null);
            viewHolder.rgp.clearCheck();
            viewHolder.rgp.removeAllViews();
            // The new answer is sized by the option count, for example 2 for English and Hindi;
            // the answer it replaces stays in the shared set.
            viewHolder.mAnswer = new QuestionnairAnswer(questionDataItem.getSettingId(), questionDataItem.getType(), questionDataItem.getSettingParameter().size());
            answrDataSet.add(viewHolder.mAnswer);
            addDynamicallyView(viewHolder.mView, questionDataItem.getSettingParameter(), viewHolder.rgp, viewHolder);
        }
        viewHolder.mItem = questionDataItem;
        viewHolder.mQuestionTitle.setText(questionDataItem.getTitle());


        // Reassigned on every bind so the dialog shows the item now in this holder, not the one
        // the holder was created for.
        viewHolder.mRemarkBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                displayAlert(questionDataItem.getTitle(), questionDataItem.getMessage(), questionDataItem.getPrioritySettings());
            }
        });
    }

    /**
     * Shows a warning dialog with No and Yes buttons. No cancels it. On Yes, codes 99 and 98 both
     * dismiss it, and any other code only writes a log line. The code comes from the item's
     * getPrioritySettings.
     */
    private void displayAlert(String title, String message, final int processing_code)
    {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE).setTitleText(title).setContentText(message).setCancelText("No").setConfirmText("Yes!").showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener()
        {
            @Override
            public void onClick(SweetAlertDialog sDialog)
            {
                sDialog.cancel();
            }
        }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener()
        {
            @Override
            public void onClick(SweetAlertDialog sDialog)
            {
                switch (processing_code)
                {
                    case 99:
                        sDialog.dismiss();
                        break;
                    case 98:
                        sDialog.dismiss();
                        break;
                    default:
                        Log.d(TAG, "onClick: ");
                        break;
                }

            }
        }).show();


    }

    /**
     * Same as showOptionTypeView. When the holder moves to another item its checkboxes and answer
     * are rebuilt; otherwise they stay as they were set on this holder.
     */
    private void showChoiceTypeView(final AppSettingsRecyclerViewAdapter.ChoiceTypeQuestion viewHolder, final SettingsItem questionDataItem, int posiion)
    {
        if (viewHolder.mItem != questionDataItem)
        {
            // Each checkbox carries its own listener, so dropping the old views is enough; unlike
            // the radio case, there is no group listener or check state to clear.
            viewHolder.containerLayout.removeAllViews();
            viewHolder.mAnswer = new QuestionnairAnswer(questionDataItem.getSettingId(), questionDataItem.getType(), questionDataItem.getSettingParameter().size());
            answrDataSet.add(viewHolder.mAnswer);
            addDynamicallyCBView(viewHolder.mView, questionDataItem.getSettingParameter(), viewHolder.containerLayout, viewHolder);
        }

        viewHolder.mItem = questionDataItem;

        viewHolder.mQuestionTitle.setText(questionDataItem.getTitle());


        viewHolder.mRemarkBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                displayAlert(questionDataItem.getTitle(), questionDataItem.getMessage(), questionDataItem.getPrioritySettings());
            }
        });
    }

    /**
     * Static, so every instance of this adapter shares it. It holds the position from the latest
     * getItemViewType call and starts at -1.
     */
    private static int mPosition = -1;

    @Override
    public int getItemViewType(int position)
    {
        mPosition = position;
        // A position past the end of the list reports type 1, the radio layout.
        return position < dataSet.size() ? dataSet.get(position).getType() : 1;
    }


    @Override
    public int getItemCount()
    {
        return dataSet == null ? 0 : dataSet.size();
    }

    /**
     * Only swaps the list reference; rows redraw when the caller calls one of the notify methods.
     * Because items are compared by reference, rows bound to new item objects then rebuild their
     * buttons and answers.
     */
    public void setContent(List<SettingsItem> dataset)
    {
        this.dataSet = dataset;
        if (Constants.isDebug)
        {
            Log.d(TAG, "setContent: " + answrDataSet + "  *********************" + this.dataSet);
        }
    }

    /**
     * A ViewHolder class to save on the number of calls to {@link View#findViewById(int)}.
     */

    //Each created holder adds its own QuestionnairAnswer instance to the shared HashSet of answers
    public class OptionTypeQuestion extends RecyclerView.ViewHolder implements RadioGroup.OnCheckedChangeListener
    {
        public final View mView;
        public final TextView mQuestionTitle;


        public final TextInputEditText remarks;
        public final Button mRemarkBtn;


        /**
         * The item whose option buttons are currently built in this holder; showOptionTypeView
         * compares against it by reference.
         */
        public SettingsItem mItem;
        /**
         * The answer that onCheckedChanged writes to; it is replaced, not reset, when the holder
         * moves to another item.
         */
        public QuestionnairAnswer mAnswer;


        public RadioGroup rgp;

        public TextInputLayout textInputLayout;

        /**
         * item must be non-null, because its id, type and option list are read here. One answer is
         * added to the shared set each time a holder is created or bound to a different item.
         */
        public OptionTypeQuestion(View view, SettingsItem item)
        {
            super(view);
            mView = view;
            mItem = item;
            mAnswer = new QuestionnairAnswer(mItem.getSettingId(), mItem.getType(), mItem.getSettingParameter().size());
            answrDataSet.add(mAnswer);
            mQuestionTitle = view.findViewById(R.id.question_info);
            mRemarkBtn = view.findViewById(R.id.add_remark);
            // The layout's remark button is relabelled Apply and both remark inputs are hidden, so
            // the row shows only the title, the options and the button.
            mRemarkBtn.setText("Apply");
            remarks = view.findViewById(R.id.remarks);
            remarks.setVisibility(View.GONE);
            textInputLayout = view.findViewById(R.id.textInputLayoutRemarks);
            textInputLayout.setVisibility(View.GONE);

            rgp = view.findViewById(R.id.radio_group);
            // The holder passes itself as the group's listener, so each pick goes to whichever
            // mAnswer the holder holds at that moment.
            addDynamicallyView(view, mItem.getSettingParameter(), rgp, this);


        }

        @Override
        public String toString()
        {
            return super.toString() + " '" + mQuestionTitle.getText() + "'";
        }


        @Override
        public void onCheckedChanged(RadioGroup group, int checkId)
        {
            if (Constants.isDebug)
            {
                Log.d(TAG, "onCheckedChanged: checkedId " + checkId);
            }

            // checkId is the button id that addDynamicallyView set to the option index, so picking
            // Hindi, the second option, stores 1.
            mAnswer.setSelectedOptionId(checkId);
        }
    }

    /**
     * Checkbox counterpart of OptionTypeQuestion. Any number of options can be ticked, and each
     * checkbox has this holder as its own listener rather than sharing one group listener.
     */
    public class ChoiceTypeQuestion extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener
    {
        public final View mView;
        public final TextView mQuestionTitle;


        public final TextInputEditText remarks;
        public final Button mRemarkBtn;

        public SettingsItem mItem;
        public QuestionnairAnswer mAnswer;

        public LinearLayout containerLayout;
        public TextInputLayout textInputLayout;

        public ChoiceTypeQuestion(View view, SettingsItem item)
        {
            super(view);
            mView = view;
            mItem = item;
            mAnswer = new QuestionnairAnswer(mItem.getSettingId(), mItem.getType(), mItem.getSettingParameter().size());
            answrDataSet.add(mAnswer);
            mQuestionTitle = view.findViewById(R.id.question_info);
            mRemarkBtn = view.findViewById(R.id.add_remark);
            mRemarkBtn.setText("Apply");
            remarks = view.findViewById(R.id.remarks);
            remarks.setVisibility(View.GONE);
            textInputLayout = view.findViewById(R.id.textInputLayoutRemarks);
            textInputLayout.setVisibility(View.GONE);
            containerLayout = view.findViewById(R.id.dynamic_cb_container);

            addDynamicallyCBView(view, mItem.getSettingParameter(), containerLayout, this);


        }

        @Override
        public String toString()
        {
            return super.toString() + " '" + mQuestionTitle.getText() + "'";
        }


        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            if (Constants.isDebug)
            {
                Log.d(TAG, "onCheckedChanged: " + isChecked + " buttonView.getId() " + buttonView.getId());
            }
            // Ticking adds the option index and unticking removes it. With News, Events, Video and
            // Social Media, ticking Video, then News, then unticking Video leaves only 0.
            if (isChecked)
                mAnswer.addOption(buttonView.getId());
            else
                mAnswer.removeOption(buttonView.getId());
        }
    }

    /**
     * Builds one RadioButton per option with ids 0, 1, 2 and so on, so an id only identifies an
     * option within this group. A null list hides the group, while an empty list shows it with no
     * buttons. The listener is attached to the group before the buttons are added.
     */
    void addDynamicallyView(View view, ArrayList<String> array, RadioGroup radioGroup, RadioGroup.OnCheckedChangeListener onCheckedChanged)
    {
        if (array != null)
        {
            radioGroup.setVisibility(View.VISIBLE);
            radioGroup.setOnCheckedChangeListener(onCheckedChanged);
            for (int i = 0; i < array.size(); i++)
            {
                RadioButton rbn = new RadioButton(view.getContext());
                rbn.setId(i);
                rbn.setText(array.get(i));
                radioGroup.addView(rbn);
            }
        }
        else
        {
            radioGroup.setVisibility(View.GONE);
        }

    }

    /**
     * Same as addDynamicallyView but for checkboxes in a plain LinearLayout, with the listener set
     * on each checkbox; the answer, not the layout, keeps track of which boxes are ticked.
     */
    void addDynamicallyCBView(View view, ArrayList<String> array, LinearLayout linearLayout, CompoundButton.OnCheckedChangeListener onCheckedChanged)
    {
        if (array != null)
        {
            linearLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < array.size(); i++)
            {
                CheckBox cb = new CheckBox(view.getContext());
                cb.setId(i);
                cb.setText(array.get(i));
                cb.setOnCheckedChangeListener(onCheckedChanged);
                linearLayout.addView(cb);
            }
        }
        else
        {
            linearLayout.setVisibility(View.GONE);
        }
    }

}
