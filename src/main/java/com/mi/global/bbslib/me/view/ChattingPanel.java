/*
 * Chat input bar: an edit box, an emoji button that swaps a smiley grid for the soft keyboard, and
 * a right-hand button that either sends the typed text or opens the image selector. Text changes
 * drive the right button's icon, enabled state and description through onTextChanged, and
 * canSendImage decides the empty-box case. All three views share one click handler, onPanelClick,
 * which reaches the host ChattingActivity to send text or to start picking images. The emoji
 * button's icon follows the grid: the emoji icon while the grid is hidden, the keyboard icon while
 * it shows.
 */
package com.mi.global.bbslib.me.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.res.ids.DrawableIds;
import app.res.ids.LayoutResIds;
import app.res.ids.ViewIds;
import com.mi.global.bbslib.commonbiz.CommonBaseApplication;
import com.mi.global.bbslib.commonbiz.utils.CommonUtils;
import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.StringResourceIds;
import com.mi.global.bbslib.me.ui.ChattingActivity;
import router.RouteNavigator;

/**
 * 输入框
 *
 */
public class ChattingPanel extends LinearLayout implements TextWatcher,View.OnFocusChangeListener,OnSmileyClickedListener{
    /**
     * Computed once, when the class loads, from CommonBaseApplication.instance, so that instance
     * must exist first. EmojiAdapter uses it as the square size of emoji images inserted into the
     * text.
     */
    public static final int PANEL_PADDING = CommonUtils.dpToPx(CommonBaseApplication.instance, 20.0F);
    public ImageView emojiButton;
    public SmileyView smileyView;
    public ImageView selectImageButton;
    public CommonEditText inputText;
    /**
     * Field initializers run after super() returns and before the constructor calls initView, so
     * this listener and canSendImage are already set when initView attaches them.
     */
    public final View.OnClickListener clickListener = this::onPanelClick;
    /**
     * When false, an empty box leaves the right button disabled with the greyed icon; typed text
     * enables the button regardless of this flag.
     */
    public boolean canSendImage = true;

    public ChattingPanel(Context context) {
        super(context);
        initView(context);
    }

    public ChattingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChattingPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // lookups below search that inflated tree.
        View view = View.inflate(context, LayoutResIds.me_chatting_panel_view,this);
        inputText = view.findViewById(ViewIds.text_input);
        inputText.setOnClickListener(clickListener);

        emojiButton = view.findViewById(ViewIds.btn_emoji);
        emojiButton.setOnClickListener(clickListener);

        selectImageButton = view.findViewById(ViewIds.btn_select_img);
        selectImageButton.setOnClickListener(clickListener);

        smileyView = view.findViewById(ViewIds.smiley_view);

        emojiButton.setImageDrawable(loadDrawable(DrawableIds.me_ic_chatting_emoji));
        selectImageButton.setImageDrawable(loadDrawable(DrawableIds.me_ic_chatting_choose_img));

        inputText.addTextChangedListener(this);
        // setFilters replaces any filters the view already had. The LengthFilter caps the content
        // at 1000 chars, so a paste that would go past 1000 keeps only the part that fits.
        InputFilter[] fs = {new TextLengthFilter(context,0),new android.text.InputFilter.LengthFilter(1000)};
        inputText.setFilters(fs);
        inputText.setOnFocusChangeListener(this);

        smileyView.setOnSmileyClickedListener(this);

