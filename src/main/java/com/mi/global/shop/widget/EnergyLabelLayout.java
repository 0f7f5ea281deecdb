/*
 * Builds a vertical list of energy-efficiency rows, one per EnergyInfo entry, each row showing a
 * label image on the left and an underlined text link on its right. Callers set sizes and colours
 * through the setters, or through the combined setLabels* methods, and then trigger
 * refreshEnergyLabels, which clears the old rows, fills any size left at zero with a default
 * dimension, and builds a new ItemView for each entry. Each ItemView hides its image and text
 * depending on which URLs are present. Tapping the image or the text opens a URL as a PDF, or as a
 * plain link if no PDF viewer is found.
 */
package com.mi.global.shop.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mi.global.shop.font.CamphorTextView;
import com.mi.global.shop.model.label.EnergyInfo;

import app.res.ColorIds;
import app.res2.DimenRes;

import java.util.List;

public class EnergyLabelLayout extends LinearLayout {


	public Context mContext;
	/**
	 * Holds the caller's list itself. Later changes to that list show up only on the next refresh.
	 */
	public List<EnergyInfo> mData = null;              //数据源
	public int mFontColor;                        //字体颜色
	public int mFontSize;                         //字体大小
	public int mIntervalSpace;                    //间隔距离
	public int mTextViewTopMargin;                //标签文本的竖着方向间距
	public int mTextViewWidth;                    //标签文本视图的宽度
	public int mLabelWidth;                       //能效图片视图的宽度
	public int mLabelHeight;                      //能效图片视图的高度
	/**
	 * Count of entries last given through setData or rendered by a refresh. It is not reset when a
	 * refresh finds no data.
	 */
	public int mLabelsNumber = 0;


	public EnergyLabelLayout(Context context) {
		super(context);

		this.mContext = context;
		// Both constructors share this setup, so a view inflated from XML and one built in code
		// start out the same way.
		init();
	}

