/*
 * Binds a LinearLayout screen root to eight required pieces: a content LinearLayout, five
 * title/subtitle cards, a CityRowBinding search bar and a ListHeaderBinding status bar. bind
 * checks IDs one by one in a fixed order and wraps each card or bar in its own binding as soon as
 * it is found. It stops at the first missing ID with a NullPointerException naming it. inflate
 * builds the tree from LayoutIds.layoutNavigationSheet and passes the root to bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.ui.cityrow.CityRowBinding;
import app.ui.widget.LayoutIds;
import app.ui.widget.ViewIds;

public final class MainScreenBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final TitleSubtitleBinding firstCard;
    public final TitleSubtitleBinding footerCard;
    public final TitleSubtitleBinding fourthCard;
    public final TitleSubtitleBinding secondCard;
    public final CityRowBinding searchBar;
    public final ListHeaderBinding statusBar;
    public final TitleSubtitleBinding thirdCard;

    /**
     * Parameters follow lookup order: closeView fills contentLayout; dividerView, dotView,
     * kickerView and confirmButton fill firstCard to fourthCard; tabView fills searchBar;
     * titleView fills statusBar; footerCardView fills footerCard.
     */
    private MainScreenBinding(LinearLayout rootView, LinearLayout closeView, TitleSubtitleBinding dividerView, TitleSubtitleBinding dotView, TitleSubtitleBinding kickerView, TitleSubtitleBinding confirmButton, CityRowBinding tabView, ListHeaderBinding titleView, TitleSubtitleBinding footerCardView) {
        this.rootView = rootView;
        this.contentLayout = closeView;
        this.firstCard = dividerView;
        this.secondCard = dotView;
        this.thirdCard = kickerView;
        this.fourthCard = confirmButton;
        this.searchBar = tabView;
        this.statusBar = titleView;
        this.footerCard = footerCardView;
    }

    public static MainScreenBinding bind(View rootView) {
        int i = ViewIds.closeView;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (contentLayout != null) {
            i = ViewIds.dividerView;
            View firstCardView = ViewBindings.findChildViewById(rootView, i);
            if (firstCardView != null) {
                // Each card is bound against its own sub-view, so the hintView and iconView
                // lookups inside TitleSubtitleBinding stay scoped to that card even though all
                // five cards use the same child IDs.
                TitleSubtitleBinding firstCard = TitleSubtitleBinding.bind(firstCardView);
                i = ViewIds.dotView;
                View secondCardView = ViewBindings.findChildViewById(rootView, i);
                if (secondCardView != null) {
                    TitleSubtitleBinding secondCard = TitleSubtitleBinding.bind(secondCardView);
                    i = ViewIds.kickerView;
                    View thirdCardView = ViewBindings.findChildViewById(rootView, i);
                    if (thirdCardView != null) {
                        TitleSubtitleBinding thirdCard = TitleSubtitleBinding.bind(thirdCardView);
                        i = ViewIds.confirmButton;
                        View fourthCardView = ViewBindings.findChildViewById(rootView, i);
                        if (fourthCardView != null) {
                            TitleSubtitleBinding fourthCard = TitleSubtitleBinding.bind(fourthCardView);
                            i = ViewIds.tabView;
                            View searchBarView = ViewBindings.findChildViewById(rootView, i);
                            if (searchBarView != null) {
                                // Any exception from CityRowBinding.bind propagates out of this
                                // method before titleView and footerCardView are looked up.
                                CityRowBinding searchBar = CityRowBinding.bind(searchBarView);
                                i = ViewIds.titleView;
                                View statusBarView = ViewBindings.findChildViewById(rootView, i);
                                if (statusBarView != null) {
                                    ListHeaderBinding statusBar = ListHeaderBinding.bind(statusBarView);
                                    i = ViewIds.footerCardView;
                                    View footerCardView = ViewBindings.findChildViewById(rootView, i);
                                    if (footerCardView != null) {
                                        TitleSubtitleBinding footerCard = TitleSubtitleBinding.bind(footerCardView);
                                        return new MainScreenBinding((LinearLayout) rootView, contentLayout, firstCard, secondCard, thirdCard, fourthCard, searchBar, statusBar, footerCard);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every lookup up to titleView succeeds but footerCardView is missing, i
        // equals ViewIds.footerCardView here and the seven bindings already built are dropped.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so the binding's root is the layout's own
        // LinearLayout; when attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutIds.layoutNavigationSheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
