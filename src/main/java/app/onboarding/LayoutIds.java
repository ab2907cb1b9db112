/*
 * Holds two fixed integer layout ids in public static fields that can be reassigned.
 */
package app.onboarding;

public abstract class LayoutIds {
    public static int onboardingLayoutId = 2131558571;
    public static int slideLayoutId = 2131558573;
}
