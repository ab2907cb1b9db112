/*
 * Layout callback that records a measured element's height in Compose state. On each placement it
 * reads the pixel height from the layout coordinates, converts it with DensityUtils.pxToDp, and
 * stores the result, so composables reading the state recompose when the height changes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextFieldValueHandler extends Lambda implements Function1 {
    public final MutableState textState;

    public TextFieldValueHandler(MutableState textState) {
        super(1);
        this.textState = textState;
    }

    public final void invoke(LayoutCoordinates it) {
        this.textState.setValue(DensityUtils.pxToDp(IntSize.getHeight(it.getSize())));
    }

    @Override
    public final Object invoke(Object it) {
        this.invoke((LayoutCoordinates) it);
        return Unit.INSTANCE;
    }
}
