/*
 * Checks that ArrayIterator gives an array's elements in order, then fails every later next() with
 * NoSuchElementException while hasNext stays false, and that a fresh one-element iterator reports
 * hasNext.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.NoSuchElementException;
import org.junit.Test;

public class ArrayIteratorTest {

    @Test
    public void walksTheArrayThenStaysAtItsEnd() {
        ArrayIterator<String> it = new ArrayIterator<>(new String[] {"a", "b"});
        assertEquals("a", it.next());
        assertEquals("b", it.next());
        // Two tries past the end show the failure repeats instead of happening once.
        for (int i = 0; i < 2; i++) {
            try {
                it.next();
                fail("next() past the end");
            } catch (NoSuchElementException expected) {
                assertFalse(it.hasNext());
            }
        }
        assertTrue(new ArrayIterator<>(new Integer[] {1}).hasNext());
    }
}
