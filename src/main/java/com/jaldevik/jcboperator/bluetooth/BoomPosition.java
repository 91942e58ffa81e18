/*
 * Enumerates three boom positions: down, within the weighing arc, and up.
 */
package com.jaldevik.jcboperator.bluetooth;

public enum BoomPosition {
    DOWN,
    WEIGHING_ARC,
    UP,
}
