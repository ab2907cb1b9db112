/*
 * Renders a mixed home-screen list and turns row interactions into Action callbacks.
 * getItemViewType maps each ListItem subtype to a view-type constant, onCreateViewHolder builds
 * the matching holder wired with position callbacks (the ClickRef classes and lambdas), and
 * onBindViewHolder binds the item to it. These three chains must stay in step, since an unmatched
 * item or view type throws. Clicks come back as positions and are resolved against the current
 * list, and any Action found is sent to onPress. Remote-item edits go to onInputChange with the
 * item's address and city.
 */
package ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.launcher.HomeScreen.Action;
import app.launcher.HomeScreen.FavoriteItem;
import app.launcher.HomeScreen.ListItem;
import app.launcher.HomeScreen.ListItem.ChooseItem;
import app.launcher.HomeScreen.ListItem.FavoritesSection;
import app.launcher.HomeScreen.ListItem.RecentItem;
import app.launcher.HomeScreen.ListItem.RecentSection;
import app.launcher.HomeScreen.ListItem.RemoteItem;
import app.launcher.HomeScreen.ListItem.RouteItem;
import app.launcher.HomeScreen.ListItem.StopItem;
import app.launcher.HomeScreen.ListItem.UserItem;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.core.ViewType;

import app.ui2.ResourceIdsB;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import viewholders.ArrowTextHolder;
import viewholders.ClickableHolder;
import viewholders.EditableRowHolder;
import viewholders.ImageDetailHolder;
import viewholders.LogoHolder;
import viewholders.NestedListHolder;
import viewholders.RemovableImageHolder;
import viewholders.TextHolder;

import java.util.ArrayList;
import java.util.List;

public final class FeedAdapter extends ListAdapter<ListItem, ViewHolder> {

    private static final Companion companion = new Companion(null);

