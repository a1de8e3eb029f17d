package com.bun.supplier;

/** Stand-in for the MSA OAID SDK's id supplier (the SDK is not bundled). */
public interface IdSupplier {
    String getOAID();
}
