/*
 * Checks a PrintSettings object against a fixed set of rules and collects every problem it finds
 * into a ValidatePrintSettingsReport. validate first wraps the settings in GeneralPrintSettings
 * and transfers them into the PrinterInfo of a new Printer. It then runs independent checks, each
 * only on fields that are non-null. Every problem becomes an issue through makeIssue, which looks
 * up the code's rank and template in ValidateDescriptionsDictionary and fills in the placeholders.
 * The label-size checks read the label id by reflection and compare it with the paper ids that the
 * model supports.
 */
package com.obvovan.sdk.lmprinter.setting

import com.obvovan.ptouch.sdk.Printer
import com.obvovan.ptouch.sdk.PrinterInfo
import com.obvovan.sdk.lmprinter.GeneralPrintSettings
import com.obvovan.sdk.lmprinter.TransferPrintSettings

/**
 * The private constructor prevents instances; both entry points live in the companion object.
 */
class ValidatePrintSettingsImpl private constructor() {

    companion object {

        /**
         * Returns null when the dictionary has no entry for code, so callers may receive null
         * instead of an issue.
         */
        fun makeIssue(code: Int, vararg descriptionWords: String): ValidatePrintSettingsIssue? {
            val rankAndDescriptionMessage = ValidateDescriptionsDictionary.getErrorRankAndDescriptionMessage(code)
            if(rankAndDescriptionMessage != null) {
                // Chooses how many format arguments to pass. For example, makeIssue(1, "A", "B")
                // yields "A does not support B. Unable to print." With zero words, or more than
                // three, the template is returned unformatted.
                val descriptionMessage : String = when(descriptionWords.size) {
                    1 ->
                        String.format(rankAndDescriptionMessage.second, descriptionWords[0])
                    2 -> String.format(
                        rankAndDescriptionMessage.second, descriptionWords[0],
                        descriptionWords[1]
                    )
                    3 -> String.format(
                        rankAndDescriptionMessage.second, descriptionWords[0],
                        descriptionWords[1], descriptionWords[2]
                    )
                    else -> rankAndDescriptionMessage.second
                }
                // The rank comes from the dictionary, and errorCode keeps the code exactly as it
                // was passed in.
                return ValidatePrintSettingsIssue(
                    rank = rankAndDescriptionMessage.first,
                    description = descriptionMessage,
                    errorCode = code
                )
            }
            return null
        }

        /**
         * Each check runs only when its fields are set, and issues are added in the order of the
         * checks below. If nothing is flagged, the report is returned empty.
         */
        @JvmStatic
        fun validate(printSettings: PrintSettings): ValidatePrintSettingsReport {

            val report = ValidatePrintSettingsReport()

            val settings = GeneralPrintSettings(printSettings)
            // Reflection errors thrown by getLabelInfoLabelId are not caught and propagate out of
            // validate.
            val printer = Printer()
            val printerInfo = printer.printerInfo
            TransferPrintSettings.transferSettings(settings, printerInfo)
            // The transferred info is set back on the printer before the label checks read
            // printer.printerInfo.printerModel.
            printer.printerInfo = printerInfo

            val labelSizePTWanted = settings.labelSizePT
            labelSizePTWanted?.let {
                // Collects the paperID of every label that the model lists; code 1 is raised when
                // the label id from printerInfo is not among them.
                val labelParams = Printer.getLabelParamList(printer.printerInfo.printerModel)
                val labelId = getLabelInfoLabelId(printerInfo)
                val labelIds = ArrayList<Any?>()
                for (labelParam in labelParams) {
                    labelIds.add(labelParam.paperID)
                }
                if (!labelIds.contains(labelId)) {
                    report.addIssue(
                        makeIssue(
                            1,
                            settings.printerModel.toString(),
                            labelSizePTWanted.toString()
                        )
                    )
                }
            }

            val labelSizeQLWanted = settings.labelSizeQL
            labelSizeQLWanted?.let {
                val labelParams = Printer.getLabelParamList(printer.printerInfo.printerModel)
                // This check uses the same labelId from printerInfo as the PT check, so when both
                // sizes are set, code 1 can be added twice with different wording.
                val labelId = getLabelInfoLabelId(printerInfo)
                val labelIds = ArrayList<Any?>()
                for (labelParam in labelParams) {
                    labelIds.add(labelParam.paperID)
                }
                if (!labelIds.contains(labelId)) {
                    report.addIssue(
                        makeIssue(
                            1,
                            settings.printerModel.toString(),
                            labelSizeQLWanted.toString()
                        )
                    )
                }
            }

            settings.halftone?.let {
                if (settings.halftone == PrintImageSettings.Halftone.Threshold) {
                    // Threshold ranges: 0 gives code 3, anything below 32 (including negatives)
                    // gives code 4, above 224 gives code 5, and 32 through 224 passes.
                    settings.halftoneThreshold?.let { threshold ->
                        if (threshold == 0) {
                            report.addIssue(makeIssue(3))
                        } else if (threshold < 32) {
                            report.addIssue(makeIssue(4))
                        } else if (threshold > 224) {
                            report.addIssue(makeIssue(5))
                        }
                    }
                } else {
                    settings.halftoneThreshold?.let {
                        // Any value other than 128 raises code 28 when the halftone is not
                        // Threshold; 128 counts as untouched.
                        if (it != 128) {
                            report.addIssue(makeIssue(28))
                        }
                    }
                }
            }

            settings.numCopies?.let {
                // Both zero and negative copy counts raise code 6.
                if (it <= 0) {
                    report.addIssue(makeIssue(6))
                }
            }

            settings.scaleMode?.let {
                if (it == PrintImageSettings.ScaleMode.ScaleValue) {
                    settings.scaleValue?.let {
                        if (it <= 0) {
                            report.addIssue(makeIssue(7))
                        }
                    }
                } else {
                    settings.scaleValue?.let {
                        // The value is truncated before comparing, so 0.5 becomes 0 and raises
                        // code 8, while 2.0 also raises it.
                        if (it.toInt() != 1) {
                            report.addIssue(makeIssue(8))
                        }
                    }
                }
            }

            // Raises code 18 when the resolution is not Normal and the quality is anything other
            // than Best. The lambda captures report, so each call appends to it directly.
            val optionsCheckTask = { quality: PrintImageSettings.PrintQuality, resolution: PrintImageSettings.Resolution ->
                if(resolution != PrintImageSettings.Resolution.Normal && quality != PrintImageSettings.PrintQuality.Best) {
                    report.addIssue(makeIssue(18))
                }
            }

            settings.printQuality?.let {
                // The check runs once for each resolution that is set, so having both PT and QL
                // resolutions can add code 18 twice.
                settings.resolutionPT?.let { res -> optionsCheckTask(it, res) }
                settings.resolutionQL?.let { res -> optionsCheckTask(it, res) }
            }

            settings.chainPrintPT?.let { chainPrint ->
                settings.autoCutPT?.let {
                    // Code 21 needs both flags to be true; if either one is null, the check is
                    // skipped.
                    if (chainPrint && it) {
                        report.addIssue(makeIssue(21))
                    }
                }
            }

            settings.specialTapePrintPT?.let { specialTapePrint ->
                settings.autoCutPT?.let {
                    if (specialTapePrint && it) {
                        report.addIssue(makeIssue(22))
                    }
                }
                // Checked independently of autoCut, so a special-tape print can receive both code
                // 22 and code 23.
                settings.halfCutPT?.let {
                    if (specialTapePrint && it) {
                        report.addIssue(makeIssue(23))
                    }
                }
            }

            return report
        }

        // Reads the label id through the model's non-public getLabelID method.
        private fun getLabelInfoLabelId(printerInfo: PrinterInfo): Int {
            val modelClass = printerInfo.printerModel.javaClass
            // getDeclaredMethod searches only the model's own runtime class, not its superclasses,
            // and throws NoSuchMethodException if the method is not there. Int::class.java selects
            // a primitive int parameter.
            val method = modelClass.getDeclaredMethod("getLabelID", Int::class.java)
            method.isAccessible = true
            // The result is cast to Int, and a non-Int return value would throw
            // ClassCastException.
            return method.invoke(printerInfo.printerModel, printerInfo.labelNameIndex) as Int
        }

    }
}
