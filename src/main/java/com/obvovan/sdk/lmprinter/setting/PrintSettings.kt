package com.obvovan.sdk.lmprinter.setting

/**
 * Any printer family's settings object, as handed to validation.
 */
interface PrintSettings
