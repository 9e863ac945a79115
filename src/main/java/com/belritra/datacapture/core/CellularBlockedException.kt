package com.belritra.datacapture.core

import java.io.IOException

/** Thrown when a request would go over cellular and cellular is not allowed. */
internal class CellularBlockedException : IOException("Cellular connection not allowed")