	public EnergyLabelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.mContext = context;
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
		setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
		));
	}

	//往界面添加子view, 并填充数据
	private void attachAllItemViewsWithData() {
		// Each iteration adds a new child view, so calling this again without removeAllViews would
		// duplicate the rows.
		for (int i = 0; i < mData.size(); i++) {
			mLabelsNumber = mData.size();
			ItemView itemView = new ItemView(mContext);
			// Every row receives the same resolved sizes and colour, so a value changed after a
			// refresh reaches the rows only on the next refresh.
			itemView.setItemData(
					mData.get(i), mFontColor, mFontSize, mIntervalSpace,
					mTextViewTopMargin, mTextViewWidth, mLabelWidth, mLabelHeight
			);
			addView(itemView);
		}
	}

	//根据个别属性的设置情况, 设置未设置属性的默认尺寸大小等信息
	private void setDefaultView() {
		// Zero means "not set" for every attribute below, so a caller cannot ask for a real 0. For
		// example, setIntervalSpace(0) is replaced by the 8dp default on the next refresh.
		if (mIntervalSpace == 0) {
			mIntervalSpace = (int) getResources().getDimension(DimenRes.dimen_8dp);
		}

		// A colour int of 0 is fully transparent black, and here it is treated as unset and
		// replaced by the default colour.
		if (mFontColor == 0) {
			mFontColor = getResources().getColor(ColorIds.elementcell_clo_000000);
		}

		if (mFontSize == 0) {
			mFontSize = (int) getResources().getDimension(DimenRes.text_size_4);
		}

		if (mTextViewTopMargin == 0) {
			mTextViewTopMargin = (int) getResources().getDimension(DimenRes.dimen_3dp);
		}

		if (mTextViewWidth == 0) {
			mTextViewWidth = (int) getResources().getDimension(DimenRes.dimen_150dp);
		}

		if (mLabelWidth == 0) {
			mLabelWidth = (int) getResources().getDimension(DimenRes.dimen_34dp);
		}

		if (mLabelHeight == 0) {
			mLabelHeight = (int) getResources().getDimension(DimenRes.dimen_19dp);
		}
	}

	//刷新界面: 先清除所有子视图, 再添加新的子视图
	public void refreshEnergyLabels() {
		// Old rows are removed first, so the view ends up empty when the new data is null or
		// empty.
		removeAllViews();

		// Defaults are applied before the rows are built, so every ItemView receives non-zero
		// sizes.
		setDefaultView();

		if (mData != null && mData.size() > 0) {
			attachAllItemViewsWithData();
		}
	}


	//1 自定义可设置的属性尺寸

	//设置数据源
	public void setData(List<EnergyInfo> data) {
		// Only stores the list. Nothing changes on screen until showEnergyLabels or
		// refreshEnergyLabels is called.
		mData = data;
		if (mData != null) {
			mLabelsNumber = mData.size();
		}
	}

	//设置能效图片视图高度
	public void setLabelHeight(int labelHeight) {
		mLabelHeight = labelHeight;
	}

	//设置能效图片视图宽度
	public void setLabelWidth(int labelWidth) {
		mLabelWidth = labelWidth;
	}

	//设置右方标签文本视图的竖着方向间距
	public void setTextTopMargin(int textTopMargin) {
		mTextViewTopMargin = textTopMargin;
	}

	//设置右方标签文本视图的宽度
	public void setTextViewWidth(int textViewWidth) {
		mTextViewWidth = textViewWidth;
	}

	//设置右方标签文本视图的字体颜色
	public void setFontColor(int fontColor) {
		mFontColor = fontColor;
	}

	//设置右方标签文本视图的字体大小
	public void setFontSize(int fontSize) {
		mFontSize = fontSize;
	}

	//设置右方标签文本与左方能效图片之间的间隔距离
	public void setIntervalSpace(int intervalSpace) {
		mIntervalSpace = intervalSpace;
	}

	//显示界面
	public void showEnergyLabels() {
		// Same as refreshEnergyLabels. It exists as the display call that pairs with the setters
		// above.
		refreshEnergyLabels();
	}


	//2 从外部获取已设置的能效信息

	public int getLabelsNumber() {
		return mLabelsNumber;
	}


	//3 设置能效数据并刷新界面, 数据为空时不做处理

	public void setEnergyLabelWithData(List<EnergyInfo> data) {

		// Null or empty input leaves both the previous data and the previous rows in place.
		if (data == null || data.isEmpty()) {
			return;
		}

		this.mData = data;

		refreshEnergyLabels();
	}


	/**
	 * 适用于小宫格的能效标签
	 */
	public void setEnergyLabelInSmallCell(List<EnergyInfo> data) {

		if (data == null || data.isEmpty()) {
			return;
		}

		this.mData = data;

		//小宫格使用较窄的文本视图宽度
		mTextViewWidth = (int) getResources().getDimension(DimenRes.dimen_98dp);

		// The 98dp width stays in mTextViewWidth, so later refreshes through other methods keep
		// the narrow width unless it is set again.
		refreshEnergyLabels();
	}


	/**
	 * 设置能效图片视图的宽度和高度, 然后设置数据并刷新界面
	 */
	public void setLabelsByWidthHeight(List<EnergyInfo> data, int labelWidth, int labelHeight) {
		// The sizes are stored before the data check, so they take effect on a later refresh even
		// when this call returns early on empty data.
		this.mLabelWidth = labelWidth;
		this.mLabelHeight = labelHeight;

		setEnergyLabelWithData(data);
	}


	/**
	 * textViewWidth: 右方文字标签视图的宽度
	 *
	 * 其余参数同 setLabelsByLabelsTextAttr(List, int, int, int)
	 */
	public void setLabelsByLabelsTextAttr(List<EnergyInfo> data, int labelWidth, int labelHeight, int fontSize, int textViewWidth) {
		// Text width is set first, then the call passes through the four-argument overload and
		// setLabelsByWidthHeight to a single refresh.
		this.mTextViewWidth = textViewWidth;

		setLabelsByLabelsTextAttr(data, labelWidth, labelHeight, fontSize);
	}


	/**
	 * 设置字体大小以及能效图片视图的宽高, 宽高由外部传入
	 */
	public void setLabelsByLabelsTextAttr(List<EnergyInfo> data, int labelWidth, int labelHeight, int fontSize) {
		mFontSize = fontSize;
		setLabelsByWidthHeight(data, labelWidth, labelHeight);
	}

	/**
	 * One horizontal row: the image first, then the text. Its sizes are copied from the parent at
	 * build time.
	 */
	public static class ItemView extends LinearLayout {

		public Context mContext;
		public int mItemFontColor;                        //字体颜色
		public int mItemFontSize;                         //字体大小
		public int mItemHorizontalInterval;               //左方能效图片视图与右方文本标签视图之间的水平间距（实质就是文本的起始位置距离左方图片的水平距离）
		public int mItemTextViewTopMargin;                //标签文本的竖着方向间距
		public int mItemTextViewWidth;                    //标签文本视图的宽度
		public int mItemLabelWidth;                       //能效图片视图的宽度
		public int mItemLabelHeight;                      //能效图片视图的高度


		public ItemView(Context context) {
			super(context);

			mContext = context;
			init();
		}


		private void init() {
			setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
			));

			setOrientation(HORIZONTAL);
		}


		public void setItemData(
				EnergyInfo bean, int itemFontColor, int itemFontSize, int horizontalInterval,
				int textTopMargin, int textViewWidth, int labelWidth, int labelHeight) {

			// A null entry still produces an empty row, because the parent adds the view whatever
			// the result here.
			if (bean == null) {
				return;
			}

			mItemFontColor = itemFontColor;
			mItemFontSize = itemFontSize;
			mItemHorizontalInterval = horizontalInterval;
			mItemTextViewTopMargin = textTopMargin;
			mItemTextViewWidth = textViewWidth;
			mItemLabelWidth = labelWidth;                    //能效标签图片的宽度
			mItemLabelHeight = labelHeight;                 //能效标签图片的高度

			initItemView(bean);
		}


		/**
		 * 初始化能效标签子视图
		 */
		private void initItemView(EnergyInfo bean) {
			ImageView ivItemLabel = new ImageView(mContext);
			TextView tvItemLabelMsg = new CamphorTextView(mContext);

			fillItemViewWithData(ivItemLabel, tvItemLabelMsg, bean);

			setItemListener(ivItemLabel, tvItemLabelMsg, bean);

			adjustVisibility(ivItemLabel, tvItemLabelMsg, bean);

			// Layout params are set after visibility and before addView, so each child enters the
			// row already sized.
			layoutEnergyItem(ivItemLabel, tvItemLabelMsg);

			addView(ivItemLabel);
			addView(tvItemLabelMsg);
		}


		private void fillItemViewWithData(ImageView ivEnergyLabelImg, TextView tvLabelMsg, EnergyInfo bean) {
			// The image loads asynchronously. An empty or null URL only leaves the image blank,
			// and adjustVisibility hides it in that case.
			Glide.with(mContext).load(bean.getEnergyImage())
					.into(ivEnergyLabelImg);

			// The visible text comes from getProductEnergy, while the visibility check and the
			// click target use getProductEnergyInfo.
			tvLabelMsg.setText(bean.getProductEnergy());
		}

		private void adjustVisibility(ImageView ivEnergyLabelImg, TextView tvLabelMsg, EnergyInfo bean) {
			String energyImageUrl = bean.getEnergyImage();
			String productEnergyInfo = bean.getProductEnergyInfo();

			boolean isEnergyImageVisibility;                        //能效图片的可视状态
			boolean isMsgVisibility;                                //能效文字标签的可视状态

			// The image URL decides everything. An empty image hides both views, and the text
			// shows only when productEnergyInfo is also non-empty. For example, image "a.png" with
			// empty info gives image VISIBLE and text GONE.
			if (energyImageUrl == null || energyImageUrl.isEmpty()) {
				isEnergyImageVisibility = false;
				isMsgVisibility = false;
			} else if (productEnergyInfo == null || productEnergyInfo.isEmpty()) {
				isEnergyImageVisibility = true;
				isMsgVisibility = false;
			} else {
				isEnergyImageVisibility = true;
				isMsgVisibility = true;
			}

			ivEnergyLabelImg.setVisibility(isEnergyImageVisibility ? View.VISIBLE : View.GONE);
			tvLabelMsg.setVisibility(isMsgVisibility ? View.VISIBLE : View.GONE);
		}


		//设置所有子视图控件的布局属性
		private void layoutEnergyItem(ImageView ivEnergyLabelImg, TextView tvLabelMsg) {
			LayoutParams imgItemParams = new LayoutParams(
					mItemLabelWidth, mItemLabelHeight
			);

			// The fixed 4dp top offset is not configurable, unlike the text's top margin.
			imgItemParams.topMargin = (int) getResources().getDimension(DimenRes.dimen_4dp);
			ivEnergyLabelImg.setLayoutParams(imgItemParams);

			LayoutParams msgParams = new LayoutParams(
					mItemTextViewWidth, LayoutParams.WRAP_CONTENT
			);
			// The interval works as a left margin on the text, so it measures from the image's
			// right edge.
			msgParams.leftMargin = mItemHorizontalInterval;
			msgParams.topMargin = mItemTextViewTopMargin;
			tvLabelMsg.setLayoutParams(msgParams);
			tvLabelMsg.setTextSize(mItemFontSize);
			tvLabelMsg.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);            //加上下划线
			tvLabelMsg.setTextColor(mItemFontColor);
		}


		//设置子项的点击事件
		private void setItemListener(
				ImageView ivEnergyLabelImg, TextView tvLabelMsg, EnergyInfo bean) {

			//点击能效标签图片后的工作
			ivEnergyLabelImg.setOnClickListener(
					view -> showPDFOfBundleItem(mContext, bean.getEnergyInfo()));

			// The two views open different URLs: the image opens getEnergyInfo and the text opens
			// getProductEnergyInfo.
			tvLabelMsg.setOnClickListener(
					view -> showPDFOfBundleItem(mContext, bean.getProductEnergyInfo()));
		}


		/**
		 * 调用第三方能够显示pdf格式的应用，打开该pdf文件, 参数：能效网址
		 */
		private void showPDFOfBundleItem(Context context, String energyLabelUrl) {
			// A null or empty URL makes the tap do nothing.
			if (TextUtils.isEmpty(energyLabelUrl)) {
				return;
			}

			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The MIME type restricts matching to apps that declare they handle PDFs.
			intent.setDataAndType(Uri.parse(energyLabelUrl), "application/pdf");
			// NO_HISTORY keeps the viewer activity off the back stack once the user leaves it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

			//有pdf开启工具
			try {
				// Flag 0 queries every activity that can handle the intent. Any match means a PDF
				// viewer exists.
				List<ResolveInfo> matchInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
				if (matchInfoList != null && matchInfoList.size() > 0) {
					// If no activity can take the chosen intent, the ActivityNotFoundException is
					// swallowed and the tap does nothing.
					context.startActivity(intent);
				} else {
					//没有pdf开启工具，直接按网址打开
					Uri uri = Uri.parse(energyLabelUrl);
					// The fallback has no MIME type, so any app that handles the URL scheme, such
					// as a browser, can open it.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
					context.startActivity(browserIntent);
				}
			} catch (ActivityNotFoundException ignored) {

			}
		}

	}

}
