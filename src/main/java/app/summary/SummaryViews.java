/*
 * Builds the summary screen from an inflated layout and keeps it in step with a StateHolder's
 * state. createView sets the fixed subtitle labels once and hands the state, the host lifecycle
 * and an update lambda to LifecycleBinder. The lambda fills the details row, five single-value
 * cards and the work-day list. bindField and bindList hide rows whose value is absent, and addTag
 * builds one rounded, colored label per work day.
 */
package app.summary;

import app.binding4.ListHeaderBinding;
import app.binding4.MainScreenBinding;
import app.binding4.TitleSubtitleBinding;
import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.observable.LifecycleBinder;
import app.registry.FieldRegistry;
import app.registry.Labels;
import app.schedule.StateHolder;
import app.ui.cityrow.CityRowBinding;
import app.ui.ext.ViewsKt;
import unnamed.DensityUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class SummaryViews {
    public static final View createView(HostViewContext hostViewContext, StateHolder stateHolder) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(stateHolder, "component");
        // Inflated without attaching to the parent; the root is returned instead.
        MainScreenBinding mainScreenBindingInflate = MainScreenBinding.inflate(HostViewContexts.inflaterOf(hostViewContext), hostViewContext.getParent(), false);
        // Labels are set once and never change with state. Each card's subtitle gets its field
        // name; for example, the fourth card shows the start label, and later the start value.
        mainScreenBindingInflate.fourthCard.subtitleText.setText(FieldRegistry.INSTANCE.getStartLabel().getString(HostViewContexts.contextOf(hostViewContext)));
        mainScreenBindingInflate.thirdCard.subtitleText.setText(FieldRegistry.INSTANCE.finishLabel().getString(HostViewContexts.contextOf(hostViewContext)));
        mainScreenBindingInflate.footerCard.subtitleText.setText(FieldRegistry.INSTANCE.getWorkHoursLabel().getString(HostViewContexts.contextOf(hostViewContext)));
        mainScreenBindingInflate.statusBar.descriptionText.setText(FieldRegistry.INSTANCE.getWorkDaysLabel().getString(HostViewContexts.contextOf(hostViewContext)));
        mainScreenBindingInflate.firstCard.subtitleText.setText(FieldRegistry.INSTANCE.getCompanyLabel().getString(HostViewContexts.contextOf(hostViewContext)));
        mainScreenBindingInflate.secondCard.subtitleText.setText(FieldRegistry.INSTANCE.getCompanyPhoneLabel().getString(HostViewContexts.contextOf(hostViewContext)));
        Intrinsics.checkNotNullExpressionValue(mainScreenBindingInflate, "apply(...)");
        // The null argument is left at its default as flagged by mask 2. The lambda captures this
        // binding, so each State it receives rewrites the same views.
        LifecycleBinder.bindTo$default(stateHolder.getState(), hostViewContext.getLifecycle(), null, state -> createView$lambda$1$lambda$0(mainScreenBindingInflate, (StateHolder.State) state), 2, null);
        LinearLayout root = mainScreenBindingInflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Rewrites every row from one State, so a field that turns null hides its card again and the
     * work-day list is rebuilt from scratch.
     */
    private static final Unit createView$lambda$1$lambda$0(MainScreenBinding mainScreenBinding, StateHolder.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        CityRowBinding cityRowBinding = mainScreenBinding.searchBar;
        Intrinsics.checkNotNullExpressionValue(cityRowBinding, "wayDetails");
        ViewsKt.bindInfo(cityRowBinding, state.getDetails());
        TitleSubtitleBinding titleSubtitleBinding = mainScreenBinding.fourthCard;
        Intrinsics.checkNotNullExpressionValue(titleSubtitleBinding, "start");
        bindField(titleSubtitleBinding, state.getStart());
        TitleSubtitleBinding titleSubtitleBinding2 = mainScreenBinding.thirdCard;
        Intrinsics.checkNotNullExpressionValue(titleSubtitleBinding2, "finish");
        bindField(titleSubtitleBinding2, state.getFinish());
        ListHeaderBinding listHeaderBinding = mainScreenBinding.statusBar;
        Intrinsics.checkNotNullExpressionValue(listHeaderBinding, "workDays");
        bindList(listHeaderBinding, state.getWorkingDays());
        TitleSubtitleBinding titleSubtitleBinding3 = mainScreenBinding.footerCard;
        Intrinsics.checkNotNullExpressionValue(titleSubtitleBinding3, "workHours");
        bindField(titleSubtitleBinding3, state.getWorkingHours());
        TitleSubtitleBinding titleSubtitleBinding4 = mainScreenBinding.firstCard;
        Intrinsics.checkNotNullExpressionValue(titleSubtitleBinding4, "company");
        bindField(titleSubtitleBinding4, state.getCompany());
        TitleSubtitleBinding titleSubtitleBinding5 = mainScreenBinding.secondCard;
        Intrinsics.checkNotNullExpressionValue(titleSubtitleBinding5, "companyPhone");
        bindField(titleSubtitleBinding5, state.getCompanyPhone());
        return Unit.INSTANCE;
    }

    /**
     * Text color depends only on enable. Background has three cases: enabled and holiday gives the
     * holiday color, enabled alone the active color, and disabled the inactive color even on a
     * holiday, so a disabled holiday gets inactive text on an inactive background.
     */
    private static final void addTag(LinearLayout linearLayout, StateHolder.WorkDay workDay) {
        Context context = linearLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The value from dpToPx(2, context) is used for all four paddings and both side margins.
        int padding = DensityUtils.dpToPx(2, context);
        int textColor = workDay.getEnable() ? Labels.INSTANCE.getActiveTextColor().getColor(linearLayout.getContext()) : Labels.INSTANCE.getInactiveTextColor().getColor(linearLayout.getContext());
        int backgroundColor = (!workDay.getEnable() || !workDay.getHoliday()) ? workDay.getEnable() ? Labels.INSTANCE.getActiveBackgroundColor().getColor(linearLayout.getContext()) : Labels.INSTANCE.getInactiveBackgroundColor().getColor(linearLayout.getContext()) : Labels.INSTANCE.getHolidayBackgroundColor().getColor(linearLayout.getContext());
        TextView textView = new TextView(linearLayout.getContext());
        textView.setText(workDay.getText());
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(backgroundColor);
        Context context2 = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        // Each tag gets its own GradientDrawable with a corner radius from dpToPxFloat(4), so no
        // two tags share one drawable.
        gradientDrawable.setCornerRadius(DensityUtils.dpToPxFloat(4, context2));
        textView.setBackground(gradientDrawable);
        textView.setTextColor(textColor);
        textView.setPadding(padding, padding, padding, padding);
        // -2 is WRAP_CONTENT for width and height, so each tag sizes to its text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMargins(padding, 0, padding, 0);
        textView.setLayoutParams(layoutParams);
        linearLayout.addView(textView);
    }

    /**
     * A null value hides the whole card (GONE) and any other value shows it (VISIBLE), so an empty
     * string still shows an empty card. The text is set in both cases.
     */
    private static final void bindField(TitleSubtitleBinding titleSubtitleBinding, String str) {
        titleSubtitleBinding.getRoot().setVisibility(str == null ? 8 : 0);
        titleSubtitleBinding.titleText.setText(str);
    }

    private static final void bindList(ListHeaderBinding listHeaderBinding, List<StateHolder.WorkDay> list) {
        // Old tags are removed first so repeated states do not pile up duplicates; a null or empty
        // list leaves the header hidden with no tags.
        listHeaderBinding.listContainer.removeAllViews();
        if (list == null || list.isEmpty()) {
            listHeaderBinding.getRoot().setVisibility(8);
            return;
        }
        listHeaderBinding.getRoot().setVisibility(0);
        // Tags are appended in list order, one per work day.
        for (StateHolder.WorkDay workDay : list) {
            LinearLayout linearLayout = listHeaderBinding.listContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "container");
            addTag(linearLayout, workDay);
        }
    }
}
