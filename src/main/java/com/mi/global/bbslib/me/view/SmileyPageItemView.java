/*
 * One page of the smiley picker: a seven-column RecyclerView grid whose EmojiAdapter reads this
 * page's listener when a cell is tapped.
 */
package com.mi.global.bbslib.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ids.LayoutResIds;
import app.res.ids.ViewIds;
import entity.SkinListItem;

import java.util.List;

/**
 * 表情一页数据
 */
public class SmileyPageItemView extends FrameLayout {

    public final RecyclerView recyclerView;
    /**
     * EmojiAdapter reads this at click time, so it can be set before or after setPageData; while
     * it is null, taps do nothing.
     */
    public OnSmileyClickedListener listener;

    public SmileyPageItemView(Context context) {
        super(context);
        // Each constructor inflates the same layout into this frame and keeps a reference to its
        // RecyclerView.
        View view = inflate(context, LayoutResIds.me_smiley_page_item_view, this);
        recyclerView = view.findViewById(ViewIds.recyclerView);
    }

    public SmileyPageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, LayoutResIds.me_smiley_page_item_view, this);
        recyclerView = view.findViewById(ViewIds.recyclerView);
    }

    public SmileyPageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, LayoutResIds.me_smiley_page_item_view, this);
        recyclerView = view.findViewById(ViewIds.recyclerView);
    }

    public void setOnSmileyClickedListener(OnSmileyClickedListener listener){
        this.listener = listener;
    }

    public void setPageData(List<SkinListItem> pageDatas){
        // Each call replaces the layout manager and the adapter; 20 items, for example, fill three
        // rows of 7, 7 and 6.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),7));
        EmojiAdapter adapter = new EmojiAdapter(this,pageDatas);
        this.recyclerView.setAdapter(adapter);
    }

}
