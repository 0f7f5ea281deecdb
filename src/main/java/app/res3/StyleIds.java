/*
 * Holds Android style resource identifiers as mutable static int fields marked @StyleRes, read by
 * name wherever a style or theme id is needed.
 */
package app.res3;

import androidx.annotation.StyleRes;

public abstract class StyleIds {
   @StyleRes public static int CustomBottomSheetDialogTheme = 2131951928;

   @StyleRes public static int CustomBottomSheetStyle = 2131951929;

   @StyleRes public static int LoginMiddleActivityStyle = 2131951969;

   @StyleRes public static int ReplyPostDialogStyle = 2131952068;

   @StyleRes public static int ShareDialogStyle = 2131952145;

   @StyleRes public static int TransparentActivityStyle = 2131952494;

   @StyleRes public static int VideoDetailTheme = 2131952496;

   @StyleRes public static int VingleMultiOptions = 2131952497;

   @StyleRes public static int chat = 2131952875;

   @StyleRes public static int some_id = 2131952889;

   @StyleRes public static int topic_pop_hide_style = 2131952895;

   /**
    * Largest value here; the gaps between fields, such as 2131952875 to 2131952889, show the ids
    * are not sequential.
    */
   @StyleRes public static int yet_not_ver = 2131952898;

  }
