/*
 * Screen component that builds three child parts and a dialog slot, and turns actions coming from
 * the pager into store commands or callbacks. The constructor creates a search presenter over the
 * store, a login child and a pager child under the child contexts "sync" and "pager". It then
 * creates a child slot driven by the SlotNavigation field. The pager reports actions through a
 * callback into processOptions. A Rename action pushes a Config into the slot. childFactory turns
 * that Config into a text dialog, whose setText sends a rename to the store and then clears the
 * slot.
 */
package favorite;

import app.component.ComponentBase;
import app.dialog.DialogComponent;
import app.dialog6.TextDialog;
import app.login3.LoginComponent;
import app.mapaction.Action;
import app.model.id.FavoriteId;
import app.screens.ScreenComponent;
import app.di2.TransitModel;
import app.sync2.SyncController;
import app.ui.search.SearchPresenter;

import dialog.DialogHost;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.ComponentContextExtKt;

import com.fenlazo.shared.feature.favorite.impl.pager.FavoritePagerComponentImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.arkivanov.decompose.router.slot.ChildSlotFactoryKt;
import kotlin.jvm.functions.Function3;

import com.arkivanov.decompose.router.slot.SlotNavigation;
import com.arkivanov.decompose.router.slot.SlotNavigationKt;

import kotlin.jvm.internal.Intrinsics;

import ui.navigation.Navigator;

import com.arkivanov.decompose.value.Value;

public final class FavoriteComponentImpl extends ComponentBase implements ScreenComponent {

    /**
     * Drives the dialog slot. Navigating to a Config shows the rename dialog, and navigating to
     * null hides it.
     */
    private final SlotNavigation scope;

    private final String key;

    private final SyncController loginComponent;

    private final Navigator menuComponent;

    private final DialogHost pagerComponent;

    /**
     * Value of the current slot child produced by childSlot. It stays empty until processOptions
     * navigates to a Config.
     */
    private final Value state;

    private final TransitModel store;

    /**
     * Called directly for Change actions and also handed to the pager child.
     */
    private final Function1 onInsert;

    private final Function1 openStop;
    private final Function1 openRoute;

    /**
     * Passed through to the pager unchanged and never called here.
     */
    private final Function3 openCalendar;

