/*
 * Forwards tile rendering for an actor to the shared cache renderer, with a lock that can suppress
 * it. Each of the five render overrides checks the same condition before calling
 * ScriptOps4.cache.render with the owner. It skips the call only while locked is true and the
 * owner's movement state is active and not yet finished. locked starts false, so rendering passes
 * through until something sets it.
 */
package unnamed;

public class ToggledRenderer extends ActionHandler3 {

    /**
     * When true, rendering is held back while the owner's movement is in progress.
     */
    public boolean locked;
    AbstractActor owner;

    ToggledRenderer(AbstractActor owner, boolean enabled) {
        super(enabled);
        try {
            this.locked = false;
            this.owner = owner;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amo.<init>(" + ')');
        }
    }

    @Override
    void renderTile(ObjectDefinition2 definition, int index, int marker) {
        try {
            // Renders unless all three hold: locked, movement active, movement not finished; once
            // the movement finishes, rendering resumes even while locked.
            if(!this.locked || !this.owner.movementState.isActive((byte)31) || this.owner.movementState.isFinished((byte)38)) {
                ScriptOps4.cache.render(definition, index, this.owner, -1692340289);
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amo.v(" + ')');
        }
    }

    @Override
    void renderTileRow(ObjectDefinition2 definition, int index) {
        if(!this.locked || !this.owner.movementState.isActive((byte)111) || this.owner.movementState.isFinished((byte)74)) {
            ScriptOps4.cache.render(definition, index, this.owner, -378665859);
        }

    }

    @Override
    void renderTileCol(ObjectDefinition2 definition, int index) {
        if(!this.locked || !this.owner.movementState.isActive((byte)97) || this.owner.movementState.isFinished((byte)68)) {
            ScriptOps4.cache.render(definition, index, this.owner, -781879407);
        }

    }

    @Override
    void renderTileEdge(ObjectDefinition2 definition, int index) {
        if(!this.locked || !this.owner.movementState.isActive((byte)10) || this.owner.movementState.isFinished((byte)42)) {
            ScriptOps4.cache.render(definition, index, this.owner, -668959664);
        }

    }

    @Override
    void renderTileCorner(ObjectDefinition2 definition, int index) {
        if(!this.locked || !this.owner.movementState.isActive((byte)59) || this.owner.movementState.isFinished((byte)53)) {
            ScriptOps4.cache.render(definition, index, this.owner, -507247323);
        }

    }

    /**
     * Whether a freshly picked idle sequence is kept locked (ObjectDefinition2.updateCameraMovement):
     * only one that actually started playing, so a pick whose definition did not resolve is
     * picked again on the next update.
     */
    public boolean tryToggle(byte dummy) {
        try {
            // The answer is the inherited isActive check; this method adds only the exception
            // wrapping.
            return this.isActive(dummy);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "amo.tryToggle(" + ')');
        }
    }
}
