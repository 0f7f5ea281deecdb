/*
 * Feeds a RecyclerView chat history: each message becomes a received or sent row, inflated from a
 * left or right layout chosen by is_send. Binding a row handles the banned case first, then fills
 * text or image content, then a time label, plus an avatar on received rows and a blocked hint on
 * sent ones. The time label reads and writes lastTimestamp as rows bind, so which rows show a time
 * depends on the order rows are bound, not only on list order. Text rows get a long-press copy
 * popup whose window and clipboard service are made on first use and then reused.
 */
package app.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.global.bbslib.commonbiz.model.ChatHistoryListModel;
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;
import com.mi.global.bbslib.commonbiz.utils.CommonUtils;
import com.mi.global.bbslib.commonbiz.utils.SmileyManager;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.DrawableResources;
import com.mi.global.bbslib.commonui.RadiusBorderImageView;
import com.mi.global.bbslib.commonui.StringResourceIds;
import com.mi.global.bbslib.me.ui.ChattingActivity;
import com.mi.global.bbslib.me.view.LoadingImageRunnable;
import com.mi.global.bbslib.me.view.LoadingImageTarget;
import com.mi.global.bbslib.me.view.LoadingImageView;

import coil.ImageLoader;
import coil.Coil;
import coil.request.ImageRequest;

import android.content.ClipData;
import android.graphics.drawable.ColorDrawable;
import app.res.ids.StyleResIds;
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper;
import app.res.ids.DrawableResIds;
import app.res.ids.LayoutResIds;
import app.res.ids.ViewIds;

