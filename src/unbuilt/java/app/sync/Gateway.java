package app.sync;

import Hg.C_2;
import Hg.M_2;

import kotlin.coroutines.Continuation;

public interface Gateway {

    M_2 getConfig();

    C_2 getRoute();

    /**
     * Both calls take a Continuation, so a result may arrive later through it.
     */
    Object loadItem(Continuation continuation);

    Object saveItem(Continuation continuation);
}
