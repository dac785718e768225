package unnamed;

/**
 * A message a script builds for the server from a text template: the template's id (stored
 * encoded, read as index * -1007414517), the template (TextTemplate, from
 * ConnectionConfig.fontRegistry) and one int per typed value slot of the template, which the
 * script fills before it sends the message with the template's applyValuesChecked.
 */
public class StateMachine {
    int index;
    TextTemplate table;
    int[] slots;

    /**
     * A templated chat message as the server sends it (ScriptOpcodeHandler's PUBLIC_CHAT): the template
     * id, as the template packets read it, then the values the caller renders with the template.
     */
    static StateMachine decode(PacketBuffer buffer, int dummy) {
        try {
            StateMachine message = new StateMachine();
            message.index = buffer.readUnsignedShort(dummy) * 2108924067;
            message.table = ConnectionConfig.fontRegistry.lookup(message.index * -1007414517, (byte) -18);
            return message;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "StateMachine.decode(" + ')');
        }
    }
}