        emojiButton.setContentDescription(getContext().getString(StringResourceIds.str_des_show_emoji));
        selectImageButton.setContentDescription(getContext().getString(StringResourceIds.str_des_sel_image));
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Keeps the emoji icon in step when the box regains focus while the grid shows, for
        // example when the user taps the box instead of the emoji button.
        if(hasFocus && smileyView.isShown()){
            smileyView.setVisibility(View.GONE);
            emojiButton.setImageDrawable(loadDrawable(DrawableIds.me_ic_chatting_emoji));
        }
    }

    /**
     * Passing a null theme resolves the drawable without any theme attributes.
     */
    public final Drawable loadDrawable(int res){
       return getResources().getDrawable(res, null);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // This check is untrimmed, so a box holding only spaces already counts as sendable here
        // and shows the send icon.
        if(!TextUtils.isEmpty(text)){
            selectImageButton.setImageDrawable(loadDrawable(DrawableIds.me_ic_chatting_send_msg));
            selectImageButton.setEnabled(true);
            selectImageButton.setContentDescription(getContext().getString(StringResourceIds.str_des_send_msg));
        }else{
            // With an empty box the button falls back to image picking, and it is enabled only
            // when canSendImage allows it.
            if(canSendImage) {
                selectImageButton.setImageDrawable(loadDrawable(DrawableIds.me_ic_chatting_choose_img));
            }else{
                selectImageButton.setImageDrawable(loadDrawable(DrawableIds.me_ic_chatting_choose_img_disable));
            }
            selectImageButton.setEnabled(canSendImage);
            selectImageButton.setContentDescription(getContext().getString(StringResourceIds.str_des_sel_image));
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }

    /**
     * Applies the image state to the button at once, whatever the box holds. The next
     * onTextChanged recomputes the icon and enabled state from the text.
     */
    public void setCanSendImage(boolean canSendImage){
        this.canSendImage = canSendImage;
        if(canSendImage){
            selectImageButton.setEnabled(true);
            selectImageButton.setImageDrawable(loadDrawable(DrawableIds.me_ic_chatting_choose_img));
        }else{
            selectImageButton.setEnabled(false);
            selectImageButton.setImageDrawable(loadDrawable(DrawableIds.me_ic_chatting_choose_img_disable));
        }
    }

    /**
     * The input box closes the smiley grid; the emoji button switches between the smiley grid and
     * the keyboard; the right button sends the typed text, or with an empty box opens the image
     * selector for the chat (request 9999, which ChattingActivity.onActivityResult reads).
     */
    public final void onPanelClick(View v) {
        if (v == inputText) {
            if (smileyView.isShown()) {
                smileyView.setVisibility(View.GONE);
                emojiButton.setImageDrawable(loadDrawable(DrawableIds.me_ic_chatting_emoji));
            }
        } else if (v == emojiButton) {
            if (smileyView.isShown()) {
                smileyView.setVisibility(View.GONE);
                emojiButton.setImageDrawable(loadDrawable(DrawableIds.me_ic_chatting_emoji));
                // The grid is hidden before focus is requested, so onFocusChange sees it as not
                // shown and skips its own reset.
                inputText.requestFocus();
            } else {
                // Without this the keyboard and grid would stack. Clearing focus also means a
                // later tap on the box gains focus, which lets onFocusChange close the grid.
                CommonUtils.hideKeyboard(inputText);
                inputText.clearFocus();
                smileyView.setVisibility(View.VISIBLE);
                emojiButton.setImageDrawable(loadDrawable(DrawableIds.me_ic_chatting_keyboard));
            }
        } else if (v == selectImageButton && getContext() instanceof ChattingActivity) {
            ChattingActivity activity = (ChattingActivity) getContext();
            String text = inputText.getText() != null ? inputText.getText().toString() : "";
            // Trimmed here, unlike in onTextChanged: a box of only spaces sends nothing and, if
            // canSendImage is set, opens the selector instead.
            if (!TextUtils.isEmpty(text.trim())) {
                activity.sendTxtMsg(text);
                // Clearing the box fires onTextChanged with empty text, which restores the
                // choose-image icon and its enabled state.
                inputText.setText("");
            } else if (canSendImage) {
                RouteNavigator.getInstance()
                        .build("/selector/imageSelector")
                        .withInt("paramMaxCount", 9)
                        .navigation(activity, 9999);
            }
        }
    }

}
