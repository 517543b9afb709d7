/*
 * Stand-in for the MSA device-identifier (OAID) SDK, which is not served. The real SDK works only
 * with a certificate issued to the app; none ships, so this stand-in refuses (see README).
 */
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * The empty supplier: no identifier is supported, so every ID is empty.
 */
public class IdSupplierImpl implements IdSupplier {
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }

    @Override
    public String getVAID() {
        return "";
    }

    @Override
    public String getAAID() {
        return "";
    }
}
