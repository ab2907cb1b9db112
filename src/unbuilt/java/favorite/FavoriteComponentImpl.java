package favorite;

import app.component.ComponentBase;
import app.dialog.DialogComponent;
import app.dialog6.TextDialog;
import app.login3.LoginComponent;
import app.mapaction.FavoriteOptionsAction;
import app.model.FavoriteId;
import app.screens.ScreenComponent;
import app.di2.TransitModel;
import app.sync2.SyncController;
import app.ui.search.SearchPresenter;

import dialog.DialogHost;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

import com.arkivanov.decompose.ComponentContext;
import i2.d_2;

import pager.PagerComponentImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import s2.o_2;
import s2.p_2;

import kotlin.jvm.internal.Intrinsics;

import ui.navigation.Navigator;

import com.arkivanov.decompose.value.Value;

public final class FavoriteComponentImpl extends ComponentBase implements ScreenComponent {

    private final o_2 scope;

    private final String key;

    private final SyncController loginComponent;

    private final Navigator menuComponent;

    private final DialogHost pagerComponent;

    private final Value state;

    private final TransitModel store;

    private final Function1 onInsert;

    private final Function1 openStop;
    private final Function1 openRoute;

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
        this.onInsert = onInsert;
        this.openStop = openStop;
        this.openRoute = openRoute;
        this.openCalendar = openCalendar;
        this.store = store;
        this.scope = p_2.a();
        this.key = "favorite";
        this.menuComponent = new SearchPresenter(this.store, openMenu);
        // Each child gets its own named sub-context ("sync", "pager"); the names must stay
        // distinct within this component.
        this.loginComponent = new LoginComponent((ComponentContext) d_2.b(this, "sync", null, 2, null), openLogin);
        this.pagerComponent = (DialogHost)(new PagerComponentImpl(
                (ComponentContext) d_2.b(this, "pager", null, 2, null),
                startIndex, this.store, this.onInsert,
                this.openStop,
                this.openRoute, this.openCalendar, new Function1() {
                    @Override
                    public Object M(Object option) {
                        Intrinsics.checkNotNullParameter(option, "p0");
                        FavoriteComponentImpl.this.processOptions((FavoriteOptionsAction) option);
                        return Unit.INSTANCE;
                    }
                }));
        // Dialog slot driven by the navigation in scope
        this.state = s2.l_2.m(this, this.scope, null, null, null, true,
                new rg.p_2() {
                    @Override
                    public Object s0(Object config, Object child) {
                        Intrinsics.checkNotNullParameter(config, "p0");
                        Intrinsics.checkNotNullParameter(child, "p1");
                        return FavoriteComponentImpl.this.childFactory((Config) config, (ComponentContext) child);
                    }
                },
                12, null);
    }

    public Value getClient() {
        return this.state;
    }

    public DialogHost getAnalytics() {
        return this.pagerComponent;
    }

    public String getKey() {
        return this.key;
    }

    public Navigator getStorage() {
        return this.menuComponent;
    }

    public SyncController getNavigation() {
        return this.loginComponent;
    }

    /**
     * Builds the rename dialog for a slot Config; the dialog's initial text is the favorite's
     * current name.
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
                FavoriteComponentImpl.this.scope.a(new Function1() {
                    @Override
                    public Object M(Object current) {
                        return null;
                    }
                }, new rg.p_2() {
                    @Override
                    public Object s0(Object newConfig, Object oldConfig) {
                        return Unit.INSTANCE;
                    }
                });
            }

            // Renames the favorite in the store, then closes the dialog; a rename always dismisses
            // afterwards.
            public void setText(String name) {
                Intrinsics.checkNotNullParameter(name, "name");
                FavoriteComponentImpl.this.store.a(new TransitModel.Action.Rename(config.getId(), name));
                this.dismiss();
            }

            {
                this.text = config.getName();
            }
        };
    }

    /**
     * Maps each pager option to a store action, the insert callback, or opening the rename dialog.
     */
    private final void processOptions(FavoriteOptionsAction action) {
        if (action instanceof FavoriteOptionsAction.NearBy) {
            this.store.a(new TransitModel.Action.Nearby(((FavoriteOptionsAction.NearBy) action).getPoint()));
        } else if (action instanceof FavoriteOptionsAction.CompileA) {
            // CompileA supplies only the start point; the end is left null.
            this.store.a(new TransitModel.Action.CompileRange(((FavoriteOptionsAction.CompileA) action).getPoint(), null));
        } else if (action instanceof FavoriteOptionsAction.CompileB) {
            // CompileB supplies only the end point; the start is left null.
            this.store.a(new TransitModel.Action.CompileRange(null, ((FavoriteOptionsAction.CompileB) action).getPoint()));
        } else if (action instanceof FavoriteOptionsAction.Remove) {
            this.store.a(new TransitModel.Action.Remove(((FavoriteOptionsAction.Remove) action).getFavoriteId()));
        } else if (action instanceof FavoriteOptionsAction.Rename) {
            FavoriteOptionsAction.Rename rename = (FavoriteOptionsAction.Rename) action;
            final Config config = new Config(rename.getFavoriteId(), rename.getName());
            // Opens the rename dialog in the slot
            this.scope.a(new Function1() {
                @Override
                public Object M(Object current) {
                    return config;
                }
            }, new rg.p_2() {
                @Override
                public Object s0(Object newConfig, Object oldConfig) {
                    return Unit.INSTANCE;
                }
            });
        } else if (action instanceof FavoriteOptionsAction.Change) {
            this.onInsert.M(((FavoriteOptionsAction.Change) action).getType());
        } else {
            // Any action type not handled above throws, so a new option type must get a branch
            // here.
            if (!(action instanceof FavoriteOptionsAction.Shortcut)) {
                throw new NoWhenBranchMatchedException();
            }

            FavoriteOptionsAction.Shortcut shortcut = (FavoriteOptionsAction.Shortcut) action;
            this.store.a(new TransitModel.Action.Shortcut(shortcut.getFavoriteId(), shortcut.getName()));
        }
    }

    /**
     * Slot configuration for the rename dialog: the favorite id and the name shown as initial
     * text.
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

        /**
         * Value equality on id and name, so two configs for the same favorite and name compare
         * equal.
         */
        public boolean equals(Object other) {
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
            // Example: id hash 2 and name hash 5 give 2 * 31 + 5 = 67.
            return this.id.hashCode() * 31 + this.name.hashCode();
        }

        public String toString() {
            return "Config(id=" + this.id + ", name=" + this.name + ")";
        }
    }
}
