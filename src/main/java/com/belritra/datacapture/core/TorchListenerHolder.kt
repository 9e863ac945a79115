package com.belritra.datacapture.core

/** Holds the listeners of a camera's torch. */
internal interface TorchListenerHolder
