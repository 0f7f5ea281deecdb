/*
 * UI-thread task posted by LoadingImageView: hideProgress posts action 0, while showError uses the
 * message constructor, which selects action 2 and so the default branch.
 */
package com.mi.global.bbslib.me.view;

import android.view.View;

import app.adapter.ImageLoadTask;

public final class LoadingImageRunnable implements Runnable {
    // 0 隐藏进度，1 显示进度，其他 更新消息状态并刷新条目
    public final int action;
    public final LoadingImageView owner;

    public LoadingImageRunnable(LoadingImageView loadingImageView, int i) {
        this.action = i;
        this.owner = loadingImageView;
    }

    public LoadingImageRunnable(LoadingImageView loadingImageView, String message) {
        this.action = 2;
        this.owner = loadingImageView;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                View progressBar = owner.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                return;
            }
            case 1:
                owner.progressBar.setVisibility(View.VISIBLE);
                return;
            default: {
                ImageLoadTask task = owner.itemHolder;
                if (task != null) {
                    // Setting status 4 and notifying the item at the holder's layout position
                    // makes the adapter rebind that row with the new status.
                    task.message.setStatus(4);
                    int layoutPosition = task.holder.getLayoutPosition();
                    task.adapter.notifyItemChanged(layoutPosition);
                }
                return;
            }
        }
    }
}
