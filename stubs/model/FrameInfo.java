// Stand-in for the FaceUnity core's feature data (FaceUnity SDK; no effects here): a bundle with its params, extra props, switch, placement and size.
package model;

import java.util.LinkedHashMap;
import render.Position;

public class FrameInfo {
    private final long id;
    private final BundlePath bundle;
    private final LinkedHashMap<String, Object> values;
    private final boolean visible;
    private final LinkedHashMap<String, Object> props;
    private final Position position;
    private int width, height;

    public FrameInfo(BundlePath bundle, LinkedHashMap<String, Object> values, boolean visible) {
        this(bundle, values, visible, null);
    }

    public FrameInfo(BundlePath bundle, LinkedHashMap<String, Object> values, boolean visible, Position position) {
        this(0, bundle, values, visible, new LinkedHashMap<>(), position);
    }

    public FrameInfo(long id, BundlePath bundle, LinkedHashMap<String, Object> values, boolean visible, LinkedHashMap<String, Object> props, Position position) {
        this.id = id;
        this.bundle = bundle;
        this.values = values;
        this.visible = visible;
        this.props = props;
        this.position = position;
    }

    public FrameInfo(int width, int height) {
        this(null, new LinkedHashMap<>(), true);
        this.width = width;
        this.height = height;
    }

    public long getId() { return id; }
    public int getType() { return 0; }
    public BundlePath getBundle() { return bundle; }
    public LinkedHashMap<String, Object> getValues() { return values; }
    public LinkedHashMap<String, Object> getParams() { return values; }
    public LinkedHashMap<String, Object> getProps() { return props; }
    public boolean getVisible() { return visible; }
    public Position getPosition() { return position; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
