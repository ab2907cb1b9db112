/*
 * Serializable holder of the language, payee id, first attribute, contract number and bill number.
 * Each value is stored as given, including null, and returned unchanged by its getter.
 */
package com.velvetec.ecomsdk.data;

import java.io.Serializable;

public class SaveCardBillsParams implements Serializable {

    private final String lang;
    private final String payeeId;
    private final String attribute1;
    private final String contractNumber;
    private final String billNumber;

    /**
     * All five parameters are Strings, so the compiler cannot catch arguments passed in the wrong
     * order. Callers must keep the order lang, payeeId, attribute1, contractNumber, billNumber.
     */
    public SaveCardBillsParams(String lang,
                               String payeeId,
                               String attribute1,
                               String contractNumber,
                               String billNumber) {
        this.lang = lang;
        this.payeeId = payeeId;
        this.attribute1 = attribute1;
        this.contractNumber = contractNumber;
        this.billNumber = billNumber;
    }

    public String getLang() {
        return lang;
    }

    public String getPayeeId() {
        return payeeId;
    }

    public String getAttribute1() {
        return attribute1;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public String getBillNumber() {
        return billNumber;
    }
}
