package app.imagecache;

import app.geo.Coordinate;
import app.mapmarker.MarkerEvent;
import kotlin.Pair;
import ff.c_2;

/**
 * Describes one stop marker: id, text, position, image, anchor, draw order and optional event
 * data.
 */
public final class StopOptions {

    private final String uniqueId;
    private final String description;
    private final Coordinate position;
    private final c_2 image;
    private final Pair anchor;
    private final int zIndex;
    /**
     * data is the only field that may be null; every other object field is null-checked when
     * built.
     */
    private final MarkerEvent.StopEvent data;

    public StopOptions(String uniqueId, String description, Coordinate position, c_2 image, Pair anchor, int zIndex, MarkerEvent.StopEvent data) {

        sg.t_2.h(uniqueId, "uniqueId");
        sg.t_2.h(description, "description");
        sg.t_2.h(position, "position");
        sg.t_2.h(image, "image");
        sg.t_2.h(anchor, "anchor");
        this.uniqueId = uniqueId;
        this.description = description;
        this.position = position;
        this.image = image;
        this.anchor = anchor;
        this.zIndex = zIndex;
        this.data = data;
    }

    // Each set bit in defaults keeps the current value of the matching field.
    public static StopOptions copy$default(StopOptions stopOptions, String uniqueId, String description, Coordinate position, c_2 image, Pair anchor, int zIndex, MarkerEvent.StopEvent data, int defaults, Object marker) {
        // Bit values: 1 uniqueId, 2 description, 4 position, 8 image, 0x10 anchor, 0x20 zIndex,
        // 0x40 data. For example, defaults 0x24 keeps position and zIndex and takes every other
        // value from the arguments.
        return stopOptions.copy((defaults & 1) != 0 ? stopOptions.uniqueId : uniqueId, (defaults & 2) != 0 ? stopOptions.description : description, (defaults & 4) != 0 ? stopOptions.position : position,
                (defaults & 8) != 0 ? stopOptions.image : image, (defaults & 0x10) != 0 ? stopOptions.anchor : anchor, (defaults & 0x20) != 0 ? stopOptions.zIndex : zIndex,
                (defaults & 0x40) != 0 ? stopOptions.data : data);
    }


    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final String getDescription() {
        return description;
    }

    public final Coordinate getPosition() {
        return position;
    }

    public final c_2 getImage() {
        return image;
    }

    public final Pair getAnchor() {
        return anchor;
    }

    public final int getZIndex() {
        return zIndex;
    }


    public final MarkerEvent.StopEvent getData() {
        return data;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StopOptions)) {
            return false;
        }

        StopOptions stopOptions = (StopOptions) other;
        if (!sg.t_2.c(uniqueId, stopOptions.uniqueId)) {
            return false;
        }
        if (!sg.t_2.c(description, stopOptions.description)) {
            return false;
        }
        if (!sg.t_2.c(position, stopOptions.position)) {
            return false;
        }
        if (!sg.t_2.c(image, stopOptions.image)) {
            return false;
        }
        if (!sg.t_2.c(anchor, stopOptions.anchor)) {
            return false;
        }
        // zIndex is compared by value, so two markers that differ only in draw order are not
        // equal.
        if (zIndex != stopOptions.zIndex) {
            return false;
        }
        return sg.t_2.c(data, stopOptions.data);
    }

    @Override
    public int hashCode() {
        int result = uniqueId.hashCode() * 31 + description.hashCode();
        result = result * 31 + position.hashCode();
        result = result * 31 + image.hashCode();
        result = result * 31 + anchor.hashCode();
        result = result * 31 + zIndex;
        // A null data contributes 0 to the hash; every other field is guaranteed non-null.
        return result * 31 + (data == null ? 0 : data.hashCode());
    }

    public String toString() {
        return "StopOptions(uniqueId=" + uniqueId + ", description=" + description + ", position=" + position + ", image=" + image + ", anchor=" + anchor + ", zIndex=" + zIndex + ", data=" + data + ")";
    }

    /**
     * Performs the same null checks as the constructor before building a new instance; this
     * instance is left unchanged.
     */
    public final StopOptions copy(String uniqueId, String description, Coordinate position, c_2 image, Pair anchor, int zIndex, MarkerEvent.StopEvent data) {
        sg.t_2.h(uniqueId, "uniqueId");
        sg.t_2.h(description, "description");
        sg.t_2.h(position, "position");
        sg.t_2.h(image, "image");
        sg.t_2.h(anchor, "anchor");
        return new StopOptions(uniqueId, description, position, image, anchor, zIndex, data);
    }


}
