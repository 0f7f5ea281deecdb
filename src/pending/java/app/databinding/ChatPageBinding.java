package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ChatItemBinding;

import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.me.view.ChattingPanel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of a chat page with a chatting panel, list and smart refresh layout. Fields are
 * final and set once; no null checks are made here.
 */
public final class ChatPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ChatItemBinding statusView;
    public final ChattingPanel chattingPanel;
    public final View divider;
    public final CommonLoadingView loadingView;
    public final RecyclerView list;
    public final View footer;
    public final SmartRefreshLayout refreshLayout;

    public ChatPageBinding(ConstraintLayout rootLayout, ChatItemBinding statusView, ChattingPanel chattingPanel, View divider, CommonLoadingView loadingView, RecyclerView list, View footer, SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.statusView = statusView;
        this.chattingPanel = chattingPanel;
        this.divider = divider;
        this.loadingView = loadingView;
        this.list = list;
        this.footer = footer;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        // Returns the outer constraint layout as the root.
        return this.rootLayout;
    }
}
