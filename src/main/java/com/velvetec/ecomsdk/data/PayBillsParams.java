/*
 * Serializable bundle of a list of MassPayBill entries with the token, contract number,
 * credentials and Google Pay flag that go with them, all set once in the constructor.
 */
package com.velvetec.ecomsdk.data;

import java.io.Serializable;
import java.util.ArrayList;

public class PayBillsParams implements Serializable {

    private final ArrayList<MassPayBill> bills;
    private final String token;
    private final String contractNumber;
    private final String credentials;
    private final boolean googlePayEnabled;

    public PayBillsParams(ArrayList<MassPayBill> bills,
                          String token,
                          String contractNumber,
                          String credentials,
                          boolean googlePayEnabled) {
        // Stores the caller's list itself, not a copy, and getBills returns that same list, so
        // later changes to it on either side show through.
        this.bills = bills;
        this.token = token;
        this.contractNumber = contractNumber;
        this.credentials = credentials;
        this.googlePayEnabled = googlePayEnabled;
    }

    public ArrayList<MassPayBill> getBills() {
        return bills;
    }

    public String getToken() {
        return token;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getCredentials() {
        return credentials;
    }

    public boolean getGooglePayEnabled() {
        return googlePayEnabled;
    }
}
