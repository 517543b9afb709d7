/*
 * Stand-in for the MSA device-identifier (OAID) SDK, which is not served. The real SDK works only
 * with a certificate issued to the app; none ships, so this stand-in refuses (see README).
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
