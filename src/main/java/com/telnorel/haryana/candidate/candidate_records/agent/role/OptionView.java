/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.telnorel.haryana.candidate.candidate_records.agent.role;

class OptionView {
}
