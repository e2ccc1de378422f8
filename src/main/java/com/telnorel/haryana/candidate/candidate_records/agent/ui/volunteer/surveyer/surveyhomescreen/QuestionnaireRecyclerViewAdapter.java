/*
 * Renders a list of survey questions in a RecyclerView and records the user's answers as they are
 * given. getItemViewType stores the position it was asked about in a static field, and
 * onCreateViewHolder reads that field to give each new holder a starting question.
 * onBindViewHolder then points the holder at the bound question and its answer and rebuilds its
 * controls. answerFor finds each answer by question id, or creates it, caches it and adds it to
 * the caller's set, so a reused row always writes into the answer of the question it currently
 * shows. Each holder is its own listener: radio, checkbox and remark-text changes write straight
 * into the holder's current answer.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyhomescreen;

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
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.Model;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.CategoryItem;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.OptionsItem;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.QuestionDataItem;
import com.telnorel.haryana.candidate.candidate_records.agent.ui.volunteer.surveyer.surveyresponse.QuestionnairAnswer;
import com.telnorel.haryana.candidate.utils.Constants;
import com.telnorel.haryana.candidate.utils.TextUtilsCandidate;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import telnorel.inc.mofar.R;

/**
 * Shows one question per row in one of three layouts chosen by question type: 1 uses radio
 * buttons, 2 uses checkboxes, and any other value uses the list/input layout. Each question shown
 * adds one answer object to the caller's answer set. The adapter fills that set but never clears
 * it.
 */
