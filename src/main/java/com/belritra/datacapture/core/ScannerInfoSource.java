/*
 * Declares a source that yields its identified items as a non-null iterable.
 */
package com.belritra.datacapture.core;

import org.jetbrains.annotations.NotNull;

public interface ScannerInfoSource {

    @NotNull Iterable<IdentifiedItem> getItems();
}
