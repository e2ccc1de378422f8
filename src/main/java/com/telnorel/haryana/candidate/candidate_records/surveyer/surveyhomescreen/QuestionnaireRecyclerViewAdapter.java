/*
 * Shows a list of survey questions in a RecyclerView and records the user's answers.
 * getItemViewType reads each question's type and also stores the position in a static field.
 * onCreateViewHolder uses that stored position to pick the question for a new holder, so it relies
 * on RecyclerView asking for the view type just before creating the holder. Type 1 questions get a
 * radio group, type 2 questions get a column of check boxes, and any other type gets a title and a
 * remarks box. Binding reuses a holder for another question by rebuilding its option views and
 * restoring the stored answer, while the holders write selections and remarks into that answer as
 * the user edits.
 */
package com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.QuestionnairAnswer;
import com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen.survey.SurveyOptionsItem;
import com.telnorel.haryana.candidate.candidate_records.surveyer.surveyhomescreen.survey.SurveyQuestions;
import com.telnorel.haryana.candidate.utils.Constants;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import telnorel.inc.mofar.R;

/**
 * Each question gets one QuestionnairAnswer, created the first time a holder is created or bound
 * for it, and added to the shared answer set.
 */
public class QuestionnaireRecyclerViewAdapter extends RecyclerView.Adapter {
    private static final String TAG = QuestionnaireRecyclerViewAdapter.class.getSimpleName();
    /**
     * These values are matched against getQuestionType(); each one selects a layout and holder
     * class, and any other value falls through to the list/input layout.
     */
    private static final int TYPE_OPTION_QUESTION = 1;
    private static final int TYPE_CHOICE_QUESTION = 2;
    /**
     * The adapter position is the index into this list, and the question number shown is position
     * + 1, so index 0 displays as "Q.No. 1".
     */
    private List<SurveyQuestions> dataSet;
    /**
     * This set comes from the caller, and answerFor adds to it, so the caller sees each answer
     * object as soon as it is created and as it is later edited.
     */
    private HashSet<QuestionnairAnswer> answrDataSet;
    AlertDialog mImageDisplayerDialog = null;
    Context mContext;

    public QuestionnaireRecyclerViewAdapter(List<SurveyQuestions> dataSet, HashSet<QuestionnairAnswer> answrDataSet) {
        this.dataSet = dataSet;
        this.answrDataSet = answrDataSet;
    }

    /**
     * Answers are keyed by question id, so two question objects with the same id share one answer.
     */
    private final HashMap<Object, QuestionnairAnswer> answersByQuestion = new HashMap<>();

    /**
     * Creates an answer on first request from the question's id, type and option count, and puts
     * it in both the map and the shared set. Later calls with the same id return that same object,
     * so edits made through any holder build up in one place.
     */
    private QuestionnairAnswer answerFor(SurveyQuestions item) {
        QuestionnairAnswer answer = answersByQuestion.get(item.getId());
        if (answer == null) {
            answer = new QuestionnairAnswer(item.getId(), item.getQuestionType(), item.getOptions().size());
            answersByQuestion.put(item.getId(), answer);
            answrDataSet.add(answer);
        }
        return answer;
    }


    // Position of the last item whose view type was queried; used to pick the question for a new holder
    private static int mPosition = RecyclerView.NO_POSITION;

