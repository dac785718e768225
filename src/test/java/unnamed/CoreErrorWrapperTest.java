package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Every method's catch block hands its failure to ErrorWrapper.wrap with its trace name. */
public class CoreErrorWrapperTest {

    @Test
    public void oneExceptionCollectsEveryFrameItPassesThrough() {
        IllegalStateException failure = new IllegalStateException("x");
        WrappedException wrapped = ErrorWrapper.wrap(failure, "aix.bj()");
        assertSame(failure, wrapped.cause);
        assertSame(wrapped, ErrorWrapper.wrap(wrapped, "aix.be()"));
        assertEquals("aix.bj() aix.be()", wrapped.context);
    }
}
