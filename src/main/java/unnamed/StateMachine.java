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
}
