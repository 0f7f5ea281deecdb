/*
 * Holds the base addresses and the request path templates; the %s and %d placeholders follow
 * String.format syntax, so callers must supply arguments in that order and of matching type, with
 * %d taking an integer.
 */
package com.xiaomi.bbs.recruit.api;

public interface IApi {

    String API_TEST_URL = "https://staging.api.example";

    String API_URL = "https://api.example/";
    String API_BASE_PATH = "/testrecruit/api";

    String GET_USER_TEST_CENTER_URL = API_BASE_PATH + "/user/test/%s/%s";//用户中心-进展中、已完成测试

    String COMMIT_TEST_APPLY = API_BASE_PATH + "/test/apply"; //用户申请测试
    String GET_CANCEL_APPLY = API_BASE_PATH + "/test/cancel/%s/%s";//取消申请

    String GET_TEST_DETAIL_URL = API_BASE_PATH + "/test/detail/%d";//获取测试详情
    String GET_SCORE_URL = API_BASE_PATH + "/questionnaire/score/%d/%s";
    String GET_CONFIG_INFO  = API_BASE_PATH +"/config/info";//开关配置
}
