/*
 * Four callbacks that a component action supplies, each given the component group it acts on.
 */
package unnamed;

public interface ComponentAction {

    public abstract void onHover(ComponentGroup group);

    public abstract void onPress(ComponentGroup group);

    public abstract void onActivate(ComponentGroup group, int value);

    public abstract void onRelease(ComponentGroup group);
}
