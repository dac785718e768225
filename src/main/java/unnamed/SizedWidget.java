/*
 * Extends MapSpawn with two fixed size values and always reports Orientation2.typeB. It also hosts
 * script helpers that read a scene object's int parameter or its animBaseA value.
 */
package unnamed;

public class SizedWidget extends MapSpawn {

    public final int sizeY;
    public final int sizeX;

    SizedWidget(Alignment alignment, Placement2 placement, int baseArg0, int baseArg1, int baseArg2, int baseArg3, int baseArg4, int baseArg5, int baseArg6, int xSize, int ySize) {
        super(alignment, placement, baseArg0, baseArg1, baseArg2, baseArg3, baseArg4, baseArg5, baseArg6);
        try {
            // Sizes are stored through constant multipliers, so reads must use the matching
            // constants.
            this.sizeX = -161504953 * xSize;
            this.sizeY = ySize * 1177675491;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahu.<init>(" + ')');
        }
    }

    @Override
    public Orientation2 resolveState(int unused) {
        try {
            return Orientation2.typeB;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahu.n(" + ')');
        }
    }

    @Override
    public Orientation2 getState() {
        return Orientation2.typeB;
    }

    static int getEntryValue(SceneObjectDef sceneObject, int index, short unused) {
        try {
            // Returns -1 when the flag for index is off and objParamsAK is null. Otherwise it
            // returns the array entry when index is in range, and -1 when it is not.
            if (!client.getWidgetFlags(sceneObject).isEnabled(index, 271456581) && null == sceneObject.objParamsAK) {
                return -1;
            } else {
                return null != sceneObject.intArrayParams && sceneObject.intArrayParams.length > index ? sceneObject.intArrayParams[index] : -1;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahu.mu(" + ')');
        }
    }

    static final void writeBgValue(ScriptContext2 state, byte unused) {
        try {
            // active selects the secondary loader and inactive the primary; that loader's entry
            // supplies the value pushed onto the int stack.
            SceneObjectDef sceneObject = (!state.active ? state.primaryLoader : state.secondaryLoader).entry;
            state.intStack[(state.intSp += 1239022665) * 717927929 - 1] = sceneObject.animBaseA * -732466261;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ahu.qj(" + ')');
        }
    }
}