public class QuestionnaireRecyclerViewAdapter
        extends RecyclerView.Adapter {

    /**
     * Used only as the tag of debug logs, which are written only when Constants.isDebug is set.
     */
    private static final String TAG = QuestionnaireRecyclerViewAdapter.class.getSimpleName();
    private List<QuestionDataItem> dataSet;
    /**
     * The caller owns this set. One answer per question id is added to it, the first time a row
     * is made or bound for that question.
     */
    private HashSet<QuestionnairAnswer> answrDataSet;
    /**
     * The answer kept per question id, so that a reused row can show and record the question it
     * is bound to.
     */
    private final HashMap<Object, QuestionnairAnswer> answersById = new HashMap<>();

    /**
     * Both references are stored as given, so answers added later appear in the same set object
     * the caller passed in.
     */
    public QuestionnaireRecyclerViewAdapter(List<QuestionDataItem> dataSet,
                                            HashSet<QuestionnairAnswer> answrDataSet) {
        this.dataSet = dataSet;
        this.answrDataSet = answrDataSet;
    }

    /**
     * Static, so all adapter instances share it. It is -1 until getItemViewType first runs; after
     * that it holds the last position that method was asked about.
     */
    private static int mPosition = -1;
    /**
     * Replaced by the parent's context each time a holder is created.
     */
    Context mContext;
    AlertDialog mImageDisplayerDialog = null;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView asks getItemViewType for a position before it creates a holder for that
        // position, so mPosition refers to the row about to be filled.
        mContext = parent.getContext();
        QuestionDataItem questDataItem = null;
        // viewType is the question type that getItemViewType returned, so the layout chosen here
        // matches the holder class that onBindViewHolder casts to.
        switch (viewType) {
            case Model.QUESTION_TYPE_OPTIONS: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.qustionnair_radio_type, parent, false);
                // The item picked here is the holder's first item. Binding replaces it and rebuilds
                // the option buttons for the bound question.
                if (!dataSet.isEmpty() && mPosition < dataSet.size()) {
                    questDataItem = dataSet.get(mPosition);
                }
                return new OptionTypeQuestion(view, questDataItem);
            }
            case Model.QUESTION_TYPE_CHOICE: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.qustionnair_checkbox_type, parent, false);
                if (!dataSet.isEmpty() && mPosition < dataSet.size()) {
                    questDataItem = dataSet.get(mPosition);
                }
                return new ChoiceTypeQuestion(view, questDataItem);
            }
            default: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.qustionnair_listbox_type, parent, false);
                if (!dataSet.isEmpty() && mPosition < dataSet.size()) {
                    questDataItem = dataSet.get(mPosition);
                }
                return new ListAndInputTypeQuestion(view, questDataItem);
            }
        }

    }

    /**
     * The holder cast matches because onCreateViewHolder switches on the same type value that
     * getItemViewType returned for this position. Binding refreshes the item reference, the
     * answer object, the option buttons with their checked state, the remark text, the title and
     * the remark toggle.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This switch reads the question type again instead of using getItemViewType, and the two
        // agree for every position inside the list.
        switch (dataSet.get(position).getQuestionType()) {
            case Model.QUESTION_TYPE_OPTIONS: {
                showOptionTypeView((OptionTypeQuestion) holder, dataSet.get(position), position);
                break;
            }
            case Model.QUESTION_TYPE_CHOICE: {
                showChoiceTypeView((ChoiceTypeQuestion) holder, dataSet.get(position), position);
                break;
            }
            default: {
                showListInputTypeView((ListAndInputTypeQuestion) holder, dataSet.get(position), position);
            }
        }
    }

    /**
     * No option controls are built for this layout; its container stays hidden from the
     * constructor on, so binding only swaps the answer, the remark text and the title.
     */
    private void showListInputTypeView(ListAndInputTypeQuestion holder, QuestionDataItem item, int position) {
        holder.mItem = item;
        holder.mAnswer = answerFor(item);
        restoreRemarks(holder.remarks, holder, holder.mAnswer);
        // Numbering starts at 1, so position 0 shows "Q.No. 1: " followed by the question text.
        holder.mQuestionTitle.setText("Q.No. "+(position+1)+": "+item.getQuestion());
        // The listener is replaced on every bind and acts only on this holder's own remark layout.
        holder.mRemarkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any state other than VISIBLE, including INVISIBLE, switches to VISIBLE; VISIBLE
                // switches to GONE.
                holder.textInputLayout.setVisibility(holder.textInputLayout.getVisibility() == View.VISIBLE? View.GONE: View.VISIBLE);
            }
        });
    }

    private void showOptionTypeView(OptionTypeQuestion holder, QuestionDataItem item, int position) {
        holder.mItem = item;
        holder.mAnswer = answerFor(item);
        // The listener is removed first, so clearing the old check does not report a change into
        // the newly bound answer. addDynamicallyView attaches it again.
        holder.rgp.setOnCheckedChangeListener(null);
        holder.rgp.clearCheck();
        // The old buttons must go, because their view ids are option ids of the previous question
        // and would otherwise sit beside the new ones.
        holder.rgp.removeAllViews();
        addDynamicallyView(holder.mView, item, holder.rgp, holder);
        // A radio group holds one check, so only the first stored id is restored. For example, a
        // stored set {12} checks the button whose id is option id 12.
        HashSet<Integer> checked = holder.mAnswer.getSelectedOptions();
        if (!checked.isEmpty()) {
            // The listener is attached again by now, so this call fires onCheckedChanged, which
            // stores the same id once more.
            holder.rgp.check(checked.iterator().next());
        }
        restoreRemarks(holder.remarks, holder, holder.mAnswer);
        holder.mQuestionTitle.setText("Q.No. "+(position+1)+": "+item.getQuestion());
        holder.mRemarkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.textInputLayout.setVisibility(holder.textInputLayout.getVisibility() == View.VISIBLE? View.GONE: View.VISIBLE);
            }
        });
    }

    private void showChoiceTypeView(ChoiceTypeQuestion holder, QuestionDataItem mItem, int position) {
        holder.mItem = mItem;
        holder.mAnswer = answerFor(mItem);
        // The old question's checkboxes are removed before the boxes for the bound question are
        // built.
        holder.containerLayout.removeAllViews();
        addDynamicallyCBView(holder.mView, mItem, holder.containerLayout, holder);
        // Each stored option id is also a checkbox id, which is how the box is found. The listener
        // is taken off while the box is checked, so restoring it does not run onCheckedChanged,
        // and is put back so that later user taps are recorded.
        for (Integer id : holder.mAnswer.getSelectedOptions()) {
            CheckBox box = holder.containerLayout.findViewById(id);
            box.setOnCheckedChangeListener(null);
            box.setChecked(true);
            box.setOnCheckedChangeListener(holder);
        }
        restoreRemarks(holder.remarks, holder, holder.mAnswer);
        holder.mQuestionTitle.setText("Q.No. "+(position+1)+": "+ mItem.getQuestion());
        holder.mRemarkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.textInputLayout.setVisibility(holder.textInputLayout.getVisibility() == View.VISIBLE? View.GONE: View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Stored for onCreateViewHolder. A position past the end of the list gets the options
        // type.
        mPosition = position;
        return position < dataSet.size() ? dataSet.get(position).getQuestionType() : Model.QUESTION_TYPE_OPTIONS;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return dataSet == null ? 0 : dataSet.size();
    }

    /**
     * Answers are keyed by question id. For example, question id 7 with 4 options gets a new
     * answer built from (7, its type, 4) the first time; each later call for id 7 returns that
     * same object. Questions that share an id share one answer.
     */
    private QuestionnairAnswer answerFor(QuestionDataItem item) {
        QuestionnairAnswer answer = answersById.get(item.getId());
        if (answer == null) {
            answer = new QuestionnairAnswer(item.getId(), item.getQuestionType(), item.getOptions().size());
            answersById.put(item.getId(), answer);
            answrDataSet.add(answer);
        }
        return answer;
    }

    /**
     * The watcher is detached while the stored text is set, so the programmatic setText does not
     * run afterTextChanged. Removing the watcher and adding it again also leaves exactly one
     * registration of this holder on the field.
     */
    private void restoreRemarks(TextInputEditText remarks, TextWatcher watcher, QuestionnairAnswer answer) {
        remarks.removeTextChangedListener(watcher);
        remarks.setText(answer.getRemarks());
        remarks.addTextChangedListener(watcher);
    }

    /**
     * Only the list reference is replaced; the adapter is not notified here. Cached answers stay
     * in the map, so questions whose ids reappear keep their earlier answers.
     */
    public void setContent(List<QuestionDataItem> questionnaireList) {
        this.dataSet = questionnaireList;
        if(Constants.isDebug) {
            Log.d(TAG, "setContent: " + answrDataSet + "  *********************" + dataSet);
        }
    }

    /**
     * Holder for single-choice questions. It listens to its own radio group and its remark field.
     */
    public class OptionTypeQuestion extends RecyclerView.ViewHolder implements RadioGroup.OnCheckedChangeListener, TextWatcher {
        public final View mView;
        public final TextView mQuestionTitle;
        public QuestionDataItem mItem;
        public RadioGroup rgp;
        public final TextInputEditText remarks;
        public QuestionnairAnswer mAnswer;
        public TextInputLayout textInputLayout;
        public final Button mRemarkBtn;

        public OptionTypeQuestion(View view, QuestionDataItem item) {
            super(view);
            mView = view;
            // The answer is kept per question, and created, registered and sized by the item's
            // option count the first time. Binding replaces it with the bound question's answer.
            mAnswer = answerFor(item);
            mItem = item;
            mQuestionTitle = (TextView) view.findViewById(R.id.question_info);
            mRemarkBtn = view.findViewById(R.id.add_remark);


            remarks = view.findViewById(R.id.remarks);
            remarks.addTextChangedListener(this);
            textInputLayout = view.findViewById(R.id.textInputLayoutRemarks);
            // Sentence capitalisation is requested for plain text input.
            remarks.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_CLASS_TEXT);
            // The remark field stays hidden until the remark button toggles it.
            textInputLayout.setVisibility(View.GONE);
            rgp = view.findViewById(R.id.radio_group);
            // Builds the buttons for the construction-time question. Binding clears them and
            // builds the buttons for the bound question.
            addDynamicallyView(view, mItem, rgp, this);
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString() + " '" + mQuestionTitle.getText() + "'";
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            if(Constants.isDebug) {
                Log.d(TAG, "onCheckedChanged: checkedId " + checkedId);
            }
            // checkedId is an option id, because each button's view id is set to its option's id.
            mAnswer.setSelectedOptionId(checkedId);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The text goes to whichever answer the holder is bound to when the edit happens.
            mAnswer.setRemarks(editable.toString());
            if(Constants.isDebug) {
                Log.d(TAG, "afterTextChanged: " + editable.toString());
            }
        }
    }

    /**
     * Holder for every question type other than 1 and 2. It records only remarks. Unlike the other
     * holders, its remark field keeps the visibility the layout gives it.
     */
    public class ListAndInputTypeQuestion extends RecyclerView.ViewHolder implements TextWatcher {
        public final View mView;
        public final TextView mQuestionTitle;
        public QuestionDataItem mItem;
        public final TextInputEditText remarks;
        public QuestionnairAnswer mAnswer;
        public TextInputLayout textInputLayout;
        public LinearLayout containerLayout;
        public final Button mRemarkBtn;


        public ListAndInputTypeQuestion(View view, QuestionDataItem item) {
            super(view);
            mView = view;
            // As in the other holders, the answer is kept per question and added to the shared
            // set the first time that question is seen.
            mAnswer = answerFor(item);
            mItem = item;
            mQuestionTitle = (TextView) view.findViewById(R.id.question_info);
            mRemarkBtn = view.findViewById(R.id.add_remark);
            remarks = view.findViewById(R.id.remarks);
            textInputLayout = view.findViewById(R.id.textInputLayoutRemarks);
            remarks.addTextChangedListener(this);
            containerLayout = view.findViewById(R.id.dynamic_cb_container);
            // This layout shows no options, so the checkbox container is hidden.
            containerLayout.setVisibility(View.GONE);
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString() + " '" + mQuestionTitle.getText() + "'";
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if(Constants.isDebug) {
                Log.d(TAG, "afterTextChanged: " + editable.toString());
            }
            mAnswer.setRemarks(editable.toString());
        }
    }

    /**
     * Holder for multi-choice questions. Each checkbox reports to this holder, and so does the
     * remark field.
     */
    public class ChoiceTypeQuestion extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, TextWatcher {
        public final View mView;
        public final TextView mQuestionTitle;
        public QuestionDataItem mItem;
        public final TextInputEditText remarks;
        public QuestionnairAnswer mAnswer;
        public TextInputLayout textInputLayout;
        public LinearLayout containerLayout;
        public final Button mRemarkBtn;


        public ChoiceTypeQuestion(View view, QuestionDataItem item) {
            super(view);
            mView = view;
            mAnswer = answerFor(item);
            mItem = item;
            mQuestionTitle = (TextView) view.findViewById(R.id.question_info);
            mRemarkBtn = view.findViewById(R.id.add_remark);
            remarks = view.findViewById(R.id.remarks);
            remarks.addTextChangedListener(this);
            textInputLayout = view.findViewById(R.id.textInputLayoutRemarks);
            // Hidden until the remark button is pressed.
            textInputLayout.setVisibility(View.GONE);
            containerLayout = view.findViewById(R.id.dynamic_cb_container);
            // Builds checkboxes for the construction-time question; binding replaces them.
            addDynamicallyCBView(view, mItem, containerLayout, this);


        }

        @NonNull
        @Override
        public String toString() {
            return super.toString() + " '" + mQuestionTitle.getText() + "'";
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(Constants.isDebug) {
                Log.d(TAG, "onCheckedChanged: " + isChecked + " buttonView.getId() " + buttonView.getId());
            }
            // The box's view id is its option id. For example, ticking options 12 and then 15
            // gives {12, 15}, and unticking 12 leaves {15}.
            if (isChecked) {
                mAnswer.addOption(buttonView.getId());
            } else {
                mAnswer.removeOption(buttonView.getId());
            }
        }



        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mAnswer.setRemarks(editable.toString());
            if(Constants.isDebug) {
                Log.d(TAG, "afterTextChanged: " + editable.toString());
            }
        }
    }

    public void closeDialog(View view) {
        // The view argument is not read.
        mImageDisplayerDialog.dismiss();
    }

    /**
     * A null item hides the group. Otherwise the listener is attached and one RadioButton is added
     * per option, with the option id as its view id, so checkedId maps back to the option. Adding
     * unchecked buttons reports no change.
     */
    void addDynamicallyView(View view, QuestionDataItem item, RadioGroup radioGroup, RadioGroup.OnCheckedChangeListener listener) {
        if (item != null) {
            radioGroup.setVisibility(View.VISIBLE);
            radioGroup.setOnCheckedChangeListener(listener);
            List<OptionsItem> itemList = item.getOptions();
            for (int i = 0; i < itemList.size(); i++) {
                RadioButton rdohButton = new RadioButton(view.getContext());
                rdohButton.setId(itemList.get(i).getId());
                rdohButton.setText(itemList.get(i).getOptionValue());
                radioGroup.addView(rdohButton);
            }
        } else {
            radioGroup.setVisibility(View.GONE);
        }
    }

    /**
     * A LinearLayout has no group-wide check listener, so each box gets the listener itself. A
     * null item hides the container.
     */
    void addDynamicallyCBView(View view, QuestionDataItem item, LinearLayout linearLayout, CompoundButton.OnCheckedChangeListener listener) {
        if (item != null) {
            linearLayout.setVisibility(View.VISIBLE);
            List<OptionsItem> itemList = item.getOptions();
            for (int i = 0; i < itemList.size(); i++) {
                CheckBox checkBox = new CheckBox(view.getContext());
                checkBox.setId(itemList.get(i).getId());
                checkBox.setText(itemList.get(i).getOptionValue());
                checkBox.setOnCheckedChangeListener(listener);
                linearLayout.addView(checkBox);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one checkbox per broad category, using the category id as the view id and the name as
     * the label. No listener is attached, so checking these boxes records nothing. A null or empty
     * category list hides the container.
     */
    void addDynamicallyCBBroadCategoryView(View view, LinearLayout linearLayout) {
        List<CategoryItem> broadCategoryList = TextUtilsCandidate.getInstance().getBroadCategoryData();
        if (broadCategoryList != null && broadCategoryList.size() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < broadCategoryList.size(); i++) {
                CheckBox checkBox = new CheckBox(view.getContext());
                checkBox.setId(broadCategoryList.get(i).getId());
                checkBox.setText(broadCategoryList.get(i).getName());
                linearLayout.addView(checkBox);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }
}
