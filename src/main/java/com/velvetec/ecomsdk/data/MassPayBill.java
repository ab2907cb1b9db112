/*
 * Serializable pair of a bill id and its amount, both kept as strings exactly as given, with no
 * parsing or validation.
 */
package com.velvetec.ecomsdk.data;

import java.io.Serializable;

public class MassPayBill implements Serializable {

    private final String id;
    private final String billAmount;

    public MassPayBill(String id, String billAmount) {
        this.id = id;
        this.billAmount = billAmount;
    }

    public String getId() {
        return id;
    }

    public String getBillAmount() {
        return billAmount;
    }
}
