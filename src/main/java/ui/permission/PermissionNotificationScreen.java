/*
 * Builds a screen component that asks for notification permission and reports completion through
 * the onFinish callback. The view model is fetched from the instance keeper, and ViewModelFactory
 * creates it only when absent. Its labels are subscribed for the component's lifetime. Confirm
 * initializes the store, cancel finishes at once, and any label also finishes.
 */
package ui.permission;

import app.callbacks.ActionListener;
import app.callback.EmitCallback;
import com.arkivanov.mvikotlin.core.instancekeeper.InstanceKeeperExtKt;
import com.arkivanov.mvikotlin.core.rx.Disposable;
import com.arkivanov.essenty.lifecycle.LifecycleExtKt;

import app.component.ComponentBase;

import com.arkivanov.decompose.ComponentContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

public final class PermissionNotificationScreen extends ComponentBase implements ActionListener {
    public PermissionNotificationScreen(ComponentContext context, final Function0 onFinish) {
        super(context);

        // Assigned before the label subscription, so a label delivered while subscribing already
        // finds the callback set.
        this.onFinish = onFinish;

        viewModel = (NotificationPermissionViewModel) InstanceKeeperExtKt.getStore(getInstanceKeeper(), Reflection.typeOf(NotificationPermissionViewModel.class), this::createViewModel);
        final Disposable labelsBinding =
                viewModel.labels(new EmitCallback(event -> onResultFinish((NotificationPermissionViewModel.Event) event)));
        // Disposing the binding on destroy stops label delivery once the lifecycle ends.
        LifecycleExtKt.doOnDestroy(getLifecycle(), () -> {
            labelsBinding.dispose();
            return Unit.INSTANCE;
        });
    }

    @Override
    public String getKey() {
        return "permission_notification";
    }

    @Override
    public void onConfirm() {
        viewModel.init();
    }

    @Override
    public void onCancel() {
        onFinish.invoke();
    }

    private Unit onResultFinish(final NotificationPermissionViewModel.Event event) {
        onFinish.invoke();
        return Unit.INSTANCE;
    }

    private NotificationPermissionViewModel createViewModel() {
        return new ViewModelFactory().create();
    }

    private final Function0 onFinish;
    private final NotificationPermissionViewModel viewModel;
}