    /**
     * Receives every Action the adapter resolves, from plain, favorite, long-press and clear
     * clicks alike.
     */
    private final Function1 onPress;
    /**
     * Receives a remote item's address and city when EditableRowHolder's second callback fires;
     * see pressEditNumber.
     */
    private final Function2 onInputChange;
    /**
     * Shared by every instance. DiffUtil first asks areItemsTheSame, and asks areContentsTheSame
     * only for pairs it accepts.
     */
    private static final DiffUtil.ItemCallback<ListItem> diffCallback = new DiffUtil.ItemCallback<ListItem>() {
        @Override
        public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Two items count as the same entry only when they are equal as objects, so a change
            // in any compared field makes DiffUtil treat the row as removed and reinserted.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Reached only for pairs already judged the same, this compares their getUniqueId
            // values to decide whether the row needs rebinding.
            return Intrinsics.areEqual(oldItem.getUniqueId(), newItem.getUniqueId());
        }
    };

    public FeedAdapter(Function1 onPress, Function2 onInputChange) {
        // Passing the static callback to ListAdapter lets it diff each submitted list against the
        // previous one off the main thread.
        super(diffCallback);

        // Both callbacks are required; a null one throws here before any field is set.
        Intrinsics.checkNotNullParameter(onPress, "onPress");
        Intrinsics.checkNotNullParameter(onInputChange, "onInputChange");

        this.onPress = onPress;
        this.onInputChange = onInputChange;
    }

    /**
     * Static bridge that PressEditNumberRef uses to reach the private method.
     */
    public static final void pressEditNumber$lambda$6$lambda$5(FeedAdapter feedAdapter, int position) {
        feedAdapter.pressEditNumber(position);
    }

    /**
     * Acts only when the row at position is a RemoteItem. For any other item type, including a
     * position that now holds a different item, it silently does nothing.
     */
    private final void pressEditNumber(int position) {
        RemoteItem remoteItem;
        Object listItem = getItem(position);
        if(listItem instanceof RemoteItem) {
            remoteItem = (RemoteItem)listItem;
        }else {
            remoteItem = null;
        }
        if(remoteItem == null) {
            return;
        }
        onInputChange.invoke(remoteItem.getAddress(), remoteItem.getCity());
    }

    /**
     * Static bridge shared by all seven ClickRefFor classes, so every plain row click goes through
     * processClick.
     */
    public static final Unit processClick$lambda$0(FeedAdapter feedAdapter, int position) {
        return feedAdapter.processClick(position);
    }

    /**
     * Looks the item up by adapter position and forwards its action. An item whose getAction is
     * null yields null, and onPress is not called. Example: a click at position 3 on a RouteItem
     * with an action sends that action once.
     */
    private final Unit processClick(int position) {
        Action action = getItem(position).getAction();
        if(action == null){
            return null;
        }
        onPress.invoke(action);
        return Unit.INSTANCE;
    }

    /**
     * Handles the second callback of RemovableImageHolder. Only a RecentSection with a non-null
     * getClear action triggers onPress. Every path returns Unit, unlike processClick, which
     * returns null when nothing was sent.
     */
    private static final Unit headerClick$lambda$1(FeedAdapter feedAdapter, int position) {
        Object listItem = feedAdapter.getItem(position);
        RecentSection recentHeader;
        if(listItem instanceof RecentSection) {
            recentHeader = (RecentSection)listItem;
        }else {
            recentHeader = null;
        }
        if(recentHeader != null) {
            Action action = recentHeader.getClear();
            if(null != action) {
                feedAdapter.onPress.invoke(action);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Static bridge for FavoriteClickRef.
     */
    public static final Unit processFavoriteClick$lambda$2(FeedAdapter feedAdapter, int position) {
        return feedAdapter.processFavoriteClick(position);
    }

    /**
     * Here position indexes the favorites' own items, not this adapter's rows, because the nested
     * holder reports positions inside its list. Example: with current list [RecentSection,
     * FavoritesSection(a, b, c)], position 1 sends b's onPress action, while position 5 finds
     * nothing and returns null.
     */
    private final Unit processFavoriteClick(int position) {
        Iterable currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");

        Iterable source = currentList;
        ArrayList favoritesSections = new ArrayList<>();
        // Scans the whole current list on every press; if several FavoritesSection entries exist,
        // only the first is used.
        for (Object element : source) {
            if (element instanceof FavoritesSection) {
                favoritesSections.add(element);
            }
        }

        FavoritesSection section = (FavoritesSection)CollectionsKt.firstOrNull(favoritesSections);

        if(section == null) {
            return null;
        }

        List items = section.getItems();
        // A section with a null item list ends the lookup without dispatching.
        if(items == null) {
            return null;
        }

        // getOrNull returns null for an index out of range, so a position from a list that has
        // since shrunk is ignored instead of throwing.
        FavoriteItem item = (FavoriteItem)CollectionsKt.getOrNull(items, position);
        if(item == null) {
            return null;
        }
        Action favoriteAction = item.getOnPress();
        if(null != favoriteAction) {
            onPress.invoke(favoriteAction);
            return Unit.INSTANCE;
        }else {
            return null;
        }
    }

    /**
     * Static bridge for FavoriteLongClickRef.
     */
    public static final Unit processFavoriteLongClick$lambda$3(FeedAdapter feedAdapter, int position) {
        return feedAdapter.processFavoriteLongClick(position);
    }

    /**
     * Same lookup as processFavoriteClick, differing only in reading getOnLongPress. The result
     * still goes to onPress, so both gestures share one callback and differ only in the Action
     * they carry.
     */
    private final Unit processFavoriteLongClick(int position) {
        Iterable currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");

        Iterable source = currentList;
        ArrayList favoritesSections = new ArrayList<>();
        for (Object element : source) {
            if (element instanceof FavoritesSection) {
                favoritesSections.add(element);
            }
        }

        FavoritesSection section = (FavoritesSection)CollectionsKt.firstOrNull(favoritesSections);

        if(section == null)
            return null;

        List items = section.getItems();
        if(items == null) {
            return null;
        }

        FavoriteItem item = (FavoriteItem)CollectionsKt.getOrNull(items, position);
        if(item == null) {
            return null;
        }

        Action favoriteAction = item.getOnLongPress();
        if(null != favoriteAction) {
            onPress.invoke(favoriteAction);
            return Unit.INSTANCE;
        }else {
            return null;
        }
    }

    /**
     * Maps each ListItem subtype to a constant that onCreateViewHolder tests. The constants must
     * be distinct, because if two matched, onCreateViewHolder would take the first branch for
     * both. Example: a StopItem yields ResourceIdsB.stopItem, which creates an ImageDetailHolder.
     */
    @Override
    public int getItemViewType(int position) {
        ListItem item = getItem(position);
        if (item instanceof ChooseItem) {
            return ViewType.chooseItem;
        }
        if (item instanceof FavoritesSection) {
            return ResourceIdsB.splitter;
        }
        if (item instanceof RecentItem) {
            return ResourceIdsB.recentItem;
        }
        if (item instanceof RecentSection) {
            return ResourceIdsB.recentSection;
        }
        if (item instanceof RemoteItem) {
            return ViewType.remoteItem;
        }
        if (item instanceof RouteItem) {
            return ResourceIdsB.routeItem;
        }
        if (item instanceof StopItem) {
            return ResourceIdsB.stopItem;
        }
        if (item instanceof UserItem) {
            return ResourceIdsB.userLeft;
        }

        // Reached only by a ListItem subtype not listed above. Adding a subtype needs a branch
        // here, in onBindViewHolder and in onCreateViewHolder.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Dispatches on the item's type, then binds only if the recycled holder has the matching
     * class. A mismatched holder is skipped without error and keeps its previous content on
     * screen.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        NestedListHolder nestedListHolder = null;
        ArrowTextHolder arrowTextHolder = null;
        RemovableImageHolder removableImageHolder = null;
        EditableRowHolder editableRowHolder = null;
        LogoHolder logoHolder = null;
        ImageDetailHolder imageDetailHolder = null;
        TextHolder textHolder = null;

        // Despite the name, this holds whichever item sits at position.
        ListItem header = getItem(position);
        if (header instanceof ChooseItem) {
            // The choose row has no data to bind.
        } else if (header instanceof FavoritesSection) {
            if (holder instanceof NestedListHolder) {
                nestedListHolder = (NestedListHolder) holder;
            }
            if (nestedListHolder != null) {
                nestedListHolder.bind((FavoritesSection) header);
            }
        } else if (header instanceof RecentItem) {
            if (holder instanceof ArrowTextHolder) {
                arrowTextHolder = (ArrowTextHolder) holder;
            }
            if (arrowTextHolder != null) {
                arrowTextHolder.bind((RecentItem) header);
            }
        } else if (header instanceof RecentSection) {
            if (holder instanceof RemovableImageHolder) {
                removableImageHolder = (RemovableImageHolder) holder;
            }
            if (removableImageHolder != null) {
                removableImageHolder.bind((RecentSection) header);
            }
        } else if (header instanceof RemoteItem) {
            if (holder instanceof EditableRowHolder) {
                editableRowHolder = (EditableRowHolder) holder;
            }
            if (editableRowHolder != null) {
                editableRowHolder.bind((RemoteItem) header);
            }
        } else if (header instanceof RouteItem) {
            if (holder instanceof LogoHolder) {
                logoHolder = (LogoHolder) holder;
            }
            if (logoHolder != null) {
                logoHolder.bind((RouteItem) header);
            }
        } else if (header instanceof StopItem) {
            if (holder instanceof ImageDetailHolder) {
                imageDetailHolder = (ImageDetailHolder) holder;
            }
            if (imageDetailHolder != null) {
                imageDetailHolder.bind((StopItem) header);
            }
        } else if (header instanceof UserItem) {
            if (holder instanceof TextHolder) {
                textHolder = (TextHolder) holder;
            }
            if (textHolder != null) {
                textHolder.bind((UserItem) header);
            }
        } else {
            // Same unknown-subtype case as in getItemViewType.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Each holder gets callbacks bound to this adapter rather than to an item. Holders report
     * positions, which are resolved through getItem or getCurrentList at click time.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        if (viewType == ViewType.chooseItem) {
            return ClickableHolder.Factory.create(parent, new ClickRefForHeader(this));
        }

        if (viewType == ResourceIdsB.splitter) {
            // Both callbacks receive indexes within the favorites section, which
            // processFavoriteClick and processFavoriteLongClick resolve.
            return NestedListHolder.Factory.create(parent, new FavoriteClickRef(this), new FavoriteLongClickRef(this));
        }

        if (viewType == ResourceIdsB.recentItem) {
            return ArrowTextHolder.Factory.create(parent, new ClickRefForCaption(this));
        }

        if (viewType == ResourceIdsB.recentSection) {
            // The first callback goes through processClick and uses the section's getAction; the
            // anonymous one fires its getClear action instead, casting the argument to Integer and
            // unboxing it for headerClick$lambda$1.
            return RemovableImageHolder.Factory.create(parent, new ClickRefForSetting(this), new Function1() {
               public Object invoke(Object arg0) {
                   return headerClick$lambda$1(FeedAdapter.this, (Integer)arg0);
               }
            });
        }

        if (viewType == ViewType.remoteItem) {
            // A plain click dispatches the remote item's action, while PressEditNumberRef reports
            // its address and city through onInputChange.
            return EditableRowHolder.Factory.create(parent, new ClickRefForEditor(this), new PressEditNumberRef(this));
        }

        if (viewType == ResourceIdsB.routeItem) {
            return LogoHolder.Factory.create(parent, new ClickRefForTag(this));
        }

        if (viewType == ResourceIdsB.stopItem) {
            return ImageDetailHolder.Factory.create(parent, new ClickRefForRow(this));
        }

        if (viewType == ResourceIdsB.userLeft) {
            return TextHolder.Factory.create(parent, new ClickRefForFooter(this));
        }

        // Thrown for a view type that no branch recognises, with the type number in the message.
        throw new NotImplementedError("type: " + viewType);
    }

    private static final class Companion {
        private Companion(){}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
