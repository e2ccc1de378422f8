package com.telnorel.haryana.candidate.candidate_records;

/**
 * Receives the ids of the item selected in a list.
 */
public interface ListSelectedInterface {
  /**
   * Varargs, so a call with no arguments passes an empty Ids array.
   */
  void selectedItem(String... Ids);
}
