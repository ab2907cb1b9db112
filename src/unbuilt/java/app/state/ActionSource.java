package app.state;

import rg.l_2;

/**
 * Supplies actions to a consumer that must be set before flush is called.
 */
public interface ActionSource {
    void flush();
    void release();
    void setActionConsumer(l_2 actionConsumer);
}
