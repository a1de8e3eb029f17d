// Stand-in for the MSA OAID SDK's answer (the SDK is not bundled).
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
