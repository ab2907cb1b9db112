/*
 * Contract for linking a flow source to a two-argument consumer.
 */
package app.binding2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public interface Connector {
    void connect(Flow source, Function2 consumer);
}
