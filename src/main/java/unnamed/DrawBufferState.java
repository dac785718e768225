package unnamed;

/**
 * What drawing one model of a scene entity leaves for mouse picking. RenderModel.draw fills the
 * slot it is given; active is cleared for a model that was not drawn, and an entity none of
 * whose slots is active gets no picking entry (EventQueue2.insertSorted).
 */
public class DrawBufferState {
    public boolean active;
}
