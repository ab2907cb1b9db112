package app.push;

import Oh.a_2;

import rg.p_2;

import sg.t_2;

/**
 * Creates PushTopicSubscriber with no dependencies and ignores the parameters passed in.
 */
public final class TopicSubscriberFactory implements p_2 {
    public TopicSubscriberFactory() {
    }

    public final Object create(final Rh.b_2 $this$single, final a_2 it) {
        t_2.h($this$single, "$this$single");
        t_2.h(it, "it");
        return new PushTopicSubscriber();
    }

    /**
     * Untyped entry point the container calls; it only casts and forwards.
     */
    @Override
    public Object s0(Object scope, Object parameters) {
        return create((Rh.b_2) scope, (a_2) parameters);
    }
}