    public FavoriteComponentImpl(ComponentContext context,
                                 Function0 openMenu,
                                 Integer startIndex,
                                 Function0 openLogin, Function1 onInsert,
                                 Function1 openStop,
                                 Function1 openRoute,
                                 Function3 openCalendar,
                                 TransitModel store) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(openMenu, "openMenu");
        Intrinsics.checkNotNullParameter(openLogin, "openLogin");
        Intrinsics.checkNotNullParameter(onInsert, "onInsert");
        Intrinsics.checkNotNullParameter(openStop, "openStop");
        Intrinsics.checkNotNullParameter(openRoute, "openRoute");
        Intrinsics.checkNotNullParameter(openCalendar, "openCalendar");
        Intrinsics.checkNotNullParameter(store, "store");
        // Callbacks and store are assigned before any child is built. The presenter and pager
        // below read them from these final fields and would get null if the fields were still
        // unassigned.
        this.onInsert = onInsert;
        this.openStop = openStop;
        this.openRoute = openRoute;
        this.openCalendar = openCalendar;
        this.store = store;
        // The navigation must exist before childSlot below subscribes to it.
        this.scope = SlotNavigationKt.SlotNavigation();
        this.key = "favorite";
        this.menuComponent = new SearchPresenter(this.store, openMenu);
        // Each child context needs its own key ("sync", "pager") so that their state stays apart
        // within this component.
        this.loginComponent = new LoginComponent((ComponentContext) ComponentContextExtKt.childContext(this, "sync", null), openLogin);
        this.pagerComponent = (DialogHost)(new FavoritePagerComponentImpl(
                (ComponentContext) ComponentContextExtKt.childContext(this, "pager", null),
                startIndex, this.store, this.onInsert,
                this.openStop,
                this.openRoute, this.openCalendar, new Function1() {
                    @Override
                    public Object invoke(Object option) {
                        // Every action the pager emits is routed into processOptions on this
                        // component.
                        Intrinsics.checkNotNullParameter(option, "p0");
                        FavoriteComponentImpl.this.processOptions((Action) option);
                        return Unit.INSTANCE;
                    }
                }));
        // Dialog slot driven by the navigation in scope
        this.state = ChildSlotFactoryKt.childSlot(this, this.scope, null, () -> null, "DefaultChildSlot", true,
                new Function2() {
                    @Override
                    public Object invoke(Object config, Object child) {
                        Intrinsics.checkNotNullParameter(config, "p0");
                        Intrinsics.checkNotNullParameter(child, "p1");
                        return FavoriteComponentImpl.this.childFactory((Config) config, (ComponentContext) child);
                    }
                });
    }

    /**
     * Exposes the dialog slot's Value.
     */
    public Value getClient() {
        return this.state;
    }

    /**
     * Returns the pager child built in the constructor.
     */
    public DialogHost getAnalytics() {
        return this.pagerComponent;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * Returns the search presenter built from the store and openMenu.
     */
    public Navigator getStorage() {
        return this.menuComponent;
    }

    /**
     * Returns the login child created under the "sync" context.
     */
    public SyncController getNavigation() {
        return this.loginComponent;
    }

    /**
     * Builds the rename dialog for a slot Config. The dialog's text starts as the Config's current
     * name, and its actions reach back into this component's slot navigation and store.
     */
    private DialogComponent childFactory(final Config config,
                                         ComponentContext context) {
        return new TextDialog() {
            private final String text;

            public String getText() {
                return this.text;
            }

            public void dismiss() {
                // Clears the slot, which closes the dialog
                FavoriteComponentImpl.this.scope.navigate(new Function1() {
                    @Override
                    public Object invoke(Object current) {
                        return null;
                    }
                }, new Function2() {
                    @Override
                    public Object invoke(Object newConfig, Object oldConfig) {
                        return Unit.INSTANCE;
                    }
                });
            }

            public void setText(String name) {
                Intrinsics.checkNotNullParameter(name, "name");
                // Sends the rename for the Config's id with the new name first, then calls dismiss
                // so the slot clears and the dialog closes.
                FavoriteComponentImpl.this.store.accept(new TransitModel.Action.Rename(config.getId(), name));
                this.dismiss();
            }

            {
                // Runs when the anonymous dialog is created, so the text stays fixed at the name
                // the Config held then.
                this.text = config.getName();
            }
        };
    }

    /**
     * Maps each Action subtype to one store command or callback. A subtype not handled here throws
     * NoWhenBranchMatchedException.
     */
    private final void processOptions(Action action) {
        if (action instanceof Action.NearBy) {
            this.store.accept(new TransitModel.Action.Nearby(((Action.NearBy) action).getPoint()));
        } else if (action instanceof Action.CompileA) {
            // CompileA fills only the first end of the range and CompileB only the second; the
            // other end is left null.
            this.store.accept(new TransitModel.Action.CompileRange(((Action.CompileA) action).getPoint(), null));
        } else if (action instanceof Action.CompileB) {
            this.store.accept(new TransitModel.Action.CompileRange(null, ((Action.CompileB) action).getPoint()));
        } else if (action instanceof Action.Remove) {
            this.store.accept(new TransitModel.Action.Remove(((Action.Remove) action).getFavoriteId()));
        } else if (action instanceof Action.Rename) {
            Action.Rename rename = (Action.Rename) action;
            // The Config carries the favorite's id and its current name, which becomes the
            // dialog's starting text.
            final Config config = new Config(rename.getFavoriteId(), rename.getName());
            // Opens the rename dialog in the slot
            this.scope.navigate(new Function1() {
                @Override
                public Object invoke(Object current) {
                    return config;
                }
            }, new Function2() {
                @Override
                public Object invoke(Object newConfig, Object oldConfig) {
                    return Unit.INSTANCE;
                }
            });
        } else if (action instanceof Action.Change) {
            // Change goes to the onInsert callback with its type instead of going to the store.
            this.onInsert.invoke(((Action.Change) action).getType());
        } else {
            if (!(action instanceof Action.Shortcut)) {
                throw new NoWhenBranchMatchedException();
            }

            Action.Shortcut shortcut = (Action.Shortcut) action;
            this.store.accept(new TransitModel.Action.Shortcut(shortcut.getFavoriteId(), shortcut.getName()));
        }
    }

    /**
     * Slot configuration holding a favorite id and name; equals and hashCode compare both fields.
     */
    static final class Config {

        private final FavoriteId id;

        private final String name;

        public Config(FavoriteId id, String name) {
            super();
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            this.id = id;
            this.name = name;
        }

        public final FavoriteId getId() {
            return this.id;
        }

        public final String getName() {
            return this.name;
        }

        public boolean equals(Object other) {
            // Same reference returns true without comparing fields.
            if (this != other) {
                if (!(other instanceof Config)) {
                    return false;
                }

                Config that = (Config)other;
                if (!Intrinsics.areEqual(this.id, that.id)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.name, that.name)) {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            // Combines the two hashes as id times 31 plus name. For example, an id hash of 7 and a
            // name hash of 3 give 7 * 31 + 3 = 220.
            return this.id.hashCode() * 31 + this.name.hashCode();
        }

        public String toString() {
            return "Config(id=" + this.id + ", name=" + this.name + ")";
        }
    }
}
