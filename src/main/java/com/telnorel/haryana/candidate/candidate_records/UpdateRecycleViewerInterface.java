/*
 * Single callback asking an implementer to refresh its UI.
 */
package com.telnorel.haryana.candidate.candidate_records;

public interface UpdateRecycleViewerInterface {
    void updateUI();
}
