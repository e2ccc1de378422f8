package com.telnorel.haryana.candidate.candidate_records;

import com.telnorel.haryana.candidate.candidate_records.models.SocialContent;

/**
 * Receives the item picked from a list dialog.
 */
public interface ListDialogInterfaceListener {
  /**
   * Called with the SocialContent the user chose from the dialog's list.
   */
  void selectItem(SocialContent socialContent);
}