    /**
     * The question comes from mPosition, not from viewType. It stays null if the list is empty or
     * mPosition is at or beyond the list size. For example, if getItemViewType(4) was the last
     * query, the new holder starts with question 4 and its answer.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        SurveyQuestions questions = null;
        RecyclerView.ViewHolder viewHolder = null;
        mContext = parent.getContext();
        switch (viewType) {
            case TYPE_OPTION_QUESTION: {
                View view = LayoutInflater.from(mContext)
                        .inflate(R.layout.qustionnair_radio_type, parent, false);

                if (!dataSet.isEmpty()) {
                    if (mPosition < dataSet.size()) {
                        questions = dataSet.get(mPosition);
                    }
                }
                viewHolder = new QuestionnaireRecyclerViewAdapter.OptionTypeQuestion(view, questions);
                break;
            }
            case TYPE_CHOICE_QUESTION: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.qustionnair_checkbox_type, parent, false);

                if (!dataSet.isEmpty()) {
                    if (mPosition < dataSet.size()) {
                        questions = dataSet.get(mPosition);
                    }
                }
                viewHolder = new QuestionnaireRecyclerViewAdapter.ChoiceTypeQuestion(view, questions);
                break;
            }
            default: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.qustionnair_listbox_type, parent, false);

                if (!dataSet.isEmpty()) {
                    if (mPosition < dataSet.size()) {
                        questions = dataSet.get(mPosition);
                    }
                }

                Log.e(TAG, "onCreateViewHolder: " + questions.toString() );
                viewHolder = new QuestionnaireRecyclerViewAdapter.ListAndInputTypeQuestion(view, questions);

            }
        }

        return viewHolder;
    }

    /**
     * The holder is cast by the type of the question at this position. That type matches what
     * getItemViewType returned only if dataSet has not changed between the two calls.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (dataSet.get(position).getQuestionType()) {
            case TYPE_OPTION_QUESTION:
                showOptionTypeView((OptionTypeQuestion) holder, dataSet.get(position), position);
                break;
            case TYPE_CHOICE_QUESTION:
                showChoiceTypeView((ChoiceTypeQuestion) holder, dataSet.get(position), position);
                break;
            default:
                showListInputTypeView((ListAndInputTypeQuestion) holder, dataSet.get(position), position);
        }
    }

    /**
     * Binding sets mItem and the title. When the holder is bound to a different question, it
     * switches to that question's answer and its option views and remarks show that answer.
     */
    private void showListInputTypeView(QuestionnaireRecyclerViewAdapter.ListAndInputTypeQuestion holder, SurveyQuestions mItem, int position) {
        // This is an identity comparison, so the rebuild runs only when the holder moves to a
        // different question object. Binding the same question again keeps the current views.
        if (holder.mItem != mItem) {
            holder.mAnswer = answerFor(mItem);
            // The watcher is detached while the stored remarks are restored, so setText does not
            // trigger afterTextChanged.
            holder.remarks.removeTextChangedListener(holder);
            holder.remarks.setText(holder.mAnswer.getRemarks());
            holder.remarks.addTextChangedListener(holder);
        }
        holder.mItem = mItem;

        holder.mQuestionTitle.setText("Q.No. " + (position + 1) + ": " + mItem.getQuestion());
        // Each bind replaces the previous listener. Each click toggles the remarks input between
        // visible and gone.
        holder.mRemarkBtn.setOnClickListener(v -> {
            holder.textInputLayout.setVisibility(holder.textInputLayout.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        });
    }

    private void showOptionTypeView(QuestionnaireRecyclerViewAdapter.OptionTypeQuestion holder, SurveyQuestions mItem, int position) {
        if (holder.mItem != mItem) {
            // The group listener is detached before clearCheck, so clearing the old selection does
            // not write into the previous question's answer. addDynamicallyView attaches this
            // holder again before check runs, so restoring a selection records the same id again
            // in the new answer.
            holder.rgp.setOnCheckedChangeListener(null);
            holder.rgp.clearCheck();
            holder.rgp.removeAllViews();
            holder.mAnswer = answerFor(mItem);
            addDynamicallyView(holder.mView, mItem, holder.rgp, holder);
            if (!holder.mAnswer.getSelectedOptions().isEmpty())
                holder.rgp.check(holder.mAnswer.getSelectedOptions().iterator().next());
            holder.remarks.removeTextChangedListener(holder);
            holder.remarks.setText(holder.mAnswer.getRemarks());
            holder.remarks.addTextChangedListener(holder);
        }
        holder.mItem = mItem;

        holder.mQuestionTitle.setText("Q.No. " + (position + 1) + ": " + mItem.getQuestion());
        holder.mRemarkBtn.setOnClickListener(v -> {
            holder.textInputLayout.setVisibility(holder.textInputLayout.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        });
    }

    private void showChoiceTypeView(QuestionnaireRecyclerViewAdapter.ChoiceTypeQuestion holder, SurveyQuestions mItem, int position) {
        if (holder.mItem != mItem) {
            holder.containerLayout.removeAllViews();
            holder.mAnswer = answerFor(mItem);
            addDynamicallyCBView(holder.mView, mItem, holder.containerLayout, holder);
            // The loop runs over a copy, because each setChecked fires onCheckedChanged, which
            // calls addOption on this same answer while the loop is running. Each stored id must
            // be the id of a check box built just above, or findViewById finds nothing.
            for (Integer id : new HashSet<>(holder.mAnswer.getSelectedOptions())) {
                CheckBox box = holder.containerLayout.findViewById(id);
                box.setChecked(true);
            }
            holder.remarks.removeTextChangedListener(holder);
            holder.remarks.setText(holder.mAnswer.getRemarks());
            holder.remarks.addTextChangedListener(holder);
        }
        holder.mItem = mItem;

        holder.mQuestionTitle.setText("Q.No. " + (position + 1) + ": " + mItem.getQuestion());
        holder.mRemarkBtn.setOnClickListener(v -> {
            holder.textInputLayout.setVisibility(holder.textInputLayout.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);

        });
    }

    /**
     * Storing the position in mPosition is a side effect that onCreateViewHolder depends on. A
     * position past the end of the list falls back to type 1.
     */
    @Override
    public int getItemViewType(int position) {
        mPosition = position;
        int viewType = TYPE_OPTION_QUESTION;
        if (position < dataSet.size()) {
            viewType = dataSet.get(position).getQuestionType();
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (dataSet == null) ? 0 : dataSet.size();
    }

    /**
     * Only swaps the list, so the caller must trigger a refresh. Answers already held in
     * answersByQuestion stay keyed by id, so a new question with a known id reuses its earlier
     * answer.
     */
    public void setContent(List<SurveyQuestions> questionsList) {
        this.dataSet = questionsList;
    }

    /**
     * Holder for single-choice questions. It acts as both the radio group's check listener and the
     * remarks watcher, and writes each change into mAnswer, which binding swaps when the holder
     * moves to another question.
     */
    public class OptionTypeQuestion extends RecyclerView.ViewHolder implements RadioGroup.OnCheckedChangeListener, TextWatcher {
        public final View mView;
        public SurveyQuestions mItem;
        public final TextView mQuestionTitle;
        public final Button mRemarkBtn;
        public final TextInputEditText remarks;
        public TextInputLayout textInputLayout;
        public QuestionnairAnswer mAnswer;

        public RadioGroup rgp;

        public OptionTypeQuestion(View view, SurveyQuestions mItem) {
            super(view);
            mView = view;
            // The constructor fetches the answer and builds the buttons for the question chosen in
            // onCreateViewHolder. The first bind then sees the same question object and skips its
            // rebuild and selection restore.
            mAnswer = answerFor(mItem);
            this.mItem = mItem;
            mQuestionTitle = view.findViewById(R.id.question_info);
            mQuestionTitle.setTextSize(14f);
            mRemarkBtn = view.findViewById(R.id.add_remark);
            mRemarkBtn.setVisibility(View.GONE);
            remarks = view.findViewById(R.id.remarks);
            remarks.setVisibility(View.GONE);
            remarks.addTextChangedListener(this);
            textInputLayout = view.findViewById(R.id.textInputLayoutRemarks);
            remarks.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            textInputLayout.setVisibility(View.GONE);
            rgp = view.findViewById(R.id.radio_group);
            rgp.removeAllViewsInLayout();
            addDynamicallyView(view, this.mItem, rgp, this);
            view.setTag(this);
        }


        @Override
        public String toString() {
            return super.toString() + " '" + mQuestionTitle.getText() + "'";
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // checkedId is an option id, because addDynamicallyView gives each radio button its
            // option's id. For example, checking the option with id 12 records 12.
            mAnswer.setSelectedOptionId(checkedId);
        }


        @Override
        public void afterTextChanged(Editable s) {
            // Each edit overwrites the stored remarks with the full current text.
            mAnswer.setRemarks(s.toString());
            if (Constants.isDebug) Log.d(TAG, "afterTextChanged: " + s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Holder for question types other than 1 and 2. It shows a title and a remarks box with its
     * option container hidden, so its answer receives only remarks.
     */
    public class ListAndInputTypeQuestion extends RecyclerView.ViewHolder implements TextWatcher {
        public final View mView;
        public SurveyQuestions mItem;
        public final TextView mQuestionTitle;
        public final Button mRemarkBtn;
        public final TextInputEditText remarks;
        public TextInputLayout textInputLayout;
        public QuestionnairAnswer mAnswer;
        public LinearLayout containerLayout;

        public ListAndInputTypeQuestion(View view, SurveyQuestions mItem) {
            super(view);
            mView = view;
            // The answer for the question chosen in onCreateViewHolder is fetched here, and since
            // mItem is set to the same object, the first bind skips restoring the remarks.
            mAnswer = answerFor(mItem);
            this.mItem = mItem;
            mQuestionTitle = view.findViewById(R.id.question_info);
            mQuestionTitle.setTextSize(14f);
            mRemarkBtn = view.findViewById(R.id.add_remark);
            remarks = view.findViewById(R.id.remarks);
            textInputLayout = view.findViewById(R.id.textInputLayoutRemarks);
            remarks.addTextChangedListener(this);
            containerLayout = view.findViewById(R.id.dynamic_cb_container);
            containerLayout.setVisibility(View.GONE);

            view.setTag(this);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mQuestionTitle.getText() + "'";
        }


        @Override
        public void afterTextChanged(Editable s) {
            if (Constants.isDebug) Log.d(TAG, "afterTextChanged: " + s.toString());
            mAnswer.setRemarks(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * Holder for multiple-choice questions. Each check box built by addDynamicallyCBView reports
     * to this holder, which adds or removes that box's id, the option id, in mAnswer.
     */
    public class ChoiceTypeQuestion extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, TextWatcher {
        public final View mView;
        public SurveyQuestions mItem;
        public final TextView mQuestionTitle;
        public final Button mRemarkBtn;
        public final TextInputEditText remarks;
        public TextInputLayout textInputLayout;
        public QuestionnairAnswer mAnswer;
        public LinearLayout containerLayout;

        public ChoiceTypeQuestion(View view, SurveyQuestions mItem) {
            super(view);
            mView = view;
            mAnswer = answerFor(mItem);
            this.mItem = mItem;
            mQuestionTitle = view.findViewById(R.id.question_info);
            mQuestionTitle.setTextSize(14f);
            mRemarkBtn = view.findViewById(R.id.add_remark);
            remarks = view.findViewById(R.id.remarks);
            remarks.addTextChangedListener(this);
            textInputLayout = view.findViewById(R.id.textInputLayoutRemarks);
            textInputLayout.setVisibility(View.GONE);
            containerLayout = view.findViewById(R.id.dynamic_cb_container);
            containerLayout.removeAllViews();
            // The check boxes are built here for the constructor's question. A bind to that same
            // question skips the rebuild, so no stored ids are re-checked at that point.
            addDynamicallyCBView(view, this.mItem, containerLayout, this);
            view.setTag(this);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mQuestionTitle.getText() + "'";
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (Constants.isDebug) Log.d(TAG, "onCheckedChanged: " + isChecked + " buttonView.getId() " + buttonView.getId());
            // For example, checking the box for option 7 adds 7, and unchecking it removes 7.
            if (isChecked) {
                mAnswer.addOption(buttonView.getId());
            } else {
                mAnswer.removeOption(buttonView.getId());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit overwrites the stored remarks with the full current text.
            mAnswer.setRemarks(s.toString());
            if (Constants.isDebug) Log.d(TAG, "afterTextChanged: " + s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

     /**
      * Appends one radio button per option and uses the option id as the view id, so a checked id
      * maps straight to an option. The listener goes on the group rather than on each button.
      * Existing buttons are not removed here, so callers clear the group first. A null question
      * hides the group and adds nothing.
      */
     void addDynamicallyView(@NonNull View view, SurveyQuestions input, RadioGroup container,
                            RadioGroup.OnCheckedChangeListener checkedChangeListener) {
        if (input != null) {
            container.setVisibility(View.VISIBLE);
            container.setOnCheckedChangeListener(checkedChangeListener);
            if (input.getId() == 33) {
                Log.e(TAG, "addDynamicallyView: ");
            }

            String title = input.getQuestion();
            Log.e(TAG, "addDynamicallyCBView: " + title);
            List<SurveyOptionsItem> options = input.getOptions();
            // Collects the option texts only for the log line below.
            String optionsStr = "";
            for (int i = 0; i < options.size(); i++) {
                RadioButton radioButton = new RadioButton(view.getContext());
                radioButton.setId(options.get(i).getId());
                optionsStr += options.get(i).getOptionValue();
                radioButton.setText(options.get(i).getOptionValue());
                container.addView(radioButton);
            }
            Log.e(TAG, "addDynamicallyView options: " + optionsStr);
        } else {
            container.setVisibility(View.GONE);
        }
    }

     /**
      * Works like addDynamicallyView but builds check boxes. Each check box gets the listener
      * directly, because a LinearLayout has no group-wide check listener. A null question hides
      * the container.
      */
     void addDynamicallyCBView(@NonNull View view, SurveyQuestions input, LinearLayout container,
                        CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        if (input != null) {
            container.setVisibility(View.VISIBLE);
            String title = input.getQuestion();
            Log.e(TAG, "addDynamicallyCBView: " + title);
            List<SurveyOptionsItem> options = input.getOptions();
            String optionsStr = "";
            for (int i = 0; i < options.size(); i++) {
                CheckBox checkBox = new CheckBox(view.getContext());
                checkBox.setId(options.get(i).getId());
                optionsStr += options.get(i).getOptionValue();
                checkBox.setText(options.get(i).getOptionValue());
                // Each box reports its own state changes, so several can be checked at once.
                checkBox.setOnCheckedChangeListener(checkedChangeListener);
                container.addView(checkBox);
            }
            Log.e(TAG, "addDynamicallyCBView: " + optionsStr);
        } else {
            container.setVisibility(View.GONE);
        }
    }

}
