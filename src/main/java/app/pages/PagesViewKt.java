/*
 * Builds the tabbed pages screen for a PagesComponent: it inflates the layout, puts a PagesAdapter
 * on the ViewPager2 and links tabs to pages with a TabLayoutMediator. Data flows both ways. The
 * component's page state drives the adapter and its reorder state drives tab dragging, while
 * swipes select a page index and tab drags report moves back to the component. Row taps in any
 * page reach the component's onPress with a route id.
 */
package app.pages;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import app.reorder.ReorderableList;

import ui.routes.binding.PagesBinding;

import components.PagesComponent;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.arkivanov.decompose.Child;

import com.arkivanov.decompose.router.pages.ChildPages;

import ui.routes.RouteListContract;

import app.lifecycle.LifecycleBinder;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class PagesViewKt {
    public static final View createPagesView(HostViewContext hostViewContext, final PagesComponent component) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");
        PagesBinding binding = PagesBinding.inflate(HostViewContexts.inflaterOf(hostViewContext), hostViewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        // Wraps PagesComponent.onPress as a one-argument function, unboxing the Integer route id
        // from ItemAdapter before the call.
        class PagesPressAdapter extends FunctionReferenceImpl implements Function1 {
            PagesPressAdapter(Object receiver) {
                super(1, receiver, PagesComponent.class, "onPress", "onPress(I)V", 0);
            }

            @Override
            public Object invoke(Object index) {
                press(((Number) index).intValue());
                return Unit.INSTANCE;
            }

            public final void press(int p0) {
                ((PagesComponent) this.receiver).onPress(p0);
            }
        }
        PagesAdapter adapter = new PagesAdapter(hostViewContext.getLifecycle(), new PagesPressAdapter(component));
        ViewPager2 viewPager2 = binding.pager;
        viewPager2.setAdapter(adapter);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Every page change is reported, including the setCurrentItem made after the first
                // list arrives.
                component.getPages().selectIndex(position);
            }
        });
        // Tab drags are passed through as from and to indices; for example, dragging the third tab
        // to the front gives onItemMoved(2, 0).
        binding.tabs.setSortListenerObserver((from, to) -> createPagesView$lambda$1(component, (Integer) from, (Integer) to));
        // Shared across all emissions of the page state, so the initial page jump happens once per
        // created view.
        Ref.BooleanRef initPage = new Ref.BooleanRef();
        LifecycleBinder.bind(component.getPages().getState(), hostViewContext.getLifecycle(), null, pages -> createPagesView$lambda$3(adapter, initPage, component, binding, (ChildPages) pages));
        LifecycleBinder.bind(component.getReorderable().getState(), hostViewContext.getLifecycle(), null, state -> createPagesView$lambda$4(binding, (ReorderableList.ReorderState) state));
        // The mediator creates one tab per adapter item and titles it from the reorder state at
        // the same position.
        new TabLayoutMediator(binding.tabs, binding.pager, (tab, position) -> createPagesView$lambda$5(component, tab, position)).attach();
        RelativeLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static final Unit createPagesView$lambda$1(PagesComponent $component, int from, int to) {
        $component.getReorderable().onItemMoved(from, to);
        return Unit.INSTANCE;
    }

    private static final Unit createPagesView$lambda$3(PagesAdapter $adapter, Ref.BooleanRef $initPage, PagesComponent $component, PagesBinding $this_with, ChildPages stored) {
        Intrinsics.checkNotNullParameter(stored, "stored");
        // Pages whose child has no instance are dropped, so adapter positions can differ from
        // ChildPages indices whenever any instance is null.
        Iterable $this$mapNotNull$iv = stored.getItems();
        ArrayList destination$iv$iv = new ArrayList();
        Iterator<Object> it = $this$mapNotNull$iv.iterator();
        while (it.hasNext()) {
            Object element$iv$iv = it.next();
            Child pageItem = (Child) element$iv$iv;
            RouteListContract routeListContract = (RouteListContract) pageItem.getInstance();
            if (routeListContract != null) {
                destination$iv$iv.add(routeListContract);
            }
        }
        $adapter.submitList(destination$iv$iv, () -> createPagesView$lambda$3$lambda$2($initPage, $component, $this_with));
        return Unit.INSTANCE;
    }

    private static final void createPagesView$lambda$3$lambda$2(Ref.BooleanRef $initPage, PagesComponent $component, PagesBinding $this_with) {
        // Jump to the selected page only once, after the first list has been applied
        if (!$initPage.element) {
            $initPage.element = true;
            // The selected index is read from the current state value when the list commits, not
            // from the emission that triggered the commit.
            int selected = ((ChildPages) $component.getPages().getState().getValue()).getSelectedIndex();
            $this_with.pager.setCurrentItem(selected, false);
        }
    }

    private static final Unit createPagesView$lambda$4(PagesBinding $this_with, ReorderableList.ReorderState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Tabs can be dragged only while the reorder state enables it.
        $this_with.tabs.setDragEnabled(it.getEnableDrag());
        return Unit.INSTANCE;
    }

    private static final void createPagesView$lambda$5(PagesComponent $component, TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // getOrNull leaves the tab without text when there are fewer titles than pages, for
        // example page index 2 when only 2 titles exist.
        String str = (String) CollectionsKt.getOrNull(((ReorderableList.ReorderState) $component.getReorderable().getState().getValue()).getItems(), position);
        if (str != null) {
            tab.setText(str);
        }
    }
}
