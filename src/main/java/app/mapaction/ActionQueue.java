/*
 * Adapts a list of Actions to a popup menu. The constructor copies each action's label, in order,
 * into a new list that getActions returns, and select maps a menu position back to the action at
 * the same index and hands it to the onProcess callback. The labels are copied once, while the
 * actions list is kept by reference.
 */
package app.mapaction;

import app.menu.PopupMenuAction;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionQueue implements PopupMenuAction {

    private final List actions;
    private final Function1 onProcess;
    private final List targets;

    public ActionQueue(List actions, Function1 onProcess) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(onProcess, "onProcess");
        this.actions = actions;
        this.onProcess = onProcess;
        // Presizes to the input's size, or to 10 when the input is not a Collection.
        List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions, 10));
        for (Object obj : actions) {
            list.add(((Action) obj).getTarget());
        }
        this.targets = list;
    }

    @Override
    public List getActions() {
        // Entry i here is the label of action i, which is the alignment select depends on.
        return this.targets;
    }

    @Override
    public void select(int position) {
        // Positions outside the list are ignored.
        Action action = (Action) CollectionsKt.getOrNull(this.actions, position);
        if (action != null) {
            this.onProcess.invoke(action);
        }
    }
}
