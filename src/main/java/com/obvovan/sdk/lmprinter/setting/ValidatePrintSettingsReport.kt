package com.obvovan.sdk.lmprinter.setting

/**
 * The issues validation found, in the order found. A null issue (an unknown code) is not kept.
 */
class ValidatePrintSettingsReport {

    private val issueList = ArrayList<ValidatePrintSettingsIssue>()

    /**
     * Returns the live list itself, so later additions show in it.
     */
    val issues: List<ValidatePrintSettingsIssue>
        get() = issueList

    fun addIssue(issue: ValidatePrintSettingsIssue?) {
        issue?.let { issueList.add(it) }
    }
}
