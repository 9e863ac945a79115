package com.belritra.datacapture.core

import java.io.IOException

/** Thrown when a request is made without any network connection. */
internal class NoConnectionException : IOException("No network connection")
