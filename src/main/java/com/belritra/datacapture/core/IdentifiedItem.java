/*
 * Declares an item identified by a non-null string id and carrying an integer position.
 */
package com.belritra.datacapture.core;

import org.jetbrains.annotations.NotNull;

public interface IdentifiedItem {

    @NotNull String getId();

    int getPosition();
}
