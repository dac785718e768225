package unnamed;

/**
 * A particle system: the effects of one model (an actor's, a loc's or a component's), fed each
 * frame with the model's emitters (Particle) and effectors (NodeLink). create registers it in
 * SceneManager.entities (or takes a released one back from SceneManager's ring of slots);
 * SceneManager steps it each frame (update(Renderer, long)) and moves it back to the ring once it
 * has been released and has nothing left to show. The owner keeps its bounds (setBounds/place)
 * and its plane for drawing.
 *
 * Stand-in for the drawing part: which emitter fields give the spawn rate, the velocity and the
 * lifetime of a particle is not known, so no particles are spawned; getDrawable returns the
 * system for the renderer to draw its (empty) particle set.
 *
 * One thing stands under several names in its callers: visible/active (drawn), released/disposed/
 * stale/finished (let go by its owner), release/stop, setBounds/place, getDrawable/getEffect/
 * getEffects, update(ObjectCache, Renderer)/render.
 */
public class Widget2 {

    public boolean visible;
    public boolean active;
    public boolean released;
    public boolean disposed;
    public boolean stale;
    public boolean finished;

    /** Whether SceneManager steps and draws it (components' effects are stepped by their owner). */
    boolean registered;
    long startTime;
    long lastTime;
    Particle[] emitters;
    NodeLink[] effectors;
    int plane;
    int minX;
    int maxX;
    int minY;
    int maxY;

    /** A system starting at time; registered ones go into SceneManager.entities. */
    public static Widget2 create(long time, boolean registered) {
        try {
            Widget2 system = null;
            if (registered && SceneManager.slotBuffer != null && SceneManager.slotStart != 1552383849 * SceneManager.slotCount) {
                // Take back the oldest system the ring holds.
                system = SceneManager.slotBuffer[SceneManager.slotStart];
                SceneManager.slotBuffer[SceneManager.slotStart] = null;
                SceneManager.slotStart = SceneManager.slotStart + 1 & Masks.MASKS_A[SceneManager.configVersion * 2094320943];
            }
            if (system == null) {
                system = new Widget2();
            }
            system.start(time, registered);
            return system;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "Widget2.create(" + ')');
        }
    }

    void start(long time, boolean registered) {
        this.startTime = time;
        this.lastTime = time;
        this.emitters = null;
        this.effectors = null;
        this.setReleased(false);
        this.setVisible(true);
        this.registered = registered;
        if (registered && SceneManager.entities != null) {
            SceneManager.entities.add(this);
        }
    }

    void setReleased(boolean released) {
        this.released = this.disposed = this.stale = this.finished = released;
    }

    void setVisible(boolean visible) {
        this.visible = this.active = visible;
    }

    /** The model's current emitters and effectors, at time. */
    public void update(Renderer renderer, long time, Particle[] emitters, NodeLink[] effectors, boolean flag) {
        try {
            this.emitters = emitters;
            this.effectors = effectors;
            this.advance(time);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "Widget2.update(" + ')');
        }
    }

    /** Steps the system to time. */
    public void advance(long time) {
        if (time > this.lastTime) {
            this.lastTime = time;
        }
    }

    /** SceneManager's step: false once the system was released and has nothing left to show. */
    public boolean update(Renderer renderer, long time) {
        try {
            this.advance(time);
            return !this.released;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "Widget2.update(" + ')');
        }
    }

    /** Draws the system into the scene. */
    public void render(ObjectCache scene, Renderer renderer) {
        this.update(scene, renderer);
    }

    public void update(ObjectCache scene, Renderer renderer) {
        // No particles are spawned (see the class comment), so there is nothing to draw.
        this.lastTime = Math.max(this.lastTime, this.startTime);
    }

    /** Forgets the emitters and effectors (SceneManager.resetCache), keeping the system. */
    public void reset() {
        this.emitters = null;
        this.effectors = null;
    }

    /** Empties the system without releasing it (the owner has no effects to show now). */
    public void clear(long time) {
        this.reset();
        this.advance(time);
    }

    /** The owner lets it go; SceneManager recycles it on its next step. */
    public void release() {
        this.setReleased(true);
        this.setVisible(false);
        this.reset();
    }

    public void stop() {
        this.release();
    }

    /** The tiles it covers on plane, for drawing. */
    public void setBounds(int plane, int minX, int maxX, int minY, int maxY) {
        this.plane = plane;
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public void place(int plane, int minX, int maxX, int minY, int maxY) {
        this.setBounds(plane, minX, maxX, minY, maxY);
    }

    /** What the owner hands the renderer to draw this frame. */
    public Widget2 getDrawable() {
        return this;
    }

    public Widget2 getEffect() {
        return this;
    }

    public Widget2 getEffects() {
        return this;
    }

    public Widget2 getHandle() {
        return this;
    }

    public Widget2 getBlend() {
        return this;
    }

    public Widget2 getBlendMode() {
        return this;
    }
}
