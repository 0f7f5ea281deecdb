/*
 * Binds several different layouts with one class. Each static bind method looks up four required
 * children of a root by id, in a fixed order, and passes them to a constructor that records a
 * layoutId and places them in the generic slots firstView to fourthView. Which view lands in which
 * slot depends on the layout, so code that reads a slot has to check layoutId first. getRoot uses
 * layoutId to choose the root's cast. A missing child makes the bind method throw
 * NullPointerException naming that child's resource.
 */
package app.ui.binding;

import app.res.ids.BindingIds;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.res.ids.ViewIds;

import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CompoundDrawableTextView;
import com.mi.global.bbslib.commonui.RadiusBorderImageView;
import androidx.viewbinding.ViewBindings;

/**
 * 複数のレイアウトで共用するビューバインディング
 *
 * <p>{@code layoutId} がどのレイアウトにバインドされたかを示す
 */
public final class ChatItemBinding implements ViewBinding {

  /**
   * Typed as ViewGroup so that one field can hold both the LinearLayout and the ConstraintLayout
   * roots.
   */
  @NonNull public final ViewGroup rootView;

  /**
   * 0 comes from bind, 1 from bindChatting, 2 from bindItem and 3 from bindReplyBottom; 4 is set
   * only by the constructor whose fourth parameter is a RecyclerView.
   */
  public final int layoutId;

  /**
   * Holds, by layoutId: 0 line, 1 backBtn, 2 itemArrow, 3 imgShopCart.
   */
  @NonNull public final View firstView;

  /**
   * Holds, by layoutId: 0 shareDialogBg, 1 chattingMore, 2 itemIcon, 3 replyBottomAvatar.
   */
  @NonNull public final View secondView;

  /**
   * Holds, by layoutId: 0 listContent, 1 chattingToAvatar, 2 itemText, 3 replyBottomThumbText.
   */
  @NonNull public final View thirdView;

  /**
   * Holds, by layoutId: 0 tvTitle, 1 chattingToName, 2 itemCountView, 3 replyBottomInput.
   */
  @NonNull public final View fourthView;


  /**
   * Only layoutId 1 expects a LinearLayout root. Every other value, including unknown ones, casts
   * to ConstraintLayout, so a root of the wrong type throws ClassCastException here.
   */
  @NonNull
  @Override
  public View getRoot() {
    switch (layoutId) {
      case 0: return (ConstraintLayout) rootView;
      case 1: return (LinearLayout) rootView;
      case 2: return (ConstraintLayout) rootView;
      case 3: return (ConstraintLayout) rootView;
      case 4: return (ConstraintLayout) rootView;
      default: return (ConstraintLayout) rootView;
    }
  }

