package com.obvovan.sdk.lmprinter.setting

/**
 * One finding of validation: how grave it is, what it says, and its code.
 */
class ValidatePrintSettingsIssue(val rank: Rank, val description: String, val errorCode: Int) {

    /**
     * In order from the gravest, Error, down to Notice.
     */
    enum class Rank { Error, Warning, Notice }
}
