/*
 * Shared constants: page URLs, MMKV keys used with MMKVManager, a display limit and the three
 * application review states.
 */
package com.xiaomi.bbs.recruit.utils;

public interface Const {

  String ANSWER_URL="https://survey.example/answer";
  String FAQ_UTM_URL="http://faq.example/faq";
  String AGREEMENT_URL="https://files.example/testrecruit/static/safeProtocol.html";
  /**
   * This is a key, not an address: BbsRecruitSDKHelper.init stores the API base address under this
   * name.
   */
  String BBS_RECRUIT_API = "bbs_recruit_api";
  String KEY_USER_MID = "key_user_mid";
  String KEY_USER_NAME = "key_user_name";
  String KEY_USER_AVATAR = "key_user_avatar";
  String KEY_LANG = "key_lang";
  String KEY_LOCALE = "key_locale";
  String KEY_DEVICE_NAME = "key_device_name";

  int SHOW_MAX_COUNT = 4;

  /** 申请审核中 */
  int APPROVING_SATE = 1;
  /** 申请通过 */
  int APPLY_PASS_STATE = 2;
  /** 申请未通过 */
  int APPLY_FAIL_STATE = 3;
}