import text.TextConverter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChatAdapter extends RecyclerView.Adapter {

    public final ChattingActivity activity;
    /**
     * Backing list indexed by adapter position; addMessage is the only method here that changes
     * it, and it always appends at the end.
     */
    public final ArrayList<ChatHistoryListModel.Data.MsgItem> messages;
    public final SimpleDateFormat timeFormat;
    /**
     * The same URL is loaded for every received row's avatar, so all incoming rows show one
     * picture.
     */
    public final String avatarUrl;
    /**
     * The popup's text view, assigned when the popup is first built and reused on each later long
     * press.
     */
    public TextView hintView;
    /**
     * Holds ImageUrlItem entries, one per distinct URL, because contains uses ImageUrlItem.equals
     * to skip a URL already seen.
     */
    public final ArrayList imageUrls = new ArrayList();
    /**
     * The group is greedy: "[img]a.png[/img]" gives "a.png", but with two tags in one message it
     * spans from the first opening tag to the last closing one.
     */
    public final Pattern imagePattern = Pattern.compile("\\[img](.*)\\[/img]");
    public PopupWindow popupWindow;
    public ClipboardManager clipboardManager;
    /**
     * Seconds value of the last row whose time label was shown; bindTimeLabel compares the next
     * row against it.
     */
    public long lastTimestamp;//上一个时间戳

    public ChatAdapter(ChattingActivity activity, String avatarUrl) {
        this.activity = activity;
        this.avatarUrl = avatarUrl;
        this.messages = new ArrayList<>();
        this.timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    @Override
    public final int getItemViewType(int position) {
        ChatHistoryListModel.Data.MsgItem msgItem =
                (ChatHistoryListModel.Data.MsgItem) messages.get(position);
        // 1001 marks a message the user sent and 1000 a received one; onCreateViewHolder turns
        // these into the right and left layouts.
        return msgItem.is_send() ? 1001 : 1000;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only builds CachedViewHolder.
        CachedViewHolder viewHolder = (CachedViewHolder) holder;
        int type = getItemViewType(position);

        if (type == 1000) {
            ChatHistoryListModel.Data.MsgItem msgItem =
                    (ChatHistoryListModel.Data.MsgItem) messages.get(position);
            // A banned message hides its content and puts the banned text into the time view; the
            // early return skips avatar, content and time binding.
            if (msgItem.getBan()) {
                viewHolder.getView(ViewIds.item_content).setVisibility(View.GONE);
                CommonTextView banText = (CommonTextView) viewHolder.getView(ViewIds.item_time);
                banText.setText(StringResourceIds.str_chat_banned);
                banText.setVisibility(View.VISIBLE);
                // Only the first row gets the extra top margin.
                if (position == 0) {
                    applyTopMargin(banText);
                }
                return;
            }
            RadiusBorderImageView avatarView =
                    (RadiusBorderImageView) viewHolder.getView(ViewIds.item_avatar);
            CommonTextView timeView = (CommonTextView) viewHolder.getView(ViewIds.item_time);
            bindMessageContent(msgItem, viewHolder);
            bindTimeLabel(timeView, msgItem, position);

            // The first row always shows the avatar, as there is no row above it to compare with.
            if (position == 0) {
                //加载头像
                avatarView.setVisibility(View.VISIBLE);
                int placeholder = DrawableResources.pd_head_portrait_empty_login_icon;
                Context context = avatarView.getContext();
                ImageLoader imageLoader = Coil.imageLoader(context);
                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                builder.data(this.avatarUrl);
                builder.target(avatarView);
                builder.placeholder(placeholder);
                ImageRequest request = builder.build();
                imageLoader.enqueue(request);
            } else {
                int prevType = getItemViewType(position - 1);
                int currentType = getItemViewType(position);
                // The avatar shows only at the start of a run of received rows: for received,
                // received, sent, received it appears at positions 0 and 3. INVISIBLE keeps the
                // avatar's space so bubbles in a run stay aligned.
                if (prevType != currentType) {
                    //加载头像
                    avatarView.setVisibility(View.VISIBLE);
                    int placeholder = DrawableResources.pd_head_portrait_empty_login_icon;
                    Context context = avatarView.getContext();
                    ImageLoader imageLoader = Coil.imageLoader(context);
                    ImageRequest.Builder builder = new ImageRequest.Builder(context);
                    builder.data(this.avatarUrl);
                    builder.target(avatarView);
                    builder.placeholder(placeholder);
                    ImageRequest request = builder.build();
                    imageLoader.enqueue(request);
                } else {
                    avatarView.setVisibility(View.INVISIBLE);
                }
            }
            // Tapping the avatar routes to the user center through the activity.
            avatarView.setOnClickListener(v -> this.activity.toUserCenter());
            avatarView.setContentDescription(activity.getString(StringResourceIds.str_des_user_profile_picture));
        } else {
            ChatHistoryListModel.Data.MsgItem msgItem =
                    (ChatHistoryListModel.Data.MsgItem) messages.get(position);
            if (msgItem.getBan()) {
                viewHolder.getView(ViewIds.item_content).setVisibility(View.GONE);
                CommonTextView banText = (CommonTextView) viewHolder.getView(ViewIds.item_time);
                banText.setText(StringResourceIds.str_chat_banned);
                banText.setVisibility(View.VISIBLE);
                if (position == 0) {
                    applyTopMargin(banText);
                }
                return;
            }
            bindMessageContent(msgItem, viewHolder);
            CommonTextView timeView = (CommonTextView) viewHolder.getView(ViewIds.item_time);
            bindTimeLabel(timeView, msgItem, position);

            // 自己发送的消息
            if (msgItem.is_black()) {
                // A blocked sent message ends with the warning icon and content hidden, the image
                // progress stopped and only the blocked hint shown.
                viewHolder.getView(ViewIds.item_chat_warn_img).setVisibility(View.VISIBLE);
                CommonTextView hintText = (CommonTextView) viewHolder.getView(ViewIds.item_hint_text);
                hintText.setText(this.activity.getResources().getString(StringResourceIds.str_chat_blocked));
                hintText.setVisibility(View.VISIBLE);

                LoadingImageView loadingImageView = (LoadingImageView) viewHolder.getView(ViewIds.item_img);
                loadingImageView.hideProgress();
                viewHolder.getView(ViewIds.item_chat_warn_img).setVisibility(View.GONE);
                viewHolder.getView(ViewIds.item_content).setVisibility(View.GONE);

            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1000) {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            return new CachedViewHolder(LayoutInflater.from(this.activity).inflate(LayoutResIds.me_chatting_list_item_left, parent, false));
        } else {
            return new CachedViewHolder(LayoutInflater.from(this.activity).inflate(LayoutResIds.me_chatting_list_item_right, parent, false));
        }
    }

    @Override
    public final int getItemCount() {
        return (messages == null) ? 0 : messages.size();
    }

    public final void addMessage(ChatHistoryListModel.Data.MsgItem msgItem) {
        // A null message is ignored and no change is announced.
        if (msgItem == null) {
            return;
        }
        final ArrayList arrayList = messages;
        // The size before adding is the new item's index, so notifyItemInserted updates only that
        // one row.
        int lastIndex = arrayList.size();
        arrayList.add(msgItem);
        this.notifyItemInserted(lastIndex);
    }

    public final String formatTime(long timeStamp) {
        try {
            // Timestamps are in seconds and are multiplied by 1000 for Date: 90 becomes 90000 ms.
            // The text uses the default locale and time zone; any exception yields an empty label.
            Date date = new Date(timeStamp * 1000);
            return timeFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final void applyTopMargin(CommonTextView textView) {
        // The cast needs the view's parent to be a LinearLayout; setting the params back makes the
        // view lay out again with the 14 dp margin.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
        lp.topMargin = CommonUtils.dpToPx(activity, 14.0F);
        textView.setLayoutParams(lp);
    }

    /**
     * 绑定消息内容（文字/图片）
     */
    public final void bindMessageContent(final ChatHistoryListModel.Data.MsgItem msgItem, final CachedViewHolder viewHolder) {
        final CommonTextView textView = (CommonTextView) viewHolder.getView(ViewIds.item_msg);
        final View imgContainer = viewHolder.getView(ViewIds.item_img_container);
        final LoadingImageView imgView = (LoadingImageView) viewHolder.getView(ViewIds.item_img);
        // The holder's layout position is copied onto the message before its content is read.
        final int layoutPosition = viewHolder.getLayoutPosition();

        // An empty message returns without touching any view, so a recycled holder keeps what it
        // showed for its previous message.
        if (TextUtils.isEmpty(msgItem.getMsg())) {
            return;
        }
        msgItem.setLayoutPosition(layoutPosition);
        final String content = msgItem.getMsg();
        // Only messages that start with the opening tag are treated as images; all others are
        // text.
        if (content.startsWith("[img]")) {
            //FORMAT : [img]XXXXX[/img]
            final Matcher matcher = imagePattern.matcher(content);
            if (matcher.find()) {
                String imageUrl = matcher.group(1);
                if (!TextUtils.isEmpty(imageUrl)) {
                    // A value not starting with "http" is taken as a local path: it is shown at
                    // once, then the message status decides the progress and warning state.
                    if (!imageUrl.startsWith("http")) {
                        try {
                            imgView.displayLocalImage(imageUrl, msgItem);

                            // Status 1 shows progress, moves to 2 and starts loadImage with an
                            // ImageLoadTask; 2 and 5 only show progress; 4 and 7 stop progress and
                            // show the warning icon; 6 stops progress and hides it; any other
                            // status changes nothing.
                            switch (msgItem.getStatus()) {
                                case 1:
                                    Context context = imgView.getContext();
                                    if ((context instanceof CommonBaseActivity)) {
                                        ((CommonBaseActivity) context).runOnUiThread(new LoadingImageRunnable(imgView, 1));
                                    }
                                    // Setting 2 before the load starts means a rebind while it
                                    // runs takes the progress-only case and does not start a
                                    // second load.
                                    msgItem.setStatus(2);
                                    imgView.loadImage(imageUrl, new ImageLoadTask(this, msgItem, viewHolder));
                                    break;
                                case 2:
                                case 5:
                                    Context imageContext = imgView.getContext();
                                    if ((imageContext instanceof CommonBaseActivity)) {
                                        ((CommonBaseActivity) imageContext).runOnUiThread(new LoadingImageRunnable(imgView, 1));
                                    }
                                    break;
                                case 4:
                                case 7:
                                    imgView.hideProgress();
                                    final View imgWarn = viewHolder.getView(ViewIds.item_chat_warn_img);
                                    imgWarn.setVisibility(View.VISIBLE);
                                    break;
                                case 6:
                                    imgView.hideProgress();
                                    final View imgWarn2 = viewHolder.getView(ViewIds.item_chat_warn_img);
                                    imgWarn2.setVisibility(View.GONE);
                                    break;
                            }

                        } catch (Exception ex) {
                            // Errors are only logged, so the URL is still recorded and the preview
                            // click still attached below.
                            ex.printStackTrace();
                        }
                    } else {
                        //图片资源初始化为占位图
                        imgView.progressBar.setVisibility(View.VISIBLE);

                        // Resetting to the placeholder keeps a recycled holder from showing the
                        // previous row's picture while the new one loads.
                        imgView.imageView.setImageResource(DrawableResIds.me_ic_pic_bg);
                        //显示图片
                        Context context = imgView.getContext();
                        if (context != null && !TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
                            // A bitmap already kept on the message is shown directly with its
                            // saved layout params, so no request is made for the URL.
                            if (msgItem.getBitmap() != null) {
                                imgView.progressBar.setVisibility(View.GONE);
                                if (msgItem.getLayoutParams() != null) {
                                    imgView.imageView.setLayoutParams(msgItem.getLayoutParams());
                                }
                                ImageLoader imageLoader = Coil.imageLoader(context);
                                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                                builder.data(msgItem.getBitmap());
                                builder.target(imgView.imageView);
                                ImageRequest request = builder.build();
                                imageLoader.enqueue(request);
                            } else {
                                ImageLoader imageLoader = Coil.imageLoader(context);
                                ImageRequest.Builder builder = new ImageRequest.Builder(context);
                                builder.data(imageUrl);
                                // Without a kept bitmap the URL is loaded into a
                                // LoadingImageTarget that is given the view, the message and the
                                // context.
                                builder.target(new LoadingImageTarget(imgView, imgView.imageView, msgItem, context));
                                ImageRequest request = builder.build();
                                imageLoader.enqueue(request);
                            }
                        } else {
                            // With no context the progress is hidden and the placeholder stays.
                            imgView.progressBar.setVisibility(View.GONE);
                        }
                    }
                    // Recorded for local and remote images alike; a URL already in the list is not
                    // added twice.
                    final ImageUrlItem imageUrlItem = new ImageUrlItem();
                    imageUrlItem.url = imageUrl;
                    if (!imageUrls.contains(imageUrlItem)) {
                        imageUrls.add(imageUrlItem);
                    }
                    // Tapping opens the preview with just this one URL and this view, starting at
                    // index 0.
                    imgView.setOnClickListener(v -> {
                        ArrayList<String> urls = new ArrayList<>();
                        urls.add(imageUrl);
                        ArrayList<LoadingImageView> views = new ArrayList<>();
                        views.add(imgView);
                        ImagePreviewHelper.showImagePreview(urls, views, 0, true);
                    });
                }
            }

            // These run even when the pattern finds no match, so such a message shows an empty
            // image container.
            textView.setVisibility(View.GONE);
            imgContainer.setVisibility(View.VISIBLE);
        } else {
            // 文字消息
            final String processed = TextUtils.isEmpty(content) ? content : TextConverter.convert(content);

            SmileyManager.getInstance().setSmileyText(textView, processed);

            textView.setVisibility(View.VISIBLE);
            imgContainer.setVisibility(View.GONE);

            // Sizes are read after layout via post and stored on the message, because the popup
            // offsets below need them.
            textView.post(() -> {
                msgItem.setMsgViewWidth(textView.getMeasuredWidth());
                msgItem.setMsgViewHeight(textView.getMeasuredHeight());
            });
            // 长按
            textView.setOnLongClickListener(view -> {
                // shows a "copy" popup above the long-pressed chat message; the popup is built
                // once and reused, only its text, click target and position change.
                if (popupWindow == null) {
                    View inflate = LayoutInflater.from(activity).inflate(LayoutResIds.me_popup_window_layout, null, false);
                    hintView = inflate.findViewById(ViewIds.hint_text);
                    inflate.measure(View.MeasureSpec.EXACTLY, View.MeasureSpec.UNSPECIFIED);
                    popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setTouchable(true);
                    popupWindow.setAnimationStyle(StyleResIds.mypopupwindow_hide_style);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(4421138));
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                }
                // Text and click target are set on every long press so the shared popup copies the
                // message that was pressed.
                hintView.setText(activity.getResources().getString(StringResourceIds.copy));
                hintView.setOnClickListener(v -> {
                    if (clipboardManager == null) {
                        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    }
                    // The clip holds the converted text, not the raw message.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("chatting_label", TextConverter.convert(msgItem.getMsg())));
                    popupWindow.dismiss();
                    activity.toast(StringResourceIds.str_copy_successful);
                });
                // With a stored width of 318 and height of 50 the offsets are x = (318 - 118) / 2
                // = 100 and y = -(50 + 101 + 16) = -167; the negative y moves the popup up above
                // the anchor.
                popupWindow.showAsDropDown(view, (msgItem.getMsgViewWidth() - 118) / 2, -(msgItem.getMsgViewHeight() + 101 + 16));
                // Returning true consumes the long press so no click follows.
                return true;
            });
        }

    }

    /**
     * 绑定时间标签（含首条、间隔逻辑）
     */
    public final void bindTimeLabel(final CommonTextView textView, final ChatHistoryListModel.Data.MsgItem msgItem, final int pos) {
        // The first row always shows a time and resets lastTimestamp, starting a new chain of
        // comparisons.
        if (pos == 0) {
            // 首条消息无间隔，显示时间，距离 topMargin
            applyTopMargin(textView);
            textView.setVisibility(View.VISIBLE);
            textView.setText(formatTime(msgItem.getTime_stamp()));
            lastTimestamp = msgItem.getTime_stamp();
        } else {
            //5分钟显示一次时间
            final long currentTime = msgItem.getTime_stamp();
            // Only a gap over 300 seconds shows a label: with lastTimestamp 1000, a row at 1301
            // shows and becomes the new reference, a row at 1300 stays hidden. As lastTimestamp
            // moves only when a label shows, gaps are measured from the last label, not the
            // previous row.
            if (currentTime - lastTimestamp > 300) {
                //显示时间
                textView.setVisibility(View.VISIBLE);
                textView.setText(this.formatTime(msgItem.getTime_stamp()));
                lastTimestamp = currentTime;
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

}
