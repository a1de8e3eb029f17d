package com.bun.supplier;

/** Stand-in for the MSA OAID SDK's answer (the SDK is not bundled). */
public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
