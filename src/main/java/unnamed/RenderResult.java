package unnamed;

import java.util.Stack;

/**
 * What drawing one scene entity leaves for the mouse-picking pass: the entity that was drawn and
 * the queue (EventQueue2) it was sorted into. Results are pooled: RenderFactory.obtainResult
 * takes one from pool, RegionCheck.releaseNode gives it back (at most 200 are kept).
 */
public class RenderResult {
    /** The free results; ThreadUtil.resetStack replaces it with an empty one. */
    static Stack pool = new Stack();
    /** Values other code keeps here: ArraySorter reads counter, ClientLoop writes resultCode. */
    static int counter;
    static int resultCode;

    /** Set by obtainResult: whether the entity was drawn with its shadow. */
    boolean flag;
    RenderModel model;
    BaseEntity entity;
    EventQueue2 owner;

    /** Whether screen point (x, y) falls on the drawn entity. */
    boolean hitTest(Renderer renderer, int x, int y, int dummy) {
        try {
            return this.entity.hitTest(renderer, x, y, (byte) 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "RenderResult.hitTest(" + ')');
        }
    }

    // ScriptOps9.pushComputeResult's call under this class's name (a different job from the pooled result). A
    // script op the program does not carry; like hv's default case for an opcode the program does not carry,
    // it does not run.
    static int compute(int first, int second, int third, boolean flag, int dummy) {
        throw new RuntimeException();
    }
}
