package app.push;

import Oh.a_2;

import rg.p_2;

import sg.O_2;
import sg.t_2;

/**
 * Builds the single CityManager, resolving its TopicSubscriber from the same scope.
 */
public final class CityManagerFactory implements p_2 {
    public CityManagerFactory() {
    }

    public final Object create(final Rh.b_2 $this$single, final a_2 it) {
        t_2.h($this$single, "$this$single");
        t_2.h(it, "it");
        TopicSubscriber subscriber = (TopicSubscriber)$this$single.g(O_2.b(TopicSubscriber.class), null, null);
        return new CityManager(subscriber);
    }

    /**
     * Untyped entry point the container calls; it only casts and forwards to create.
     */
    @Override
    public Object s0(Object scope, Object parameters) {
        return create((Rh.b_2) scope, (a_2) parameters);
    }
}
