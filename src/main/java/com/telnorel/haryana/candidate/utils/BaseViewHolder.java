/*
 * Base RecyclerView holder: onBind records the adapter position and then calls the subclass
 * clear() hook, so subclasses that override onBind should call super first.
 */
package com.telnorel.haryana.candidate.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private int mCurrentPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(int position) {
        mCurrentPosition = position;
        clear();
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    protected abstract void clear();

}
