// Stand-in for the MSA OAID SDK's id supplier (the SDK is not bundled).
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
