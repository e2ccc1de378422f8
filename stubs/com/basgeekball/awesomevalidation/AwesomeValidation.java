// Stand-in for the AwesomeValidation library: not served by any registry; only the members this
// app calls. Rules are recorded per field; validate() checks each field's whole text against its
// regexes and shows the first failing rule's message on the field. A field that is not shown is not
// checked (the login screens hide the password field for a login with OTP only).
package com.basgeekball.awesomevalidation;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class AwesomeValidation {
    private final ValidationStyle mStyle;
    private final List<Rule> mRules = new ArrayList<>();

    public AwesomeValidation(ValidationStyle style) {
        mStyle = style;
    }

    public void addValidation(Activity activity, int viewId, String regex, int errMsgId) {
        mRules.add(new Rule(activity, viewId, Pattern.compile(regex), errMsgId));
    }

    /**
     * Returns true when every field matches all its rules. A field that fails shows the message
     * of its first failing rule; a field that passes all its rules has its error cleared.
     */
    public boolean validate() {
        Set<TextView> failed = new HashSet<>();
        for (Rule rule : mRules) {
            TextView field = rule.activity.findViewById(rule.viewId);
            if (failed.contains(field) || field.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (!rule.pattern.matcher(field.getText().toString()).matches()) {
                failed.add(field);
                showError(field, rule.activity.getString(rule.errMsgId));
            }
        }
        for (Rule rule : mRules) {
            TextView field = rule.activity.findViewById(rule.viewId);
            if (!failed.contains(field) && field.getVisibility() == View.VISIBLE) {
                showError(field, null);
            }
        }
        return failed.isEmpty();
    }

    // BASIC style: the message goes to the enclosing TextInputLayout if there is one, else to
    // the field.
    private void showError(TextView field, String message) {
        // The library's BASIC style sets the error on the EditText; this stub gives it to an
        // enclosing TextInputLayout first.
        ViewParent parent = field.getParent();
        while (parent instanceof View) {
            if (parent instanceof TextInputLayout) {
                ((TextInputLayout) parent).setError(message);
                return;
            }
            parent = parent.getParent();
        }
        field.setError(message);
    }

    private static class Rule {
        final Activity activity;
        final int viewId;
        final Pattern pattern;
        final int errMsgId;

        Rule(Activity activity, int viewId, Pattern pattern, int errMsgId) {
            this.activity = activity;
            this.viewId = viewId;
            this.pattern = pattern;
            this.errMsgId = errMsgId;
        }
    }
}
