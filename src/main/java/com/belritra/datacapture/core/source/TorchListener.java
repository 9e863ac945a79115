package com.belritra.datacapture.core.source;

/** Listens to a camera's torch. */
public interface TorchListener {
}