  /** アイテム行のビューバインドである */
  @NonNull
  public static ChatItemBinding bindItem(@NonNull View rootView) {
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the resource that was not found; lookups after the first missing child are skipped.
    int id;
    missingId:
    {
      id = ViewIds.itemArrow;
      ImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = ViewIds.itemCountView;
      CommonTextView itemCountView = ViewBindings.findChildViewById(rootView, id);
      if (itemCountView == null) {
        break missingId;
      }

      id = ViewIds.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = ViewIds.itemText;
      CommonTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // Resolves to the constructor taking two ImageViews and two CommonTextViews, so layoutId is
      // 2; the cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ChatItemBinding((ConstraintLayout) rootView, itemArrow, itemCountView, itemIcon, itemText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  /** チャット画面ヘッダーのビューバインドである */
  @NonNull
  public static ChatItemBinding bindChatting(@NonNull View rootView) {
    // Nested checks stand in for the labeled block but keep the same rule: id is updated before
    // each lookup, so the exception names the first absent child.
    int id = ViewIds.backBtn;
    ImageView backView = ViewBindings.findChildViewById(rootView, id);
    if (backView != null) {
      id = ViewIds.chattingMore;
      ImageView chattingMore = ViewBindings.findChildViewById(rootView, id);
      if (chattingMore != null) {
        id = ViewIds.chattingToAvatar;
        RadiusBorderImageView chattingToAvatar = ViewBindings.findChildViewById(rootView, id);
        if (chattingToAvatar != null) {
          id = ViewIds.chattingToName;
          CommonTextView chattingToName = ViewBindings.findChildViewById(rootView, id);
          if (chattingToName != null) {
            // Passes layoutId 1 explicitly, which makes getRoot cast to LinearLayout, matching the
            // cast here.
            return new ChatItemBinding((LinearLayout) rootView, backView, chattingMore,chattingToAvatar,chattingToName,1);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** 返信欄下部のビューバインドである */
  @NonNull
  public static ChatItemBinding bindReplyBottom(@NonNull View rootView) {
    // These ids come from app.res3.ViewIds, not from the ViewIds imported above.
    int id = app.res3.ViewIds.imgShopCart;
    ImageView imgShopCart = ViewBindings.findChildViewById(rootView, id);
    if (imgShopCart != null) {
      id = app.res3.ViewIds.replyBottomAvatar;
      AvatarFrameView replyBottomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (replyBottomAvatar != null) {
        id = app.res3.ViewIds.replyBottomInput;
        CommonTextView replyBottomInput = ViewBindings.findChildViewById(rootView, id);
        if (replyBottomInput != null) {
          id = app.res3.ViewIds.replyBottomThumbText;
          CompoundDrawableTextView replyBottomThumbText = ViewBindings.findChildViewById(rootView, id);
          if (replyBottomThumbText != null) {
            // The exact parameter types select the AvatarFrameView constructor, which gives
            // layoutId 3.
            return new ChatItemBinding((ConstraintLayout) rootView, imgShopCart, replyBottomAvatar,
                                       replyBottomInput,replyBottomThumbText);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Arguments arrive in the order first, third, second, fourth, not in slot order.
   */
  public ChatItemBinding(
      @NonNull ConstraintLayout rootView, @NonNull View firstView, @NonNull RecyclerView thirdView,
      @NonNull View secondView, @NonNull CommonTextView fourthView) {
    this.layoutId = 0;
    this.rootView = rootView;
    this.firstView = firstView;
    this.thirdView = thirdView;
    this.secondView = secondView;
    this.fourthView = fourthView;
  }

  /**
   * Accepts any ViewGroup and any id; getRoot then works only if the root is a LinearLayout when
   * id is 1 and a ConstraintLayout otherwise.
   */
  public ChatItemBinding(@NonNull ViewGroup rootView, @NonNull View backView,@NonNull ImageView chattingMore,
      @NonNull View avatarView, @NonNull View nameView,
      int id) {
    this.layoutId = id;
    this.rootView = rootView;
    this.firstView = backView;
    this.secondView = chattingMore;
    this.thirdView = avatarView;
    this.fourthView = nameView;
  }

  /**
   * itemCountView goes to fourthView, itemIcon to secondView and itemText to thirdView, not in
   * parameter order.
   */
  public ChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemArrow, @NonNull CommonTextView itemCountView,
      @NonNull ImageView itemIcon, @NonNull CommonTextView itemText) {
    this.layoutId = 2;
    this.rootView = rootView;
    this.firstView = itemArrow;
    this.fourthView = itemCountView;
    this.secondView = itemIcon;
    this.thirdView = itemText;
  }

  /**
   * replyBottomInput is stored as fourthView and replyBottomThumbText as thirdView.
   */
  public ChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgShopCart, @NonNull AvatarFrameView replyBottomAvatar,
      @NonNull CommonTextView replyBottomInput, @NonNull CompoundDrawableTextView replyBottomThumbText) {
    this.layoutId = 3;
    this.rootView = rootView;
    this.firstView = imgShopCart;
    this.secondView = replyBottomAvatar;
    this.fourthView = replyBottomInput;
    this.thirdView = replyBottomThumbText;
  }

  /**
   * Parameters are ordered first, fourth, third, second.
   */
  public ChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull View firstView,
      @NonNull CommonTextView fourthView,
      @NonNull RecyclerView thirdView, @NonNull CommonTextView secondView) {
    this.layoutId = 4;
    this.rootView = rootView;
    this.firstView = firstView;
    this.fourthView = fourthView;
    this.thirdView = thirdView;
    this.secondView = secondView;
  }

    /**
     * Looks up line, listContent, shareDialogBg and tvTitle in that order.
     */
    public static ChatItemBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.line;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }
            id = BindingIds.listContent;
            RecyclerView thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }
            id = BindingIds.shareDialogBg;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }
            id = BindingIds.tvTitle;
            CommonTextView fourthView = ViewBindings.findChildViewById(rootView, id);
            if (fourthView == null) {
                break missingId;
            }
            // Matches the constructor with a RecyclerView third parameter, which sets layoutId 0.
            return new ChatItemBinding((ConstraintLayout) rootView, firstView, thirdView, secondView, fourthView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
