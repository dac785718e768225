package unnamed;

/**
 * The overhead text of an actor: the text itself, its colour and effect codes, its full duration
 * in ticks and the ticks that remain. The actor counts remaining down each tick and clears text
 * when it reaches 0. The int fields are stored encoded, as the actor reads and writes them.
 */
public class HintText {
    public String text;
    public int color;
    public int effect;
    public int duration;
    public int remaining;
}
