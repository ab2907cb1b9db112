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

import dg.Unit;
import dg.r_2;

import i2.ComponentContext;
import i2.d_2;

import pager.PagerComponentImpl;

import rg.a_2;
import rg.l_2;
import rg.q_2;

import s2.o_2;
import s2.p_2;

import sg.Intrinsics;

import ui.navigation.Navigator;

import v2.g_2;

public final class FavoriteComponentImpl extends ComponentBase implements ScreenComponent {

    private final o_2 scope;

    private final String key;

    private final SyncController loginComponent;

    private final Navigator menuComponent;

    private final DialogHost pagerComponent;

    private final g_2 state;

    private final TransitModel store;

    private final l_2 onInsert;

    private final l_2 openStop;
    private final l_2 openRoute;

    private final q_2 openCalendar;

    public FavoriteComponentImpl(ComponentContext context,
                                 a_2 openMenu,
                                 Integer startIndex,
                                 a_2 openLogin, l_2 onInsert,
                                 l_2 openStop,
                                 l_2 openRoute,
                                 q_2 openCalendar,
                                 TransitModel store) {
        super(context);
        Intrinsics.h(context, "context");
        Intrinsics.h(openMenu, "openMenu");
        Intrinsics.h(openLogin, "openLogin");
        Intrinsics.h(onInsert, "onInsert");
        Intrinsics.h(openStop, "openStop");
        Intrinsics.h(openRoute, "openRoute");
        Intrinsics.h(openCalendar, "openCalendar");
        Intrinsics.h(store, "store");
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
                this.openRoute, this.openCalendar, new l_2() {
                    @Override
                    public Object M(Object option) {
                        Intrinsics.h(option, "p0");
                        FavoriteComponentImpl.this.processOptions((FavoriteOptionsAction) option);
                        return Unit.a;
                    }
                }));
        // Dialog slot driven by the navigation in scope
        this.state = s2.l_2.m(this, this.scope, null, null, null, true,
                new rg.p_2() {
                    @Override
                    public Object s0(Object config, Object child) {
                        Intrinsics.h(config, "p0");
                        Intrinsics.h(child, "p1");
                        return FavoriteComponentImpl.this.childFactory((Config) config, (ComponentContext) child);
                    }
                },
                12, null);
    }

    public g_2 getClient() {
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
                FavoriteComponentImpl.this.scope.a(new l_2() {
                    @Override
                    public Object M(Object current) {
                        return null;
                    }
                }, new rg.p_2() {
                    @Override
                    public Object s0(Object newConfig, Object oldConfig) {
                        return Unit.a;
                    }
                });
            }

            // Renames the favorite in the store, then closes the dialog; a rename always dismisses
            // afterwards.
            public void setText(String name) {
                Intrinsics.h(name, "name");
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
            this.scope.a(new l_2() {
                @Override
                public Object M(Object current) {
                    return config;
                }
            }, new rg.p_2() {
                @Override
                public Object s0(Object newConfig, Object oldConfig) {
                    return Unit.a;
                }
            });
        } else if (action instanceof FavoriteOptionsAction.Change) {
            this.onInsert.M(((FavoriteOptionsAction.Change) action).getType());
        } else {
            // Any action type not handled above throws, so a new option type must get a branch
            // here.
            if (!(action instanceof FavoriteOptionsAction.Shortcut)) {
                throw new r_2();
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
            Intrinsics.h(id, "id");
            Intrinsics.h(name, "name");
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
                if (!Intrinsics.c(this.id, that.id)) {
                    return false;
                }

                if (!Intrinsics.c(this.name, that.name)) {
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
