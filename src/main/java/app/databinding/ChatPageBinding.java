/*
 * Binds the chatting layout: an included app bar, the chatting panel, a divider, the loading view,
 * the message list, a status-bar view and the pull-to-refresh container. Both inflate overloads
 * end in bind. bind looks up each view in a fixed order and stops at the first missing one by
 * throwing a NullPointerException with that view's resource name. The app bar is a nested include,
 * so bind passes its view to ChatItemBinding.bindChatting and stores the binding it gets back
 * rather than the raw view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutResIds;
import app.res.ids.ViewIds;
import app.ui.binding.ChatItemBinding;
import androidx.viewbinding.ViewBindings;

import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.me.view.ChattingPanel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ChatPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Binding of the included view with id chattingAppBarView, not a plain view.
     */
    public final ChatItemBinding statusView;
    public final ChattingPanel chattingPanel;
    public final View divider;
    public final CommonLoadingView loadingView;
    /**
     * The RecyclerView with id recyclerView.
     */
    public final RecyclerView list;
    /**
     * The view with id statusBarView, stored under the name footer.
     */
    public final View footer;
    /**
     * The view with id swipeRefreshLayout.
     */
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
        return this.rootLayout;
    }

    public static ChatPageBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root element's layout parameters are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    public static ChatPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and added by hand afterwards, so
        // bind gets the layout root and not parent. If attachToParent is true while parent is
        // null, addView throws a NullPointerException.
        View root = inflater.inflate(LayoutResIds.me_activity_chatting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatPageBinding bind(View root) {
        // id is the view looked up last, so a failure names the view that was missing; the app
        // bar is an included layout bound through its own binding.
        int id = ViewIds.chattingAppBarView;
        View chattingAppBarView = ViewBindings.findChildViewById(root, id);
        if (chattingAppBarView != null) {
            // The nested binding is built as soon as its view is found. If bindChatting throws,
            // that exception propagates before any later sibling is checked.
            ChatItemBinding appBarBinding = ChatItemBinding.bindChatting(chattingAppBarView);
            id = ViewIds.chattingPanel;
            ChattingPanel chattingPanel = ViewBindings.findChildViewById(root, id);
            if (chattingPanel != null) {
                id = ViewIds.divider;
                View divider = ViewBindings.findChildViewById(root, id);
                if (divider != null) {
                    id = ViewIds.loadingView;
                    CommonLoadingView loadingView = ViewBindings.findChildViewById(root, id);
                    if (loadingView != null) {
                        id = ViewIds.recyclerView;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                        if (recyclerView != null) {
                            id = ViewIds.statusBarView;
                            View statusBarView = ViewBindings.findChildViewById(root, id);
                            if (statusBarView != null) {
                                id = ViewIds.swipeRefreshLayout;
                                SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(root, id);
                                if (swipeRefreshLayout != null) {
                                    // Constructor order differs from lookup order: statusBarView
                                    // goes in as footer and swipeRefreshLayout as refreshLayout.
                                    // The root cast requires a ConstraintLayout.
                                    return new ChatPageBinding((ConstraintLayout) root, appBarBinding, chattingPanel, divider, loadingView, recyclerView, statusBarView, swipeRefreshLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the divider is absent, id was
        // last set to ViewIds.divider, and loadingView and everything after it are never looked
        // up.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
