/*
 * Lists two kinds of weight-history entry, RESET and WEIGHT.
 */
package com.jaldevik.jcboperator.viewmodel;

public enum DashboardWeighloadViewModel$WeightHistory$Type {
    RESET,
    WEIGHT
}
