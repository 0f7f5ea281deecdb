/*
 * Chat image cell: an image view over a progress bar, with a width range of two fifths to two
 * thirds of the screen width used to size images by aspect ratio. displayLocalImage shows a
 * placeholder, then a local file sized from its header. loadImage starts compressing a picked
 * image, and ChatImageCompressListener carries the work on from there. hideProgress and showError
 * post LoadingImageRunnable to the UI thread, so background callbacks such as ImageUploadCallback
 * can update the view. itemHolder links the view to its message, holder and adapter, and those
 * callbacks act only while it is set.
 */
package com.mi.global.bbslib.me.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.adapter.ImageLoadTask;
import app.res.ids.DrawableResIds;
import app.res.ids.LayoutResIds;
import app.res.ids.ViewIds;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.google.gson.Gson;
import com.mi.global.bbslib.commonbiz.CommonBaseApplication;
import com.mi.global.bbslib.commonbiz.model.ChatHistoryListModel;
import com.mi.global.bbslib.commonbiz.network.util.OkHttpClientHolder;
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;
import com.mi.global.bbslib.commonbiz.utils.CommonUtils;
import com.mi.global.bbslib.commonbiz.utils.DimensionUtilsKt;

import compress.ImageCompressor;

import java.io.File;
import java.util.ArrayList;

import okhttp3.OkHttpClient;

public class LoadingImageView extends FrameLayout {
    /**
     * One OkHttp client shared by every instance, taken once at class load.
     */
    public static final OkHttpClient HTTP_CLIENT = OkHttpClientHolder.getClient();

    public static final Gson gson;
    static {
        // Read once at class load, so CommonBaseApplication.gson must be set before this class is
        // first used; ImageUploadCallback parses upload replies with it.
        gson = CommonBaseApplication.gson;
    }
    public ImageView imageView;
    public ProgressBar progressBar;
    public int maxWidth;
    public int minWidth;

    /**
     * Null while the view is not bound; the runnables and the upload callback then skip their
     * updates.
     */
    public ImageLoadTask itemHolder;

    public void setOnUserBlockedListener(UserBlockedListener onUserBlockedListener) {}

    public void setUserBlocked(){
    }

    public LoadingImageView(Context context) {
        super(context);
        initView(context);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Static and posted to the UI thread, so it can be called from OkHttp threads; nothing happens
     * unless the context is a CommonBaseActivity.
     */
    public static void showError(LoadingImageView view, String message) {
        Context context = view.getContext();
        if (context instanceof CommonBaseActivity) {
            ((CommonBaseActivity) context).runOnUiThread(new LoadingImageRunnable(view, message));
        }
    }

    // 将图片交给选择器处理，结果通过监听回调
    public final void loadImage(String imagePath,ImageLoadTask imageLoadTask){
        // A null context, or one that isn't a CommonBaseActivity, starts no compression, and no
        // callback follows.
        Context context = getContext();
        if(context == null){
            return;
        }
        if(context instanceof CommonBaseActivity){
            CommonBaseActivity activity = (CommonBaseActivity)context;
            ArrayList<String> list = new ArrayList<>();
            list.add(imagePath);
            ChatImageCompressListener listener = new ChatImageCompressListener(this,activity,imageLoadTask);
            ImageCompressor builder = ImageCompressor.with(context);
            builder.paths.addAll(list);
            builder.keepOriginal = false;
            builder.compressListener = listener;
            // Output goes to the app's compression directory; the listener receives this view, the
            // activity and the task to continue with.
            builder.setTargetDir(CommonUtils.getImageCompressDir(context));
            builder.ignoreSize = 100L;
            builder.build().launch();
        }
    }

    public final void initView(Context context){
        View view = View.inflate(context, LayoutResIds.me_loading_image_view, this);
        this.imageView = view.findViewById(ViewIds.image);
        this.progressBar = view.findViewById(ViewIds.progress);

        // Example for a screen 1080 px wide: 2160 / 3 gives a maxWidth of 720 and 2160 / 5 gives a
        // minWidth of 432.
        double doubleScreenWidth = DimensionUtilsKt.getScreenSize(context).widthPixels * 2.0;
        int pxScaleMax = (int)(doubleScreenWidth / 3.0d);
        int pxScaleMin = (int)(doubleScreenWidth / 5.0d);
        this.maxWidth =pxScaleMax;
        this.minWidth = pxScaleMin;
    }

    public final void displayLocalImage(String localPath, ChatHistoryListModel.Data.MsgItem item) {
        try{
            // The progress bar and placeholder show first. With an empty path or no context the
            // progress bar is hidden again, while a path to a file that doesn't exist leaves both
            // in place.
            this.progressBar.setVisibility(View.VISIBLE);
            this.imageView.setImageResource(DrawableResIds.me_ic_pic_bg);
            Context context = getContext();
            if (context != null && !TextUtils.isEmpty(localPath)) {
                File file = new File(localPath);
                if(file.exists()){
                    BitmapFactory.Options  opts=new BitmapFactory.Options();
                    // A bounds-only decode reads the width and height from the file header without
                    // loading the pixels.
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                    int imageWidth = opts.outWidth;
                    int imageHeight = opts.outHeight;
                    // Same clamp as in LoadingImageTarget: a 300x600 file on a 1080 px screen
                    // becomes 432x864.
                    int layoutWidth = imageWidth > this.maxWidth ? this.maxWidth : imageWidth;
                    layoutWidth = layoutWidth < this.minWidth ? this.minWidth : layoutWidth;
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)this.imageView.getLayoutParams();
                    lp.width = layoutWidth;
                    lp.height = (int)(layoutWidth * imageHeight * 1.0d / imageWidth);
                    this.imageView.setLayoutParams(lp);
                    ImageLoader imageLoader = Coil.imageLoader(context);
                    ImageRequest.Builder builder = new ImageRequest.Builder(context);
                    builder.data(file);
                    builder.target(this.imageView);
                    ImageRequest request = builder.build();
                    // Nothing in this method hides the progress bar after the load; hideProgress
                    // does that.
                    imageLoader.enqueue(request);
                }
            } else {
                this.progressBar.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void hideProgress(){
        Context context = getContext();
        if(context instanceof CommonBaseActivity){
            ((CommonBaseActivity)context).runOnUiThread(new LoadingImageRunnable(this,0));
        }
    }
}
