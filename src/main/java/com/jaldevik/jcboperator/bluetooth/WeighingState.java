/*
 * Enumerates weighing progress: not weighing, weighing, and a valid weight reached.
 */
package com.jaldevik.jcboperator.bluetooth;

public enum WeighingState {
    NOT_WEIGHING,
    WEIGHING,
    WEIGHT_VALID,
}
