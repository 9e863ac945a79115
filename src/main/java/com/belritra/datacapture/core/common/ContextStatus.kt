package com.belritra.datacapture.core.common

/** The status of a data capture context, as shown to the user. */
class ContextStatus
