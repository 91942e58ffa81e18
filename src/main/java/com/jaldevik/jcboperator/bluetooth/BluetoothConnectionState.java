/*
 * Enumerates the three stages of a Bluetooth link: none, connecting and connected.
 */
package com.jaldevik.jcboperator.bluetooth;

public enum BluetoothConnectionState {
    NONE,
    CONNECTING,
    CONNECTED
}
