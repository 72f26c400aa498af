// Stand-in for MSA's IdSupplier (the device's advertising ids): never handed out here, as there are no ids.
package com.bun.miitmdid.supplier;

public interface IdSupplier {
    void shutDown();
}
