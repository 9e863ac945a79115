/*
 * Declares two independent checks on a scan request and its resulting item list, one for accepting
 * and one for rejecting the result.
 */
package com.belritra.datacapture.core;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ScanResultFilter {
    boolean shouldAccept(@NotNull ScanModels.ScanRequest request,
                         @NotNull List<? extends ScanModels.ScanItem> result);

    boolean shouldReject(@NotNull ScanModels.ScanRequest request,
                         @NotNull List<? extends ScanModels.ScanItem> result);
}
