/*
 * Links a flag definition to its owning registry. Both the ready and the visible checks look up a
 * scene object from that registry and, when one exists, run a client script with it. Each check's
 * answer is therefore whether the object was found.
 */
package unnamed;

public class ButtonWidget extends FlagDefinition {

    final VariantRegistry owner;

    @Override
    public boolean isReady(int flag) {
        try {
            // The result reports only whether the lookup found an object; nothing is taken back
            // from the script that runs next.
            SceneObject2 obj = owner.getSceneObject(-1823557373);
            if(null != obj) {
                TaskQueue.runClientScript(EventType2.defaultEvent, 905908359 * width, -1, owner, obj, (byte) -60);
                return true;
            } else {
                return false;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ary.t(" + ')');
        }
    }

    public ButtonWidget(int width, int height, VariantRegistry owner) {
        super(width, height);
        try {
            this.owner = owner;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "ary.<init>(" + ')');
        }
    }

    @Override
    public boolean isVisible() {
        SceneObject2 obj = owner.getSceneObject(-1576311028);
        if(null != obj) {
            TaskQueue.runClientScript(EventType2.defaultEvent, 905908359 * width, -1, owner, obj, (byte) -40);
            return true;
        } else {
            return false;
        }
    }
}
