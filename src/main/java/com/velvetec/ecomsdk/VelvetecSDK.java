/*
 * Stores the SDK's process-wide configuration in static fields, with a static setter and getter
 * for each, and declares the callback interface that receives payment outcomes. Host code sets the
 * customer id, company name, save-card texts, style objects, language and several flags, and each
 * getter returns whatever was last stored. Apart from non-null checks on some setters and the
 * empty-string fallback for language, no value is validated, and each value stays in place until
 * it is set again.
 */
package com.velvetec.ecomsdk;

import androidx.annotation.Keep;

import com.velvetec.ecomsdk.data.Bill;
import com.velvetec.ecomsdk.data.style.AppStyle;
import com.velvetec.ecomsdk.data.style.StyleContentDescription;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class VelvetecSDK {
    /**
     * The constructor is private, so this is the only instance; it carries no data, because all
     * state and accessors are static.
     */
    public static final VelvetecSDK INSTANCE = new VelvetecSDK();
    public static final int $stable = 8;

    private VelvetecSDK() {
    }

    // Falls back to "uk" when the device language is not supported
    private static String setLanguage() {
        // The default Locale is read on every call. For a device set to German the code is "de",
        // which reaches the default case and returns "uk".
        String currentLanguage = Locale.getDefault().getLanguage();
        switch (currentLanguage) {
            case "uk":
                return "uk";
            case "ru":
                return "ru";
            case "en":
                return "en";
            default:
                return "uk";
        }
    }

    /**
     * Null until setUid is called. The setter does no null check, so getUid can return null at any
     * time.
     */
    private static String uid;
    /**
     * Starts at 0.0 and is stored exactly as passed to the setter, with no range or sign check.
     */
    private static double billAmountWithoutCvvConfirmation;
    /**
     * Null until setPaymentCallback is called, and the setter also accepts null, so callers of
     * getPaymentCallback must allow for null.
     */
    private static PaymentCallback paymentCallback;
    private static boolean fingerprintPaymentEnable;
    private static boolean isUAHSymbol;
    private static String nameCompany = "";
    private static String titleSaveCard = "";
    private static String descriptionSaveCard = "";
    /**
     * Both defaults are created when the class loads, and their setters reject null, so
     * getAppStyle and getStyleContentDescription never return null.
     */
    private static AppStyle appStyle = new AppStyle();
    private static StyleContentDescription styleContentDescription = new StyleContentDescription();
    private static boolean isAdditionalCustomize;
    /**
     * Computed once when the class is first loaded. A later change of device locale is not seen
     * until setLanguage("") runs the lookup again.
     */
    private static String language = setLanguage();
    /**
     * This is the only flag that starts as true; fingerprintPaymentEnable, isUAHSymbol and
     * isAdditionalCustomize start as false.
     */
    private static boolean isStandartResultFlow = true;


    public static final void setUid(String idCustomer) {
        uid = idCustomer;
    }

    public static final void setUAHSymbol(boolean enabled) {
        isUAHSymbol = enabled;
    }

    public static final void setNameCompany(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        nameCompany = name;
    }

    public static final void setTitleSaveCard(String titleSaveCard) {
        Intrinsics.checkNotNullParameter(titleSaveCard, "<set-?>");
        VelvetecSDK.titleSaveCard = titleSaveCard;
    }

    public static final void setDescriptionSaveCard(String descriptionSaveCard) {
        Intrinsics.checkNotNullParameter(descriptionSaveCard, "<set-?>");
        VelvetecSDK.descriptionSaveCard = descriptionSaveCard;
    }

    public static final void setFingerprintPaymentEnable(boolean enable) {
        fingerprintPaymentEnable = enable;
    }

    public static final void setAppStyle(AppStyle appStyleTheme) {
        Intrinsics.checkNotNullParameter(appStyleTheme, "<set-?>");
        appStyle = appStyleTheme;
    }

    // An empty value restores the device language
    public static final void setLanguage(String selectedLanguage) {
        Intrinsics.checkNotNullParameter(selectedLanguage, "language");
        // A non-empty value is stored as given without the uk/ru/en check, so a code such as "fr"
        // is kept. An empty string reruns the device lookup, which gives "uk" on a French device.
        language = Intrinsics.areEqual(selectedLanguage, "") ? setLanguage() : selectedLanguage;
    }

    public static final void setAdditionalCustomize(boolean enabled) {
        isAdditionalCustomize = enabled;
    }

    public static final void setPaymentCallback(PaymentCallback callback) {
        paymentCallback = callback;
    }

    public static final void setStandartResultFlow(boolean enabled) {
        isStandartResultFlow = enabled;
    }

    public static final String getUid() {
        return uid;
    }

    public static final boolean isUAHSymbol() {
        return isUAHSymbol;
    }

    public static final String getNameCompany() {
        return nameCompany;
    }

    public static final String getTitleSaveCard() {
        return titleSaveCard;
    }

    public static final String getDescriptionSaveCard() {
        return descriptionSaveCard;
    }

    public static final String getVersionSDK() {
        return "2.2.7";
    }

    public static final boolean getFingerprintPaymentEnable() {
        return fingerprintPaymentEnable;
    }

    public static final AppStyle getAppStyle() {
        return appStyle;
    }

    public static final StyleContentDescription getStyleContentDescription() {
        return styleContentDescription;
    }

    public static final void setStyleContentDescription(StyleContentDescription description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        styleContentDescription = description;
    }

    public static final String getLanguage() {
        return language;
    }

    public static final boolean isAdditionalCustomize() {
        return isAdditionalCustomize;
    }

    public static final PaymentCallback getPaymentCallback() {
        return paymentCallback;
    }

    public static final double getBillAmountWithoutCvvConfirmation() {
        return billAmountWithoutCvvConfirmation;
    }

    public static final void setBillAmountWithoutCvvConfirmation(double billAmount) {
        VelvetecSDK.billAmountWithoutCvvConfirmation = billAmount;
    }

    public static final boolean isStandartResultFlow() {
        return isStandartResultFlow;
    }

    @Keep
    public interface PaymentCallback {

        void paymentSuccess(Bill bill, boolean needCloseSDK);

        void paymentError(int errorCode, String errorDescription);
    }

}
