// Stand-in for the AwesomeValidation library's ValidationStyle: not served by any registry; only
// the members this app calls.
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    // The error is shown on the field itself (EditText or its TextInputLayout).
    BASIC
}
