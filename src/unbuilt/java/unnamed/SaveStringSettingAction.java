/*
 * Callback that takes a string. It first sets the held state to false, then writes the string
 * through the emailProperty delegate of SaveCardDetailsViewModel into that delegate's storage.
 */
package unnamed;

public final class SaveStringSettingAction extends sg.u_2 implements rg.l_2 {
    public final SaveCardDetailsViewModel settings;
    public final G.X_2 loadingState;

    public SaveStringSettingAction(SaveCardDetailsViewModel saveCardDetailsViewModel, G.X_2 mutableState) {
        super(1);
        this.settings = saveCardDetailsViewModel;
        this.loadingState = mutableState;
    }

    @Override
    public final Object M(Object obj) {
        String str = (String) obj;
        sg.t_2.h(str, "it");
        // The state is cleared before the write, so it is already false even if the storage write
        // below throws.
        this.loadingState.setValue(Boolean.FALSE);
        SaveCardDetailsViewModel settings = this.settings;
        settings.getClass();
        sg.t_2.h(str, "<set-?>");
        PropertyDelegate delegate = settings.emailProperty;
        // Index 0 is paired with emailProperty here. The storage key comes from property.a(), so
        // changing the order of delegatedProperties would change which key receives the string.
        zg.a_2 property = SaveCardDetailsViewModel.delegatedProperties[0];
        delegate.getClass();
        sg.t_2.h(settings, "thisRef");
        sg.t_2.h(property, "property");
        delegate.storage.g(property.a(), str);
        return dg.L_2.a;
    }
}
