/*
 * Holds the views of a post-publishing screen under a ConstraintLayout root: a title bar, three
 * edit fields, two LinearLayout containers, a RecyclerView, a plain view, and a dozen or more
 * CommonTextView labels and hints. The class only stores what its constructor receives and returns
 * the root. It has no inflate or bind method, so the caller must supply every view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

public final class PublishPostBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CommonTextView labelOne;

  @NonNull
  public final CommonTextView labelTwo;

  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final CommonEditText contentEdit;

  /**
   * Typed as an editable CommonEditText, like contentEdit and extraEdit.
   */
  @NonNull
  public final CommonEditText titleText;

  @NonNull
  public final CommonEditText extraEdit;

  @NonNull
  public final CommonTextView labelThree;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final CommonTextView labelFour;

  @NonNull
  public final CommonTextView labelFive;

  @NonNull
  public final CommonTextView labelSix;

  @NonNull
  public final CommonTextView labelSeven;

  @NonNull
  public final CommonTextView labelEight;

  @NonNull
  public final CommonTextView labelNine;

  @NonNull
  public final CommonTextView labelTen;

  @NonNull
  public final CommonTextView counterText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Typed as a plain View, so any view type fits this slot.
   */
  @NonNull
  public final View view;

  @NonNull
  public final CommonTextView hintText;

  /**
   * The parameter order matches the field order. Because many neighbouring parameters share the
   * CommonTextView type, a swapped pair of arguments still compiles and silently binds the wrong
   * view.
   */
  public PublishPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTextView labelOne, @NonNull CommonTextView labelTwo,
      @NonNull LinearLayout editContainer, @NonNull CommonEditText contentEdit,
      @NonNull CommonEditText titleText, @NonNull CommonEditText extraEdit,
      @NonNull CommonTextView labelThree, @NonNull LinearLayout optionContainer,
      @NonNull CommonTextView labelFour, @NonNull CommonTextView labelFive,
      @NonNull CommonTextView labelSix, @NonNull CommonTextView labelSeven,
      @NonNull CommonTextView labelEight, @NonNull CommonTextView labelNine,
      @NonNull CommonTextView labelTen, @NonNull CommonTextView counterText,
      @NonNull RecyclerView listView, @NonNull CommonTitleBar titleBar, @NonNull View view,
      @NonNull CommonTextView hintText) {
    this.rootView = rootView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.editContainer = editContainer;
    this.contentEdit = contentEdit;
    this.titleText = titleText;
    this.extraEdit = extraEdit;
    this.labelThree = labelThree;
    this.optionContainer = optionContainer;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.counterText = counterText;
    this.listView = listView;
    this.titleBar = titleBar;
    this.view = view;
    this.hintText = hintText;
  }

  /**
   * Returns the root typed as View, as ViewBinding requires; the ConstraintLayout type is still
   * available through the field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
