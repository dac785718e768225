package unnamed;

/**
 * The difference between the server's clock and this machine's, set from the login response
 * (ClientLoop) and read as offset * -6606547335572370207L by the script ops that show server time.
 */
public class TimeOffset {

    static long offset;
}
