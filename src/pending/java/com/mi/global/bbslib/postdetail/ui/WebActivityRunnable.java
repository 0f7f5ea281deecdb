/*
 * Runnable that carries BoardData and a WebActivity. When run, it hands both to one of two
 * WebActivityHelper form-filling methods, chosen by its type code.
 */
package com.mi.global.bbslib.postdetail.ui;

import app.binding.BoardData;

public final class WebActivityRunnable implements Runnable {
    public final BoardData boardData;
    public final WebActivity activity;
    public final int type;

    public WebActivityRunnable(BoardData boardData, WebActivity webActivity, int i) {
        this.type = i;
        this.boardData = boardData;
        this.activity = webActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 calls fillFormOnPageFinished. Every other value, for example 1, calls
        // fillFormOnCommitVisible with the same board data and activity.
        switch (this.type) {
            case 0:
                WebActivityHelper.fillFormOnPageFinished(this.boardData, this.activity);
                return;
            default:
                WebActivityHelper.fillFormOnCommitVisible(this.boardData, this.activity);
                return;
        }
    }
}
