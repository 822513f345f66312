package api.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class NoOptionsTest {
    @Test
    public void noOptionsAreAllEqualAndStubsThrow() {
        // Any two NoOptions are equal and hash alike, so a new one matches INSTANCE.
        assertEquals(NoOptions.INSTANCE, new NoOptions());
        assertEquals(NoOptions.INSTANCE.hashCode(), new NoOptions().hashCode());
        assertNotEquals(NoOptions.INSTANCE, new Object());
        ApiOptionsStub stub = new ApiOptionsStub();
        // The stub's equals and hashCode throw NullPointerException even on itself, and
        // buildClient throws the same when given the stub.
        assertThrows(NullPointerException.class, () -> stub.equals(stub));
        assertThrows(NullPointerException.class, stub::hashCode);
        assertThrows(NullPointerException.class, () -> new ApiClientBuilder().buildClient(null, null, null, stub, null, null));
    }
}
