package com.telnorel.haryana.candidate.utils;

/**
 * Called by a list adapter when its last row is reached and the next page should be fetched.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
