/*
 * Maps each content reason to its server code, label string, scope, the action it serves and its
 * place in the delete and report lists. OLD reasons have codes 1 to 11 and DSA reasons 101 to 115.
 * The companion builds a new list on each call: it filters all values by scope and, except for
 * messages, by isFor, then sorts them by that list's sort field. A new reason needs a scope, an
 * action and a sort value for each list it belongs to.
 */
package com.mi.global.bbslib.commonbiz.model

import com.mi.global.bbslib.commonui.StringResourceIds

/**
 * The reasons offered when content is deleted or reported. OLD reasons are the classic lists;
 * DSA reasons are the statement-of-reasons categories. Each list is ordered by deleteSort or
 * reportSort.
 */
enum class ContentReason(
    val code: Int,
    val labelRes: Int,
    val scope: ContentScope,
    val action: ContentAction,
    val deleteSort: Int,
    val reportSort: Int
) {
    /**
     * A sort value of 0 marks a list the reason is not in. REPORT-only reasons have deleteSort 0
     * and DELETE-only reasons have reportSort 0, so a zero is never compared in a sort.
     */
    ADVERTISING_SPAM(1, StringResourceIds.str_content_reason_advertising_spam, ContentScope.OLD, ContentAction.REPORT, 0, 1),
    ILLEGAL(2, StringResourceIds.str_content_reason_illegal, ContentScope.OLD, ContentAction.BOTH, 4, 2),
    MALICIOUS_IRRITATION(3, StringResourceIds.str_content_reason_malicious_irritation, ContentScope.OLD, ContentAction.REPORT, 0, 3),
    EROTIC(4, StringResourceIds.str_content_reason_erotic, ContentScope.OLD, ContentAction.BOTH, 5, 4),
    VIOLENT(5, StringResourceIds.str_content_reason_violent, ContentScope.OLD, ContentAction.BOTH, 6, 5),
    POLITICAL_RELATED(6, StringResourceIds.str_content_reason_political_related, ContentScope.OLD, ContentAction.BOTH, 7, 6),
    ABUSIVE(7, StringResourceIds.str_content_reason_abusive, ContentScope.OLD, ContentAction.BOTH, 8, 7),
    ADS_LIKE(8, StringResourceIds.str_content_reason_ads_like, ContentScope.OLD, ContentAction.DELETE, 1, 0),
    DUPLICATED_POST(9, StringResourceIds.str_content_reason_duplicated_post, ContentScope.OLD, ContentAction.DELETE, 2, 0),
    NONSENSE(10, StringResourceIds.str_content_reason_nonsense, ContentScope.OLD, ContentAction.DELETE, 3, 0),
    OTHERS(11, StringResourceIds.str_content_reason_others, ContentScope.OLD, ContentAction.BOTH, 9, 8),

    /**
     * Each DSA delete and report sort equals its code minus 100, so both DSA lists keep
     * declaration order.
     */
    ANIMAL_WELFARE(101, StringResourceIds.str_content_reason_animal_welfare, ContentScope.DSA, ContentAction.BOTH, 1, 1),
    PRIVACY_VIOLATION(102, StringResourceIds.str_content_reason_privacy_violation, ContentScope.DSA, ContentAction.BOTH, 2, 2),
    HARMFUL_SPEECH(103, StringResourceIds.str_content_reason_harmful_speech, ContentScope.DSA, ContentAction.BOTH, 3, 3),
    IP_VIOLATION(104, StringResourceIds.str_content_reason_ip_violation, ContentScope.DSA, ContentAction.BOTH, 4, 4),
    ELECTION_RISK(105, StringResourceIds.str_content_reason_election_risk, ContentScope.DSA, ContentAction.BOTH, 5, 5),
    GENDER_VIOLENCE(106, StringResourceIds.str_content_reason_gender_violence, ContentScope.DSA, ContentAction.BOTH, 6, 6),
    MINOR_PROTECTION(107, StringResourceIds.str_content_reason_minor_protection, ContentScope.DSA, ContentAction.BOTH, 7, 7),
    PUBLIC_SECURITY(108, StringResourceIds.str_content_reason_public_security, ContentScope.DSA, ContentAction.BOTH, 8, 8),
    SCAM_FRAUD(109, StringResourceIds.str_content_reason_scam_fraud, ContentScope.DSA, ContentAction.BOTH, 9, 9),
    SELF_HARM(110, StringResourceIds.str_content_reason_self_harm, ContentScope.DSA, ContentAction.BOTH, 10, 10),
    TC_VIOLATION(111, StringResourceIds.str_content_reason_tc_violation, ContentScope.DSA, ContentAction.BOTH, 11, 11),
    UNSAFE_PRODUCT(112, StringResourceIds.str_content_reason_unsafe_product, ContentScope.DSA, ContentAction.BOTH, 12, 12),
    VIOLENCE(113, StringResourceIds.str_content_reason_violence, ContentScope.DSA, ContentAction.BOTH, 13, 13),
    CONSUMER_INFO(114, StringResourceIds.str_content_reason_consumer_info, ContentScope.DSA, ContentAction.BOTH, 14, 14),
    /**
     * This is the only MESSAGE reason. isFor rejects it for DELETE and REPORT, so
     * getMessageDsaCategories is the only list that returns it.
     */
    ILLEGAL_CONTENT(115, StringResourceIds.str_content_reason_illegal_content, ContentScope.DSA, ContentAction.MESSAGE, 15, 15);

    /**
     * BOTH covers deleting and reporting; MESSAGE reasons are offered for private messages only.
     */
    fun isFor(target: ContentAction): Boolean =
        action == target || (action == ContentAction.BOTH && target != ContentAction.MESSAGE)

    companion object {

        /**
         * 帖子删除原因
         */
        val postDeleteReasons: List<ContentReason>
            // Each read builds a fresh list. The JvmName keeps this getter from clashing on the
            // JVM with the static getPostDeleteReasons().
            @JvmName("postDeleteReasons") get() = getPostDeleteReasons()

        // The resulting order is ADS_LIKE (1), DUPLICATED_POST (2), NONSENSE (3), ILLEGAL through
        // ABUSIVE (4 to 8), then OTHERS (9). The three REPORT-only reasons are left out.
        @JvmStatic
        fun getPostDeleteReasons(): List<ContentReason> =
            values().filter { it.scope == ContentScope.OLD && it.isFor(ContentAction.DELETE) }.sortedBy { it.deleteSort }

        // Gives eight reasons, ADVERTISING_SPAM (1) through ABUSIVE (7) and then OTHERS (8).
        // ADS_LIKE, DUPLICATED_POST and NONSENSE are dropped.
        @JvmStatic
        fun getReportReasons(): List<ContentReason> =
            values().filter { it.scope == ContentScope.OLD && it.isFor(ContentAction.REPORT) }.sortedBy { it.reportSort }

        // Gives fourteen categories, ANIMAL_WELFARE to CONSUMER_INFO, without the message-only
        // one.
        @JvmStatic
        fun getReportDsaCategories(): List<ContentReason> =
            values().filter { it.scope == ContentScope.DSA && it.isFor(ContentAction.REPORT) }.sortedBy { it.reportSort }

        /**
         * A message can be reported for any DSA category, message-only ones included.
         */
        @JvmStatic
        fun getMessageDsaCategories(): List<ContentReason> =
            values().filter { it.scope == ContentScope.DSA }.sortedBy { it.reportSort }

        /**
         * actionType is the screen's "actionType" extra: "REPORT", "MESSAGE", or else deleting.
         */
        @JvmStatic
        fun getDsaCategories(actionType: String?): List<ContentReason> = when (actionType) {
            // The match is on the exact enum names. Null or any other spelling takes the delete
            // branch.
            ContentAction.REPORT.name -> getReportDsaCategories()
            ContentAction.MESSAGE.name -> getMessageDsaCategories()
            else -> values().filter { it.scope == ContentScope.DSA && it.isFor(ContentAction.DELETE) }.sortedBy { it.deleteSort }
        }
    }
}
